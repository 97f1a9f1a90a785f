/*
 * Lets the user view and edit their own profile: account, nickname, gender, birthday and avatar.
 * On start it binds views, builds the birthday picker and the photo picker, and asks the presenter
 * for the profile, which comes back through showPersonInfo. Each edit updates its label at once
 * and calls sendProfileUpdate with a type code, and the presenter answers with onAlterSuccess or
 * onAlterFailed. Avatar edits pass through a permission check, the photo picker's activity result,
 * compression on an IO thread and then the upload on the main thread.
 */
package com.milario.component.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.t;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.presenter.mine.UserInfoPresenter;
import com.milario.view.mine.UserInfoView;
import com.milario.common.config.AppPaths;
import com.milario.common.exception.ApiException;
import com.milario.common.base.BaseActivity;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.user.UserUpdateEvent;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.compress.ImageCompressor;
import com.milario.component.widget.SelectPickerDialog;
import com.milario.component.widget.photo.PhotoPickListener;
import com.milario.component.widget.photo.PhotoPicker;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.model.bean.User;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/mine/PersonInfoActivity")
public class PersonInfoActivity extends BaseActivity<UserInfoPresenter, UserInfoView> implements UserInfoView {

    @BindView(R.id.iv_personal_head)
    CircleImageView mHead;


    @BindView(R.id.tv_personal_account)
    TextView mTxtAccount;


    @BindView(R.id.tv_personal_nickname)
    TextView mTxtNickname;


    @BindView(R.id.tv_personal_sex)
    TextView mTxtSex;


    @BindView(R.id.tv_personal_birth)
    TextView mTxtBirth;
    //选时间
    TimePickerView timePicker;

    //调用系统相机或者相册的工具类
    PhotoPicker photoPicker;


    /**
     * Order matters here: views must be bound before the profile request can fill them, and
     * photoPicker must exist before any activity result arrives, because onActivityResult uses it
     * without a null check.
     */
    @Override
    protected void initViews() {
        setContentLayout(R.layout.activity_person_info);
        setTitleText(R.string.person_info_title);
        ButterKnife.bind(this);
        initBirthPicker();

        photoPicker = new PhotoPicker(this);
        //获取个人信息
        loadPersonInfo();
    }

    @Override
    public void onRequestFinish() {

    }

    @Override
    public void loadPersonInfo() {
        mPresenter.getPersonInfo();
    }

    @Override
    protected Class getPresenterClass() {
        return UserInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return UserInfoView.class;
    }


    /**
     * The view binding routes taps on all four profile rows here, and the switch picks the dialog
     * by view id; any other id is ignored.
     */
    @OnClick({R.id.ll_personal_nickname, R.id.ll_personal_sex, R.id.ll_personal_birth, R.id.layout_personal_head})
    void click(View view) {
        switch (view.getId()) {
            case R.id.layout_personal_head:
                showAvatarDialog();
                break;
            case R.id.ll_personal_nickname:
                //更新昵称
                showNicknameDialog();
                break;
            case R.id.ll_personal_sex:
                //更新性别
                showSexDialog();
                break;
            case R.id.ll_personal_birth:
                //更新生日
                showBirthPicker();
                break;
        }
    }

    /**
     * Builds a new formatter on every call, using the default locale; a date of 5 March 1990 gives
     * "1990-03-05", the form that is stored, shown and sent as the birthday.
     */
    private String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * 弹出生日选择框
     */
    private void showBirthPicker() {
        timePicker.show();
    }

    /**
     * Lists the choose_picture array under an empty title; the chosen text is passed back and
     * matched against the same array.
     */
    void showAvatarDialog() {
        String[] dates = getResources().getStringArray(R.array.choose_picture);
        SelectPickerDialog.showListDialog(this, "", dates, s -> handlePhotoChoice(dates, s));
    }

    /**
     * Matches by text: the first entry starts the camera path, the second the gallery path, and
     * any other value does nothing.
     */
    private void handlePhotoChoice(String[] choice, String s) {
        if (choice[0].equals(s)) {
            requestCameraPermission();
        } else if (choice[1].equals(s)) {
            requestGalleryPermission();
        }
    }

