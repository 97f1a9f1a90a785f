/*
 * Shows a sub-account's personal home screen: a header with name, phone and avatar, plus four
 * entries that route to order details, personal information, QR verification and settings. On
 * creation it asks the presenter for the user's information, and the view callback
 * personalInformation fills the header. The scan entry first runs a permission check, then lazily
 * builds a QRScannerHelper and starts it; scan results come back through the forwarding in
 * onActivityResult. A decoded code that carries an orderNum opens the check-result screen.
 * Permission refusals lead to a dialog that opens the app settings, and a repeated request uses
 * request code 4, whose answer arrives in onRequestPermissionsResult.
 */
package com.milario.component.ui.mine.fix.factorie.sub;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.net.NetUtils;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieMeUserInfoEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieSubHomePresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieSubHomeView;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.utils.PermissionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;
import com.qrcore.util.QRScannerHelper;
import com.socks.library.KLog;

import java.util.Map;

public class FactorieSubHomeActivity extends BaseActivity<FactorieSubHomePresenter, IFactorieSubHomeView>
        implements IFactorieSubHomeView {


    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sub_personal_information)
    TextView tvSubPersonalInformation;
    @BindView(R.id.tv_sub_order_detials)
    TextView tvSubOrderDetials;
    @BindView(R.id.tv_sub_scan_check)
    TextView tvSubScanCheck;
    @BindView(R.id.tv_sub_setting)
    TextView tvSubSetting;
    /**
     * Camera plus both storage permissions; onScanEvent hands this whole array to a single
     * permission check before any scan starts.
     */
    private static String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    /**
     * Stays null until the first scan with granted permissions creates it, which is why
     * onActivityResult, onScanEvent and onRequestPermissionsResult all test for null before using
     * it.
     */
    private QRScannerHelper mScannerHelper;


    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.bind, because the binding looks up each
        // required view in it and fails when one is missing. Binding must also come before
        // loadBaseData, so the header fields exist when the data is shown.
        setAbContentView(R.layout.activity_factorie_sub_home_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        getmTitlebar().setBackgroundColor(ContextCompat.getColor(this, R.color.color_225CF0));
        getTitleText().setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF));
        getLogoView().setImageResource(R.mipmap.icon_navigation_back_white);
        setTitleText("我的");
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        loadBaseData();
    }

    /**
     * 设置状态栏--深色
     */
    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        // Setting the dark status bar mode can throw, and the exception is swallowed so that
        // status bar styling does not stop the screen from opening.
        try {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void loadBaseData() {
        mPresenter.getPersonalInformation();
    }

    /**
     * Each of the four ids maps to one case; the order-details route also passes index 0 to the
     * screen it opens.
     */
    @OnClick({R.id.tv_sub_order_detials, R.id.tv_sub_personal_information, R.id.tv_sub_scan_check, R.id.tv_sub_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sub_order_detials:
                //子账号订单详情
                ARouter.getInstance().build("/factorie/order/FactorieMyAllOrderActivity")
                        .withInt("index", 0).navigation();
                break;
            case R.id.tv_sub_personal_information:
                //个人信息
                ARouter.getInstance().build("/factorie/FactorieSubPersonalInformationActivity").navigation();
                break;
            case R.id.tv_sub_scan_check:
                //扫码核验
                onScanEvent();
                break;
            case R.id.tv_sub_setting:
                //设置
                ARouter.getInstance().build("/factorie/mine/FactorieMySettingActivity").navigation();
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieSubHomePresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieSubHomeView.class;
    }

    /**
     * 初始化二维码扫描及结果回调
     */
    private void initQRScanner() {
        // The callback receives the scanned text. An empty result is ignored silently, and every
        // other failure below ends in the same invalid-code toast.
        mScannerHelper = new QRScannerHelper(this);
        mScannerHelper.setCallBack(result -> {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            try {
                KLog.e(result);
                // Only codes that start with the broker base URL are accepted. For a result like
                // "<base>/x?ABC", the substring begins at the "?" itself, and that tail is
                // Base64-decoded and parsed as a JSON map of strings. A result with no "?" makes
                // indexOf return -1, so substring throws and the catch shows the toast.
                if (result != null && result.startsWith(NetUtils.getBaseBrokerUrl())) {
                    String str1 = result.substring(result.indexOf("?"));
                    String json = new String(android.util.Base64.decode(str1.getBytes(), android.util.Base64.DEFAULT));
                    Gson gson = new Gson();
                    Map<String, String> map = gson.fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                    // A missing orderNum key shows the toast; otherwise its value is passed on as
                    // a string extra.
                    Object orderNum = map.get("orderNum");
                    if (orderNum == null) {
                        toast("无效二维码，请先核验");
                        return;
                    }
                    ARouter.getInstance().build("/factorie/FactorieCheckResultActivity")
                            .withString("orderNum", String.valueOf(orderNum)).navigation();
                } else {
                    toast("无效二维码，请先核验");
                }
            } catch (Exception e) {
                toast("无效二维码，请先核验");
            }
        });
    }
    /**
     * 二维码扫描返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding lets the helper pick up its own scan result; before the first scan the helper
        // is null and only super handles the result.
        super.onActivityResult(requestCode, resultCode, data);
        if (mScannerHelper != null) {
            mScannerHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Entry point for the scan button, with three outcomes. When all permissions are held, the
     * helper is created if needed and started. When they were refused before, an explanation
     * dialog with a settings button appears. When they were refused with do-not-ask, they are
     * requested again with code 4.
     */
    public void onScanEvent() {
        PermissionUtils.checkMorePermissions(this, permissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                if (mScannerHelper == null) {
                    initQRScanner();
                }
                if (mScannerHelper != null) {
                    mScannerHelper.startScanner();
                }
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieSubHomeActivity.this, permission, 4);
            }
        });
    }


    /**
     * 主要的请求权限的弹框
     */
    private void showMainReqPermissionsDialog(String msg) {
        // Confirm opens the app settings through PermissionUtils; cancel only closes the dialog.
        CommonDialogs.showNewDialog(this, "权限申请", msg,
                "去开启", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieSubHomeActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 4, sent from onScanEvent, is handled. Any single denied entry brings back the
        // settings dialog; otherwise the scanner is created if needed and started. An empty
        // grantResults array leaves needToast false, so it also starts the scanner.
        if (requestCode == 4) {
            boolean needToast = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    needToast = true;
                }
            }
            if (needToast) {
                showMainReqPermissionsDialog(getResources().getString(R.string.need_write_camera_tips));
            } else {
                if (mScannerHelper != null) {
                    mScannerHelper.startScanner();
                } else {
                    initQRScanner();
                    if (mScannerHelper != null) {
                        mScannerHelper.startScanner();
                    }
                }
            }
        }
    }

    /**
     * Works like showMainReqPermissionsDialog, but uses the select-style dialog with its own title
     * and button text.
     */
    public void toAppSetting(String msg) {
        CommonDialogs.showSelectDialog(this, "权限设置", msg,
                "设置", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(FactorieSubHomeActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void personalInformation(FactorieMeUserInfoEntity meUserInfoEntity) {
        tvUserName.setText(meUserInfoEntity.res.name);
        tvPhone.setText(meUserInfoEntity.res.phone);
        // The avatar loads only when the photo list exists and is non-empty. Only the first entry
        // is used, with its imgPath appended to the broker image base URL.
        if (meUserInfoEntity.res.shopheardphoto != null && meUserInfoEntity.res.shopheardphoto.size() > 0) {
            HImageLoader.loadHeadImage(this, NetUtils.getBaseBrokerImgUrl() + meUserInfoEntity.res.shopheardphoto.get(0).imgPath, ivHeadImg);
        }
    }

}
