/*
 * Shows the detail page of one maintenance package, identified by the id extra. initViews binds
 * the views, injects id, sets up the info list, banner size, scroll fade and throttled buttons,
 * then asks the presenter for the goods details. The presenter answers through setGoodDetails,
 * which stores the entity and fills or hides each section. Until that entity arrives, the brand,
 * detail, share and buy actions do nothing. Buying needs a vehicle: without one the user is sent
 * to add a car, and an AddCarEvent sets a flag that makes onResume reload the details so has_car
 * and can_buy are refreshed.
 */
package com.milario.component.ui.find.client.maintain;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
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
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.component.ui.find.client.adapter.ClientGoodsDetailAdapter;
import com.milario.component.ui.find.client.adapter.holder.ClientMaintainDetailsViewHolder;
import com.milario.component.ui.find.client.model.entity.ClientGoodDetailsEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.presenter.ClientMaintainDetailsPresenter;
import com.milario.component.ui.find.client.view.IClientMaintainDetailsView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.LabelLayoutView;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.model.bean.RecordLabel;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.CommonDialogUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.FixValues;
import com.milario.utils.SpannableStringUtils;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;

/**
 * 客户端保养商品详情
 */
public class ClientMaintainDetailsActivity extends BaseActivity<ClientMaintainDetailsPresenter, IClientMaintainDetailsView> implements IClientMaintainDetailsView {

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_submit_buy)
    TextView tvSubmitBuy;
    @BindView(R.id.mzb_good_banner)
    MZBannerView mzbGoodBanner;
    @BindView(R.id.tv_good_content)
    TextView tvGoodContent;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_people)
    TextView tvGoodPeople;
    @BindView(R.id.tv_good_type)
    TextView tvGoodType;
    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.gd_webview)
    GoodsDetailsWebView gdWebview;
    @BindView(R.id.tv_keywords)
    LabelLayoutView tvGoodLabel;
    @BindView(R.id.tv_good_service_name_line)
    View vIntro;
    @BindView(R.id.tv_good_service_name)
    TextView tvIntro;
    @BindView(R.id.ll_client_maintain_brand)
    LinearLayout llBrand;
    @BindView(R.id.client_maintain_brand)
    TextView tvBrand;
    @BindView(R.id.ll_client_maintain_detail)
    LinearLayout llDetail;
    @BindView(R.id.client_maintain_detail)
    TextView tvDetail;
    @BindView(R.id.ll_client_maintain_details_info)
    LinearLayout llProduceInfo;
    @BindView(R.id.client_maintain_details_info)
    RecyclerView rvProduceInfo;
    /**
     * Adapter for the product information list; it is created empty in initRecyclerView and filled
     * by setGoodDetails through setNewData.
     */
    ClientGoodsDetailAdapter mAdapter;
    /**
     * Scroll distance in pixels over which the title bar fades in; it is reassigned from a
     * dimension resource on every scroll callback.
     */
    private int viewpagerTitleTop = 0;

    /**
     * Last details received from the presenter; it is null until the first response, and every
     * action that reads it returns early while it is null.
     */
    private ClientGoodDetailsEntity mClientGoodDetailsEntity;

    @BindView(R.id.client_maintain_detail_link)
    View linkService;
    /**
     * Goods id filled from the Intent's "id" extra by ARouter injection and passed to the
     * presenter on each load.
     */
    String id;
    /**
     * Set when an AddCarEvent arrives and cleared at the start of setGoodDetails, so onResume
     * keeps reloading on each return until a fresh response comes back.
     */
    boolean addCarSuccess = false;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_maintain_details);
        // Binding must follow setAbContentView so the views exist, and ARouter injection must come
        // before loadBaseData so id holds the extra rather than null.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.LOADING);
        loadBaseData();
        initRecyclerView();
        initBannerHeight();
        initScrollView();
        submitClick();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvProduceInfo.setLayoutManager(linearLayoutManager);
        // Starts with no data; setGoodDetails supplies the rows once details arrive.
        mAdapter = new ClientGoodsDetailAdapter(null);
        rvProduceInfo.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only after a car was added elsewhere, so returning from other screens does not
        // refetch.
        if (addCarSuccess)
            loadBaseData();
    }

    private void initBannerHeight() {
        // The height equals the screen width in pixels, making the banner a square as wide as the
        // screen.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidthPix(this));
        mzbGoodBanner.setLayoutParams(layoutParams);
    }

    @Override
    protected void initStatusBar() {
        //状态栏透明，并开启状态栏亮色模式
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    private void submitClick() {
        // throttleFirst passes the first click and ignores further clicks for two seconds; for
        // example, taps at 0s, 1s and 2.5s open the dialog twice, at 0s and at 2.5s.
        addDisposable(RxView.clicks(tvSubmitBuy).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> showSpecDialog()));
        addDisposable(RxView.clicks(linkService).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Starts JXInitActivity with no extras, throttled the same way as the buy button.
            startActivity(new Intent(this, JXInitActivity.class));
        }));
    }

    @Override
    public void loadBaseData() {
        // The result is delivered to setGoodDetails; this is also called from onResume after a car
        // is added.
        mPresenter.getGoodDetails(id);
    }

    @OnClick({R.id.iv_back, R.id.ll_client_maintain_brand, R.id.ll_client_maintain_detail, R.id.tv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_client_maintain_brand:
                // Does nothing before details load or when there are no adaptive models, so the
                // brand dialog never opens empty.
                if (mClientGoodDetailsEntity == null || mClientGoodDetailsEntity.data.adaptive_model == null || mClientGoodDetailsEntity.data.adaptive_model.size() == 0)
                    return;
                CommonDialogUtils.showClientBrandDialog(this, mClientGoodDetailsEntity, null);
                break;
            case R.id.ll_client_maintain_detail:
                // Same guard as the brand row, applied to the service details list.
                if (mClientGoodDetailsEntity == null || mClientGoodDetailsEntity.data.service_details == null || mClientGoodDetailsEntity.data.service_details.size() == 0)
                    return;
                CommonDialogUtils.showClientMaintainDetailDialog(this, mClientGoodDetailsEntity, null);
                break;
            case R.id.tv_share:
                shareShareDialog();
                break;
        }
    }

    void shareShareDialog() {
        try {
            // Sharing needs the loaded entity for its name, image and id.
            if (mClientGoodDetailsEntity == null)
                return;
            // The share call runs on a new thread; the surrounding try only covers creating and
            // starting that thread, not errors thrown inside run.
            new Thread() {
                @Override
                public void run() {
                    // Passes the goods name as title, a caption built from the current user's
                    // nickname, the fixed path of the first image or an empty string when there
                    // are no images, a page path, and the goods id as a string.
                    WxpayUtils.getInstance().shareMiniToWxClientMaintain(ClientMaintainDetailsActivity.this,
                            0,
                            mClientGoodDetailsEntity.data.name,
                            "[来自示例商城会员—" + UserInfoManager.getUser().nickname + "]邀请您一起拼团购好物。",
                            mClientGoodDetailsEntity.data.img == null || mClientGoodDetailsEntity.data.img.isEmpty() ? "" : FixValues.fixClientImgPath(mClientGoodDetailsEntity.data.img.get(0).name),
                            "http://wxuser.example/home/index/index",
                            String.valueOf(mClientGoodDetailsEntity.data.id)
                    );
                }
            }.start();
        } catch (Exception e) {

        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientMaintainDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientMaintainDetailsView.class;
    }

    @Override
    public void setGoodDetails(ClientGoodDetailsEntity entity) {
        // Clearing the flag here means a later onResume will not reload again until another
        // AddCarEvent arrives.
        addCarSuccess = false;
        // Any exception, such as a null entity or data, stops filling the remaining sections and
        // is only printed; views filled before it keep their new values.
        try {
            mClientGoodDetailsEntity = entity;
            setTopBanner(entity.data.img);
            StringBuilder stringBuilder = new StringBuilder();
            // The title is the name, then a space and the specification if present, then a space,
            // the capacity and "L" when capacity is non-zero; for example, name "Oil",
            // specification "5W-30" and capacity 0 give "Oil 5W-30".
            stringBuilder
                    .append(entity.data.name)
                    .append(TextUtils.isEmpty(entity.data.specification) ? "" : " " + entity.data.specification)
                    .append(entity.data.capacity != 0 ? " " + entity.data.capacity + "L" : "");

            tvGoodContent.setText(stringBuilder.toString());
            // The price line combines money_head2 formatted with the total price and money_head,
            // built as spannable text so the size from R.dimen.text_size_32px can be applied.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(entity.data.total_price)))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_32px))
                    .create();
            tvGoodPrice.setText(builder);

            // The sold count is hidden when it is zero and otherwise shown with the 已售出 prefix.
            if (entity.data.total == 0)
                tvGoodPeople.setVisibility(View.GONE);
            else {
                tvGoodPeople.setVisibility(View.VISIBLE);
                tvGoodPeople.setText(String.format("已售出%s", entity.data.total));
            }
            // The recommendation reason line is hidden when the text is empty.
            if (TextUtils.isEmpty(entity.data.recom_reason))
                tvGoodType.setVisibility(View.GONE);
            else {
                tvGoodType.setVisibility(View.VISIBLE);
                tvGoodType.setText(String.format("%s", entity.data.recom_reason));
            }

            if (TextUtils.isEmpty(entity.data.keyword))
                tvGoodLabel.setVisibility(View.GONE);
            else {
                // After ToDBC, the keyword string is split on an ASCII comma, full-width vertical
                // bar, full-width comma, space or ASCII pipe. For example, "a, b" becomes "a", ""
                // and "b" because the comma and the space each split, while trailing empty pieces
                // are dropped by String.split.
                String[] keywords = StringUtils.ToDBC(entity.data.keyword).split(",|｜|，| |\\|");
                if (keywords == null || keywords.length == 0)
                    tvGoodLabel.setVisibility(View.GONE);
                else {
                    tvGoodLabel.setVisibility(View.VISIBLE);
                    List<RecordLabel> objList = new ArrayList<>();
                    // Each piece, including empty ones, becomes one RecordLabel in the label
                    // layout.
                    for (int i = 0; i < keywords.length; i++) {
                        RecordLabel recordLabe = new RecordLabel();
                        recordLabe.setTextValue(keywords[i]);
                        objList.add(recordLabe);
                    }
                    tvGoodLabel.setStringList(objList);
                }
            }

            // The intro text and its separator line are shown or hidden together.
            if (TextUtils.isEmpty(entity.data.service_profile)) {
                tvIntro.setVisibility(View.GONE);
                vIntro.setVisibility(View.GONE);
            } else {
                tvIntro.setText(entity.data.service_profile);
                vIntro.setVisibility(View.VISIBLE);
                tvIntro.setVisibility(View.VISIBLE);
            }

            StringBuffer buffer = null;

            // Adaptive models are joined with single spaces, e.g. ["A","B","C"] gives "A B C"; the
            // first item starts the buffer, so no leading space appears.
            if (entity.data.adaptive_model == null || entity.data.adaptive_model.size() == 0) {
                llBrand.setVisibility(View.GONE);
            } else {
                for (String str : entity.data.adaptive_model) {
                    if (buffer == null) {
                        buffer = new StringBuffer();
                        buffer.append(str);
                        continue;
                    }
                    buffer.append(" ");
                    buffer.append(str);
                }
                tvBrand.setText(buffer.toString());
                llBrand.setVisibility(View.VISIBLE);
            }

            if (entity.data.service_details == null || entity.data.service_details.size() == 0) {
                llDetail.setVisibility(View.GONE);
            } else {
                // Resetting the shared buffer keeps the brand text out of the details text.
                buffer = null;
                for (String str : entity.data.service_details) {
                    if (buffer == null) {
                        buffer = new StringBuffer();
                        buffer.append(str);
                        continue;
                    }
                    buffer.append(" ");
                    buffer.append(str);
                }
                tvDetail.setText(buffer.toString());
                llDetail.setVisibility(View.VISIBLE);
            }

            // Product information rows go to the adapter; the section is hidden when the list is
            // null or empty.
            if (entity.data.informations == null || entity.data.informations.size() == 0) {
                llProduceInfo.setVisibility(View.GONE);
            } else {
                mAdapter.setNewData(entity.data.informations);
                llProduceInfo.setVisibility(View.VISIBLE);
            }

            // The content field is loaded into the web view last, so it is skipped if any earlier
            // step threw.
            gdWebview.loadData(entity.data.content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTopBanner(List<ClientGoodDetailsEntity.ImgBean> bannerEntity) {
        // With no images the banner is hidden entirely.
        if (bannerEntity == null || bannerEntity.size() == 0) {
            mzbGoodBanner.setVisibility(View.GONE);
        } else {
            mzbGoodBanner.setVisibility(View.VISIBLE);

            // Looping is enabled only with two or more images, so a single image does not cycle.
            if (bannerEntity.size() <= 1) {
                mzbGoodBanner.setCanLoop(false);
            } else {
                mzbGoodBanner.setCanLoop(true);
            }
            mzbGoodBanner.setIndicatorVisible(false);
            mzbGoodBanner.setClickable(true);
            mzbGoodBanner.setBackgroundResource(R.color.transparent);
            mzbGoodBanner.setBannerPageClickListener((view, position) -> {

            });
            // Each page gets a fresh ClientMaintainDetailsViewHolder from the factory lambda.
            mzbGoodBanner.setPages(bannerEntity, () -> new ClientMaintainDetailsViewHolder());
            mzbGoodBanner.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, and only while the field is still set.
        if (gdWebview != null)
            gdWebview.destroy();
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Alpha grows linearly from 0 at the top to 255 at viewpagerTitleTop. For example, if
            // that dimension resolves to 136px, scrollY 68 gives scale 0.5 and alpha 127, and any
            // scrollY past 136 gives an opaque white bar with black title text.
            viewpagerTitleTop = (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
            if (scrollY <= 0) {   //设置标题的背景颜色
                rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(0, 0x00, 0x00, 0x00));
            } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) { //滑动过程的颜色渐变效果
                float scale = (float) scrollY / viewpagerTitleTop;
                float alpha = (255 * scale);
                rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb((int) alpha, 0x00, 0x00, 0x00));
            } else {    //滑动超过标题高度后改为实心
                rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(255, 0x00, 0x00, 0x00));
            }
        });
    }

    void showSpecDialog() {
        // Buying needs the loaded entity, so taps before the first response do nothing.
        if (mClientGoodDetailsEntity == null) {
            return;
        }

        // There are three outcomes. With has_car and can_buy both 1 the spec dialog opens; with
        // has_car 1 and any other can_buy a toast says the package does not suit the default car;
        // with has_car not 1 a dialog offers to add a car.
        if (mClientGoodDetailsEntity.has_car == 1) {
            if (mClientGoodDetailsEntity.can_buy == 1)
                CommonDialogUtils.showClientSpecDialog(this,
                        mClientGoodDetailsEntity, (goodsId, filterId, filters) ->
                        {
                            // The chosen goodsId, filterId and filters are forwarded to the order
                            // filling screen; filters goes through withObject, which ARouter
                            // serializes with its SerializationService.
                            ARouter.getInstance().build("/client/maintain/ClientFillOrderActivity")
                                    .withString("goodsId", goodsId)
                                    .withString("filterId", filterId)
                                    .withObject("filters", filters)
                                    .navigation();
                        });
            else
                toast("此保养套餐不适用于所选默认车辆，不可购买");
        } else {
            CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "购买保养套餐，请先添加保养车辆", "去添加", "取消", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    // Once the car is added, the resulting AddCarEvent makes the next onResume
                    // refetch, so has_car and can_buy reflect the new car.
                    ARouter.getInstance().build("/client/mycar/ClientAddCarActivity").navigation();
                }

                @Override
                public void cancel() {

                }
            }, 1);
        }
    }

    @Subscribe
    public void addCarSuccess(AddCarEvent model) {
        addCarSuccess = true;
    }
}
