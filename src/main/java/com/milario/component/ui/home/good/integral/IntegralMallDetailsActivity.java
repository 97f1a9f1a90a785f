/*
 * Shows a points-mall product page. It reads the goods id from routing, asks the presenter for the
 * product detail and the first replies, and fills the banner, price, tabs and review list from the
 * callbacks. The detail callback renders the product and then requests option data without a
 * dialog, which prefills the specification label with the first item of each spec. The
 * specification and exchange clicks request the same data with a dialog, whose result replaces the
 * shared picker state and, on the exchange path, opens the order screen. A pager of three web
 * views takes its height from the selected page's measured content, and a scroll listener fades
 * the top bar and swaps the tab strips.
 */
package com.milario.component.ui.home.good.integral;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.EvaluateReplyAdapter;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.holder.BannerStringViewHolder;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.IntegralDetailEntity;
import com.milario.model.entity.CreditShopDetailOptionEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.IGDListReplyEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.presenter.home.IntegralGoodsDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.view.home.IIntegralGoodsDetailView;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallDetailsActivity extends BaseActivity<IntegralGoodsDetailPresenter, IIntegralGoodsDetailView> implements IIntegralGoodsDetailView {

    /**
     * Filled by the injector from the "goodsId" intent extra, so this empty default holds only
     * until ARouter inject runs in initViews.
     */
    @Autowired
    String goodsId = "";
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;
    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_change)
    TextView tvNowChange;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.tv_comment_rate)
    TextView tvCommentRate;
    @BindView(R.id.tv_comment_number)
    TextView tvCommentNumber;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate)
    LinearLayout rlEvaluate;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;

    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;

    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_service_charge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;


    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;


    @BindView(R.id.tv_integral_number)
    TextView tvIntegralNumber;

    /**
     * Built anew each time product content arrives, over the three detail web views.
     */
    private GoodsDetailsFaqsPagerAdapter faqsPagerAdapter;
    private EvaluateReplyAdapter mEvaluateAdapter;


    /**
     * Last reported content heights of the three detail pages. They are kept even while a page is
     * not selected, so switching tabs can size the pager at once.
     */
    private int contentWebHeight;
    private int paramsWebHeight;
    private int questionWebHeight;


    /**
     * Holds the last detail result as received, including null.
     */
    private IntegralDetailEntity mIntegralDetailEntity;
    /**
     * Shared picker state, created once in initViews. The dialog callback replaces it and keeps
     * the chosen option, items and quantity, which later option loads re-mark as selected.
     */
    private SelectPickerEntity selectPickerEntity;

    /**
     * Pauses any playing media from the review viewer when the page leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        // Web views and the player are released before the base class tears down the activity.
        releaseWebview();
        MediaPlayerManager.instance().releasePlayerAndView(this);
        super.onDestroy();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    @Override
    protected void initViews() {
        // Binding must follow setting the layout so the bound views exist, and injection must
        // precede loadBaseData below, which sends goodsId.
        setAbContentView(R.layout.activity_integral_mall_details);
        ButterKnife.bind(this);
        setTitleText(R.string.goods_details);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        ARouter.getInstance().inject(this);

        // A one-column vertical staggered grid, so replies stack as a single list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(manager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());
        // Review images get the screen width minus a fixed side margin.
        int imageWidth = (int) (ScreenUtil.getScreenWidth(this) - getResources().getDimension(R.dimen.mar_pad_len_60px));
        mEvaluateAdapter = new EvaluateReplyAdapter(this, imageWidth);
        rvEvaluateList.setAdapter(mEvaluateAdapter);

        mEvaluateAdapter.setOnEvaluateAdapterClick(new EvaluateReplyAdapter.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View v, int position, List<IGDListReplyEntity.ListBean.ImagesBean> images) {
                // Copies each reply image into the viewer's entity type, keeping the image flag
                // and video url. The viewer opens on the tapped index and is anchored on the
                // item's video image view. Any exception is printed and the tap does nothing.
                try {
                    List<ImagesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        ImagesEntity entity = new ImagesEntity();
                        entity.img = images.get(i).getImg();
                        entity.isimg = images.get(i).isIsimg();
                        entity.videourl = images.get(i).getVideourl();
                        entities.add(entity);
                    }

                    ImageView imageView = v.findViewById(R.id.iv_video_image);
                    new XPopup.Builder(IntegralMallDetailsActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(imageView, position, entities, false, false, -1, -1, -1,
                                    true, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                }
                            }, new GlideImageLoader())
                            .show();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
        // Must exist before loadBaseData, because the detail callback ends in
        // creditShopDetailOption, which writes to it.
        selectPickerEntity = new SelectPickerEntity();
        loadBaseData();
        //设置banner的高度
        int width = ScreenUtil.getScreenWidthPix(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        llBanner.setLayoutParams(lp);
        // Registers the listener that drives the top bar fade and the tab strip swap.
        initScrollView();
    }


    @Override
    public void loadBaseData() {
        // Two independent requests. Replies come back through getEvaluateReplySuccess and the
        // detail through integralDetailSuccess or integralDetailFail.
        mPresenter.getListReply(goodsId, 1, 2);
        mPresenter.getIntegralDetail(goodsId);
    }

    @Override
    protected Class getPresenterClass() {
        return IntegralGoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntegralGoodsDetailView.class;
    }


    @OnClick({R.id.iv_back, R.id.rl_evaluate, R.id.rl_specifications, R.id.tv_parameter, R.id.tv_problem,
            R.id.tv_introduce, R.id.tv_now_change, R.id.tv_title_parameter, R.id.tv_title_problem, R.id.tv_title_introduce})
    public void onClick(View view) {
        // Routes each bound view to its action; the plain and title copies of each tab share a
        // case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_evaluate: //进入评价页面
                // Opens the full review list for this goods id.
                ARouter.getInstance().build("/good/evaluate/ReplyEvaluateActivity").withString("goodsId", goodsId).navigation();
                break;
            case R.id.rl_specifications: //规格
                // Both the specification row and the exchange button go on only when the login
                // helper returns true. Type 0 only updates the label after the dialog; type 1 also
                // opens the order screen.
                if (ActivityStartUtils.isLoginActivity(this)) {
                    selectPickerEntity.setType(0);
                    // The true flag makes creditShopDetailOption show the picker dialog instead of
                    // prefilling the label.
                    mPresenter.creditShopDetailOption(goodsId, true);
                }
                break;
            case R.id.tv_introduce:
            case R.id.tv_title_introduce:
                // Tab highlights are reset and recoloured only by onPageSelected.
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_parameter:
            case R.id.tv_title_parameter:
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_problem:
            case R.id.tv_title_problem:
                vpViewpager.setCurrentItem(2);
                break;
            // Same request as the specification row, but with type 1, so a confirmed pick goes on
            // to the order screen.
            case R.id.tv_now_change:
                if (ActivityStartUtils.isLoginActivity(this)) {
                    selectPickerEntity.setType(1);
                    mPresenter.creditShopDetailOption(goodsId, true);
                }
                break;
        }
    }


    @Override
    public void integralDetailSuccess(IntegralDetailEntity integralDetailEntity) {
        // Stored before the null check, so a null result still replaces the previous one.
        mIntegralDetailEntity = integralDetailEntity;
        if (integralDetailEntity != null) {
            if (mIntegralDetailEntity.getGoods() != null) {
                // The span runs from 0 to the length minus 2, enlarging and colouring only the
                // number and leaving the two-character suffix plain. For credit 500, the string
                // has length 5 and the span covers indexes 0 to 3.
                String strPrice = integralDetailEntity.getGoods().getCredit() + "积分";
                ColorStateList colorStateList = ColorStateList.valueOf(0xffd51f24);
                SpannableStringBuilder builder = new SpannableStringBuilder(strPrice);
                builder.setSpan(new TextAppearanceSpan(null, 0, (int) getResources().getDimension(R.dimen.text_size_44px), colorStateList, null), 0, strPrice.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                tvIntegralNumber.setText(builder);
                tvTitle.setText(integralDetailEntity.getGoods().getTitle());
                tvOldPrice.setText("\u00a5" + DecimalFormatUtils.formatMoney(integralDetailEntity.getGoods().getPrice()));
                // Strike-through is added to the paint's existing flags.
                tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // When the goods cannot be bought, the exchange button is disabled and shows the
                // server message in place of its label.
                if (!mIntegralDetailEntity.getGoods().isCanbuy()) {
                    tvNowChange.setEnabled(false);
                    tvNowChange.setText(String.valueOf(integralDetailEntity.getGoods().getBuymsg()));

                } else {
                    tvNowChange.setEnabled(true);
                }

                // The service charge line appears only for a non-empty dispatch value.
                if (!TextUtils.isEmpty(integralDetailEntity.getGoods().getDispatch())) {
                    tvServiceCharge.setVisibility(View.VISIBLE);
                    tvServiceCharge.setText(getString(R.string.servicefee, integralDetailEntity.getGoods().getDispatch()));
                } else {
                    tvServiceCharge.setVisibility(View.GONE);
                }
                initGoodBanner(integralDetailEntity.getGoods().getThumbs());
                // Tabs and pager are shown only when goods data exists; otherwise both are hidden
                // below.
                llViewpagerTitle.setVisibility(View.VISIBLE);
                vpViewpager.setVisibility(View.VISIBLE);
                setGoodsDetailstContent(integralDetailEntity.getGoods().getGoodsdetail(), integralDetailEntity.getGoods().getNoticedetail(),
                        integralDetailEntity.getGoods().getQuestion());

            } else {
                llViewpagerTitle.setVisibility(View.GONE);
                vpViewpager.setVisibility(View.GONE);
            }
            // Runs after rendering, whether or not goods is present, and fetches option data
            // without a dialog so the specification label gets a default text.
            mPresenter.creditShopDetailOption(goodsId, false);

        }


    }

    @Override
    public void integralDetailFail() {
    }

    private void initGoodBanner(List<String> list) {
        // Shows the banner only for a non-empty list. Looping is enabled only with two or more
        // images, so a single image stays still.
        if (list != null && list.size() != 0) {
            llBanner.setVisibility(View.VISIBLE);
            if (list.size() <= 1) {
                bannerGoods.setCanLoop(false);
            } else {
                bannerGoods.setCanLoop(true);
            }
            //设置小圆点是否显示
            bannerGoods.setIndicatorVisible(false);
            //设置是否允许点击
            bannerGoods.setClickable(true);
            bannerGoods.setBackgroundResource(R.color.transparent);
            // A tapped banner page opens the full-screen viewer over all thumbnails, each marked
            // as an image, starting at the tapped position.
            bannerGoods.setBannerPageClickListener((view, position) -> {
                try {
                    List<ImagesEntity> entities = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        ImagesEntity entity = new ImagesEntity();
                        entity.img = list.get(i);
                        entity.isimg = true;
                        entities.add(entity);
                    }

                    ImageView imageView = view.findViewById(R.id.banner_image);
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(imageView, position, entities, false, false, -1, -1, -1,
                                    true, new ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int position) {

                                }
                            }, new GlideImageLoader())
                            .show();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            });
            // Each page is rendered by a new string view holder from this factory.
            bannerGoods.setPages(list, () -> {
                return new BannerStringViewHolder();
            });//设置图片地址的list
            bannerGoods.start();//开始执行轮播
        } else {
            llBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void creditShopDetailOption(CreditShopDetailOptionEntity creditShopDetailOptionEntity, boolean isShowDialog) {
        try {
            if (creditShopDetailOptionEntity != null && creditShopDetailOptionEntity.getGoods() != null) {
                // The quantity resets to 1 on every option load, for both the prefill and the
                // dialog.
                selectPickerEntity.setGoodsNum(1);
                selectPickerEntity.setMaxNum(creditShopDetailOptionEntity.getGoods().getTotal());
                selectPickerEntity.setPrice(creditShopDetailOptionEntity.getGoods().getMoney());
                selectPickerEntity.setTitle(creditShopDetailOptionEntity.getGoods().getTitle());
                selectPickerEntity.setCredit(creditShopDetailOptionEntity.getGoods().getCredit());
                selectPickerEntity.setThumb(creditShopDetailOptionEntity.getGoods().getThumb());
            }

            if (creditShopDetailOptionEntity != null && creditShopDetailOptionEntity.getGoods() != null &&
                    creditShopDetailOptionEntity.getSpecs() != null && creditShopDetailOptionEntity.getSpecs().size() != 0
            ) {
                // The flag is true when there are no options, or when goods or specs are missing.
                // A true flag selects the quantity-only path; false means a spec combination must
                // map to an option.
                selectPickerEntity.setOption(creditShopDetailOptionEntity.getOptions() == null || creditShopDetailOptionEntity.getOptions().size() == 0);
            } else {
                selectPickerEntity.setOption(true);
            }
            // On the option path, items already chosen in the shared state are marked selected
            // again in the fresh spec list. An item is marked only when both its spec id and item
            // id match a kept item.
            if (!selectPickerEntity.isOption()) {
                if (selectPickerEntity.getIMItemsBean() != null) {
                    List<CreditShopDetailOptionEntity.SpecsBean> specsBeanList = creditShopDetailOptionEntity.getSpecs();
                    for (int j = 0; j < specsBeanList.size(); j++) {
                        for (int k = 0; k < specsBeanList.get(j).getItems().size(); k++) {
                            for (int i = 0; i < selectPickerEntity.getIMItemsBean().size(); i++) {
                                if (specsBeanList.get(j).getItems().get(k).getSpecid().equals(selectPickerEntity.getIMItemsBean().get(i).getSpecid())
                                        && specsBeanList.get(j).getItems().get(k).getId().equals(selectPickerEntity.getIMItemsBean().get(i).getId())) {
                                    specsBeanList.get(j).getItems().get(k).setSelect(true);
                                }
                            }
                        }
                    }
                }
            }
            // Prefill path with no dialog. It ends with the return below, so the dialog code never
            // runs for it.
            if (!isShowDialog) {
                if (selectPickerEntity.isOption()) {
                    tvSpecifications.setText("数量" + selectPickerEntity.getGoodsNum());
                } else {
                    List<CreditShopDetailOptionEntity.SpecsBean> specsBeanList = creditShopDetailOptionEntity.getSpecs();
                    List<CreditShopDetailOptionEntity.SpecsBean> selectSet = new ArrayList<>();
                    List<CreditShopDetailOptionEntity.SpecsBean.ItemsBean> selectList = new ArrayList<>();
                    StringBuilder id = new StringBuilder();
                    // Picks the first item of each spec, marks it selected and joins the item ids
                    // with underscores. For item ids 12 and 34, the text is "12_34_" and then
                    // "12_34".
                    for (int i = 0; i < specsBeanList.size(); i++) {
                        selectSet.add(specsBeanList.get(i));
                        if (specsBeanList.get(i).getItems().size() > 0) {
                            CreditShopDetailOptionEntity.SpecsBean.ItemsBean itemsBean = specsBeanList.get(i).getItems().get(0);
                            itemsBean.setSelect(true);
                            id.append(itemsBean.getId()).append("_");
                            selectList.add(itemsBean);
                        }
                    }
                    // With no items in any spec, lastIndexOf gives -1, substring throws, and the
                    // outer catch prints it, leaving the label unchanged.
                    String specs = id.substring(0, id.lastIndexOf("_"));
                    List<CreditShopDetailOptionEntity.OptionsBean> optionsList = creditShopDetailOptionEntity.getOptions();
                    // Only an option whose specs text equals the joined ids is stored in the
                    // picker state and shown; with no match, the state and label stay as they
                    // were.
                    for (int i = 0; i < optionsList.size(); i++) {
                        CreditShopDetailOptionEntity.OptionsBean optionsBean = optionsList.get(i);
                        if (specs.equals(optionsBean.getSpecs())) {
                            selectPickerEntity.setIMSpecsBeanList(specsBeanList);
                            selectPickerEntity.setIMOptionsBean(optionsBean);
                            selectPickerEntity.setIMItemsBean(selectList);
                            tvSpecifications.setText(selectPickerEntity.getIMOptionsBean().getTitle() + "+"
                                    + selectPickerEntity.getGoodsNum() + "+数量" + selectPickerEntity.getGoodsNum());
                        }
                    }
                }
                return;
            }

            // The dialog gets the shared state and the fresh option data. Its callback replaces
            // the field with the returned state before updating the label.
            CommonDialogs.showCreditShopPickerDialog(this, selectPickerEntity, creditShopDetailOptionEntity, selectPickerEntity -> {
                this.selectPickerEntity = selectPickerEntity;
                if (selectPickerEntity.isOption()) {
                    tvSpecifications.setText("数量" + selectPickerEntity.getGoodsNum());
                    // Opens the order only on the exchange path (type 1) and only when the picker
                    // reports a confirmed selection. Quantity-only goods send option id "0".
                    if (selectPickerEntity.getType() == 1 && selectPickerEntity.isSelectPicker()) {
                        ARouter.getInstance().build("/good/IntegralMallOrderActivity").withString("id", goodsId).withString("optionid", "0").withString("total",
                                String.valueOf(selectPickerEntity.getGoodsNum())).navigation();
                    }
                } else {
                    // On the option path, the chosen option's id goes to the order screen along
                    // with the quantity.
                    tvSpecifications.setText(selectPickerEntity.getIMOptionsBean().getTitle() + "+"
                            + selectPickerEntity.getGoodsNum() + "+数量" + selectPickerEntity.getGoodsNum());
                    if (selectPickerEntity.getType() == 1 && selectPickerEntity.isSelectPicker()) {
                        ARouter.getInstance().build("/good/IntegralMallOrderActivity").withString("id", goodsId).withString("optionid", selectPickerEntity.getIMOptionsBean().getId()).withString("total",
                                String.valueOf(selectPickerEntity.getGoodsNum())).navigation();
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getEvaluateReplySuccess(IGDListReplyEntity igdListReplyEntity) {
        // Both review sections are hidden on a null or empty reply list. Otherwise the list,
        // praise percentage and total count are shown.
        if (igdListReplyEntity == null || igdListReplyEntity.getList() == null || igdListReplyEntity.getList().size() <= 0) {
            rlEvaluateList.setVisibility(View.GONE);
            rlEvaluate.setVisibility(View.GONE);
        } else {
            List<IGDListReplyEntity.ListBean> list = igdListReplyEntity.getList();
            mEvaluateAdapter.setNewData(list);
            tvCommentRate.setText(getString(R.string.score_num, igdListReplyEntity.getPraise() + "%"));
            tvCommentNumber.setText(getString(R.string.evaluate_user, String.valueOf(igdListReplyEntity.getTotal())));
            mEvaluateAdapter.notifyDataSetChanged();
            rlEvaluateList.setVisibility(View.VISIBLE);
            rlEvaluate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getEvaluateSuccess(EvaluateList evaluateList) {


    }


    /**
     * Created only once product content arrives, so they stay null if it never does;
     * releaseWebview checks for that.
     */
    private GoodsDetailsWebView wvContent, wvParams, wvQuestion;

    private void setGoodsDetailstContent(String goodsDetails, String params, String question) {
        // Each web view loads its own HTML text: goods detail, notice detail and question.
        wvContent = new GoodsDetailsWebView(this);
        wvContent.loadData(goodsDetails);
        wvParams = new GoodsDetailsWebView(this);
        wvParams.loadData(params);
        wvQuestion = new GoodsDetailsWebView(this);
        wvQuestion.loadData(question);
        List<View> viewList = new ArrayList<>();
        viewList.add(wvContent);
        viewList.add(wvParams);
        viewList.add(wvQuestion);
        vpViewpager.setNoScroll(true);
        // Each listener always records its page's height, but resizes the view and the pager only
        // when its page is the selected one. Other pages get their recorded height later in
        // onPageSelected.
        wvContent.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int width, int height) {
                contentWebHeight = height;
                if (vpViewpager.getCurrentItem() == 0) {
                    wvContent.getLayoutParams().height = height;
                    wvContent.requestLayout();
                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();

                }
            }
        });
        wvParams.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int width, int height) {
                paramsWebHeight = height;
                if (vpViewpager.getCurrentItem() == 1) {
                    wvParams.getLayoutParams().height = height;
                    wvParams.requestLayout();
                    vpViewpager.getLayoutParams().height = paramsWebHeight;
                    vpViewpager.requestLayout();
                }
            }
        });

        wvQuestion.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int width, int height) {
                questionWebHeight = height;
                if (vpViewpager.getCurrentItem() == 2) {
                    wvQuestion.getLayoutParams().height = height;
                    wvQuestion.requestLayout();
                    vpViewpager.getLayoutParams().height = questionWebHeight;
                    vpViewpager.requestLayout();
                }
            }
        });

        faqsPagerAdapter = new GoodsDetailsFaqsPagerAdapter(viewList);
        vpViewpager.setAdapter(faqsPagerAdapter);
        // The limit is above the page count, so all three web views stay attached and keep
        // reporting their sizes.
        vpViewpager.setOffscreenPageLimit(10);
        // Set before the listener is added, so the initial page does not go through
        // onPageSelected.
        vpViewpager.setCurrentItem(0);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears all six tab labels, then colours both copies of the selected tab.
                resetTextView();
                switch (position) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 1:
                        tvParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 2:
                        tvProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                }
                // The pager takes the recorded height of the new page. A page that has not yet
                // reported keeps the default 0.
                if (position == 0) {
                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();
                } else if (position == 1) {
                    vpViewpager.getLayoutParams().height = paramsWebHeight;
                    vpViewpager.requestLayout();
                } else {
                    vpViewpager.getLayoutParams().height = questionWebHeight;
                    vpViewpager.requestLayout();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets both tab strips, the inline one and the pinned copy, to the normal colour.
     */
    private void resetTextView() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    /**
     * Scroll offset at which the inline tab strip is treated as reaching the top bar.
     */
    private int viewpagerTitleTop = 0;

    private void initScrollView() {
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The threshold is the tab strip's top minus a fixed offset, recomputed on each scroll
            // so it follows layout changes above it.
            int top = llViewpagerTitle.getTop();
            top -= (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
            viewpagerTitleTop = top;
            // The top bar's alpha rises linearly from 0 to 255 as scrollY goes from 0 to top. For
            // top 400 and scrollY 100, alpha is 63. The middle branch needs top above 0, so it
            // never divides by zero.
            if (scrollY <= 0) {
                rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
            } else if (scrollY > 0 && scrollY <= top) {
                rlTopTitle.setBackgroundColor(Color.argb((int) ((float) scrollY / top * 255), 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb((int) ((float) scrollY / top * 255), 0, 0, 0));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
            }

            // Past the threshold the pinned buttons show, and the inline strip becomes INVISIBLE
            // rather than GONE, so it keeps its space and its top value for later scrolls.
            if (scrollY > viewpagerTitleTop) {
                llTopBtn.setVisibility(View.VISIBLE);
                llViewpagerTitle.setVisibility(View.INVISIBLE);
            } else {
                llTopBtn.setVisibility(View.GONE);
                llViewpagerTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 滚动到详情标题栏的位置
     */

    public void scrollByDistance() {
        // Takes the tab strip's screen y minus 80 dp as the scroll distance, then both flings and
        // smoothly scrolls by that amount.
        int[] location = new int[2];
        llViewpagerTitle.getLocationOnScreen(location);
        int returnValue = location[1];
        returnValue -= ScreenUtil.dip2px(this, 80.0F);
        scrollView.fling(returnValue);
        scrollView.smoothScrollBy(0, returnValue);
    }


    /**
     * Each web view is hidden, emptied and destroyed if it was created. Any exception during
     * release is ignored so onDestroy can go on.
     */
    private void releaseWebview() {
        try {
            if (wvContent != null) {
                wvContent.setVisibility(View.GONE);
                wvContent.removeAllViews();
                wvContent.destroy();
            }
            if (wvParams != null) {
                wvParams.setVisibility(View.GONE);
                wvParams.removeAllViews();
                wvParams.destroy();
            }
            if (wvQuestion != null) {
                wvQuestion.setVisibility(View.GONE);
                wvQuestion.removeAllViews();
                wvQuestion.destroy();
            }
        } catch (Exception e) {
        }
    }
}
