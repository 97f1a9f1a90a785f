/*
 * Shows a menu screen that loads the signed-in user's avatar and sends each menu tap elsewhere:
 * most entries open an ARouter path, and one starts a phone-call flow. The call flow first checks
 * CALL_PHONE through PermissionUtils. If the permission is held, it shows a confirm dialog that
 * fires ACTION_CALL. Otherwise it either shows a dialog pointing to the app settings or requests
 * the permission, whose result comes back through onRequestPermissionsResult under
 * ConstantValues.REQUEST_PHONE. initViews sets the layout before ButterKnife.bind so that
 * mHeadImage can be found.
 */
package com.milario.component.ui.find.doctor;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.helper.UserInfoManager;
import com.milario.presenter.find.doctor.MyDoctorPresenter;
import com.milario.utils.PermissionUtils;
import com.milario.view.find.doctor.IMyDoctorView;

public class MyDoctorActivity extends BaseActivity<MyDoctorPresenter, IMyDoctorView> implements IMyDoctorView {

    /**
     * Filled by ButterKnife.bind in initViews; it is null before that call.
     */
    @BindView(R.id.my_doctor_head_img)
    CircleImageView mHeadImage;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_my_doctor);
        ButterKnife.bind(this);
        setTopLineGone();
        setTitleText("我的问诊");
        // Called after bind so that bindData finds mHeadImage already set.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        bindData();
    }

    private void bindData() {
        // Reads avatar straight from UserInfoManager.getUser() with no null check, so a user must
        // be present when this screen opens.
        HImageLoader.loadHeadImage(this, UserInfoManager.getUser().avatar, mHeadImage);
    }

    @Override
    protected Class getPresenterClass() {
        return MyDoctorPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMyDoctorView.class;
    }

    /**
     * The head image is in this list too but falls to the default branch, so tapping it does
     * nothing.
     */
    @OnClick({R.id.my_doctor1, R.id.my_doctor2, R.id.my_doctor3, R.id.my_doctor4, R.id.my_doctor5, R.id.my_doctor6, R.id.my_doctor_to, R.id.my_doctor7, R.id.my_doctor_head_img})
    void click(View v) {
        switch (v.getId()) {
            case R.id.my_doctor_to:
                //跳转问诊
                ARouter.getInstance().build("/mine/DoctorInquiryActivity").withInt("from", 2).navigation();
                break;
            //问诊记录
            case R.id.my_doctor1:
                ARouter.getInstance().build("/mine/DoctorRecordActivity").navigation();
                break;
            //问诊报告
            case R.id.my_doctor2:
                ARouter.getInstance().build("/mine/DoctorReportActivity").navigation();
                break;
            //我的订单
            case R.id.my_doctor3:
                ARouter.getInstance().build("/mine/DoctorOrderActivity").navigation();
                break;
            case R.id.my_doctor4:
                //我的处方
                ARouter.getInstance().build("/mine/DoctorRecipeActivity").navigation();
                break;
            //我的关注
            case R.id.my_doctor5:
                ARouter.getInstance().build("/mine/DoctorCollectionActivity").navigation();
                break;
            //我的评价
            case R.id.my_doctor6:
                ARouter.getInstance().build("/mine/DoctorRatingActivity").navigation();
                break;
            case R.id.my_doctor7:
                // Goes through the permission check instead of dialing directly, because
                // ACTION_CALL needs CALL_PHONE granted at runtime.
                applyPhonePermission();
                break;
            default:

                break;
        }
    }

    private void applyPhonePermission() {
        PermissionUtils.checkPermission(this, Manifest.permission.CALL_PHONE, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                //已经同意过
                showPhoneDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                //拒绝过了
                showReqPermissionsDialog(getResources().getString(R.string.need_phone_tips), MyDoctorActivity.this);

            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // REQUEST_PHONE must match the check in onRequestPermissionsResult.
                PermissionUtils.requestPermission(MyDoctorActivity.this, Manifest.permission.CALL_PHONE, ConstantValues.REQUEST_PHONE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Other request codes are not handled here and are only passed up to the superclass.
        if (requestCode == ConstantValues.REQUEST_PHONE) {
            if (PermissionUtils.isPermissionRequestSuccess(grantResults)) {
                showPhoneDialog();
            } else {
                //拒绝授权，弹出弹框提示用户授权
                showReqPermissionsDialog(getResources().getString(R.string.need_phone_tips), this);
            }
        }
        // Called after the handling above so the base class still sees every result, including
        // REQUEST_PHONE.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    protected void showReqPermissionsDialog(String permissionText, final Context context) {

        // Confirm opens this app's system settings page through PermissionUtils.toAppSetting;
        // cancel only closes the dialog.
        CommonDialogs.showSelectDialog(this, "申请权限", permissionText, "前往", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(context);
            }

            @Override
            public void cancel() {

            }
        });
    }


    void showPhoneDialog() {
        CommonDialogs.showNewDialog(this, "温馨提示",
                "确定要拨打"+getResources().getString(R.string.company_service_phone)+"吗？", "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                Intent intent = new Intent();
                // ACTION_CALL places the call without another dialer prompt, which is why it runs
                // only after the user confirms this dialog and the permission check has passed.
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + "4001234567"));
                startActivity(intent);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    protected void initUiStatus() {

    }
}
