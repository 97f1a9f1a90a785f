/*
 * Shows one finished evaluation of an item from a factory order. initViews sets the layout, binds
 * views with ButterKnife, lets ARouter fill orderNum, orderId and entity from the intent, prepares
 * both lists and then asks the presenter for the evaluation. The presenter answers through
 * bindEvaluationData, which fills the item row, star rating and label, text, photo grid, optional
 * reply, time, avatar and nickname.
 */
package com.milario.component.ui.mine.fix.factorie.evaluate;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.adapter.EvaImgAdapter;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieReplenishmentOrdersGoodAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieOrderGoodsBean;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryEvaluateEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieEvaluationPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieEvaluationView;
import com.milario.component.widget.CircleImageView;
import com.milario.model.entity.ImagesEntity;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

public class FactorieEvaluationActivity extends BaseActivity<FactorieEvaluationPresenter, IFactorieEvaluationView> implements IFactorieEvaluationView {
    @BindView(R.id.my_eva_rating)
    AndRatingBar mRatingBar;
    @BindView(R.id.my_eva_rating_tv)
    TextView mTxtRatingType;
    @BindView(R.id.my_eva_content_tv)
    TextView mTxtContent;
    @BindView(R.id.evaluation_nine)
    RecyclerView mRecyclerView;
    @BindView(R.id.rv_good_list)
    RecyclerView rvGoodList;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.name)
    TextView name;

    EvaImgAdapter mAdapter;

    @BindView(R.id.my_evaluation_time)
    TextView mTxtTime;
    @BindView(R.id.layout_evaluate_reply)
    View vReply;
    @BindView(R.id.tv_evaluate_reply)
    TextView tvReply;

    String orderNum;
    String orderId;
    /**
     * Item the evaluation belongs to; its goodId and attrs form the lookup together with orderId.
     */
    FactorieOrderGoodsBean entity;

    /**
     * Photo entries shown in the grid; bindEvaluationData appends to this list rather than
     * clearing it.
     */
    List<ImagesEntity> allPaths=new ArrayList<>();
    FactorieReplenishmentOrdersGoodAdapter mReplenishmentOrdersGoodAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_evaluation);
        // ButterKnife must bind before any view is touched, and ARouter must inject before
        // loadBaseData reads orderId and entity.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTopLineGone();
        initTitleBarStyle("我的评价");
        initRecyclerView();
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieEvaluationView.class;
    }

    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }

    @Override
    public void loadBaseData() {
        // Requires entity to be set by injection; goodId is sent in its string form.
        mPresenter.loadEvaluationInfo(orderId,String.valueOf(entity.goodId),entity.attrs);
    }

    void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvGoodList.setLayoutManager(linearLayoutManager);
        mReplenishmentOrdersGoodAdapter = new FactorieReplenishmentOrdersGoodAdapter();
        rvGoodList.setAdapter(mReplenishmentOrdersGoodAdapter);

        // Four-column photo grid with vertical scrolling turned off, so the grid never scrolls on
        // its own.
        GridLayoutManager manager = new GridLayoutManager(this, 4) {
            /**
             * 禁用recyclerview滚动
             *
             */
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        // Each cell width is the screen width minus four of each margin dimension, split four
        // ways; for a 1080 px screen with dimensions of 18 and 22 px that gives (1080 - 72 - 88) /
        // 4 = 230.
        double itemWidth = (ScreenUtil.getScreenWidthPix(this)
                - getResources().getDimension(R.dimen.mar_pad_len_18px) * 4
                - getResources().getDimension(R.dimen.mar_pad_len_22px) * 4) / 4.0;
        // The photo adapter is created with null data; bindEvaluationData supplies the entries
        // later.
        mAdapter = new EvaImgAdapter(this, null, (int) itemWidth);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void bindEvaluationData(FactoryEvaluateEntity data) {
        List<FactorieOrderGoodsBean> beanList=new ArrayList<>();
        // The response carries attrs separately, so they are copied onto the good before it is
        // shown as the single row of the item list.
        data.good.attrs=data.attr;
        beanList.add(data.good);
        mReplenishmentOrdersGoodAdapter.setNewData(beanList);
        // An empty score shows zero stars; otherwise the score, after FixValues.fixStr2, is parsed
        // as an int.
        if(TextUtils.isEmpty(data.score)){
            mRatingBar.setRating(0);
        }else {
            mRatingBar.setRating(Integer.parseInt(FixValues.fixStr2(data.score)));
        }
        // Scores 1 to 5 each pick a fixed label; any other value clears the label.
        if (Integer.parseInt(FixValues.fixStr2(data.score)) == 1) {
            mTxtRatingType.setText("非常差");
        } else if (Integer.parseInt(FixValues.fixStr2(data.score)) == 2) {
            mTxtRatingType.setText("不太好");
        } else if (Integer.parseInt(FixValues.fixStr2(data.score)) == 3) {
            mTxtRatingType.setText("感觉还凑合");
        } else if (Integer.parseInt(FixValues.fixStr2(data.score)) == 4) {
            mTxtRatingType.setText("我挺满意的");
        } else if (Integer.parseInt(FixValues.fixStr2(data.score)) == 5) {
            mTxtRatingType.setText("非常好");
        } else {
           mTxtRatingType.setText("");
        }
        mTxtContent.setText(data.content);

        // Each image path is passed through FixValues.fixClientImgPath and marked as a picture;
        // with no images the grid keeps its earlier content.
        if (data.images != null && data.images.size() != 0) {
            for (String str : data.images) {
                ImagesEntity mImagesEntity = new ImagesEntity();
                mImagesEntity.img = FixValues.fixClientImgPath(str);
                mImagesEntity.isimg = true;
                allPaths.add(mImagesEntity);
            }
            mAdapter.setNewData(allPaths);
        }
        // The reply block is shown only when a non-empty reply exists.
        if(!TextUtils.isEmpty(data.reply_content)){
            vReply.setVisibility(View.VISIBLE);
            tvReply.setText(data.reply_content);
        }else{
            vReply.setVisibility(View.GONE);
        }
        mTxtTime.setText(data.created_at);
        // Any exception while loading the avatar is caught so the name below still gets set.
        try {
            HImageLoader.loadHeadImage(this, data.avatarUrl, head);
        }catch (Exception e){

        }
        // A missing nickname falls back to a fixed default name.
        name.setText(TextUtils.isEmpty(data.nickName) ? "养车用户" : data.nickName);
    }
}