    /**
     * Request code 1 here must match the camera case in onRequestPermissionsResult.
     * onHasPermission opens the camera at once, onUserHasAlreadyTurnedDown shows the settings
     * dialog, and the third callback requests the permissions with code 1, whose answer comes back
     * through onRequestPermissionsResult.
     */
    private void requestCameraPermission() {
        PermissionUtils.checkMorePermissions(this, CAMERA_PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                beforePickPhoto();
                photoPicker.openCamera(true);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showPermissionSettingDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(PersonInfoActivity.this,
                        CAMERA_PERMISSIONS, 1);
            }

        });

    }

    /**
     * Same flow as requestCameraPermission, but for the storage permissions and the album, using
     * request code 2.
     */
    private void requestGalleryPermission() {
        PermissionUtils.checkMorePermissions(this, STORAGE_PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                beforePickPhoto();
                photoPicker.openAlbum(true);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showPermissionSettingDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(PersonInfoActivity.this,
                        STORAGE_PERMISSIONS, 2);
            }

        });
    }

    /**
     * Confirming opens the app's system settings page so the permission can be granted there;
     * cancelling does nothing.
     */
    void showPermissionSettingDialog() {
        SelectPickerDialog.showConfirmDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new SelectPickerDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                PermissionUtils.toAppSetting(PersonInfoActivity.this);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Passes the answer to PermissionUtils together with the permission set that belongs to the
     * code, 1 for camera and 2 for gallery. onHasPermission proceeds as on a direct grant, while
     * both denial callbacks show the settings dialog instead of asking again. Other codes reach
     * only the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, CAMERA_PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() { // 接收多个权限结果的回调
                    @Override
                    public void onHasPermission() { //已经打开权限
                        beforePickPhoto();
                        photoPicker.openCamera(true);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showPermissionSettingDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showPermissionSettingDialog();
                    }
                });
                break;
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, STORAGE_PERMISSIONS, new PermissionUtils.PermissionCheckCallBack() { // 接收多个权限结果的回调
                    @Override
                    public void onHasPermission() { //已经打开权限
                        beforePickPhoto();
                        photoPicker.openAlbum(true);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {

                        showPermissionSettingDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showPermissionSettingDialog();
                    }
                });
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Every result is handed to photoPicker; when it reports a picked path, the progress indicator
     * is shown before the upload starts, and each branch of uploadAvatar hides it again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        photoPicker.onActivityResult(requestCode, resultCode, data, new PhotoPickListener() {
            @Override
            public void onPicked(String path, boolean camera) {
                super.onPicked(path, camera);
                showProgress();
                //压缩文件
                uploadAvatar(path);
            }
        });
    }

    /**
     * Compresses the picked image on an IO thread, then handles the result on the main thread,
     * with the subscription tied to the activity's DESTROY event so no callback runs after the
     * screen is gone. On success the compressed file's path is put into mHead and sent. On failure
     * the original path is used instead, so the avatar is still set and sent, only uncompressed.
     * Type "1" marks an avatar update, with only the avatar argument filled.
     */
    void uploadAvatar(String path) {
        com.socks.a.a_2.c(path);
        try {
            Flowable.just(path).observeOn(Schedulers.io())
                    .map(this::compressImage)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber() {
                        @Override
                        public void OnSuccess(Object o) {
                            showAvatar((File) o);
                        }

                        public void showAvatar(File file) {
                            hideProgress();
                            t.a(PersonInfoActivity.this).a("file://" + file.getAbsolutePath()).a(mHead);
                            sendProfileUpdate("", file.getPath(), "", "", "1");
                        }

                        @Override
                        public void OnFail(ApiException ex) {
                            hideProgress();
                            t.a(PersonInfoActivity.this).a("file://" + path).a(mHead);
                            sendProfileUpdate("", path, "", "", "1");
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            hideProgress();
            t.a(this).a("file://" + path).a(mHead);
            sendProfileUpdate("", path, "", "", "1");
        }
    }

    /**
     * Runs on the IO scheduler, writes into AppPaths.CACHE_DIR and takes the first element of the
     * returned list; an exception here ends the stream with an error instead of a value.
     */
    private File compressImage(String path) throws Exception {
        return (File) ImageCompressor.with(this).setTargetDir(AppPaths.CACHE_DIR).load(path).get().get(0);
    }

    /**
     * Fills the screen from the profile the presenter loaded: the mobile number goes through
     * FixValues.turn2Star, the gender code through FixValues.fixSex, and the avatar through
     * HImageLoader.loadAvatar into mHead.
     */
    @Override
    public void showPersonInfo(User user) {
        mTxtAccount.setText(FixValues.turn2Star(user.mobile));
        mTxtNickname.setText(user.nickname);
        mTxtSex.setText(FixValues.fixSex(user.gender));
        mTxtBirth.setText(user.birthdays);
        HImageLoader.loadAvatar(this, user.avatar, mHead);
    }

    /**
     * Posts the updated user on the default EventBus so that any subscribed screen receives the
     * new copy, then confirms with a toast.
     */
    @Override
    public void onAlterSuccess(User user) {
        EventBus.getDefault().post(new UserUpdateEvent(user));
        showToast("修改成功");
    }

    @Override
    public void onAlterFailed() {
        showToast("修改失败");
    }


    //type：1头像 2昵称 3性别 4生日
    private void sendProfileUpdate(String nickname, String avatar, String gender, String birthday, String type) {
        mPresenter.handleAlter(nickname, avatar, gender, birthday, type);
    }

    /**
     * 显示出性别选择框
     */
    void showSexDialog() {
        String[] dates = getResources().getStringArray(R.array.choose_sex);
        SelectPickerDialog.showListDialog(this, getResources().getString(R.string.choose_sex_title), dates, s -> handleSexChoice(dates, s));
    }

    /**
     * Maps by position: the first entry becomes "0", the second "1", and anything else "2". The
     * else branch reads dates[2], so the array needs at least three entries. The code is stored in
     * the presenter first and then read back for the update.
     */
    private void handleSexChoice(String[] dates, String s) {
        if (dates[0].equals(s)) {
            mPresenter.setGender("0");
            mTxtSex.setText(dates[0]);
        } else if (dates[1].equals(s)) {
            mPresenter.setGender("1");
            mTxtSex.setText(dates[1]);
        } else {
            mPresenter.setGender("2");
            mTxtSex.setText(dates[2]);
        }
        sendProfileUpdate("", "", mPresenter.getGender(), "", "3");
    }


    /**
     * Reads the nickname from the presenter's user, so that user must already be set when the row
     * is tapped; the current name prefills the input.
     */
    private void showNicknameDialog() {
        String nickname = mPresenter.getUser().nickname;
        SelectPickerDialog.showInputDialog(this, nickname, "修改昵称", "请输入昵称", "请输入昵称", 1, s -> updateNickname(s));
    }


    /**
     * Stores the new name in the presenter and shows it before the server answers; onAlterFailed
     * only shows a toast, so the label keeps the new text either way.
     */
    private void updateNickname(String nickname) {
        mPresenter.setNickname(nickname);
        mTxtNickname.setText(nickname);
        //更新个人信息
        sendProfileUpdate(nickname, "", "", "", "2");
    }

    /**
     * Allows dates from 1 January 1920 up to the moment the picker is built, starting at the
     * current date. Only the first three of the six column flags are true, matching the year,
     * month and day labels, so no time of day is picked. A selection is stored in the presenter,
     * shown, and sent as type "4", all in yyyy-MM-dd form.
     */
    private void initBirthPicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January.
        startDate.set(1920, 0, 1);
        timePicker = new TimePickerView(new TimePickerView.TimePickerBuilder(this, new TimePickerView.TimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mPresenter.setBirthday(formatDate(date));
                mTxtBirth.setText(formatDate(date));
                sendProfileUpdate("", "", "", formatDate(date), "4");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText("选择日期")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setCancelColor(Color.BLACK)
                .setOutSideCancelable(true)
                .setCyclic(true)
                .setDate(selectedDate)
                .setRangeDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setCenterLabel(false)
                .setDialog(false));

    }
}
