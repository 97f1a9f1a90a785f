/*
 * Shows one flash-sale product page. After ARouter injection and an optional deep link set goodsId
 * and seckill_id, loadBaseData asks GoodsDetailPresenter for the detail and the reviews, and the
 * answers come back through the IGoodsDetailView callbacks. DetailSuccess picks one of four price
 * and button states from the sale status, starts the countdown, fills the banner, the shop and the
 * three web-view tabs, then asks for spec data. The click handler, the spec dialog callback and
 * setPrice share mGoodsDetailEntity and mSelectPickerEntity, so actions that need the detail
 * return early until one exists. The cart badge follows MMKV through an EventBus event.
 */
package com.milario.component.ui.home.good.seckill;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.entity.ResponseBean;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.EvaluateAdapterNew;
import com.milario.component.adapter.GoodsDetailsFaqsPagerAdapter;
import com.milario.component.adapter.holder.BannerGoodViewHolder;
import com.milario.component.event.BaseEvent;
import com.milario.component.libs.wxpay.Wxpay;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GoodsDetailTimerView;
import com.milario.component.widget.SimpleRatingBar;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.component.widget.video.artplayer.MediaPlayerManager;
import com.milario.component.widget.web.GoodsDetailsWebView;
import com.milario.component.widget.web.MyNoScrollViewPager;
import com.milario.component.widget.xpop.GlideImageLoader;
import com.milario.component.widget.xpop.XPopup;
import com.milario.component.widget.xpop.core.ImageVideoViewerPopupView;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;
import com.milario.model.entity.ImagesEntity;
import com.milario.model.entity.SelectPickerEntity;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.home.good.GoodsDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.DecimalFormatUtils;
import com.milario.utils.GsonUtils;
import com.milario.utils.SpannableStringUtils;
import com.milario.view.home.good.IGoodsDetailView;
import com.jxccp.ui.view.JXInitActivity;
import com.milario.common.constant.ConstantValues;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SeckillSoonActivity extends BaseActivity<GoodsDetailPresenter, IGoodsDetailView> implements IGoodsDetailView {

    @BindView(R.id.iv_back)
    TextView ivBack;

    @BindView(R.id.tv_title_introduce)
    TextView tvTitleIntroduce;
    @BindView(R.id.tv_title_parameter)
    TextView tvTitleParameter;
    @BindView(R.id.tv_title_problem)
    TextView tvTitleProblem;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_parameter)
    TextView tvParameter;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.vp_viewpager)
    MyNoScrollViewPager vpViewpager;

    @BindView(R.id.tv_soon_title_price)
    TextView tvPrice;
    @BindView(R.id.tv_time_view)
    GoodsDetailTimerView mTvTimeView;
    @BindView(R.id.tv_line_price)
    TextView tvLinePrice;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_message)
    TextView tvGoodsMessage;
    @BindView(R.id.tv_select_specs)
    TextView tvSelectSpecs;
    @BindView(R.id.dp_logo)
    ImageView dpLogo;
    @BindView(R.id.dp_name)
    TextView dpName;
    @BindView(R.id.dp_pingjia)
    TextView dpPingjia;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.ll_top_btn)
    LinearLayout llTopBtn;
    @BindView(R.id.ll_viewpager_title)
    LinearLayout llViewpagerTitle;

    @BindView(R.id.rl_select_specs)
    LinearLayout rlSelectSpecs;
    @BindView(R.id.second_kill_img)
    ImageView mIvSecondImg;
    @BindView(R.id.second_kill_img_bg)
    View mIvSecondImgBg;
    @BindView(R.id.second_time_parent)
    View timeParent;
    @BindView(R.id.ll_time_view)
    View timeViewP;
    @BindView(R.id.tv_time_view_tips)
    TextView mTvTips;

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;

    @BindView(R.id.tv_share)
    TextView ivShare;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_cart_number)
    TextView tvCartNumber;

    @BindView(R.id.btn_add_cart)
    TextView btnAddCart;
    @BindView(R.id.btn_price_buy)
    TextView btnPriceBuy;
    @BindView(R.id.btn_now_buy)
    TextView btnNowBuy;
    @BindView(R.id.btn_remind)
    TextView btnRemind;

    @BindView(R.id.banner_goods)
    MZBannerView bannerGoods;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    @BindView(R.id.rl_evaluate)
    LinearLayout rlEvaluate;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_evaluate_all)
    TextView tvEvaluateAll;

    @BindView(R.id.rv_evaluate_list)
    RecyclerView rvEvaluateList;
    @BindView(R.id.rl_evaluate_list)
    LinearLayout rlEvaluateList;
    @BindView(R.id.rating_bar_shop)
    SimpleRatingBar ratingBarShop;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;

    private GoodsDetailsFaqsPagerAdapter faqsPagerAdapter;
    private GoodsDetailsWebView wvContent, wvParams, wvQuestion;

    /**
     * Filled from intent extras by the generated injector. initViews may then overwrite goodsId
     * and seckill_id from a deep link.
     */
    @Autowired
    String goodsId;
    @Autowired
    boolean is_remind;
    @Autowired
    String seckill_id;

    private EvaluateAdapterNew mEvaluateAdapter;
    /**
     * Created in initRecyclerView and replaced by the spec dialog's result. Its type field decides
     * what the dialog callback does: 1 adds to cart, 2 opens the order form.
     */
    private SelectPickerEntity mSelectPickerEntity;//选择规格按钮的信息实体类

    private GoodsDetailEntity mGoodsDetailEntity;

    /**
     * Flipped as soon as a collect or uncollect request is sent. The failure callbacks flip it
     * back, and DetailSuccess resets it from the server value.
     */
    private boolean isfavorite;//是否已收藏

    /**
     * The scroll distance at which the header becomes fully opaque. It is recomputed on every
     * scroll event.
     */
    private int viewpagerTitleTop = 0;
    /**
     * The latest content height reported by each web view, used as the pager height when that page
     * is selected. Each stays 0 until its page reports.
     */
    private int contentWebHeight, paramsWebHeight, questionWebHeight;

    /**
     * Set to 1 when the page was opened from a deep link carrying goodsId. Back handling then also
     * opens the home screen.
     */
    int from;


    /**
     * 系统返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event goes through showTouchBack and is consumed. Repeated
        // events from a held key fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            showTouchBack();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    private void showTouchBack() {
        // For a deep-link entry (from == 1), HomeActivity is started with its home fragment tag
        // before this page finishes. Otherwise the page only finishes.
        if (from == 1) {//从链接跳的
            Intent home = new Intent(this, HomeActivity.class);
            home.putExtra("fragment_tag_key", "home_fragment_tag");
            startActivity(home);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared media player instance, so a banner or review video stops when the page
        // leaves the foreground.
        MediaPlayerManager.instance().pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from stopping the countdown is swallowed, so the player release below
        // still runs.
        try {
            mTvTimeView.stop();
        } catch (Exception e) {

        }
        MediaPlayerManager.instance().releasePlayerAndView(this);
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife binds the @BindView fields.
        setAbContentView(R.layout.activity_seckill_soon);
        ButterKnife.bind(this);
        mTitlebar.setVisibility(View.GONE);
        setTopLineGone();
        // Injection runs before the deep-link check, so URI query values override the intent
        // extras.
        ARouter.getInstance().inject(this);
        Intent i = getIntent();
        if (i != null) {
            Uri uri = i.getData();
            if (uri != null) {
                KLog.e(uri);
                // A deep link supplies goodsId and secondKillId as query parameters, the same
                // names the share link in shareMessageDialog builds. Both values, and from = 1,
                // apply only when goodsId is non-empty.
                String code = uri.getQueryParameter("goodsId");
                String uid = uri.getQueryParameter("secondKillId");
                if (!TextUtils.isEmpty(code)) {
                    goodsId = code;
                    seckill_id = uid;
                    from = 1;
                }
            }
        }

        // Order matters here. The adapter and the picker entity are created before loadBaseData
        // requests data whose callbacks use them, and setRemind reads is_remind only after
        // injection.
        initRecyclerView();//评论列表
        initTopBanner();
        initScrollView();
        setRemind();
        loadBaseData();
    }

    /**
     * Styles the remind button from is_remind: green text on the reminded background when set,
     * white text on the unreminded background otherwise. remindSuccess applies the same two looks.
     */
    private void setRemind() {
        if (is_remind) {
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me_ok));
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me_ok));
            btnRemind.setTextColor(Color.parseColor("#42B849"));
            btnRemind.setBackgroundResource(R.drawable.bg_blue_remind);
        } else {
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me));
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me));
            btnRemind.setBackgroundResource(R.drawable.bg_blue_unremind);
            btnRemind.setTextColor(Color.WHITE);
        }
    }

    /**
     * 顶部banner图片大小
     */
    private void initTopBanner() {
        // The height equals the screen width, which makes the banner area square; for example, a
        // 1080 px wide screen gives a 1080 x 1080 box.
        int width = ScreenUtil.getScreenWidth(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        llBanner.setLayoutParams(params);
    }


    /**
     * 评论列表
     */
    private void initRecyclerView() {
        // A one-column staggered grid, which lays the reviews out as a plain vertical list.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rvEvaluateList.setLayoutManager(manager);
        rvEvaluateList.setItemAnimator(new DefaultItemAnimator());

        // The width passed to the adapter is the screen width minus 40dp converted to pixels; for
        // example, 1080 px at density 3 gives 1080 - 120 = 960 px.
        int mScreenWidth = ScreenUtil.getScreenWidth(this);
        int width = ScreenUtil.dip2px(this, 40);
        int dataWidth = mScreenWidth - width;
        mEvaluateAdapter = new EvaluateAdapterNew(this, dataWidth);
        rvEvaluateList.setAdapter(mEvaluateAdapter);
        mEvaluateAdapter.notifyDataSetChanged();
        //点击事件
        mEvaluateAdapter.setOnEvaluateAdapterClick(new EvaluateAdapterNew.OnEvaluateAdapterClick() {
            @Override
            public void OnEvaluateAdapterClick(View view, int position, List<EvaluateList.ListBean.ImagesBean> imagesBeanList) {

                try {
                    // Converts the review's image beans into the viewer's ImagesEntity list in the
                    // same order, so position still points at the tapped item.
                    List<ImagesEntity> imagesBeans = new ArrayList<>();
                    for (int i = 0; i < imagesBeanList.size(); i++) {
                        ImagesEntity entity = new ImagesEntity();
                        entity.img = imagesBeanList.get(i).getImg();
                        entity.isimg = imagesBeanList.get(i).isIsimg();
                        entity.videourl = imagesBeanList.get(i).getVideourl();
                        imagesBeans.add(entity);
                    }
                    // The tapped item's image view is handed to the viewer as its source view.
                    ImageView imageView = view.findViewById(R.id.iv_video_image);
                    new XPopup.Builder(SeckillSoonActivity.this)
                            .dismissOnBackPressed(true)
                            .asImageVideoViewer(imageView, position, imagesBeans, false, false, -1, -1, -1, false, new
                                    ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int pos) {
                                        }
                                    }, new GlideImageLoader()).show();
                } catch (Exception e) {
                    // Any failure while building or showing the viewer is only logged, and the tap
                    // then does nothing.
                    e.printStackTrace();
                }
            }
        });
        // Created here so that DetailSuccess and setPrice can write into it. It must exist before
        // the first detail callback arrives.
        mSelectPickerEntity = new SelectPickerEntity();
    }

    @Override
    public void loadBaseData() {
        // Both requests key on goodsId, so it must already be resolved from the extras or the deep
        // link. The results arrive in DetailSuccess and getEvaluateSuccess.
        mPresenter.getDetail(goodsId);
        mPresenter.getEvaluateList(goodsId, 1, 2, "all");
    }

    @Override
    protected Class getPresenterClass() {
        return GoodsDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IGoodsDetailView.class;
    }

    @OnClick({R.id.iv_back, R.id.tv_share, R.id.iv_like_p, R.id.rl_cart, R.id.btn_add_cart, R.id.btn_price_buy
            , R.id.btn_now_buy, R.id.btn_remind, R.id.tv_enter_shop, R.id.tv_select_specs, R.id.rl_select_specs
            , R.id.rl_evaluate, R.id.tv_introduce, R.id.tv_parameter, R.id.tv_problem, R.id.tv_title_introduce
            , R.id.tv_title_parameter, R.id.tv_title_problem, R.id.iv_help})
    public void onViewClicked(View view) {
        // Actions that need the detail return early until one has arrived. Cart and buy also stop
        // when the goods cannot be bought or when isLoginActivity returns false for a user who is
        // not logged in.
        switch (view.getId()) {
            case R.id.iv_help:
                Intent i = new Intent(this, JXInitActivity.class);
                startActivity(i);
                break;
            case R.id.btn_add_cart:
                if (mGoodsDetailEntity == null) return;
                // canbuy 0 marks the goods as off sale, so only a toast is shown and no picker is
                // requested.
                if (mGoodsDetailEntity.getCanbuy() == 0) {
                    toast("商品已下架");
                    return;
                }
                if (!ActivityStartUtils.isLoginActivity(this)) {
                    return;
                }
                // Type 1 tells the spec dialog callback to add to cart once a spec and a quantity
                // are chosen.
                mSelectPickerEntity.setType(1);
                mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                break;
            // Falls through, so both buy buttons set type 2, which makes the dialog callback open
            // the order form.
            case R.id.btn_now_buy:
                //立即购买
            case R.id.btn_price_buy:
                //秒杀预告购买
                if (mGoodsDetailEntity == null) return;
                if (mGoodsDetailEntity.getCanbuy() == 0) {
                    toast("商品已下架");
                    return;
                }
                if (!ActivityStartUtils.isLoginActivity(this)) {
                    return;
                }
                mSelectPickerEntity.setType(2);
                mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                break;
            case R.id.btn_remind:
                // Without a loaded detail or sale info, no reminder request is sent.
                if (mGoodsDetailEntity == null) return;
                if (mGoodsDetailEntity.getSeckillinfo() != null) {
                    GoodsDetailEntity.SeckillInfoBean info = mGoodsDetailEntity.getSeckillinfo();
                    // Sends the sale's task, time and room ids together with goodsId and
                    // seckill_id. remindSuccess then toggles is_remind and the button look.
                    mPresenter.setSeckillRemind(String.valueOf(info.taskid), String.valueOf(info.timeid), String.valueOf(info.roomid), goodsId, seckill_id);
                }
                break;
            case R.id.iv_back:
                showTouchBack();
                break;
            case R.id.iv_like_p:
                //收藏
                if (!ActivityStartUtils.isLoginActivity(this)) {
                    return;
                }
                // The flag is flipped before the server answers. AddCollectionFail and
                // CancelCollectionFail restore it, while the icon changes only in the success
                // callbacks.
                if (isfavorite) {
                    mPresenter.cancelCollection(goodsId);
                    isfavorite = false;
                } else {
                    mPresenter.addCollection(goodsId, "1");
                    isfavorite = true;
                }

                break;
            case R.id.rl_cart:
                //购物车
                if (!ActivityStartUtils.isLoginActivity(this)) {
                    return;
                }
                // The cart page needs login; without it, isLoginActivity returns false and nothing
                // opens.
                ARouter.getInstance().build("/home/CartActivity").navigation();
                break;
            case R.id.rl_evaluate:
                //评价
                ARouter.getInstance().build("/good/evaluate/EvaluateActivity")
                        .withString("goodsId", goodsId).navigation();
                break;
            // Opens the picker without changing the type, so the dialog result acts on whichever
            // type was last set.
            case R.id.rl_select_specs:
            case R.id.tv_select_specs:
                //选择规格
                if (mGoodsDetailEntity == null) return;
                if (!ActivityStartUtils.isLoginActivity(this)) {
                    return;
                }
                mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(), String.valueOf(mGoodsDetailEntity.getMerchid()), "", true);
                break;
            case R.id.tv_enter_shop:
                //进入店铺
                if (mGoodsDetailEntity == null) return;
                // merchid is passed as an int by parsing its string form, so it must be numeric.
                ARouter.getInstance().build("/good/goodsListActivity")
                        .withInt("merchid", Integer.parseInt(String.valueOf(mGoodsDetailEntity.getMerchid())))
                        .navigation();
                break;
            case R.id.tv_share:
                // Sharing needs the share data from the detail; shareMessageDialog then also
                // checks login.
                if (mGoodsDetailEntity == null || mGoodsDetailEntity.getShare() == null) return;
                shareMessageDialog();
                break;
            // Both the in-page tab row and its copy in the top bar switch the same pager.
            // onPageSelected then sets the tab colours and the pager height.
            case R.id.tv_introduce:
            case R.id.tv_title_introduce:
                //商品介绍
                vpViewpager.setCurrentItem(0);
                break;
            case R.id.tv_parameter:
            case R.id.tv_title_parameter:
                //商品参数
                vpViewpager.setCurrentItem(1);
                break;
            case R.id.tv_problem:
            case R.id.tv_title_problem:
                //常见问题
                vpViewpager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void DetailSuccess(GoodsDetailEntity Entity) {
        // The field is assigned before the null check, so a null detail clears any earlier one
        // while the page keeps its old content.
        mGoodsDetailEntity = Entity;
        if (mGoodsDetailEntity == null) return;
        isfavorite = Entity.isIsfavorite();
        // Syncs the collect icon and the flag from the server value, overriding any earlier local
        // toggle.
        if (isfavorite) {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));
            tvLike.setText("已收藏");
        } else {
            ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));
            tvLike.setText("收藏");
        }

        // Builds the banner first; an empty or missing list hides the banner area.
        initGoodBanner(Entity.getTopthumb());
        //商品价格
        if (mGoodsDetailEntity.getSeckillinfo() != null) {
            // The sale status decides the look. Status 1 means not started: orange, counts to
            // starttime, setPrice(1). Status 0 means running: red, counts to endtime, setPrice(2).
            // Any other value means ended: grey, 0:0:0, setPrice(0). No sale info at all gives
            // setPrice(3).
            if (mGoodsDetailEntity.getSeckillinfo().status == 1) {
                //未开始
                timeParent.setBackgroundResource(R.drawable.bg_second_no_start);
                timeViewP.setBackgroundResource(R.drawable.bg_second_kill_time_no);
                HImageLoader.loadImage(this, R.mipmap.icon_second_img_no_start, mIvSecondImg);
                mIvSecondImgBg.setBackgroundColor(Color.parseColor("#FDEED9"));
                mTvTips.setText("距秒杀开始");
                mTvTips.setTextColor(Color.parseColor("#F6A024"));
                mTvTimeView.setBackgroundResource(R.drawable.second_kill_no_start_time_bg);
                mTvTimeView.setTextColor(Color.parseColor("#F6A024"));
                setPrice(1);
                // A start time of 0 hides the countdown.
                if (mGoodsDetailEntity.getSeckillinfo().starttime == 0) {
                    mTvTimeView.setVisibility(View.GONE);
                } else {
                    mTvTimeView.setVisibility(View.VISIBLE);
                    // starttime is compared with the clock in seconds, and the difference is split
                    // into hours, minutes and seconds; for example, 3725 s gives h = 1, m = 2, s =
                    // 5. Hours are not capped at 24.
                    long curTime = System.currentTimeMillis() / 1000;
                    BigDecimal bigDecimal = new BigDecimal(mGoodsDetailEntity.getSeckillinfo().starttime);
                    long endTime = bigDecimal.longValue();
                    long times = endTime - curTime;
                    int h = (int) (times / 3600);
                    int m = (int) (times % 3600 / 60);
                    int s = (int) (times % 60);
                    mTvTimeView.setTime(h, m, s);
                    mTvTimeView.start();
                }
            } else if (mGoodsDetailEntity.getSeckillinfo().status == 0) {
                //开始
                timeParent.setBackgroundResource(R.drawable.bg_second_in);
                timeViewP.setBackgroundResource(R.drawable.bg_second_kill_time);
                HImageLoader.loadImage(this, R.mipmap.icon_second_img_in, mIvSecondImg);
                mIvSecondImgBg.setBackgroundColor(Color.parseColor("#FCDDDA"));
                mTvTips.setText("距结束仅剩");
                mTvTips.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                mTvTimeView.setBackgroundResource(R.drawable.second_kill_in_time_bg);
                mTvTimeView.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                setPrice(2);

                // An end time of 0 hides the countdown; otherwise the same split as above counts
                // down to the end.
                if (mGoodsDetailEntity.getSeckillinfo().endtime == 0) {
                    mTvTimeView.setVisibility(View.GONE);
                } else {
                    mTvTimeView.setVisibility(View.VISIBLE);
                    long curTime = System.currentTimeMillis() / 1000;

                    BigDecimal bigDecimal = new BigDecimal(mGoodsDetailEntity.getSeckillinfo().endtime);
                    long endTime = bigDecimal.longValue();
                    long times = endTime - curTime;
                    int h = (int) (times / 3600);
                    int m = (int) (times % 3600 / 60);
                    int s = (int) (times % 60);
                    mTvTimeView.setTime(h, m, s);
                    mTvTimeView.start();
                }
            } else {
                //结束
                timeParent.setBackgroundResource(R.drawable.bg_second_end);
                timeViewP.setBackgroundResource(R.drawable.bg_second_kill_time_end);
                HImageLoader.loadImage(this, R.mipmap.icon_second_img_end, mIvSecondImg);
                mIvSecondImgBg.setBackgroundColor(Color.parseColor("#F0F0F0"));
                mTvTips.setText("秒杀已结束");
                mTvTips.setTextColor(getResources().getColor(R.color.common_color_grey));
                mTvTimeView.setBackgroundResource(R.drawable.second_kill_end_time_bg);
                mTvTimeView.setTextColor(getResources().getColor(R.color.common_color_grey));
                // An ended sale shows a zero countdown without starting the timer.
                mTvTimeView.setTime(0, 0, 0);
                setPrice(0);
            }
        } else {
            setPrice(3);
        }
        //商品标题
        if (TextUtils.isEmpty(mGoodsDetailEntity.getTitle())) {
            // An empty title hides its view; an empty subtitle below does the same.
            tvGoodsTitle.setVisibility(View.GONE);
        } else {
            tvGoodsTitle.setText(mGoodsDetailEntity.getTitle());
        }
        //商品副标题
        if (TextUtils.isEmpty(mGoodsDetailEntity.getSubtitle())) {
            tvGoodsMessage.setVisibility(View.GONE);
        } else {
            tvGoodsMessage.setText(mGoodsDetailEntity.getSubtitle());
        }
        //购物车商品数量
        if (mGoodsDetailEntity.getCartcount() == 0) {
            tvCartNumber.setVisibility(View.GONE);
        } else {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(String.valueOf(mGoodsDetailEntity.getCartcount()));
        }
        // The picker dialog shows the same thumbnail and title as the page.
        mSelectPickerEntity.setThumb(mGoodsDetailEntity.getThumb());
        mSelectPickerEntity.setTitle(mGoodsDetailEntity.getTitle());
        // The picker maximum comes from the sale's total only when sale info exists; otherwise
        // maxNum keeps its earlier value.
        if (mGoodsDetailEntity.getSeckillinfo() != null) {
            mSelectPickerEntity.setMaxNum(mGoodsDetailEntity.getSeckillinfo().getTotal());
        }
        // minbuy 0 means no minimum, so both the minimum and the starting quantity become 1.
        // Otherwise both start at minbuy; for example, minbuy 3 starts the picker at 3.
        if (mGoodsDetailEntity.getMinbuy() == 0) {
            mSelectPickerEntity.setMinNum(1);
            mSelectPickerEntity.setGoodsNum(1);
        } else {
            mSelectPickerEntity.setMinNum(mGoodsDetailEntity.getMinbuy());
            mSelectPickerEntity.setGoodsNum(mGoodsDetailEntity.getMinbuy());
        }

        //店铺信息
        GoodsDetailEntity.ShopdetailBean shopdetail = Entity.getShopdetail();
        //店铺logo
        if (!TextUtils.isEmpty(shopdetail.getLogo())) {
            // Picasso shows the error image both as the placeholder and on failure. An empty logo
            // leaves the view as it was.
            Picasso.with(this)
                    .load(shopdetail.getLogo())
                    .error(R.mipmap.img_err_sqare)
                    .placeholder(R.mipmap.img_err_sqare)
                    .into(dpLogo);
        }
        //店铺名称
        dpName.setText(shopdetail.getShopname());
        //店铺描述
        ratingBarShop.setRating(Float.parseFloat(String.valueOf(shopdetail.getPercentshop())));

        //商品描述信息等
        setGoodsDetailstContent(mGoodsDetailEntity.getContent(), mGoodsDetailEntity.getParams(), mGoodsDetailEntity.getQuestion());


        //是否能加入购物车
        if (mGoodsDetailEntity.getCanAddCart() == 1) {
            btnAddCart.setBackgroundResource(R.drawable.bg_yellow_cart);
            btnAddCart.setEnabled(true);
        } else {
            btnAddCart.setEnabled(false);
            btnAddCart.setBackgroundResource(R.drawable.bg_yellow_cart_unclickable);
        }

        //获取选择规格的所需数据
        mPresenter.getGoodsPicker(mGoodsDetailEntity.getId(),
                String.valueOf(mGoodsDetailEntity.getMerchid()), "", false);
    }

    /**
     * 商品顶部轮播图, 支持视频
     */
    private void initGoodBanner(final List<GoodsDetailEntity.TopThumbBean> banners) {
        if (banners == null || banners.size() == 0) {
            llBanner.setVisibility(View.GONE);
            return;
        } else {
            llBanner.setVisibility(View.VISIBLE);
        }
        // A single page disables looping; two or more pages loop.
        if (banners.size() <= 1) {
            bannerGoods.setCanLoop(false);
        } else {
            bannerGoods.setCanLoop(true);
        }
        bannerGoods.setIndicatorVisible(false);//设置是否显示轮播指示器.
        // Pages must be clickable for the page-click listener below to open the viewer.
        bannerGoods.setClickable(true);//设置轮播可否点击
        bannerGoods.setBackgroundResource(R.color.transparent);

        // Tapping a page opens the image and video viewer over all banner entries, starting at the
        // tapped position. Video entries carry their video URL.
        bannerGoods.setBannerPageClickListener((view, position) -> {
            try {
                List<ImagesEntity> imagesBeans = new ArrayList<>();
                for (int i = 0; i < banners.size(); i++) {
                    ImagesEntity entity = new ImagesEntity();
                    entity.img = banners.get(i).getImg();
                    entity.isimg = banners.get(i).isIsimg();
                    entity.videourl = banners.get(i).getVideo();
                    imagesBeans.add(entity);
                }
                ImageView imageView = view.findViewById(R.id.banner_image);
                new XPopup.Builder(this)
                        .dismissOnBackPressed(true)
                        .asImageVideoViewer(imageView, position, imagesBeans, false, false, -1, -1, -1, false, new
                                ImageVideoViewerPopupView.OnSrcViewUpdateListener() {
                                    @Override
                                    public void onSrcViewUpdate(ImageVideoViewerPopupView popupView, int pos) {
                                    }
                                }, new GlideImageLoader()).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Pages must be set before start, and each page is rendered by a new BannerGoodViewHolder.
        bannerGoods.setPages(banners, () -> new BannerGoodViewHolder());
        bannerGoods.start();
    }

    /**
     * The type values are 0 ended, 1 not started, 2 running, and anything else no sale. All four
     * buttons are hidden first, then each branch shows its own pair. mGoodsDetailEntity must be
     * set, and types 1 and 2 also need sale info.
     */
    public void setPrice(int type) {
        btnAddCart.setVisibility(View.GONE);
        btnNowBuy.setVisibility(View.GONE);
        btnRemind.setVisibility(View.GONE);
        btnPriceBuy.setVisibility(View.GONE);
        if (type == 0) {//已结束
            // Ended: the regular minprice in the smaller size, no struck price, and the buttons
            // are add-to-cart and buy.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getMinprice())))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();
            tvPrice.setText(builder);
            tvLinePrice.setVisibility(View.GONE);
            mSelectPickerEntity.setPrice(String.valueOf(mGoodsDetailEntity.getMinprice()));
            mSelectPickerEntity.setMinprice(String.valueOf(mGoodsDetailEntity.getMinprice()));
            btnAddCart.setVisibility(View.VISIBLE);
            btnPriceBuy.setVisibility(View.VISIBLE);
        } else if (type == 1) {//未开始
            // Not started: the sale price is shown in the larger size, but the picker entity still
            // gets the regular minprice. The struck-through minprice sits beside it, and the
            // buttons are remind and buy.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getSeckillinfo().price)))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                    .create();
            mSelectPickerEntity.setPrice(String.valueOf(mGoodsDetailEntity.getMinprice()));
            mSelectPickerEntity.setMinprice(String.valueOf(mGoodsDetailEntity.getMinprice()));
            tvPrice.setText(builder);
            tvLinePrice.setText(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getMinprice())));
            // Adds strike-through to the paint's existing flags with a bitwise OR, which keeps the
            // other flags.
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setVisibility(View.VISIBLE);
            btnRemind.setVisibility(View.VISIBLE);
            btnPriceBuy.setVisibility(View.VISIBLE);
        } else if (type == 2) {//开始
            // Running: the sale price is both shown and given to the picker, minprice is struck
            // through, and the buttons are add-to-cart and buy-now.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getSeckillinfo().price)))
                    .append(getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();
            tvPrice.setText(builder);
            mSelectPickerEntity.setPrice(String.valueOf(mGoodsDetailEntity.getSeckillinfo().price));
            mSelectPickerEntity.setMinprice(String.valueOf(mGoodsDetailEntity.getSeckillinfo().price));
            tvLinePrice.setText(getResources().getString(R.string.money_head2, DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getMinprice())));
            tvLinePrice.getPaint().setFlags(tvLinePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvLinePrice.setVisibility(View.VISIBLE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnNowBuy.setVisibility(View.VISIBLE);
        } else {
            // No sale info: minprice is shown with no struck price, and the buttons are
            // add-to-cart and buy-now. The picker price is not set in this branch.
            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2,
                    DecimalFormatUtils.formatMoney(mGoodsDetailEntity.getMinprice())))
                    .append(getResources().getString(R.string.money_head))
                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_30px))
                    .create();
            tvPrice.setText(builder);
            tvLinePrice.setVisibility(View.GONE);
            btnAddCart.setVisibility(View.VISIBLE);
            btnNowBuy.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void DetailFail() {
        // Stores an empty entity in place of the failed detail.
        mGoodsDetailEntity = new GoodsDetailEntity();

    }

    @Override
    public void reDetailSuccess(GoodsDetailEntity Entity) {
    }

    @Override
    public void AddShoppingCartSuccess(ResponseBean responseBean) {
        hideProgress();
        // Response code "0" is treated as a failure, and the server message is shown.
        if ("0".equals(responseBean.code)) {
            toast(responseBean.msg);
            return;
        }

        //购物车的数量显示
        String json = GsonUtils.getInstance().toJson(responseBean.data);
        json = json.replaceAll("\"", "");
        if (!TextUtils.isEmpty(json) && !"{}".equals(json)) {
            tvCartNumber.setVisibility(View.VISIBLE);
            tvCartNumber.setText(json);
            try {
                // The count is saved to MMKV under CART_COUNT. A non-numeric value skips the save,
                // but the badge text is still set and the event is still posted.
                MMKV.defaultMMKV().encode(ConstantValues.CART_COUNT, Integer.parseInt(json));
            } catch (Exception e) {
            }
            // Subscribers, including updateCartCount here, reread the count from MMKV.
            EventBus.getDefault().post(new BaseEvent.UpdateCount());
        }
    }

    @Override
    public void AddShoppingCartFail() {
        toast("加入购物车失败，请稍后尝试");
    }

    @Override
    public void AddCollectionSuccess(ResponseBean responseBean) {
        // Only the success callback switches the icon and label to the collected look.
        toast("收藏成功");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_collect));
        tvLike.setText("已收藏");
    }

    @Override
    public void AddCollectionFail() {
        toast("收藏失败，请稍后尝试");
        // Reverts the flag that the click handler set before the request.
        isfavorite = false;
    }

    @Override
    public void CancelCollectionSuccess(ResponseBean responseBean) {
        toast("取消收藏");
        ivLike.setImageDrawable(getResources().getDrawable(R.mipmap.icon_life_meal_uncollect));
        tvLike.setText("收藏");
    }

    @Override
    public void CancelCollectionFail() {
        toast("取消收藏失败，请稍后尝试");
        // Restores the collected flag that the click handler cleared before the request.
        isfavorite = true;
    }

    /**
     * 获取选择商品类型的信息接口
     *
     * @param goodsPickerEntity 获取选择商品类型的信息
     * @param isShowDialog      是否需要显示弹框
     */
    @Override
    public void setGoodsPicker(GoodsPickerEntity goodsPickerEntity, boolean isShowDialog) {
        //判断是否有规格
        if (goodsPickerEntity == null || goodsPickerEntity.getList() == null
                || goodsPickerEntity.getList().getOptions() == null || goodsPickerEntity.getList().getOptions().size() == 0
                || goodsPickerEntity.getList().getSpecs() == null || goodsPickerEntity.getList().getSpecs().size() == 0) {
            //没有多个规格
            mSelectPickerEntity.setOption(true);
        } else {
            // option true means the goods have no selectable specs, because the options or specs
            // are missing or empty. False means the dialog must offer spec groups.
            mSelectPickerEntity.setOption(false);
            //标记已选中的规格
            if (mSelectPickerEntity != null && mSelectPickerEntity.getItemsBean() != null) {
                List<GoodsPickerEntity.ListBean.SpecsBean> specsBeanList = goodsPickerEntity.getList().getSpecs();
                int specsBeanListSize = specsBeanList.size();
                for (int i = 0; i < specsBeanListSize; i++) {
                    int itemsSize = specsBeanList.get(i).getItems().size();
                    for (int j = 0; j < itemsSize; j++) {
                        int itemsBeanSize = mSelectPickerEntity.getItemsBean().size();
                        for (int k = 0; k < itemsBeanSize; k++) {
                            if (specsBeanList.get(i).getItems().get(j).getSpecid().equals(mSelectPickerEntity.getItemsBean().get(k).getSpecid()) &&
                                    specsBeanList.get(i).getItems().get(j).getId().equals(mSelectPickerEntity.getItemsBean().get(k).getId())) {
                                specsBeanList.get(i).getItems().get(j).setSelect(true);
                            }
                        }
                    }
                }
            }
        }
        String unit;
        // A missing unit becomes empty text, so the quantity label then ends with the bare number.
        if (TextUtils.isEmpty(mGoodsDetailEntity.getUnit())) {
            unit = "";
        } else {
            unit = mGoodsDetailEntity.getUnit();
        }
        // The dialog path runs after a user tap; the else branch is the dialog-free fill requested
        // from DetailSuccess.
        if (isShowDialog) {
            //弹出规格选择框
            CommonDialogs.showGoodsPickerDialog(this, null, mSelectPickerEntity,
                    goodsPickerEntity, new CommonDialogs.DialogGoodsPicker() {
                        @Override
                        public void dialogGoodsPicker(SelectPickerEntity pickerEntity) {
                            // The returned entity replaces the shared one, so later cart or buy
                            // taps start from this choice.
                            mSelectPickerEntity = pickerEntity;
                            // The page price switches to the chosen price, shown in the larger
                            // size.
                            SpannableStringBuilder builder = SpannableStringUtils.getBuilder(getResources().getString(R.string.money_head2, mSelectPickerEntity.getPrice()))
                                    .append(getResources().getString(R.string.money_head))
                                    .setTextSize((int) getResources().getDimension(R.dimen.text_size_36px))
                                    .create();
                            tvPrice.setText(builder);
                            // Without specs the option id sent is "0"; with a completed spec
                            // choice it is the chosen option's id. Type 1 adds to cart; type 2
                            // opens the order form with the goods id, option id and quantity. When
                            // neither spec branch matches, nothing is sent.
                            if (mSelectPickerEntity.isOption()) {        //无规格
                                tvSelectSpecs.setText("数量" + mSelectPickerEntity.getGoodsNum() + unit);
                                //加入购物车
                                if (mSelectPickerEntity.getType() == 1) {
                                    mPresenter.addShoppingCart(mGoodsDetailEntity.getId(),
                                            String.valueOf(mSelectPickerEntity.getGoodsNum()), "0",
                                            String.valueOf(mGoodsDetailEntity.getMerchid()), 0);
                                } else if (mSelectPickerEntity.getType() == 2) {
                                    //立即购买
                                    ARouter.getInstance().build("/mine/FillOrderActivity")
                                            .withString("id", goodsId)
                                            .withString("optionid", "0")
                                            .withString("total", String.valueOf(mSelectPickerEntity.getGoodsNum()))
                                            .navigation();
                                }
                            } else if (mSelectPickerEntity.isSelectPicker()) {  //有规格
                                tvSelectSpecs.setText(mSelectPickerEntity.getOptionsBeanX().getTitle() + "+数量" + mSelectPickerEntity.getGoodsNum() + unit);
                                //加入购物车
                                if (mSelectPickerEntity.getType() == 1) {
                                    mPresenter.addShoppingCart(mGoodsDetailEntity.getId(),
                                            String.valueOf(mSelectPickerEntity.getGoodsNum()),
                                            mSelectPickerEntity.getOptionsBeanX().getId(),
                                            String.valueOf(mGoodsDetailEntity.getMerchid()), 0);
                                } else if (mSelectPickerEntity.getType() == 2) {
                                    //立即购买
                                    ARouter.getInstance().build("/mine/FillOrderActivity")
                                            .withString("id", goodsId)
                                            .withString("optionid", mSelectPickerEntity.getOptionsBeanX().getId())
                                            .withString("total", String.valueOf(mSelectPickerEntity.getGoodsNum()))
                                            .navigation();
                                }
                            }
                        }
                    });
        } else {
            //第一次进入界面赋值的
            if (mSelectPickerEntity.isOption()) {
                // Initial fill without specs shows only the quantity.
                tvSelectSpecs.setText("数量" + mSelectPickerEntity.getGoodsNum() + unit);
            } else {
                // Otherwise the first item of each spec group is selected by default, and the page
                // shows the matching option's title.
                List<GoodsPickerEntity.ListBean.SpecsBean> oldList = goodsPickerEntity.getList().getSpecs();
                List<GoodsPickerEntity.ListBean.SpecsBean> specsBeanList = new ArrayList<>();
                List<GoodsPickerEntity.ListBean.SpecsBean.ItemsBean> itemsBeanList = new ArrayList<>();

                StringBuilder specs = new StringBuilder();
                for (int i = 0; i < oldList.size(); i++) {
                    specsBeanList.add(oldList.get(i));
                    // Groups with no items add nothing to the key or to the selected list.
                    if (oldList.get(i).getItems().size() > 0) {
                        GoodsPickerEntity.ListBean.SpecsBean.ItemsBean itemsBean = oldList.get(i).getItems().get(0);
                        itemsBean.setSelect(true);
                        specs.append(itemsBean.getId());
                        specs.append("_");
                        itemsBeanList.add(itemsBean);
                    }
                }
                // Joins the chosen item ids with underscores, dropping the trailing one; for
                // example, ids 12 and 7 give 12_7, the form compared with each option's specs
                // string.
                String specsStr = specs.substring(0, specs.lastIndexOf("_"));

                List<GoodsPickerEntity.ListBean.OptionsBeanX> options = goodsPickerEntity.getList().getOptions();
                /**
                 * 过滤
                 */
                for (int j = 0; j < options.size(); j++) {
                    GoodsPickerEntity.ListBean.OptionsBeanX optionsBeanX = options.get(j);
                    if (specsStr.equals(optionsBeanX.getSpecs())) {
                        mSelectPickerEntity.setOptionsBeanX(optionsBeanX);
                        mSelectPickerEntity.setSpecsBeanList(specsBeanList);
                        mSelectPickerEntity.setItemsBean(itemsBeanList);
                        tvSelectSpecs.setText(mSelectPickerEntity.getOptionsBeanX().getTitle() + "+数量" + mSelectPickerEntity.getGoodsNum() + unit);
                    }
                }
            }
        }
    }


    /**
     * 评论列表
     *
     * @param list 评论列表实体类
     */
    @Override
    public void getEvaluateSuccess(EvaluateList list) {
        // A null result hides the review list, and the score and count labels keep their text.
        if (list == null) {
            rlEvaluateList.setVisibility(View.GONE);
            return;
        }
        // The score is shown as a percent, so 98 gives 98%. The total feeds the review-count label
        // even when the list itself is empty.
        tvScore.setText(getString(R.string.score_num, list.getPercent() + "%"));
        tvEvaluateAll.setText(getString(R.string.evaluate_user, String.valueOf(list.getTotal())));
        if (list == null || list.getList() == null || list.getList().size() == 0) {
            rlEvaluateList.setVisibility(View.GONE);
            return;
        } else {
            rlEvaluateList.setVisibility(View.VISIBLE);
        }
        List<EvaluateList.ListBean> listList = list.getList();
        // Replaces the adapter's data with this page of reviews.
        mEvaluateAdapter.setNewData(listList);
    }

    @Override
    public void remindSuccess(ResponseBean bean) {
        // Toggles from the current local state rather than from a server value, so each success
        // flips is_remind and restyles the button the way setRemind does.
        if (is_remind) {
            is_remind = false;
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me));
            btnRemind.setBackgroundResource(R.drawable.bg_blue_unremind);
            btnRemind.setTextColor(Color.WHITE);
        } else {
            is_remind = true;
            btnRemind.setText(getResources().getString(R.string.seckill_remind_me_ok));
            btnRemind.setTextColor(Color.parseColor("#42B849"));
            btnRemind.setBackgroundResource(R.drawable.bg_blue_remind);
        }
    }


    @Override
    protected void initStatusBar() {
        // Makes the status bar transparent over the top banner, with dark status icons.
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
        StatusBarUtil.StatusBarLightMode(this, true);
    }


    private void setGoodsDetailstContent(String newDes, String params, String question) {
        // Each tab is its own web view: introduction, parameters and questions, in pager order 0,
        // 1, 2.
        wvContent = new GoodsDetailsWebView(this);
        wvContent.loadData(newDes);
        wvParams = new GoodsDetailsWebView(this);
        wvParams.loadData(params);
        wvQuestion = new GoodsDetailsWebView(this);
        wvQuestion.loadData(question);

        List<View> mFaqsList = new ArrayList<>();
        mFaqsList.add(wvContent);
        mFaqsList.add(wvParams);
        mFaqsList.add(wvQuestion);

        vpViewpager.setNoScroll(true);
        // Only the introduction page also resizes the pager at once, because page 0 is shown
        // first. The other pages' heights are applied when they are selected.
        wvContent.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int newWidth, int newHeight) {
                contentWebHeight = newHeight;
                if (vpViewpager.getCurrentItem() == 0) {
                    wvContent.getLayoutParams().height = newHeight;
                    wvContent.requestLayout();

                    vpViewpager.getLayoutParams().height = contentWebHeight;
                    vpViewpager.requestLayout();
                }
            }
        });
        wvParams.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int newWidth, int newHeight) {
                paramsWebHeight = newHeight;
                // The height is kept for onPageSelected; the pager itself is resized only when
                // this page is selected.
                if (vpViewpager.getCurrentItem() == 1) {
                    wvParams.getLayoutParams().height = newHeight;
                    wvParams.requestLayout();
                }
            }
        });
        wvQuestion.setOnContentSizeChangedListener(new GoodsDetailsWebView.OnContentSizeChangedListener() {
            @Override
            public void onContentSizeChanged(int newWidth, int newHeight) {
                questionWebHeight = newHeight;
                if (vpViewpager.getCurrentItem() == 2) {
                    wvQuestion.getLayoutParams().height = newHeight;
                    wvQuestion.requestLayout();
                }
            }
        });

        faqsPagerAdapter = new GoodsDetailsFaqsPagerAdapter(mFaqsList);
        vpViewpager.setAdapter(faqsPagerAdapter);
        // A limit of 10 keeps all three pages attached, so hidden web views keep loading and
        // reporting their heights.
        vpViewpager.setOffscreenPageLimit(10);
        vpViewpager.setCurrentItem(0);
        vpViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the lower tab row is highlighted red. resetTextView turns all six tab
                // labels black, so the top-bar copies stay black.
                resetTextView();
                switch (position) {
                    case 0:
                        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 1:
                        tvParameter.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    case 2:
                        tvProblem.setTextColor(getResources().getColor(R.color.common_color_deep_red));
                        break;
                    default:

                        break;
                }
                // The pager takes the selected page's last reported height; for example, selecting
                // parameters after it reported 1500 px sets the pager to 1500 px. A page that
                // never reported gives 0.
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
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Reads the count saved by AddShoppingCartSuccess. The badge is hidden when the count is 0 or
     * when reading fails.
     */
    @Subscribe
    public void updateCartCount(BaseEvent.UpdateCount event) {
        try {
            int cart_count = MMKV.defaultMMKV().decodeInt(ConstantValues.CART_COUNT);
            if (cart_count > 0) {
                tvCartNumber.setVisibility(View.VISIBLE);
                tvCartNumber.setText(String.valueOf(cart_count));
            } else {
                tvCartNumber.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            tvCartNumber.setVisibility(View.GONE);
        }
    }

    private void resetTextView() {
        tvIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvProblem.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleIntroduce.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleParameter.setTextColor(getResources().getColor(R.color.common_color_black));
        tvTitleProblem.setTextColor(getResources().getColor(R.color.common_color_black));
    }

    private void initScrollView() {
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The fade distance is the tab row's top minus a fixed dimension, recomputed here
                // because the row's position changes as content loads.
                viewpagerTitleTop = llViewpagerTitle.getTop() - (int) getResources().getDimension(R.dimen.mar_pad_len_136px);
                // The header alpha follows the scroll: 0 at the top, scrollY / viewpagerTitleTop
                // in between, and fully opaque past the tab row. For example, 200 of 800 gives
                // 0.25 and alpha 63. If viewpagerTitleTop is 0 or less, the middle branch is never
                // taken.
                if (scrollY <= 0) {
                    //滑动到顶部
                    rlTopTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(0, 0, 0, 0));
                } else if (scrollY > 0 && scrollY <= viewpagerTitleTop) {
                    //滑动中
                    float scale = (float) scrollY / viewpagerTitleTop;
                    float alpha = 255 * scale; //计算出透明度
                    rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    //滑过详情标题栏
                    rlTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvTopTitle.setTextColor(Color.argb(255, 0, 0, 0));
                }

                // Past the tab row, the top-bar tab copy is shown and the in-page row becomes
                // invisible. Invisible keeps the row's space, so the content does not shift.
                if (scrollY > viewpagerTitleTop) {
                    llTopBtn.setVisibility(View.VISIBLE);
                    llViewpagerTitle.setVisibility(View.INVISIBLE);
                } else {
                    llTopBtn.setVisibility(View.GONE);
                    llViewpagerTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Opens the login page with the given open and exit animations.
     */
    public void toLogin() {
        ARouter.getInstance()
                .build("/account/LoginOnlyActivity")
                .withTransition(R.anim.activity_open, R.anim.activity_out)
                .navigation(this);
    }

    public void shareMessageDialog() {
        // Sharing requires login; otherwise the login page opens and no dialog is shown.
        if (!UserInfoManager.isLogin()) {
            toLogin();
            return;
        }
        GoodsDetailEntity.ShareBean shareBean = mGoodsDetailEntity.getShare();
        CommonDialogs.showShareDialog(this, true, true, false, false, new CommonDialogs.DialogShareClickListener() {
            @Override
            public void share(int position) {
                // Position 1 shares to a friend (scene 0) and position 2 to moments (scene 1),
                // each on a new thread. The link carries goodsId and seckill_id as the query
                // parameters that initViews reads back.
                if (position == 1) {
                    //微信好友
                    new Thread() {
                        @Override
                        public void run() {
                            Wxpay.getInstance().shareWebToWx(0,
                                    "郎民优选—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(), "https://share.example/AAxB?goodsId=" + goodsId + "&secondKillId=" + seckill_id);
                        }
                    }.start();
                } else if (position == 2) {
                    //朋友圈
                    new Thread() {
                        @Override
                        public void run() {
                            Wxpay.getInstance().shareWebToWx(1,
                                    "郎民优选—为您精挑细选", shareBean.getTitle(), shareBean.getImgUrl(), "https://share.example/AAxB?goodsId=" + goodsId + "&secondKillId=" + seckill_id);
                        }
                    }.start();
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

}
