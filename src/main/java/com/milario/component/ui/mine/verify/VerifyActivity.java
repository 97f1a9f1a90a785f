/*
 * Shows the user's verification status and, below it, a two-column paged list of recommended
 * goods. loadBaseData runs on each resume and on every status-page retry, and requests both the
 * verification record and goods page 1 from VerifyPresenter; the results arrive through the
 * IVerifyView callbacks verifyInfoSuccess, getGoodsSuccess and getGoodsFail. verifyInfoSuccess
 * picks the visible panel, banner image, text colours and three label/value rows from submit_auth,
 * auth_info.status and auth_info.type. Goods paging is driven by the outer NestedScrollView
 * reaching its bottom, with pagesize, mTotal and mLoadingMore shared by the scroll listener,
 * loadMore and the two goods callbacks. The submit and retry buttons both open one dialog that
 * routes to an add-verify screen.
 */
package com.milario.component.ui.mine.verify;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.adapter.MemberIntroAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.CustomLoadMoreView;
import com.milario.component.widget.SpaceItemDecoration;
import com.milario.model.entity.AuthEntity;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.mine.verify.VerifyPresenter;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.FixValues;
import com.milario.view.mine.verify.IVerifyView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.concurrent.TimeUnit;

public class VerifyActivity extends BaseActivity<VerifyPresenter, IVerifyView> implements IVerifyView {

    @BindView(R.id.scrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.identify_to_identify)
    TextView mSubmit;
    @BindView(R.id.identify_to_retry)
    TextView mRetrySubmit;

    @BindView(R.id.layout_second_title)
    RelativeLayout rlTopTitle;

    @BindView(R.id.verify_parent)
    View parentView;

    /**
     * Top banner; its image is picked per status and type in verifyInfoSuccess.
     */
    @BindView(R.id.verify_top_status_img)
    ImageView topVerifyImg;
    /**加盟商或或采*/
    @BindView(R.id.verify_last_money1)
    TextView mTvVerifiedLastPre;
    /**
     * Middle of the prefix/amount/unit line: the fixed range 5~200 while pending or failed, and
     * the formatted auth_discount once verified. All three TextViews get one text colour, chosen
     * by type.
     */
    @BindView(R.id.verify_last_money)
    TextView mTvVerifiedLast;
    @BindView(R.id.verify_last_money2)
    TextView mTvVerifiedLastYuan;

    /**
     * Three label/value rows (1 with 11, 2 with 22, 3 with 33). In every branch that fills them
     * the first row is the name and the third is the mobile number; the second label varies with
     * the type.
     */
    @BindView(R.id.tv_verify_view1)
    TextView tvTitle1;
    @BindView(R.id.tv_verify_view11)
    TextView tvTitle11;
    @BindView(R.id.tv_verify_view2)
    TextView tvTitle2;
    @BindView(R.id.tv_verify_view22)
    TextView tvTitle22;
    @BindView(R.id.tv_verify_view3)
    TextView tvTitle3;
    @BindView(R.id.tv_verify_view33)
    TextView tvTitle33;

    /**
     * Rejection reason row: made visible only in the failed branch, and hidden in the pending and
     * verified ones.
     */
    @BindView(R.id.verify_reason)
    View mViewReason;
    @BindView(R.id.tv_verify_reason)
    TextView tvReason;

    /**
     * In each branch of verifyInfoSuccess that touches these two panels, one is set VISIBLE and
     * the other GONE.
     */
    @BindView(R.id.view_verified)
    View mViewVerified;
    @BindView(R.id.view_un_verified)
    View mViewUnVerify;
    /**会员推荐*/
    @BindView(R.id.fragment_home_intro)
    View mIntroView;
    @BindView(R.id.mine_introduce_recycler_view)
    RecyclerView mIntroduceRecyclerView;
    /**
     * Starts with null data; getGoodsSuccess replaces its data on page 1 and appends to it on
     * later pages.
     */
    MemberIntroAdapter mAdapter;
    /**
     * Total goods count from the last non-empty response; compared with 10*pagesize to decide
     * whether more pages exist.
     */
    int mTotal = 0;
    /**
     * One-based number of the page last requested, not a size: loadBaseData resets it to 1,
     * loadMore raises it, and getGoodsFail lowers it again after a failed next-page request.
     */
    int pagesize = 1;
    /**
     * True while a request for the next page is pending.
     */
    boolean mLoadingMore = false;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, which looks up the @BindView ids in the
        // content view; every later step uses the bound fields.
        setContentView(R.layout.activity_verify);
        ButterKnife.bind(this);
        setTitleText("认证");
        initRecyclerView();

