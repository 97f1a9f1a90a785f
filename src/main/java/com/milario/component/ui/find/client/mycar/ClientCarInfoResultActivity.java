/*
 * Screen showing one of the user's cars. The header is drawn from the injected CarInfoEntity,
 * three info lists come from the presenter's showCar result, and there is a list of recommended
 * maintenance goods. initViews injects the extras and creates all adapters before loadBaseData
 * asks the presenter for car details and recommendations by id. The presenter answers through
 * showCarSuccess and setGoodTopGoods, which replace adapter contents, so the adapters must exist
 * first. A "more" control expands or collapses the basic-info list, and isExpand is flipped only
 * when the arrow animation finishes.
 */
package com.milario.component.ui.find.client.mycar;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientCarInfoAdapter;
import com.milario.component.ui.find.client.adapter.ClientMaintainRecommendAdapter;
import com.milario.component.ui.find.client.model.entity.CarInfoEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;
import com.milario.component.ui.find.client.model.entity.GoodTopGoodEntity;
import com.milario.component.ui.find.client.model.entity.ShowCarEntity;
import com.milario.component.ui.find.client.presenter.ClientCarInfoResultPresenter;
import com.milario.component.ui.find.client.view.IClientCarInfoResultView;
import com.milario.model.helper.UIViewHelper;
import com.milario.utils.FixValues;

import java.util.ArrayList;
import java.util.List;

/**
 * Route path that callers must use to open this screen and trigger injection of id and entity.
 */
@Route(path = "/client/car/carlInfo/result")
public class ClientCarInfoResultActivity extends BaseActivity<ClientCarInfoResultPresenter, IClientCarInfoResultView> implements IClientCarInfoResultView {

    @BindView(R.id.rv_car_data)
    RecyclerView rvCarData;
    @Autowired
    CarInfoEntity entity;

    private ClientCarInfoAdapter mAdapter;

    /**
     * True while the basic-info list shows all rows. It is changed only in the animation-end
     * callbacks of handleOpenAndClose.
     */
    boolean isExpand = false;
    @BindView(R.id.car_info_more_img)
    ImageView arrow;
    @BindView(R.id.car_info_more_txt)
    TextView textView;

    @BindView(R.id.car_info_ori_list)
    RecyclerView mRecyclerViewOri;
    ClientCarInfoAdapter mOriAdapter;

