/*
 * Builds the "my" tab for a repair or service account: profile header, business-hours switch,
 * order-status badges, coupon count and a grid of navigation entries. The integer argument weifu
 * picks between two layouts and two sets of order routes, so it must be read in initView before
 * any other setup. Data arrives through the presenter's callbacks: onResume asks for user info,
 * and initData, also run on pull-to-refresh, asks for the business state and, in weifu mode 1, the
 * coupon count. The fields weifu and userData carry state between initView, these callbacks and
 * the click handler.
 */
package com.milario.component.ui.mine.fix.factorie.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.common.net.NetUtils;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieSelectBusinessEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieTabMyFragmentPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieTabMyFragmentView;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SwitchButton;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.utils.SharedPreferencesHelper;
import com.jxccp.ui.view.JXInitActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Acts as both the fragment and the view interface its presenter calls back into; BaseFragment is
 * given the presenter and view classes through getPresenterClass and getViewClass.
 */
public class FactorieTabMyFragment extends BaseFragment<FactorieTabMyFragmentPresenter, IFactorieTabMyFragmentView> implements IFactorieTabMyFragmentView {
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    /*
     维修 厂商标识	weifu == 1
     */
    int weifu;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_cumulative_income)
    TextView tvCumulativeIncome;
    @BindView(R.id.tv_my_open)
    TextView tvMyOpen;
    @BindView(R.id.open_switch)
    SwitchButton openSwitch;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;
    @BindView(R.id.four)
    TextView four;
    @BindView(R.id.five)
    TextView five;
    @BindView(R.id.one_txt)
    TextView oneTxt;
    @BindView(R.id.two_img)
    ImageView twoImg;
    @BindView(R.id.two_txt)
    TextView twoTxt;
    @BindView(R.id.tv_not_evaluated)
    View threeView;
    @BindView(R.id.four_txt)
    TextView fourTxt;
    @BindView(R.id.five_txt)
    TextView fiveTxt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.my_coupons)
    TextView myCoupons;
    @BindView(R.id.iv_head_img1)
    TextView mHeadImgProfit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_my_sub_account_management)
    LinearLayout mChildView;
    @BindView(R.id.ll_my_coupon)
    View mCouponView;
    @BindView(R.id.ll_my_coupon_line)
    View mCouponViewLine;
    public FactorieTabMyFragment() {
    }

    /**
     * Cached last user-info response; while it is null, the next response also fills the name,
     * phone and avatar header.
     */
    FactorieMeUserInfoEntity userData;

    /**
     * No arguments are set, so weifu stays 0 and the non-1 branch of initView runs.
     */
    public static BaseFragment newInstance() {
        return new FactorieTabMyFragment();
    }

    /**
     * Stores the mode under the "weifu" key, which initView reads back.
     */
    public static BaseFragment newInstance(int weifu) {
        FactorieTabMyFragment fragment = new FactorieTabMyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("weifu", weifu);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Binding must come before anything touches the annotated views; each later line here
        // relies on them.
        ButterKnife.bind(this, mRootView);
        initUiStatus(llItem);
        if (getArguments() != null) {
            weifu = getArguments().getInt("weifu", 1);
        }
        // Mode 1 shows coupons, the third order status and the promotion entry and hides
        // sub-accounts; any other value does the reverse and relabels the remaining status
        // entries.
        if (weifu == 1) {
            /**是否显示优惠券*/
            mCouponView.setVisibility(View.VISIBLE);
            /**优惠券分割线*/
            mCouponViewLine.setVisibility(View.VISIBLE);
            threeView.setVisibility(View.VISIBLE);
            /**是否显示推广金*/
            mHeadImgProfit.setVisibility(View.VISIBLE);
            mChildView.setVisibility(View.GONE);
        } else {
            /**是否显示优惠券*/
            mCouponView.setVisibility(View.GONE);
            /**优惠券分割线*/
            mCouponViewLine.setVisibility(View.GONE);
            threeView.setVisibility(View.GONE);
            // The three badge stays unused in this mode, so only four status labels are rewritten.
            oneTxt.setText("待确认");
            twoTxt.setText("待服务");
            twoImg.setImageResource(R.drawable.fac_tab_to_service);
            fourTxt.setText("已服务");
            fiveTxt.setText("已取消");
            /**是否显示推广金*/
            mHeadImgProfit.setVisibility(View.GONE);
            //子账号管理界面
            mChildView.setVisibility(View.VISIBLE);
        }

        // Runs after the mode is known, because the refresh listener calls initData, which checks
        // weifu.
        initRefreshLayout();
        setOnCheckedChange();
    }

    void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.transparent).setAccentColorId(R.color.color_225CF0).setEnableLastTime(false));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()).setDrawableArrowSize(12).setPrimaryColorId(R.color.color_FF4949).setAccentColorId(R.color.color_C7C7CE));
        // Only pull-down refresh is used; load-more and overscroll are switched off, so the footer
        // set above is not shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        // A pull re-requests the business state and coupons through initData but not the user
        // info, which only onResume requests.
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            initData();
        });
    }


    /**
     * Every change of the switch, by the user or by code, sends the new state to the presenter: 1
     * for open, 0 for closed.
     */
    void setOnCheckedChange() {
        openSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPresenter.setMeBusiness(1);
                tvMyOpen.setText("营业中");
                tvMyOpen.setTextColor(getActivity().getResources().getColor(R.color.color_225CF0));
            } else {
                mPresenter.setMeBusiness(0);
                tvMyOpen.setText("未营业");
                tvMyOpen.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the tab, so badges refresh after the user leaves and comes back
        // from an order screen.
        mPresenter.meUserInfo();
    }

    @Override
    protected void initData() {
        // Ends the refresh animation at once instead of waiting for the requests to finish.
        refreshLayout.finishRefresh();
        if (mPresenter != null) {
            mPresenter.selectbusiness();
            // Coupons exist only in mode 1, matching the coupon views that initView hides
            // otherwise.
            if (weifu == 1) mPresenter.loadMyCoupons();

        }
    }

    @OnClick({R.id.factory_fragment_more_order, R.id.tv_not_evaluated, R.id.tv_order_all, R.id.tv_evaluated, R.id.tv_my_not_used, R.id.tv_my_used, R.id.rl_cumulative_income, R.id.fragment_factory_home_share, R.id.ll_my_common_problem, R.id.ll_my_common_contract, R.id.tv_submit_login, R.id.ll_my_extension, R.id.iv_head_img1, R.id.ll_my_server,R.id.ll_my_sub_account_management,
                            R.id.ll_my_business_hours_management, R.id.ll_my_coupon, R.id.factorie_my_mobile })
    public void onClick(View v) {
        // For the order entries, mode 1 opens the replenishment-order list with an orderType and
        // come=2, and other modes open the all-orders list with an index, for example "all" gives
        // orderType 5 versus index 4 and "evaluated" gives 4 versus 3.
        switch (v.getId()) {
            case R.id.factorie_my_mobile:
                /**客服热线*/
                customerService();
                break;
            case R.id.ll_my_business_hours_management:
                //营业时间管理
                ARouter.getInstance().build("/factorie/mine/FactorieMyBusinessHoursManagementActivity").navigation();
                break;
            case R.id.ll_my_coupon:
                //我的优惠券
                ARouter.getInstance().build("/factorie/FactoryCouponsActivity").navigation(getContext());
                break;
            case R.id.ll_my_sub_account_management:
                //子账号管理
                ARouter.getInstance().build("/factorie/mine/FactorieMySubAccountManagementActivity").navigation();
                break;
            case R.id.factory_fragment_more_order:
                // The "more orders" entry uses the first tab of either list: orderType 0 or index
                // 0.
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 0).withInt("come", 2).navigation();
                } else {

                    ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 0).navigation();
                }

                break;
            // Has no mode check because this view is only visible in mode 1.
            case R.id.tv_not_evaluated:
                ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 3).withInt("come", 2).navigation();
                break;
            case R.id.tv_my_not_used:
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 1).withInt("come", 2).navigation();
                } else {
                    ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 1).navigation();
                }
                break;
            case R.id.tv_my_used:
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 2).withInt("come", 2).navigation();
                } else {
                    ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 2).navigation();
                }
                break;
            case R.id.tv_evaluated:
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 4).withInt("come", 2).navigation();
                } else {
                    ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 3).navigation();
                }
                break;
            case R.id.tv_order_all:
                if (weifu == 1) {
                    ARouter.getInstance().build("/factorie/inventory/FactorieReplenishmentOrdersActivity").withInt("orderType", 5).withInt("come", 2).navigation();
                } else {
                    ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity").withInt("index", 4).navigation();
                }
                break;

            case R.id.rl_cumulative_income:
                //维修我的营业额，服务我的数据
                ARouter.getInstance().build("/factorie/mine/FactorieMyDataActivity").navigation();

                break;
            case R.id.ll_my_common_problem:
                //常见问题
                ARouter.getInstance().build("/factorie/mine/FactorieMyCommonProblemActivity").navigation();
                break;
            case R.id.ll_my_common_contract:
                // 联系我们
                ARouter.getInstance().build("/factorie/mine/CommonContractActivity").withInt("userType", 2).navigation();
                break;

            // Both the share button and the promotion row go to the same screen.
            case R.id.fragment_factory_home_share:
            case R.id.ll_my_extension:
                //我要推广
                ARouter.getInstance().build("/factorie/order/FactoryWantPromitionActivity").navigation(getContext());
                break;
            case R.id.ll_my_server:
                //在线客服
                Intent chat = new Intent(getActivity(), JXInitActivity.class);
                startActivity(chat);
                break;
            case R.id.tv_submit_login:
                //退出登录
                CommonDialogs.showSelectDialog(getContext(), "提示", "确定退出维修厂吗？", "确定", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // Logging out clears the token, user type and stored user entity by
                        // writing empty strings, then blanks the header and closes the hosting
                        // activity.
                        SharedPreferencesHelper.getInstance().put("car_token", "");
                        SharedPreferencesHelper.getInstance().put("userType", "");
                        SharedPreferencesHelper.getInstance().put("userEntity", "");
                        tvCumulativeIncome.setText("");
                        tvPhone.setText(FixValues.turn2Star(""));
                        HImageLoader.loadAsCorner(getContext(), "", ivHeadImg, 0);
                        getActivity().finish();
                    }

                    @Override
                    public void cancel() {

                    }
                });
                break;
            case R.id.iv_head_img1:
                ARouter.getInstance().build("/mine/ProfitActivity").navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieTabMyFragmentPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieTabMyFragmentView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_factorie_tab_my;
    }

    /**
     * A business value of 0 means closed and any other value means open; the switch, label text
     * and label colour are set to match.
     */
    @Override
    public void selectBusinessSuccess(FactorieSelectBusinessEntity entity) {
        if (entity.business == 0) {
            openSwitch.setChecked(false);
            tvMyOpen.setText("未营业");
            tvMyOpen.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
        } else {
            openSwitch.setChecked(true);
            tvMyOpen.setText("营业中");
            tvMyOpen.setTextColor(getActivity().getResources().getColor(R.color.color_225CF0));
        }

    }

    /**
     * The parameter shadows the field, so this.userData is the earlier response; the header is
     * written only on the first response, while the badges are updated every time.
     */
    @Override
    public void meUserInfoSuccess(FactorieMeUserInfoEntity userData) {
        /**公司名称*/
        if (this.userData == null) {
            tvCumulativeIncome.setText(userData.res.name);
            tvPhone.setText(FixValues.turn2Star(userData.res.phone));
            if (userData.res.shopheardphoto != null && userData.res.shopheardphoto.size() > 0) {
                // Only the first photo in the list is used, appended to the image base URL;
                // without a photo the bare base URL is loaded.
                HImageLoader.loadAsCorner(getContext(), NetUtils.getBaseBrokerImgUrl() + userData.res.shopheardphoto.get(0).imgPath, ivHeadImg, 100);
            } else {
                HImageLoader.loadAsCorner(getContext(), NetUtils.getBaseBrokerImgUrl(), ivHeadImg, 100);
            }
        }
        this.userData = userData;
        // In mode 1, each of the five int counts shows its badge only when above zero, for example
        // wei=3 shows "3" on one and fa=0 hides two.
        if (weifu == 1) {
            if (userData.wei > 0) {
                one.setVisibility(View.VISIBLE);
                one.setText(String.valueOf(userData.wei));
            } else {
                one.setVisibility(View.GONE);
            }
            if (userData.fa > 0) {
                two.setVisibility(View.VISIBLE);
                two.setText(String.valueOf(userData.fa));
            } else {
                two.setVisibility(View.GONE);
            }

            if (userData.shou > 0) {
                three.setVisibility(View.VISIBLE);
                three.setText(String.valueOf(userData.shou));
            } else {
                three.setVisibility(View.GONE);
            }

            if (userData.wan > 0) {
                four.setVisibility(View.VISIBLE);
                four.setText(String.valueOf(userData.wan));
            } else {
                four.setVisibility(View.GONE);
            }

            if (userData.qu > 0) {
                five.setVisibility(View.VISIBLE);
                five.setText(String.valueOf(userData.qu));
            } else {
                five.setVisibility(View.GONE);
            }

        } else {
            // Other modes read four string counts into badges one, two, four and five; if a value
            // fails Integer.parseInt, the exception skips the rest, so later badges keep their
            // previous state.
            try {
                // fixStr2 normalises the string before parsing, and the same normalised text is
                // what gets displayed, for example "2" shows badge one with "2".
                if (Integer.parseInt(FixValues.fixStr2(userData.service.status1)) > 0) {
                    one.setVisibility(View.VISIBLE);
                    one.setText(FixValues.fixStr2(userData.service.status1));
                } else {
                    one.setVisibility(View.GONE);
                }

                if (Integer.parseInt(FixValues.fixStr2(userData.service.status2)) > 0) {
                    two.setVisibility(View.VISIBLE);
                    two.setText(FixValues.fixStr2(userData.service.status2));
                } else {
                    two.setVisibility(View.GONE);
                }

                if (Integer.parseInt(FixValues.fixStr2(userData.service.status3)) > 0) {
                    four.setVisibility(View.VISIBLE);
                    four.setText(FixValues.fixStr2(userData.service.status3));
                } else {
                    four.setVisibility(View.GONE);
                }

                if (Integer.parseInt(FixValues.fixStr2(userData.service.status4)) > 0) {
                    five.setVisibility(View.VISIBLE);
                    five.setText(FixValues.fixStr2(userData.service.status4));
                } else {
                    five.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void bindMyCoupons(String coupons) {
        // Hides the badge only when the normalised text equals "0"; any other value is shown.
        if ("0".equalsIgnoreCase(FixValues.fixStr2(coupons))) {
            myCoupons.setVisibility(View.GONE);
        } else {
            // Shows the raw argument, not the normalised fixStr2 result used in the test above.
            myCoupons.setText(coupons);
            myCoupons.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 客服热线
     */
    public void customerService() {
        // Asks for CALL_PHONE first and branches on the result: granted opens the dialer, refused
        // shows a dialog that leads to app settings, and refused-and-never-ask requests the
        // permission again with request code 1.
        PermissionUtils.onRequestMorePermissionsResult(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                // NEW_TASK is added to the ACTION_DIAL intent, which opens the dialer with the
                // number filled in and does not place the call.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Confirming opens the app's system settings so the user can grant the permission
                // there; cancelling does nothing.
                CommonDialogs.showSelectDialog(getActivity(), "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(getActivity());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // Uses request code 1; the result goes to the host activity's permission callback,
                // and this fragment does not handle it.
                PermissionUtils.requestMorePermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1);
            }
        });
    }
}
