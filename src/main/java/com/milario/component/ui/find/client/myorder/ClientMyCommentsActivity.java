/*
 * Shows the signed-in owner's review of one order, and the shop the order was placed with.
 * initViews inflates and binds the layout, injects orderNum from the intent, styles the black
 * title bar and sets up a three-column image grid. loadBaseData then asks the presenter for two
 * things keyed by orderNum: the review itself and the order. The presenter answers through
 * scoreDataSuccess, which fills the text, rating, photo grid and avatar, and through
 * subscribeFindOneSuccess, which shows or hides the shop row. Both callbacks write to views bound
 * by ButterKnife, so they need bind() to have run first.
 */
package com.milario.component.ui.find.client.myorder;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.common.widget.rating.AndRatingBar;
import com.milario.component.ui.find.client.adapter.EvaluationListImgAdapter;
import com.milario.component.ui.find.client.model.entity.ScoreDataEntity;
import com.milario.component.ui.find.client.model.entity.SubscribeFindOneEntity;
import com.milario.component.ui.find.client.presenter.ClientMyCommentsPresenter;
import com.milario.component.ui.find.client.view.IClientMyCommentsView;
import com.milario.component.widget.CircleImageView;
import com.milario.utils.FixValues;
import com.milario.utils.QMUIAlignMiddleImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 车主我的预约订单 -----------我的评价
 */
public class ClientMyCommentsActivity extends BaseActivity<ClientMyCommentsPresenter, IClientMyCommentsView>
    implements IClientMyCommentsView {
  /**
   * Set by ARouter.inject in initViews from the "orderNum" extra, and read by both presenter
   * requests in loadBaseData.
   */
  String orderNum;

  @BindView(R.id.rb_rating)
  AndRatingBar rbRating;
  @BindView(R.id.iv_logo_img)
  CircleImageView ivLogoImg;
  @BindView(R.id.rv_select_img)
  RecyclerView rvSelectImg;
  @BindView(R.id.tv_good_title)
  TextView tvGoodTitle;
  @BindView(R.id.tv_content)
  TextView tvContent;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.ll_shop_appointment)
  LinearLayout llShop;
  @BindView(R.id.iv_shop_img)
  ImageView ivLogo;
  @BindView(R.id.tv_shop_name)
  TextView tvName;
  /**
   * Photo URLs from the latest review response; rebuilt on each response that carries a non-empty
   * image string.
   */
  private List<String> mSelectImgs;
  private EvaluationListImgAdapter mImgAdapter;

  void initTitleBarStyle(String titleText) {
    setTitleText(titleText);
    this.titleText.setTextColor(getResources().getColor(R.color.common_color_white));
    this.titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
    mTitlebar.setBackgroundResource(R.color.common_color_black);
    setTopLineGone();
  }

  @Override protected void initStatusBar() {
    StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
    //最后都设置为黑色
    QMUIStatusBarHelper.setStatusBarDarkMode(this);
  }

  /**
   * The order matters: the layout must be inflated before ButterKnife.bind can find the views, and
   * inject must fill orderNum before loadBaseData sends it.
   */
  @Override protected void initViews() {
    setAbContentView(R.layout.activity_client_my_comments_new);
    ButterKnife.bind(this);
    //路由注入
    ARouter.getInstance().inject(this);
    initTitleBarStyle("我的评价");
    // Review photos are laid out three per row and scroll vertically.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
    gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
    rvSelectImg.setLayoutManager(gridLayoutManager);
    mImgAdapter = new EvaluationListImgAdapter(this);
    rvSelectImg.setAdapter(mImgAdapter);
    loadBaseData();
  }

  /**
   * Both requests use the same order number; the two "0" arguments are passed through to the
   * presenter unchanged.
   */
  @Override public void loadBaseData() {
    mPresenter.subscribeScoreData(orderNum);
    mPresenter.subscribeFindOne(orderNum, "0", "0");
  }

  @Override protected Class getPresenterClass() {
    return ClientMyCommentsPresenter.class;
  }

  @Override protected Class getViewClass() {
    return IClientMyCommentsView.class;
  }

  /**
   * Fills the review card. Any exception is caught and logged, so fields set before the failing
   * step keep their values and the later steps are skipped.
   */
  @Override public void scoreDataSuccess(ScoreDataEntity entity) {
    try {
      tvGoodTitle.setText(entity.nickname);
      // An empty or null message is replaced by the placeholder text rather than showing a blank
      // line.
      tvContent.setText(TextUtils.isEmpty(entity.msg) ? "未添加评价内容" : entity.msg);
      rbRating.setRating(entity.scores);
      tvTime.setText(entity.time);
      // With an empty image string the adapter is left untouched, so it keeps any list it already
      // had.
      if (!TextUtils.isEmpty(entity.image)) {
        // Empty pieces are dropped; for example "a.jpg,,b.jpg," yields the list [a.jpg, b.jpg].
        String[] split = entity.image.split(",");
        mSelectImgs = new ArrayList<>();
        for (int i = 0; i < split.length; i++) {
          if (!TextUtils.isEmpty(split[i])) {
            mSelectImgs.add(split[i]);
          }
        }
        mImgAdapter.setNewData(mSelectImgs);
      }
      // The avatar is loaded last, so an exception while building the image list leaves it
      // unloaded.
      HImageLoader.loadImage(this, FixValues.fixClientImgPath(entity.avatar), ivLogoImg);
    } catch (Exception e) {
      Log.e("ClientMyComments", "scoreDataSuccess failed", e);

    }
  }

  @Override public void subscribeFindOneSuccess(SubscribeFindOneEntity entity) {
    // The shop row is shown only when the order names a factory.
    if (TextUtils.isEmpty(entity.factory_name)) {
      llShop.setVisibility(View.GONE);
    } else {
      llShop.setVisibility(View.VISIBLE);
      HImageLoader.loadImageWithCorner(this, FixValues.fixClientImgPath(entity.factory_img), ivLogo);
      // The "[icon]" placeholder is six characters long, which is exactly the range 0 to 6 that
      // the image span replaces below.
      SpannableString spannableString = new SpannableString("[icon]" + entity.factory_name);

      Drawable drawable = getResources().getDrawable(R.mipmap.icon_client_service_merchant);
      if (drawable != null) {
        // The badge is sized to 40 by 16 dp; without bounds a drawable inside an ImageSpan would
        // draw at zero size.
        drawable.setBounds(0, 0, dip2px(40f), dip2px(16f));
      }
      QMUIAlignMiddleImageSpan span = new QMUIAlignMiddleImageSpan(drawable, -100, 3f);
      spannableString.setSpan(span, 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
      tvName.setText(spannableString);
    }
  }
}