    @BindView(R.id.iv_car_logo)
    ImageView imageView;
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_car_type)
    TextView tv_car_type;


    @BindView(R.id.rv_service_recommend)
    RecyclerView rvServiceRecommend; //保养推荐
    private ClientMaintainRecommendAdapter mRecommendAdapter;
    @Autowired
    int id;

    @BindView(R.id.car_info_price)
    TextView etPrice;
    @BindView(R.id.car_info_year)
    TextView etYear;

    @BindView(R.id.car_drive_list)
    RecyclerView mRecyclerViewDrive;
    ClientCarInfoAdapter mDriveAdapter;

    /**
     * Restyles the inherited title bar as white bold text, a white back icon and a black
     * background, matching the black status bar set in initStatusBar.
     */
    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_car_info_result_new);
        ButterKnife.bind(this);
        // Must precede loadBaseData, which reads id for the presenter calls and entity for the
        // header.
        ARouter.getInstance().inject(this);
        initTitleBarStyle("我的爱车");

        // All adapters are created here before loadBaseData, because the presenter callbacks call
        // setNewData on them.
        initRecommend();
        initOriRecyclerView();
        initDriveRecyclerView();
        initCarInfoView();
        loadBaseData();
    }

    private void initRecommend() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceRecommend.setLayoutManager(linearLayoutManager);
        mRecommendAdapter = new ClientMaintainRecommendAdapter(this);
        rvServiceRecommend.setAdapter(mRecommendAdapter);
        // Opens the maintenance detail route with the good's numeric id passed as a string, then
        // closes this screen.
        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodTopGoodEntity entity = mRecommendAdapter.getItem(position);
            ARouter.getInstance().build("/client/maintain/ClientMaintainDetailsActivity")
                    .withString("id", String.valueOf(entity.id))
                    .navigation();
            finish();

        });
    }

    private void initCarInfoView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCarData.setLayoutManager(linearLayoutManager);
        // Starts with no data; showCarSuccess later supplies the rows through setNewData.
        mAdapter = new ClientCarInfoAdapter(null);
        rvCarData.setAdapter(mAdapter);
    }

    private void initOriRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewOri.setLayoutManager(linearLayoutManager);
        mRecyclerViewOri.setHasFixedSize(true);
        mOriAdapter = new ClientCarInfoAdapter(null);
        mRecyclerViewOri.setAdapter(mOriAdapter);
        // Each row fades in the first time it appears; isFirstOnly keeps rows from animating again
        // when they scroll back into view.
        mOriAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOriAdapter.isFirstOnly(true);
    }

    void initDriveRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewDrive.setLayoutManager(linearLayoutManager);
        mRecyclerViewDrive.setHasFixedSize(true);
        // Scrolling is left to the enclosing layout rather than this list.
        mRecyclerViewDrive.setNestedScrollingEnabled(false);
        mDriveAdapter = new ClientCarInfoAdapter(null);
        mRecyclerViewDrive.setAdapter(mDriveAdapter);
        mDriveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mDriveAdapter.isFirstOnly(true);
    }


    @Override
    public void loadBaseData() {
        // The same id drives both requests; the recommendation call takes its decimal string form,
        // for example 12 becomes "12".
        mPresenter.showCar(id);
        mPresenter.getGoodTopGood(String.valueOf(id));
        // Fills the header synchronously from the injected entity without waiting for the
        // presenter, so entity must be non-null at this point.
        bindBaseInfo();
    }

    private void bindBaseInfo() {
        HImageLoader.loadImageWithCorner(this, FixValues.fixClientImgPath(entity.qiniu), imageView);
        tv_car_name.setText(entity.carbrand);
        // Joins displacement and model year, for example "1.6L" and 2018 give "1.6L 2018年款".
        tv_car_type.setText(entity.displacement + " " + entity.caryear + "年款");

    }

    @Override
    protected Class getPresenterClass() {
        return ClientCarInfoResultPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientCarInfoResultView.class;
    }

    /**
     * Bound through the generated view binding with a debouncing listener; only the "more" control
     * leads here.
     */
    @OnClick({R.id.car_info_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_info_more:
                handleOpenAndClose();
                break;
            default:
                break;
        }
    }

    @Override
    public void showCarSuccess(ShowCarEntity entity) {
        // Five fixed rows; String.valueOf shows a null field as the text "null", whereas
        // cm_factory is passed through as is.
        List<ClientCarDataEntity> data = new ArrayList<>();
        data.add(new ClientCarDataEntity("品牌", String.valueOf(entity.carbrand)));
        data.add(new ClientCarDataEntity("主机厂", entity.cm_factory));
        data.add(new ClientCarDataEntity("车型", String.valueOf(entity.models)));
        data.add(new ClientCarDataEntity("年款", String.valueOf(entity.caryear)));
        data.add(new ClientCarDataEntity("排量", String.valueOf(entity.displacement)));
        mAdapter.setNewData(data);
        // With five rows this check always passes, so the list starts collapsed to three rows,
        // which matches isExpand starting false.
        if (data.size() > 3) {
            mAdapter.setShowOnlyThree(true);
        }

        List<ClientCarDataEntity> oriDate = new ArrayList<>();
        // Appends the litre unit, for example 4.5 becomes "4.5L".
        oriDate.add(new ClientCarDataEntity("保养加注量", entity.cm_engineoil_volume + "L"));
        mOriAdapter.setNewData(oriDate);

        List<ClientCarDataEntity> driveData = new ArrayList<>();
        // Empty or null driving-licence fields are shown as " - " rather than blank.
        driveData.add(new ClientCarDataEntity("车牌号", TextUtils.isEmpty(entity.license_plate) ? " - " : entity.license_plate));
        driveData.add(new ClientCarDataEntity("所有人", TextUtils.isEmpty(entity.ownership) ? " - " : entity.ownership));
        driveData.add(new ClientCarDataEntity("车辆识别码", TextUtils.isEmpty(entity.vin) ? " - " : entity.vin));
        driveData.add(new ClientCarDataEntity("品牌型号", TextUtils.isEmpty(entity.brand_code) ? " - " : entity.brand_code));
        mDriveAdapter.setNewData(driveData);

        // A purchase date is passed through FixValues.fixStr only when present; otherwise " - " is
        // shown.
        etYear.setText(!TextUtils.isEmpty(entity.buy_car) ? FixValues.fixStr(entity.buy_car) : " - ");
        etPrice.setText(entity.car_price);
    }

    @Override
    public void setGoodTopGoods(List<GoodTopGoodEntity> data) {
        // Replaces the whole recommendation list with the latest result.
        mRecommendAdapter.setNewData(data);
    }

    /**
     * Changes the visible row count at once, but updates isExpand and the label only when the 300
     * ms arrow animation ends. A second tap before that sees the old isExpand value and repeats
     * the same branch.
     */
    void handleOpenAndClose() {
         if (isExpand) {
            mAdapter.setShowOnlyThree(true);
            UIViewHelper.animationIvOpen(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Set only once the collapse animation has finished, so the flag and the
                    // "更多信息" label change together.
                    isExpand = false;
                    textView.setText("更多信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            }, 300);

        } else {
            mAdapter.setShowOnlyThree(false);
            UIViewHelper.animationIvClose(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Likewise, the expanded state and the "收起信息" label are committed together
                    // once the animation ends.
                    isExpand = true;
                    textView.setText("收起信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            }, 300);

        }
    }
}
