/*
 * Shows an introduction screen with a banner carousel and a one-column list of entries, and routes
 * taps to other screens by path. initView binds the views, then init sets up the refresh layout,
 * the list and the banner height. initData asks the presenter for the list items and calls
 * getVideo. The presenter answers through the view callbacks: loadItemSuccess fills the list and
 * stores code, and getBannerSuccess or getBannerFail builds the carousel. checkLocalToken,
 * toBuyService and toMyDoctorService share doctor-service values kept in aCache, and the list
 * click handler branches on whatever code loadItemSuccess last stored.
 */
package com.milario.component.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.tools.ACache;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.IntroAdapter;
import com.milario.component.adapter.holder.BannerIntroNormal;
import com.milario.component.adapter.holder.BannerIntroNormalNew;
import com.milario.component.widget.banner.MZBannerView;
import com.milario.model.entity.IntroItemList;
import com.milario.model.entity.SeckillTimeListEntity;
import com.milario.model.entity.UserAuthEntity;
import com.milario.model.helper.ChannelHelper;
import com.milario.presenter.find.IntroPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.find.IIntroduceFragmentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class IntroduceFragment extends BaseFragment<IntroPresenter, IIntroduceFragmentView> implements IIntroduceFragmentView {
    @BindView(R.id.layout_introduce_title1)
    View mLayoutTitle1;
    @BindView(R.id.layout_introduce_title)
    View mLayoutTitle;

    @BindView(R.id.introduce_banner)
    MZBannerView mMZBanner;

    @BindView(R.id.fragment_intro_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.intro_refresh)
    SmartRefreshLayout mRefreshLayout;

    IntroAdapter mAdapter;
    @BindView(R.id.ll_banner)
    LinearLayout llBanner;

    Context mContext;
    /**
     * Stays "1" until loadItemSuccess replaces it with the server value. The list click handler
     * reads it to choose between routes for item types "1" and "3".
     */
    String code = "1";
    /**
     * Created in initView, and created again lazily by the cache callbacks if it is still null.
     */
    ACache aCache = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity serves as the context for resources, the layout manager and the
        // adapter.
        mContext = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the carousel when the fragment comes back to the foreground. The null check
        // covers a resume that happens before the views are bound.
        if(mMZBanner!=null){
            mMZBanner.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMZBanner.pause();
    }

    public static BaseFragment newInstance() {
        return new IntroduceFragment();
    }

    @Override
    protected void initView() {
        // Binding has to run before init, because init and every method it calls use the bound
        // views.
        ButterKnife.bind(this, mRootView);
        aCache = ACache.get(getActivity());
        init();
    }

    private void init() {
        initRefresh();
        initRecyclerView();
        // Hands the refresh layout to the base class as the root for its status handling.
        initUiStatus(mRefreshLayout);

        // banner height keeps the 345:161 ratio of the content width
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(getActivity()), (int) ((int) (ScreenUtil.getScreenWidthPix(getActivity()) - (mContext.getResources().getDimension(R.dimen.mar_pad_len_32px) * 2)) * 161 / 345.0));
        // Width is the full screen width. Example: with a 1080 px screen and the dimension
        // resolving to 32 px, the height is (1080 - 64) * 161 / 345.0 = 474.13, truncated to 474
        // px.
        llBanner.setLayoutParams(params);
    }

    private void initRecyclerView() {
        // A grid with a single span lays the entries out as one column.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 1);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        // Cells use the screen width minus the same two margins the banner height is based on, so
        // list items and banner share the same inner width.
        int cellWidth = ScreenUtil.getScreenWidthPix(getActivity()) - (int) (getActivity().getResources().getDimension(R.dimen.mar_pad_len_32px) * 2);

        mAdapter = new IntroAdapter(mContext, null, cellWidth);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha-in animation plays only the first time each item appears.
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Nothing happens unless this check returns true; the item lookup and all routing sit
            // inside it.
            if (ActivityStartUtils.isLoginActivity(getActivity())) {
                IntroItemList.IntroItem item = mAdapter.getItem(position);
                if (item != null) {
                    // Routes by item.types. "1" and "3" also depend on code, "3" and "5" go
                    // through the presenter, "6" opens a web page with the item's link and title,
                    // and any other value shows a toast.
                    if ("1".equalsIgnoreCase(item.types)) {
                        if ("1".equalsIgnoreCase(FixValues.fixStr2(code))) {
                            ARouter.getInstance().build("/mine/CreditActivity").navigation();
                        } else {
                            ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                        }
                    } else if ("2".equalsIgnoreCase(item.types)) {//健康中心
                        ARouter.getInstance().build("/mine/HealthActivity").navigation();
                    } else if ("3".equalsIgnoreCase(item.types)) {
                        // With code "1", or on the "official" channel, type "3" asks the presenter
                        // whether a purchase exists, and the answer arrives in isPurchase.
                        // Otherwise it opens the promotion screen.
                        if ("1".equalsIgnoreCase(FixValues.fixStr2(code))) {
                            mPresenter.checkIsPurchase();
                        } else{
                            if ("official".equalsIgnoreCase(ChannelHelper.getChannel())) {
                                mPresenter.checkIsPurchase();
                            }else{
                                ARouter.getInstance().build("/mine/PromotionActivity").navigation();
                            }
                        }
                    } else if ("4".equalsIgnoreCase(item.types)) {//本地生活
                        ARouter.getInstance().build("/local/LocalLifeActivity").navigation();
                    } else if ("5".equalsIgnoreCase(item.types)) {
                        // The presenter logs in first, and loginCarClientSuccess then opens the
                        // client home screen.
                        mPresenter.loginCarClient();
                    } else if ("6".equalsIgnoreCase(item.types)) {
                        ARouter.getInstance().build("/common/CommonWebActivity").withString("url", item.linkurl).withString("title", item.title).navigation();
                    } else {
                        toast("更多内容，敬请期待");
                    }
                }
            }
        });

    }

    @Override
    protected void initData() {
        // loadIntroItem answers through loadItemSuccess.
        mPresenter.loadIntroItem();
        mPresenter.getVideo(1, "");
    }

    @Override
    protected Class getPresenterClass() {
        return IntroPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IIntroduceFragmentView.class;
    }

    @Override
    public void getBannerSuccess(List<SeckillTimeListEntity.BannerBean> list) {
        // A null or empty list is replaced by one blank BannerBean, so the carousel always has a
        // page to show.
        if (list == null || list.size() == 0) {
            SeckillTimeListEntity.BannerBean t = new SeckillTimeListEntity.BannerBean();
            list = new ArrayList();
            list.add(t);
        }

        // A single page neither loops nor shows dots. Two or more pages loop and use the
        // home-banner indicator drawables.
        if (list.size() <= 1) {
            mMZBanner.setCanLoop(false);
            mMZBanner.setIndicatorVisible(false);
        } else {
            mMZBanner.setCanLoop(true);
            mMZBanner.setIndicatorRes(R.drawable.indicator_normal_home_banner, R.drawable.indicator_selected_home_banner);
            mMZBanner.setIndicatorVisible(true);
        }

        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);
        mMZBanner.setBannerPageClickListener((view, position) -> {
            try {
                // Clicks index into the list stored on the presenter, which is set at the end of
                // this method, so it matches the pages given to setPages. Any exception, such as a
                // bad position, is printed and the click is ignored.
                SeckillTimeListEntity.BannerBean bannerBean = mPresenter.getBanners().get(position);
                ActivityStartUtils.startHomeActivityView(getActivity(), bannerBean.types, bannerBean.pid, bannerBean.advname, bannerBean.merchid,bannerBean.link);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Success pages use BannerIntroNormalNew holders, while the failure path uses
        // BannerIntroNormal.
        mMZBanner.setPages(list, BannerIntroNormalNew::new);
        mMZBanner.start();
        mPresenter.setBanners(list);
    }

    @Override
    public void getBannerFail() {
        // On failure the carousel shows one blank page, with no indicator and a click listener
        // that does nothing. The presenter's banner list is left as it was.
        SeckillTimeListEntity.BannerBean t = new SeckillTimeListEntity.BannerBean();
        List<SeckillTimeListEntity.BannerBean> list = new ArrayList();
        list.add(t);
        if (list.size() <= 1) {
            mMZBanner.setCanLoop(false);
        } else {
            mMZBanner.setCanLoop(true);
        }


        mMZBanner.setIndicatorVisible(false);

        mMZBanner.setClickable(true);
        mMZBanner.setBackgroundResource(R.color.transparent);
        mMZBanner.setBannerPageClickListener((view, position) -> {

        });
        mMZBanner.setPages(list, BannerIntroNormal::new);
        mMZBanner.start();
    }

    @Override
    public void checkCredit(String isCreate) {
        // Changes the label of the entry at adapter position 1 only if its view holder currently
        // exists. A holder that is off screen or not yet laid out comes back null, and then the
        // call does nothing.
        if (mAdapter != null) {
            try {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(1);
                if (viewHolder != null && viewHolder instanceof BaseViewHolder) {
                    TextView letfTimeTextview = ((BaseViewHolder) viewHolder).getView(R.id.item_intro_four_tv);
                    // Once the label reads "视频问诊" it is never changed again, so later calls return
                    // early.
                    if("视频问诊".equalsIgnoreCase(letfTimeTextview.getText().toString().trim())){
                        return;
                    }
                    // An isCreate of "1", or the "official" channel, shows "视频问诊"; every other
                    // case shows "我要推广".
                    if ("1".equalsIgnoreCase(FixValues.fixStr2(isCreate))) {
                        letfTimeTextview.setText("视频问诊");
                    } else {
                        if ("official".equalsIgnoreCase(ChannelHelper.getChannel())) {
                            letfTimeTextview.setText("视频问诊");
                        } else {
                            letfTimeTextview.setText("我要推广");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.fragment_intro_search)
    void toSearch() {
        ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        // The header's arrow size, colors and hidden last-update time are set even though refresh
        // and load-more are switched off below.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext)
                .setDrawableArrowSize(12)//箭头大小
                .setPrimaryColorId(R.color.common_color_light_red)//刷新控件背景颜色
                .setAccentColorId(R.color.common_color_white)//文字颜色
                .setEnableLastTime(false)
        );
        //不能上啦下拉
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    public void isPurchase(String isPurchase) {
        // The value is normalized by FixValues.fixStr2 before comparing. "1" opens
        // MyDoctorActivity, and anything else opens DoctorActivity, the same screen toBuyService
        // opens.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(isPurchase))) {
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        } else {
            ARouter.getInstance().build("/mine/DoctorActivity").navigation();
        }
    }

    @Override
    public void loadItemSuccess(IntroItemList itemList) {
        // A null result leaves both code and the list unchanged.
        if (itemList == null) {
            return;
        }
        // code must be updated here as well as on the adapter, because the click handler reads
        // this field, not the adapter.
        code = FixValues.fixStr2(itemList.code);
        mAdapter.setCode(FixValues.fixStr2(itemList.code));

        // setNewData replaces the whole list, so each successful load shows only the latest items.
        mAdapter.setNewData(itemList.list);
    }

    @Override
    public void checkLocalToken(String linkurl, String advname, String merchid) {
        if (aCache == null) {
            aCache = ACache.get(getActivity());
        }
        String cacheAccessToken = aCache.getAsString("AccessToken");
        String cacheDoctorOrder = aCache.getAsString("Doctor_Order");

        // Both the token and the order id must be cached to skip the presenter. If either is
        // missing, authForLoginDoctor runs with the given link, name and merchant id. hideProgress
        // is called only on the cached path.
        if (!TextUtils.isEmpty(cacheAccessToken) && !TextUtils.isEmpty(cacheDoctorOrder)) {//缓存有值
            hideProgress();
            ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
        } else{
            mPresenter.authForLoginDoctor(linkurl, advname, merchid);
        }
    }

    //跳到订购页面
    @Override
    public void toBuyService() {
        if (aCache == null) {
            aCache = ACache.get(getActivity());
        }
        String cacheAccessToken = aCache.getAsString("AccessToken");
        String cacheDoctorOrder = aCache.getAsString("Doctor_Order");
        // Either cached value alone is enough to clear both. A later checkLocalToken then goes
        // through the presenter.
        if (!TextUtils.isEmpty(cacheAccessToken) || !TextUtils.isEmpty(cacheDoctorOrder)) {
            //有值先清了
            aCache.remove("AccessToken");
            aCache.remove("Doctor_Order");
        }
        ARouter.getInstance().build("/mine/DoctorActivity").navigation();
    }

    //跳到 我的管家
    @Override
    public void toMyDoctorService(UserAuthEntity userAuthEntity, String startTm, String endTm, String OrderId) {
        if (aCache == null) {
            aCache = ACache.get(getActivity());
        }
        // checkLocalToken later reads these writes. The token, package id and login id are stored
        // with an extra argument of 2073600; start, end and order id are stored without one.
        aCache.put("Doctor_Start", startTm);
        aCache.put("Doctor_End", endTm);
        aCache.put("Doctor_Order", OrderId);
        aCache.put("AccessToken", userAuthEntity.accessToken, 2073600);
        aCache.put("PatientPackageId",  userAuthEntity.patientPackageId, 2073600);
        aCache.put("LoginId", userAuthEntity.loginId, 2073600);

        ARouter.getInstance().build("/mine/MyDoctorActivity").navigation();
    }

    @Override
    public void loginCarClientSuccess() {
        ARouter.getInstance().build("/client/ClientHomeActivity").navigation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_introduce;
    }

}