        initUiStatusSingle(parentView);
        addListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the verification state refreshes after returning from the
        // add-verify screens. Goods are reloaded from page 1.
        loadBaseData();
    }

    @OnClick({R.id.common_back_top})
    void clickBack(View view){
        finish();
    }

    private void initRecyclerView() {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mIntroduceRecyclerView.setLayoutManager(staggeredGridLayoutManager);

        SpaceItemDecoration vSpace = new SpaceItemDecoration(dip2px(8), false, SpaceItemDecoration.TYPE_STAGGERED);//左右间距
        mIntroduceRecyclerView.setHasFixedSize(true);
        mIntroduceRecyclerView.addItemDecoration(vSpace);

        // Width passed to the adapter: the screen width minus the 8 dp item gap, two 18px-dimen
        // margins and two 12px-dimen margins. If the screen is 1080 px, 8 dp is 24 px and the
        // dimens resolve to 18 and 12 px, gridSize is 1080 - 24 - 36 - 24 = 996.
        int gridSize = (int) (ScreenUtil.getScreenWidth(this)-dip2px(8)- getResources().getDimension(R.dimen.mar_pad_len_18px)*2- getResources().getDimension(R.dimen.mar_pad_len_12px)*2);

        mAdapter = new MemberIntroAdapter(this, null, gridSize, true);

        mIntroduceRecyclerView.setAdapter(mAdapter);
        // With the list's own nested scrolling off, the outer NestedScrollView does the scrolling,
        // and its listener below requests further pages.
        mIntroduceRecyclerView.setNestedScrollingEnabled(false);

        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN); //单个Item条目加载动画
        mAdapter.isFirstOnly(true);//单个只有在第一次加载时才有动画
        mAdapter.setLoadMoreView(new CustomLoadMoreView.Builder(this).setLoadEndText("已经到底了").build());
        // This listener only ends loading when the loaded pages already cover mTotal. It never
        // asks for another page itself; loadMore does that, called from the scroll listener.
        mAdapter.setOnLoadMoreListener(() -> {
            if (mTotal<=10*pagesize) {
                mAdapter.loadMoreEnd();
            }
        }, mIntroduceRecyclerView);

        // Opens the detail of the tapped goods by id and groupstype. Any exception in the lookup,
        // for instance a position no longer in the data, is swallowed, so the tap does nothing.
        mAdapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            try {
                GoodsEntity goodsEntity = mAdapter.getData().get(position);
                ActivityStartUtils.startToGoodsDetail(goodsEntity.id,goodsEntity.groupstype);
            }catch (Exception e){
            }
        });
        // Fades the title bar in with scrolling and detects the bottom of the page for paging.
        mNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            float titleHeight = dip2px(200);
            if (scrollY <= 0) {
                rlTopTitle.setBackgroundColor(Color.argb(0, 20, 3, 3));
            } else if (scrollY > 0 && scrollY <= titleHeight) {
                // Alpha rises linearly over the first 200 dp. With titleHeight 400 px and scrollY
                // 100, scale is 0.25 and alpha is 255 * 0.25 = 63.75, cast to 63.
                float scale = (float) scrollY / titleHeight;
                float alpha = (255 * scale);
                rlTopTitle.setBackgroundColor(Color.argb((int) alpha, 20, 3, 3));
            } else {
                rlTopTitle.setBackgroundColor(Color.argb(255, 20, 3, 3));
            }

            // 滚动到底部时加载下一页
            if (scrollY == (mNestedScrollView.getChildAt(0).getMeasuredHeight() - mNestedScrollView.getMeasuredHeight() )) {
                // The equality above holds only at the largest scroll offset, which is the child
                // height minus the viewport height. When 10*pagesize reaches mTotal the footer
                // shows the end. Otherwise mLoadingMore keeps repeated bottom events from starting
                // a second request while one is pending. Example: mTotal 25 loads page 2 at the
                // first bottom hit (25 > 10), page 3 at the next (25 > 20), then stops (25 <= 30).
                if (mTotal<=10*pagesize) {
                    mAdapter.loadMoreEnd();
                }else if (!mLoadingMore){
                    loadMore();
                }
            }
        });
    }


    protected void initUiStatusSingle(View parentView) {
        try {
            // All four retry paths (network error, the compat retry, load error and empty data)
            // rerun loadBaseData, which reloads both the verification state and goods page 1.
            this.mUiStatusController = UiStatusController.get().bind(parentView);
            this.mUiStatusController.setListener(UiStatusController.NETWORK_ERROR, (object, controller, view) -> VerifyActivity.this.loadBaseData())
                    .setOnCompatRetryListener((code, object, controller, view) -> VerifyActivity.this.loadBaseData())
                    .setListener(UiStatusController.LOAD_ERROR, (object, controller, view) -> VerifyActivity.this.loadBaseData())
                    .setListener(UiStatusController.EMPTY_DATA, (object, controller, view) -> VerifyActivity.this.loadBaseData());

        } catch (Exception e) {
            // A failure here is only printed, so the screen still opens without the status
            // controller's retry listeners.
            e.printStackTrace();
        }
    }

    private void addListener(){

        // throttleFirst passes the first click and drops the others for two seconds, so a double
        // tap opens the dialog once; the subscription is handed to addDisposable.
        addDisposable(RxView
                .clicks(mSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //去添加认证
                    toAddVerify();
                }));

        //点击重试按钮
        addDisposable(RxView
                .clicks(mRetrySubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(v -> {
                    //去添加认证
                    toAddVerify();
                }));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    public void loadBaseData() {
        // The two requests are issued independently, and their results arrive separately in
        // verifyInfoSuccess and in getGoodsSuccess or getGoodsFail.
        mPresenter.loadVerifyInfo();
        //加载商品
        pagesize = 1;
        mPresenter.loadMemberIntroGoods(pagesize);
    }

    @Override
    protected Class getPresenterClass() {
        return VerifyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IVerifyView.class;
    }

    /**
     * 去添加认证
     */
    void toAddVerify(){
        // The dialog reports the chosen verification kind as a name and a position; cancel does
        // nothing.
        CommonDialogs.showVerifyDialog(this, new CommonDialogs.DialogIdentifyItemClickListener() {
            @Override
            public void confirm(String identifyName,int position) {

                // Position 3 opens VerifyMemberActivity and any other position opens
                // AddVerifyActivity. Both receive the name as title plus the position, and coming
                // back runs onResume's reload.
                if (position==3){

                    ARouter.getInstance().build("/mine/VerifyMemberActivity").withString("title",identifyName).withInt("position",position).navigation();

                }else{
                    ARouter.getInstance().build("/mine/AddVerifyActivity").withString("title",identifyName).withInt("position",position).navigation();
                }

            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Chooses the panel and its contents from three fields. A null entity, submit_auth 0 or a null
     * auth_info shows the unverified panel. With submit_auth 1, status "0" is pending, "1" is
     * verified and anything else is failed, and type then picks the image, colour and rows. Any
     * other submit_auth value with a non-null auth_info changes no view.
     */
    @Override
    public void verifyInfoSuccess(AuthEntity authEntity) {
        // 未认证填写 0 显示去认证  1显示认证信息
        if(authEntity==null || authEntity.submit_auth==0 || authEntity.auth_info==null){
            mViewUnVerify.setVisibility(View.VISIBLE);
            mViewVerified.setVisibility(View.GONE);
        }else if(authEntity.submit_auth==1){
            // 0待审核 1 成功 其他失败
            if("0".equalsIgnoreCase(FixValues.fixStr2(authEntity.auth_info.status))){
                // 在审核中
                mViewVerified.setVisibility(View.VISIBLE);
                mViewUnVerify.setVisibility(View.GONE);
                mViewReason.setVisibility(View.GONE);
                // Pending shows the fixed savings teaser rather than an amount, the same text the
                // failed branch uses.
                mTvVerifiedLastPre.setText("认证后每单最省");
                mTvVerifiedLast.setText("5~200");
                mTvVerifiedLastYuan.setText("元");
                // In the pending state only types 1 and 2 fill the banner and rows; for any other
                // type they keep whatever an earlier call set.
                if("1".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    //1-火锅商家,2-事业单位,3-零售店,4-区域经理
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_huo,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#FFF3D4"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("家庭住址");
                    // Empty or null address parts become empty strings, because String.format
                    // would print a null argument as "null". The parts are joined with no
                    // separator.
                    tvTitle22.setText(String.format("%s%s%s%s",
                            TextUtils.isEmpty(authEntity.auth_info.province)?"":authEntity.auth_info.province,
                            TextUtils.isEmpty(authEntity.auth_info.city)?"":authEntity.auth_info.city,
                            TextUtils.isEmpty(authEntity.auth_info.area)?"":authEntity.auth_info.area,
                            TextUtils.isEmpty(authEntity.auth_info.address)?"":authEntity.auth_info.address));

                    tvTitle3.setText("手机号码");
                    // The mobile number comes from the locally stored user, not from auth_info.
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                } else if("2".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_staff,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#975300"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("单位名称");
                    tvTitle22.setText(authEntity.auth_info.describe);
                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);
                }

            }else if("1".equalsIgnoreCase(FixValues.fixStr2(authEntity.auth_info.status))){
                // 认证成功
                mViewVerified.setVisibility(View.VISIBLE);
                mViewUnVerify.setVisibility(View.GONE);
                mViewReason.setVisibility(View.GONE);

                mTvVerifiedLastPre.setText("已累计为您节省");
                // Verified users see their accumulated savings, auth_discount formatted by
                // FixValues, instead of the teaser range.
                mTvVerifiedLast.setText(FixValues.formatDouble2(authEntity.auth_discount));
                mTvVerifiedLastYuan.setText("元");

                if("1".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    //1-火锅商家,2-事业单位,3-零售店,4-区域经理
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_huo_done,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#FFF3D4"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);

                    String shopAddress =
                            String.format("%s%s%s%s",
                                    TextUtils.isEmpty(authEntity.auth_info.province)?"":authEntity.auth_info.province,
                            TextUtils.isEmpty(authEntity.auth_info.city)?"":authEntity.auth_info.city,
                            TextUtils.isEmpty(authEntity.auth_info.area)?"":authEntity.auth_info.area,
                            TextUtils.isEmpty(authEntity.auth_info.address)?"":authEntity.auth_info.address);

                    tvTitle2.setText("家庭住址");
                    tvTitle22.setText(shopAddress);

                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                } else if("2".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_staff_done,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#975300"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("单位名称");
                    tvTitle22.setText(authEntity.auth_info.describe);
                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                } else if("3".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    //门店
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_factory_done,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#134F8F"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#134F8F"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#134F8F"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("店铺名称");
                    tvTitle22.setText(authEntity.auth_info.describe);
                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                }else{
                    //区域经理
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_broker_done,topVerifyImg);

                    // Reached for every type other than 1, 2 and 3 in the verified state.
                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#E2EAFF"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#E2EAFF"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#E2EAFF"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("大区经理");
                    tvTitle22.setText(authEntity.auth_info.describe);
                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                }
            }else{
                // 认证失败
                mViewVerified.setVisibility(View.VISIBLE);
                mViewUnVerify.setVisibility(View.GONE);

                // Only the failed state shows the rejection reason, taken from refuse_msg.
                mViewReason.setVisibility(View.VISIBLE);
                tvReason.setText("失败原因："+authEntity.auth_info.refuse_msg);

                mTvVerifiedLastPre.setText("认证后每单最省");
                mTvVerifiedLast.setText("5~200");
                mTvVerifiedLastYuan.setText("元");

                // As in the pending state, only types 1 and 2 are filled here, and only these two
                // make the retry button visible.
                if("1".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){

                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_huo_fail,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#FFF3D4"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#FFF3D4"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);

                    String shopAddress =
                            String.format("%s%s%s%s",
                                    TextUtils.isEmpty(authEntity.auth_info.province)?"":authEntity.auth_info.province,
                                    TextUtils.isEmpty(authEntity.auth_info.city)?"":authEntity.auth_info.city,
                                    TextUtils.isEmpty(authEntity.auth_info.area)?"":authEntity.auth_info.area,
                                    TextUtils.isEmpty(authEntity.auth_info.address)?"":authEntity.auth_info.address);

                    tvTitle2.setText("家庭住址");
                    tvTitle22.setText(shopAddress);

                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                    // The retry button opens the same dialog as the first submit.
                    mRetrySubmit.setVisibility(View.VISIBLE);

                } else if("2".equalsIgnoreCase(FixValues.fixStr(authEntity.auth_info.type))){
                    HImageLoader.loadShapeImage(this,R.mipmap.bg_top_verify_staff_fail,topVerifyImg);

                    mTvVerifiedLastPre.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLast.setTextColor(Color.parseColor("#975300"));
                    mTvVerifiedLastYuan.setTextColor(Color.parseColor("#975300"));

                    tvTitle1.setText("姓名");
                    tvTitle11.setText(authEntity.auth_info.name);
                    tvTitle2.setText("单位名称");
                    tvTitle22.setText(authEntity.auth_info.describe);
                    tvTitle3.setText("手机号码");
                    tvTitle33.setText(UserInfoManager.getUser().mobile);

                    mRetrySubmit.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    @Override
    public void getGoodsSuccess(GoodsList data) {
        // Cleared first, so a later bottom-of-scroll event can request again whatever this
        // response holds.
        mLoadingMore = false;
        if (data == null || data.list==null || data.list.size() == 0 || TextUtils.isEmpty(data.total)) {
            // An empty response, or one with no list or no total, on page 1 hides the goods
            // section and clears the list. On a later page it only finishes the footer's loading
            // state and leaves the data and pagesize as they are.
            if (pagesize == 1) {
                mIntroView.setVisibility(View.GONE);
                mAdapter.setNewData(null);
                return;
            }else{
                mAdapter.loadMoreComplete();
                return;
            }
        }
        mIntroView.setVisibility(View.VISIBLE);
        mTotal= Integer.parseInt(FixValues.fixStr2(data.total));
        // Example: a total of 15 on page 1 gives 15 > 10 and enables load more; on page 2, 15 <=
        // 20 shows the end footer.
        if(mTotal<=10*pagesize){
            mAdapter.loadMoreEnd();
        }else{
            mAdapter.setEnableLoadMore(true);
        }
        // Page 1 replaces the data, which also drops the items from before a reload; later pages
        // append.
        if (pagesize == 1) {
            mAdapter.setNewData(data.list);
        } else {
            mAdapter.addData(data.list);
        }
        mAdapter.loadMoreComplete();

    }
    @Override
    public void getGoodsFail() {
        // A failed page 1 hides the goods section; the existing items stay in the adapter.
        if (pagesize == 1) {
            mIntroView.setVisibility(View.GONE);
        }
        // Only a failed next-page request rolls pagesize back, so the next request asks for that
        // page again and the bottom listener is unblocked.
        if (mLoadingMore) {
            pagesize--;
            mLoadingMore = false;
        }
        mAdapter.loadMoreComplete();
        // After a failure the footer shows the end; the page number is rolled back, so the next
        // scroll to the bottom asks for the same page again.
        mAdapter.loadMoreEnd();
    }
    /**
     * The flag is set before the request, so scroll events arriving while it is pending start no
     * other request. pagesize moves to the next page, which getGoodsSuccess appends or
     * getGoodsFail undoes.
     */
    private void loadMore(){
        mLoadingMore = true;
        pagesize++;
        mPresenter.loadMemberIntroGoods(pagesize);
    }
}
