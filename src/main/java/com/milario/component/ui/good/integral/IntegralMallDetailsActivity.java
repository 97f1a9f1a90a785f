/*
 * Shows the detail page of a points-mall good identified by goodsId, which ARouter injects.
 * initViews binds views, injects goodsId, prepares the reply list, the square banner and the
 * scroll listener, then loadData asks the presenter for replies and for the good's detail.
 * showIntegralDetail fills price, title, banner and three web pages in a view pager, then requests
 * option data with isSpe false so the spec label gets a default choice. The spec row and the
 * exchange button request the same data with isSpe true, which opens SelectPickerDialog; an
 * exchange choice opens the order route. The shared selectPicker entity carries quantity, type and
 * chosen items between these calls, and the pager's height is kept at the content height of the
 * visible web page.
 */
package com.milario.component.ui.good.integral;

import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.presenter.integral.IntegralMallDetailsPresenter;
import com.milario.view.integral.IntegralMallDetailsView;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.EvaluateReplyAdapter;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.banner.GoodsBannerHolderCreator;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.ArtPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.PopupImageLoader;
import com.milario.component.widget.xpop.ImageViewerPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.IntegralDetailEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.common.tools.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/good/integral/integralMallDetailsActivity")
public class IntegralMallDetailsActivity extends BaseActivity<IntegralMallDetailsPresenter, IntegralMallDetailsView> implements IntegralMallDetailsView {
    @BindView(R.id.rl_evaluate_list)
    RelativeLayout rlEvaluateList;
    @BindView(R.id.tv_comment_rate)
    TextView tvCommentRate;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rl_evaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.rl_specifications)
    RelativeLayout rlSpecifications;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    /**
     * Top of the in-content tab row, re-read on every scroll event and compared with scrollY to
     * decide whether the pinned tab bar replaces it.
     */
    private int viewpagerTop = 0;
    private int pagerTitleTop;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;
    @BindView(R.id.tv_now_change)
    TextView tvNowChange;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;
    private GoodsDetailsFaqsPagerAdapter pagerAdapter;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    /**
     * Replaced by ARouter.inject in initViews; every presenter request and outgoing route in this
     * class sends this value.
     */
    @Autowired(name = "goodsId")
    String goodsId = "";

    private IntegralDetailEntity integralDetail;
    private GoodsDetailsWebView parameterWebView;
    private GoodsDetailsWebView introduceWebView;
    private GoodsDetailsWebView problemWebView;

    /**
     * Shared choice state: quantity, stock limit, type (0 from the spec row, 1 from the exchange
     * button) and chosen spec items. showDetailOption fills it, and a dialog result replaces it.
     */
    private SelectPickerEntity selectPicker;
    private EvaluateReplyAdapter evaluateAdapter;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;

    /**
     * Latest content heights reported by the three web pages, in tab order 0 introduce, 1
     * parameter, 2 problem; they stay 0 until a page reports. They are kept even for hidden pages
     * so onPageSelected can give the pager the right height later.
     */
    private int parameterHeight;
    private int introduceHeight;
    private int thirdPageHeight;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because bind looks the annotated views
        // up in it.
        setContentLayout(R.layout.activity_integral_mall_details);
        ButterKnife.bind(this);
        setTitleText(R.string.goods_details);
        titleBar.setVisibility(View.GONE);
        initTitleBar();
        // Must run before loadData below, which sends goodsId to the presenter.
        ARouter.getInstance().inject(this);
        // A one-column vertical staggered grid, so the replies lay out as a plain vertical list.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(layoutManager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        //计算图片的宽高
        int width = ScreenUtil.getScreenWidth(IntegralMallDetailsActivity.this) - ScreenUtil.dip2px(IntegralMallDetailsActivity.this, 40);
        // The adapter receives the screen width less dip2px(40) and uses it for its image sizes.
        evaluateAdapter = new EvaluateReplyAdapter(IntegralMallDetailsActivity.this, width);
        rvEvaluateList.setAdapter(evaluateAdapter);
        evaluateAdapter.setOnImageClickListener(new EvaluateReplyAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position, List<IGDListReplyEntity.ListBean.ImagesBean> entityList) {
                // Converts the clicked reply's image beans into ImagesEntity items for the viewer,
                // which opens at the clicked position and uses the item's iv_video_image as its
                // source view. Any exception, such as a null list, is printed and no popup is
                // shown.
                try {
                    List<ImagesEntity> list = new ArrayList<>();
                    for (int i = 0; i < entityList.size(); i++) {
                        ImagesEntity entity = new ImagesEntity();
                        entity.img = (entityList.get(i).getImg());
                        entity.isimg = (entityList.get(i).isIsimg());
                        entity.videourl = (entityList.get(i).getVideourl());
                        list.add(entity);
                    }
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_video_image);
                    new ImageViewerPopup.Builder(IntegralMallDetailsActivity.this)
                            .hasShadowBg((Boolean) true)
                            .asImageViewer(imageView, position, list, false, false, -1, -1, -1, false, new ImageVideoViewerPopupView.OnImageVideoSwitchListener() {
                                @Override
                                public void onSwitch(ImageVideoViewerPopupView popupView, int position) {

                                }
                            }, new PopupImageLoader())
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Created before loadData so that showDetailOption, reached only after the detail arrives,
        // has an entity to fill.
        selectPicker = new SelectPickerEntity();
        loadData();
        //设置banner的高度为1:1
        int width500 = ScreenUtil.getScreenWidth(IntegralMallDetailsActivity.this);//得到宽度，
        // Width and height are both the screen width, so a 1080 px wide screen gives a 1080 × 1080
        // banner.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(width500, width500);
        llBanner.setLayoutParams(linearParams);
        initScrollListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared player so a playing video stops when the page leaves the foreground;
        // onDestroy releases it for this activity.
        ArtPlayerManager.getInstance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ArtPlayerManager.getInstance().release(this);
    }


    @Override
    public void onLoadFailed() {

    }

    @Override
    public void loadData() {
        // Two independent requests; their results are shown by showReplyList and
        // showIntegralDetail, which can run in either order.
        presenter.getListReply(goodsId, 1, 2);
        presenter.getIntegralDetail(goodsId);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralMallDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IntegralMallDetailsView.class;
    }


    @OnClick({R.id.iv_back, R.id.rl_evaluate, R.id.rl_promotion, R.id.rl_specifications, R.id.tv_parameter, R.id.tv_introduce, R.id.tv_problem
            , R.id.tv_now_change, R.id.tv_title_introduce, R.id.tv_title_parameter, R.id.tv_title_problem})
    public void onClick(View view) {
        // Tab highlights are cleared and recoloured only by onPageSelected.
        switch (view.getId()) {
            // Opens the full review list for this good.
            case R.id.rl_evaluate://去评价
                //跳转回评价详情页面 （商品评论列表）
                ARouter.getInstance().build("/good/evaluate/ReplyEvaluateActivity")
                        .withString("goodsId", goodsId)
                        .navigation();
                break;
            // Only acts when isLoginActivity returns true. Type 0 marks a spec-only choice, so the
            // dialog result updates the label but never opens the order page, which needs type 1.
            case R.id.rl_specifications: // 选择规格
                if (ActivityStartUtils.isLoginActivity()) {
                    selectPicker.setType(0);
                    presenter.creditShopDetailOption(goodsId, true);
                }
                break;
            // Bottom tab indices match the page order built in initWebViews: 0 introduce, 1
            // parameter, 2 problem.
            case R.id.tv_parameter: //产品参数
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_introduce://产品简介
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_problem://常见问题
                vpViewpager.setCurrentItem(2);
                break;
            // Type 1 lets a confirmed dialog result (isSelectPicker) go on to the order page.
            case R.id.tv_now_change://立即兑换
                if (ActivityStartUtils.isLoginActivity()) {
                    selectPicker.setType(1);
                    presenter.creditShopDetailOption(goodsId, true);
                }
                break;
            // The pinned tabs first scroll the content back to the tab row, then switch the page.
            case R.id.tv_title_introduce://点击滑动第一项
                scrollToTabs();
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_title_parameter://点击滑动第二项
                scrollToTabs();
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_title_problem://点击滑动第三项
                scrollToTabs();
                vpViewpager.setCurrentItem(2);
                break;
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    @Override
    public void showDetailOption(CreditShopDetailOptionEntity optionsBooks, boolean isSpe) {
        try {
            // Quantity resets to 1 on every call; the upper limit comes from the good's stock
            // total.
            if (optionsBooks != null && optionsBooks.getGoods() != null) {
                selectPicker.setGoodsNum(1);
                selectPicker.setMaxNum(optionsBooks.getGoods().getTotal());
                selectPicker.setPrice(optionsBooks.getGoods().getMoney());
                selectPicker.setTitle(optionsBooks.getGoods().getTitle());
                selectPicker.setCredit(optionsBooks.getGoods().getCredit());
                selectPicker.setThumb(optionsBooks.getGoods().getThumb());
            }

            // Any missing or empty goods, specs or options makes the good option-less. The label
            // then shows only the quantity, and an order is sent with optionid "0".
            if (optionsBooks == null || optionsBooks.getGoods() == null || optionsBooks.getSpecs() == null || optionsBooks.getSpecs().size() == 0 || optionsBooks.getOptions() == null || optionsBooks.getOptions().size() == 0) {
                selectPicker.setOption(true);
            } else {
                selectPicker.setOption(false);
                //如果用户选过选项，这些选项回显
                if (selectPicker.getIMItemsBean() != null) {
                    List<CreditShopDetailOptionEntity.SpecsBean> specs1 = optionsBooks.getSpecs();
                    for (int i = 0; i < specs1.size(); i++) {
                        for (int j = 0; j < specs1.get(i).getItems().size(); j++) {
                            for (int k = 0; k < selectPicker.getIMItemsBean().size(); k++) {
                                if (specs1.get(i).getItems().get(j).getSpecid().equals(selectPicker.getIMItemsBean().get(k).getSpecid())
                                        && specs1.get(i).getItems().get(j).getId().equals(selectPicker.getIMItemsBean().get(k).getId())) {
                                    specs1.get(i).getItems().get(j).setSelect(true);
                                }
                            }
                        }
                    }
                }
            }

            // With isSpe true the dialog opens; with false only the label is set, using a default
            // choice when the good has options.
            if (isSpe) {
                SelectPickerDialog.show(this, selectPicker, optionsBooks, new SelectPickerDialog.OnSelectListener() {
                    @Override
                    public void onSelect(SelectPickerEntity shopSelectPicker) {
                        // Keeping the dialog's entity lets the next showDetailOption restore its
                        // chosen items.
                        selectPicker = shopSelectPicker;
                        if (shopSelectPicker.isOption()) {
                            tvSpecifications.setText("数量" + shopSelectPicker.getGoodsNum());
                            if (shopSelectPicker.getType() == 1 && shopSelectPicker.isSelectPicker()) {
                                ARouter.getInstance().build("/good/IntegralMallOrderActivity")
                                        .withString("id", goodsId)
                                        .withString("optionid", "0")
                                        .withString("total", String.valueOf(shopSelectPicker.getGoodsNum()))
                                        .navigation();
                            }
                        } else {
                            tvSpecifications.setText(shopSelectPicker.getIMOptionsBean().getTitle() + "+" + shopSelectPicker.getGoodsNum() + "+数量" + shopSelectPicker.getGoodsNum());
                            if (shopSelectPicker.getType() == 1 && shopSelectPicker.isSelectPicker()) {
                                ARouter.getInstance().build("/good/IntegralMallOrderActivity")
                                        .withString("id", goodsId)
                                        .withString("optionid", shopSelectPicker.getIMOptionsBean().getId())
                                        .withString("total", String.valueOf(shopSelectPicker.getGoodsNum()))
                                        .navigation();
                            }
                        }
                    }
                });
            } else {
                if (selectPicker.isOption()) {
                    tvSpecifications.setText("数量" + selectPicker.getGoodsNum());
                } else {
                    // The default choice is the first item of each spec. Their ids are joined with
                    // "_", so first items 12 and 30 give "12_30", and this is compared with each
                    // option's specs string. The chosen items are also marked selected in
                    // optionsBooks.
                    List<CreditShopDetailOptionEntity.SpecsBean> specs = optionsBooks.getSpecs();
                    List<CreditShopDetailOptionEntity.SpecsBean> specsBeanList = new ArrayList();
                    List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> itemsBeans = new ArrayList();
                    StringBuilder stringBuilder = new StringBuilder();
                    //遍历规格，拿到每个规格的第一个
                    for (int i = 0; i < specs.size(); i++) {
                        specsBeanList.add(specs.get(i));
                        if (specs.get(i).getItems().size() > 0) {
                            CreditShopDetailOptionEntity.SpecsBean.ItemsBean itemsBean = specs.get(i).getItems().get(0);
                            itemsBean.setSelect(true);
                            stringBuilder.append(itemsBean.getId()).append("_");
                            itemsBeans.add(itemsBean);
                        }
                    }
                    // If no spec has any items, lastIndexOf returns -1, substring throws, and the
                    // outer catch ends the call with the label unchanged.
                    String substring = stringBuilder.substring(0, stringBuilder.lastIndexOf("_"));

                    List<CreditShopDetailOptionEntity.OptionsBean> options = optionsBooks.getOptions();
                    // The loop does not stop at a match, so if several options match, the last one
                    // is kept.
                    for (int i = 0; i < options.size(); i++) {
                        CreditShopDetailOptionEntity.OptionsBean optionsBean = options.get(i);
                        if (substring.equals(optionsBean.getSpecs())) {
                            selectPicker.setIMSpecsBeanList(specs);
                            selectPicker.setIMOptionsBean(optionsBean);
                            selectPicker.setIMItemsBean(itemsBeans);
                            tvSpecifications.setText(selectPicker.getIMOptionsBean().getTitle() + "+" + selectPicker.getGoodsNum() + "+数量" + selectPicker.getGoodsNum());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showEvaluateList(EvaluateList evaluateList) {
    }

    @Override
    public void showReplyList(IGDListReplyEntity replyEntity) {
        // The list and its header are shown only for a non-empty reply list. A praise of 98
        // becomes "98%" in score_num, and total fills evaluate_user.
        if (replyEntity != null && replyEntity.getList() != null && replyEntity.getList().size() > 0) {
            List<IGDListReplyEntity.ListBean> list = replyEntity.getList();
            evaluateAdapter.setNewData(list);
            tvCommentRate.setText(getString(R.string.score_num, replyEntity.getPraise() + "%"));
            tvCommentNumber.setText(getString(R.string.evaluate_user, String.valueOf(replyEntity.getTotal())));
            evaluateAdapter.notifyDataSetChanged();
            rlEvaluateList.setVisibility(View.VISIBLE);
            rlEvaluate.setVisibility(View.VISIBLE);
        } else {
            rlEvaluateList.setVisibility(View.GONE);
            rlEvaluate.setVisibility(View.GONE);
        }
    }


    @Override
    public void showIntegralDetail(IntegralDetailEntity data) {
        //获取详情信息
        this.integralDetail = data;
        if (integralDetail != null) {
            if (data.getGoods() != null) {
                // The cost is shown as the credit value followed by the points label.
                tvIntegralNumber.setText(data.getGoods().getCredit() + "积分");
                tvFreight.setVisibility(View.GONE);
                tvFreight.setText(data.getGoods().getServicefee() + "运费");
                tvTitle.setText(data.getGoods().getTitle());
                // The strike-through flag is OR-ed into the existing paint flags, so the other
                // flags are kept.
                tvOldPrice.setText("原价:￥" + DecimalFormatUtils.formatMoney(data.getGoods().getPrice()));
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // A good that cannot be bought gets a grey, disabled button showing buymsg, so the
                // exchange click case cannot fire.
                if (!integralDetail.getGoods().isCanbuy()) {
                    tvNowChange.setBackgroundColor(getResources().getColor(R.color.integral_grey_white));
                    tvNowChange.setEnabled(false);
                    tvNowChange.setText(String.valueOf(data.getGoods().getBuymsg()));
                } else {
                    tvNowChange.setBackgroundColor(getResources().getColor(R.color.yellow_cart));
                    tvNowChange.setEnabled(true);
                }
                // The dispatch value is shown through the servicefee string only when it is
                // non-empty; otherwise that line is hidden.
                if (!TextUtils.isEmpty(data.getGoods().getDispatch())) {
                    tvServiceCharge.setVisibility(View.VISIBLE);
                    tvServiceCharge.setText(getString(R.string.servicefee, data.getGoods().getDispatch()));
                } else {
                    tvServiceCharge.setVisibility(View.GONE);
                }
                showBanner(data.getGoods().getThumbs());
                llViewpagerTitle.setVisibility(View.VISIBLE);
                vpViewpager.setVisibility(View.VISIBLE);
                initWebViews(data.getGoods().getGoodsdetail(), data.getGoods().getNoticedetail(), data.getGoods().getQuestion());
            } else {
                // Without goods there are no pages to show, so the tab row and the pager are
                // hidden.
                llViewpagerTitle.setVisibility(View.GONE);
                vpViewpager.setVisibility(View.GONE);
            }
            // Runs whenever the detail is non-null, even without goods, and fills the spec label
            // silently (isSpe false).
            presenter.creditShopDetailOption(goodsId, false);
        }
    }

    private void showBanner(List<String> banners) {
        // A null or empty list hides the whole banner area and skips the setup below.
        if (banners == null || banners.size() == 0) {
            llBanner.setVisibility(View.GONE);
            return;
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }
        //只有一个时不能循环滚动
        if (banners.size() <= 1) {
            bannerGoods.setCanLoop(false); // 不能循环滚动
        } else {
            bannerGoods.setCanLoop(true);
        }
        bannerGoods.setIndicatorVisible(false);
        bannerGoods.setClickable(true);
        bannerGoods.setBackgroundResource(R.color.transparent);
        //设置轮播图的数据和监听
        bannerGoods.setPages(banners, IntegralMallDetailsActivity::createBannerHolder);
        bannerGoods.start();
    }

    private static GoodsBannerHolderCreator createBannerHolder() {
        return new GoodsBannerHolderCreator();
    }

    /**
     * 动态加载数据
     */
    private void initWebViews(String detail1, String detail2, String detail3) {
        List<View> list = new ArrayList<>();
        //产品介绍（goodsdetail） ， 产品参数（noticedetail） ，  常见问题（question）
        introduceWebView = new GoodsDetailsWebView(this);
        introduceWebView.loadContent(detail1);
        //参数webview
        parameterWebView = new GoodsDetailsWebView(this);
        parameterWebView.loadContent(detail2);
        problemWebView = new GoodsDetailsWebView(this);
        problemWebView.loadContent(detail3);
        list.add(introduceWebView);
        list.add(parameterWebView);
        list.add(problemWebView);

        vpViewpager.setNoScroll(true);
        //监听webview的高度
        introduceWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int height, int contentHeight) {
                // The height is always stored, but the page and the pager are resized only while
                // this page is current; otherwise onPageSelected applies the stored height later.
                introduceHeight = contentHeight;
                if (vpViewpager.getCurrentItem() == 0) {
                    introduceWebView.getLayoutParams().height = contentHeight;
                    introduceWebView.requestLayout();

                    // The current page also resizes the pager itself here.
                    vpViewpager.getLayoutParams().height = introduceHeight;
                    vpViewpager.requestLayout();
                }

            }
        });

        parameterWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int currentHeight, int contentHeight) {
                // While tab 1 is current this page resizes its web view and the pager; otherwise
                // the pager takes parameterHeight when tab 1 is selected.
                parameterHeight = contentHeight;
                if (vpViewpager.getCurrentItem() == 1) {
                    parameterWebView.getLayoutParams().height = contentHeight;
                    parameterWebView.requestLayout();
                    vpViewpager.getLayoutParams().height = parameterHeight;
                    vpViewpager.requestLayout();
                }
            }
        });
        problemWebView.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int currentHeight, int contentHeight) {
                thirdPageHeight = contentHeight;
                if (vpViewpager.getCurrentItem() == 2) {
                    problemWebView.getLayoutParams().height = contentHeight;
                    problemWebView.requestLayout();
                    vpViewpager.getLayoutParams().height = thirdPageHeight;
                    vpViewpager.requestLayout();
                }
            }
        });

        pagerAdapter = new GoodsDetailsFaqsPagerAdapter(list);
        vpViewpager.setAdapter(pagerAdapter);
        // A limit above the three pages keeps every page attached when off screen, so each web
        // view stays loaded and can go on reporting its height.
        vpViewpager.setOffscreenPageLimit(10);
        // This is set before the listener is added, so onPageSelected does not run for the first
        // page; the introduce listener sizes the pager instead.
        vpViewpager.setCurrentItem(0);
        // 图文详情的ViewPager滚动监听
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Clears all six labels, then highlights the chosen tab in both the bottom tab row
                // and the pinned tab row.
                resetTitleColors();
                switch (position) {
                    case 0://产品简介
                        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 1://产品参数
                        tvParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 2://常见问题
                        tvProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                }
                // Positions 0 and 1 use their stored heights, and every other position uses
                // thirdPageHeight. Selecting tab 2 before its content reports sets the pager
                // height to 0 until the problem listener fires.
                if (position == 0) {
                    vpViewpager.getLayoutParams().height = introduceHeight;
                    vpViewpager.requestLayout();
                } else if (position == 1) {
                    vpViewpager.getLayoutParams().height = parameterHeight;
                    vpViewpager.requestLayout();
                } else {
                    vpViewpager.getLayoutParams().height = thirdPageHeight;
                    vpViewpager.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 标题选择选项重置
     */
    private void resetTitleColors() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    // 设置两个标题
    private void initScrollListener() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The top is read on every event because the banner and the web page heights can
                // move the row after layout.
                viewpagerTop = llViewpagerTitle.getTop();
                pagerTitleTop = llViewpagerTitle.getTop();
                // The in-content row becomes INVISIBLE, not GONE, so it keeps its space and the
                // content below it does not jump.
                if (scrollY > viewpagerTop) {
                    llTopBtn.setVisibility(View.VISIBLE);
                    llViewpagerTitle.setVisibility(View.INVISIBLE);
                } else {
                    llTopBtn.setVisibility(View.GONE);
                    llViewpagerTitle.setVisibility(View.VISIBLE);
                }
                if (scrollY > ScreenUtil.dip2px(IntegralMallDetailsActivity.this, 70)) {
                    rlTopTitle.setBackground(getResources().getDrawable(R.drawable.bg_white));
                } else {
                    rlTopTitle.setBackground(null);
                }
            }
        });
    }

    /**
     * Scrolls by the tab row's on-screen Y less dip2px(80). If the row is at screen y 1500 and
     * dip2px(80) is 240, both fling and smoothScrollBy get 1260 and move the content down. A row
     * above that offset gives a negative value and scrolls up.
     */
    public void scrollToTabs() {
        int[] position = new int[2];
        llViewpagerTitle.getLocationOnScreen(position);
        int scrollTop = position[1] - ScreenUtil.dip2px(IntegralMallDetailsActivity.this, 80);
        scrollView.fling(scrollTop);
        scrollView.smoothScrollBy(0, scrollTop);
    }
}
