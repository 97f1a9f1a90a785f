/*
 * Shows one store's detail page: a banner, name, hours, score, order count, address, distance,
 * evaluations, description and service projects. initViews binds the views and lets ARouter fill
 * shopId, from, entity and mainType. It then sets up the fading title bar and the three lists,
 * reads the cached location and calls loadBaseData. That call either renders the passed entity at
 * once (when shopId is 0) or asks the presenter to fetch the store by id and location.
 * factoryFindSuccess does the rendering and stores the entity in mFactoryFindEntity, which the
 * click handlers rely on. The bottom button either opens the appointment page or posts the store
 * on EventBus and closes.
 */
package com.milario.component.ui.find.client.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientServiceContentAdapter;
import com.milario.component.ui.find.client.adapter.ClientStoreEvaluationAdapter;
import com.milario.component.ui.find.client.adapter.ClientStoreServiceDetailsProjectAdapter;
import com.milario.component.ui.find.client.adapter.holder.ClientBannerViewHolder1;
import com.milario.component.ui.find.client.model.entity.ClientHomeTopBannerEntity;
import com.milario.component.ui.find.client.model.entity.FactoryFindEntity;
import com.milario.component.ui.find.client.presenter.ClientStoreDetailsPresenter;
import com.milario.component.ui.find.client.view.IClientStoreDetailsView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.RecycleViewDivider;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.helper.UIViewHelper;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.QMUIAlignMiddleImageSpan;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ClientStoreDetailsActivity extends BaseActivity<ClientStoreDetailsPresenter, IClientStoreDetailsView> implements IClientStoreDetailsView {

    // filled from the intent by ClientStoreDetailsActivity$$ARouter$$Autowired
    int shopId;
    /**
     * Value 2 hides the bottom submit button in factoryFindSuccess; any other value shows it.
     */
    int from;
    /**
     * Read only when shopId is 0, in which case loadBaseData renders it directly instead of
     * requesting the store.
     */
    FactoryFindEntity entity;

    //页面显示
    @BindView(R.id.total_score)
    TextView totalScore;         //总分
    @BindView(R.id.shop_address)
    TextView shopAddress;        //店铺地址
    @BindView(R.id.comprehensive_count)
    TextView comprehensiveCount; //综合评价列表数量
    @BindView(R.id.business_hours)
    TextView businessHours;      //营业时间
    @BindView(R.id.shop_name)
    TextView shopName;           //店名
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;         //订单完成数量
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;         //店铺距离
    @BindView(R.id.client_score_intro)
    TextView tvIntro;            //描述

    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;     //评价
    @BindView(R.id.ll_service_content)
    LinearLayout llServiceContent;   //服务内容
    @BindView(R.id.store_project)
    LinearLayout llStoreProject;    //服务项目
    //更多服务
    @BindView(R.id.ll_more_service)
    LinearLayout llMoreService;
    @BindView(R.id.ll_more_service_img)
    ImageView arrow;
    @BindView(R.id.ll_more_service_line)
    View llMoreServiceLine;

    //头部标题
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.tv_submit_select)
    View mBottomView;

    //展开收起
    boolean isExpand = false;
    /**
     * Label of the more-services row; handleOpenAndClose changes its text only when the arrow
     * animation ends.
     */
    @BindView(R.id.car_info_more_txt)
    TextView textView;

    //数据设置
    @BindView(R.id.rv_store_evaluation)
    RecyclerView rvStoreEvaluation;  //综合评价
    @BindView(R.id.rv_service_content)
    RecyclerView rvServiceContent;   //服务内容
    @BindView(R.id.rv_service_project)
    RecyclerView rvServiceProject;   //服务项目

    @BindView(R.id.store_banner)
    MZBannerView storeBanner;        //banner
    @BindView(R.id.rl_layout)
    LinearLayout rlLayout;


    //适配器
    private ClientStoreEvaluationAdapter mClientStoreEvaluationAdapter;  //综合评价
    private ClientServiceContentAdapter mServiceContentAdapter;          //服务内容
    private ClientStoreServiceDetailsProjectAdapter mProjectAdapter;     //服务项目

    /**
     * 1 makes the bottom button open the appointment page; any other value hands the store back
     * through EventBus and closes this page.
     */
    int mainType;
    /**
     * Set only in factoryFindSuccess; while it is null, onClick ignores every click except back
     * and the more-services row.
     */
    private FactoryFindEntity mFactoryFindEntity;
    /**
     * Scroll distance over which the title bar fades in; it is re-read from a dimension on each
     * scroll event.
     */
    private int viewpagerTitleTop = 0;

    @OnClick({R.id.iv_back, R.id.tv_more_evaluation, R.id.tv_shop_location, R.id.tv_submit_select, R.id.ll_more_service})
    public void onClick(View v) {
        // Back and the more-services row never read the entity, so they work before data arrives;
        // every other button needs it and does nothing until it is set.
        if (mFactoryFindEntity == null && v.getId() != R.id.iv_back && v.getId() != R.id.ll_more_service) return;
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more_evaluation:
                ARouter.getInstance().build("/client/home/ClientStoreEvaluationActivity")
                        .withInt("shopId", mFactoryFindEntity.id)
                        .withString("score", mFactoryFindEntity.score)
                        .navigation();
                break;
            case R.id.tv_shop_location:
                // A zero latitude or longitude is treated as an unknown position, and no map
                // dialog is shown.
                if (mFactoryFindEntity.longitude == 0 || mFactoryFindEntity.latitude == 0) return;
                showToMapDialog(mFactoryFindEntity);
                break;
            case R.id.tv_submit_select:
                // Example: mainType 1 opens the appointment page with the factory id as a string
                // and the whole entity as JSON; mainType 0 returns the store instead.
                if (mainType == 1) {
                    //跳转预约
                    ARouter.getInstance().build("/client/home/ClientServiceMakeAppointmentActivity")
                            .withString("factory_id", String.valueOf(mFactoryFindEntity.id))
                            .withString("factoryFindEntity", GsonUtils.getInstance().toJson(mFactoryFindEntity))
                            .navigation();
                } else {
                    //返回选择的工厂
                    ActivityTack.getInstanse().removeActivityByClass(ClientSelectShopActivity.class);
                    // The shop-list activity is removed from the tracked stack first; then the
                    // entity is posted so a FactoryFindEntity subscriber receives the chosen
                    // store, and this page closes.
                    EventBus.getDefault().post(mFactoryFindEntity);
                    finish();
                }
                break;

            case R.id.ll_more_service:
                handleOpenAndClose();
                break;
        }
    }


    private void showToMapDialog(FactoryFindEntity entity) {
        // The dialog returns the chosen label, so the order of this array decides which map method
        // runs.
        final String[] items = {"高德地图", "百度地图"};
        // A label matching neither entry does nothing.
        CommonDialogs.showListDialog(this, "", items, s -> {
            if (items[0].equals(s)) {
                toGaoDeMap(entity);
            } else if (items[1].equals(s)) {
                toBaiDuMap(entity);
            }
        });
    }

    public void toGaoDeMap(FactoryFindEntity entity) {
        try {
            KLog.e(entity.latitude);
            KLog.e(entity.longitude);
            KLog.e(entity.name);
            // Only the destination is filled in. The store name is URI-encoded so that spaces or
            // ampersands cannot break the query string.
            Uri uri = Uri.parse("amapuri://route/plan/?sid=&slat=&slon=&sname=&did=&dlat=" + entity.latitude + "&dlon=" + entity.longitude + "&dname=" + Uri.encode(entity.name) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If no app handles the amapuri scheme, startActivity throws, and the catch below
            // shows a toast asking the user to install the app.
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装高德地图导航软件");
        }
    }

    public void toBaiDuMap(FactoryFindEntity entity) {
        try {
            // The destination is passed as latlng:lat,lng plus an encoded name, and coord_type
            // declares the coordinates as gcj02.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:" + entity.latitude + "," + entity.longitude + "|name:" + Uri.encode(entity.name) + "&coord_type=gcj02&mode=driving&sy=0&target=0&src=andr.baidu.openAPIdemo");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            toast("请先安装百度地图导航软件");
        }
    }


    void handleOpenAndClose() {
        // The project list switches at once, but isExpand and the label change only when the 300
        // ms arrow animation ends.
        if (isExpand) {
            mProjectAdapter.setShowOnlyThree(true);
            UIViewHelper.animationIvOpen(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = false;
                    textView.setText("更多服务");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        } else {
            mProjectAdapter.setShowOnlyThree(false);
            UIViewHelper.animationIvClose(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = true;
                    textView.setText("收起服务");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        }
    }

    @Override
    protected void initViews() {
        // The order matters: the views must be bound before any setup touches them. inject must
        // run before loadBaseData reads shopId and entity. The adapters and location must exist
        // before data is rendered or requested.
        setAbContentView(R.layout.activity_client_store_details);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initScrollView();
        initRecyclerView();
        // Must run before loadBaseData, because the request parameters use mLatitude and
        // mLongitude.
        loadLocalLocationData();
        loadBaseData();
    }

    private void initRecyclerView() {
        //服务内容
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceContent.setLayoutManager(manager);
        mServiceContentAdapter = new ClientServiceContentAdapter();
        rvServiceContent.setAdapter(mServiceContentAdapter);

        //综合评价
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvStoreEvaluation.setLayoutManager(layoutManager);
        RecycleViewDivider line = new RecycleViewDivider(this, RecyclerView.VERTICAL, ScreenUtil.dip2px(this, 0.5F), getResources().getColor(R.color.common_color_light_grey1));
        rvStoreEvaluation.addItemDecoration(line);
        mClientStoreEvaluationAdapter = new ClientStoreEvaluationAdapter(this);
        rvStoreEvaluation.setAdapter(mClientStoreEvaluationAdapter);

        //服务项目
        LinearLayoutManager layoutManagerContent = new LinearLayoutManager(this);
        layoutManagerContent.setOrientation(LinearLayoutManager.VERTICAL);
        rvServiceProject.setLayoutManager(layoutManagerContent);
        mProjectAdapter = new ClientStoreServiceDetailsProjectAdapter();
        rvServiceProject.setAdapter(mProjectAdapter);
    }


    private void loadLocalLocationData() {
        //获取定位数据
        mLatitude = TextUtils.isEmpty(initACache().getAsString("lat")) ? 0 : Double.parseDouble(initACache().getAsString("lat"));
        mLongitude = TextUtils.isEmpty(initACache().getAsString("lng")) ? 0 : Double.parseDouble(initACache().getAsString("lng"));
    }

    //重写父类中的方法
    @Override
    public void loadBaseData() {
        // A shopId of 0 means the caller passed the store itself, so it is rendered synchronously
        // with no request.
        if (shopId == 0) {
            factoryFindSuccess(entity);
            bindBaseView();
        } else {
            Map<String, String> param = new HashMap<>();
            // All parameters are strings. For example, shopId 12 with no cached location sends id
            // "12", latitude "0.0" and longitude "0.0".
            param.put("id", String.valueOf(shopId));
            param.put("latitude", String.valueOf(mLatitude));
            param.put("longitude", String.valueOf(mLongitude));
            KLog.e(GsonUtils.getInstance().toJson(param));
            mPresenter.factoryFind(param);
        }
    }

    /**
     * Starts at -1; loadLocalLocationData overwrites both fields before any request is built.
     */
    private double mLatitude = -1;//纬度
    private double mLongitude = -1;//经度

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    private void initTopBanner(List<ClientHomeTopBannerEntity> list) {
        // A null or empty list hides the whole banner container.
        if (list == null || list.size() == 0) {
            rlLayout.setVisibility(View.GONE);
            return;
        }
        rlLayout.setVisibility(View.VISIBLE);
        // factoryFindSuccess always passes exactly one page, so looping stays off for this page.
        if (list.size() <= 1) {
            storeBanner.setCanLoop(false);
        } else {
            storeBanner.setCanLoop(true);
        }
        storeBanner.setIndicatorVisible(false);
        storeBanner.setClickable(true);
        storeBanner.setBackgroundResource(R.color.transparent);
        storeBanner.setBannerPageClickListener((view, position) -> {
        });
        storeBanner.setPages(list, () -> new ClientBannerViewHolder1());
        storeBanner.start();
    }

    /**
     * Reads the platform's status_bar_height dimension in pixels; a null activity gives 0.
     */
    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;
        if (activity != null) {
            int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected Class getPresenterClass() {
        return ClientStoreDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientStoreDetailsView.class;
    }

    @Override
    public void factoryFindSuccess(FactoryFindEntity mFactoryFindEntity) {
        try {
            // Example: from 2 hides the submit button, while from 0 or 1 shows it.
            if (from == 2) {
                mBottomView.setVisibility(View.GONE);
            } else {
                mBottomView.setVisibility(View.VISIBLE);
            }
            // Stored first, so that the click handlers can use the entity even if a later
            // rendering step throws.
            this.mFactoryFindEntity = mFactoryFindEntity;
            //banner
            List<ClientHomeTopBannerEntity> list = new ArrayList<>();
            // This local variable hides the entity field; it is a single banner page built from
            // the first head photo.
            ClientHomeTopBannerEntity entity = new ClientHomeTopBannerEntity();
            // A null or empty shopheardphoto list throws here, and the exception is swallowed, so
            // the page is added without an image.
            try {
                List<ClientHomeTopBannerEntity.Img> imgList = new ArrayList<>();
                ClientHomeTopBannerEntity.Img img = new ClientHomeTopBannerEntity.Img();
                img.name = mFactoryFindEntity.shopheardphoto.get(0).imgPath;
                imgList.add(img);
                entity.img = imgList;
                KLog.e(img.name);
            } catch (Exception e) {
            }
            // The banner always gets one page, even when no image path was found.
            list.add(entity);
            initTopBanner(list);

            String start = mFactoryFindEntity.start;
            String end = mFactoryFindEntity.end;
            // Example: start 09:00 and end 18:00 show the hours label followed by 09:00 - 18:00.
            businessHours.setText("营业时间：" + start + " - " + end);

            // weifu 3 shows the plain name; any other value puts the merchant icon in front of it.
            if (mFactoryFindEntity.weifu == 3) {
                shopName.setText(mFactoryFindEntity.name);
            } else {
                // The "[icon]" placeholder is 6 characters long, so the span over indices 0 to 6
                // replaces exactly that text with the 40 by 16 dp drawable.
                SpannableString spannableString = new SpannableString("[icon]" + mFactoryFindEntity.name);
                Drawable mDrawable = getResources().getDrawable(R.mipmap.icon_client_service_merchant);
                if (mDrawable != null) {
                    mDrawable.setBounds(0, 0, dip2px(40), dip2px(16));
                }
                spannableString.setSpan(new QMUIAlignMiddleImageSpan(mDrawable, -100, 2.5f), 0, 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                shopName.setText(spannableString);
            }

            // An empty score hides the score view; otherwise the value goes through
            // FixValues.formatDoubleOne before display.
            if (TextUtils.isEmpty(mFactoryFindEntity.score)) {
                totalScore.setText("0");
                totalScore.setVisibility(View.GONE);
            } else {
                totalScore.setText(FixValues.formatDoubleOne(mFactoryFindEntity.score));
            }
            // The order count is hidden when it is empty or exactly "0"; otherwise it is formatted
            // and given the 单 suffix.
            if (TextUtils.isEmpty(mFactoryFindEntity.total_order) || TextUtils.equals("0", mFactoryFindEntity.total_order)) {
                tvOrderNum.setVisibility(View.GONE);
            } else {
                tvOrderNum.setVisibility(View.VISIBLE);
                tvOrderNum.setText(FixValues.fixStr2(mFactoryFindEntity.total_order) + "单");
            }
            // Without a province only the street address shows; otherwise province, city, county
            // and address are joined with no separators.
            if (TextUtils.isEmpty(mFactoryFindEntity.province)) {
                shopAddress.setText(mFactoryFindEntity.address);
            } else {
                shopAddress.setText(mFactoryFindEntity.province + mFactoryFindEntity.city + mFactoryFindEntity.county + mFactoryFindEntity.address);
            }
            // An empty distance shows the unknown label in its place.
            tvShopLocation.setText(TextUtils.isEmpty(mFactoryFindEntity.juli) ? "未知" : mFactoryFindEntity.juli);
            if (mFactoryFindEntity.score_data == null || mFactoryFindEntity.score_data.size() == 0) {
                llEvaluate.setVisibility(View.GONE);
                comprehensiveCount.setText("");
            } else {
                llEvaluate.setVisibility(View.VISIBLE);
                mClientStoreEvaluationAdapter.setNewData(mFactoryFindEntity.score_data);
                // Example: 5 evaluations show "(5)" next to the section title.
                comprehensiveCount.setText(String.format("(%s)", String.valueOf(mFactoryFindEntity.score_data.size())));
            }

            // The service content section is hidden only when there is no description text and
            // also no images.
            if (TextUtils.isEmpty(mFactoryFindEntity.shop_description) && (mFactoryFindEntity.shop_description_img == null || mFactoryFindEntity.shop_description_img.size() == 0)) {
                llServiceContent.setVisibility(View.GONE);
            } else {
                tvIntro.setText(mFactoryFindEntity.shop_description);
                mServiceContentAdapter.setNewData(mFactoryFindEntity.shop_description_img);
            }
            if (mFactoryFindEntity.project == null || mFactoryFindEntity.project.size() == 0) {
                llStoreProject.setVisibility(View.GONE);
            } else {
                mProjectAdapter.setNewData(mFactoryFindEntity.project);
                // Example: 3 projects show the more-services row and start collapsed; 1 or 2
                // projects hide the row.
                if (mProjectAdapter != null && mFactoryFindEntity.project.size() > 2) {
                    llMoreService.setVisibility(View.VISIBLE);
                    llMoreServiceLine.setVisibility(View.VISIBLE);
                    mProjectAdapter.setShowOnlyThree(true);
                } else {
                    llMoreServiceLine.setVisibility(View.GONE);
                    llMoreService.setVisibility(View.GONE);
                }
            }

        } catch (Exception e) {
            // Any rendering error is printed and rendering stops there. A null store, for
            // instance, gets past the banner step but fails at the hours, so the later views stay
            // unset.
            e.printStackTrace();
        }
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The result does not depend on the scroll position, so the same value is
                // recomputed on every event.
                viewpagerTitleTop = (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
                //标题栏
                if (scrollY <= 0) {   //设置标题的背景颜色
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) { //滑动距离小于banner图的高度时，设置背景和字体颜色透明度渐变
                    // Example: with a fade distance of 400 px and scrollY 100, scale is 0.25 and
                    // alpha is 63, so the white background and black text are about a quarter
                    // opaque.
                    float scale = (float) scrollY / viewpagerTitleTop;
                    int alpha = (int) (255 * scale);
                    rlTopTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(alpha, 0, 0, 0));
                } else { //滑动到banner下面设置普通颜色
                    // Past the fade distance, the title bar stays opaque white with black text.
                    rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }
            }
        });
    }
}
