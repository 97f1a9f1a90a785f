/*
 * Shows the signed-in user's profile (avatar, masked account, nickname, gender and birthday) and
 * lets the user change each editable field. initViews binds the views, builds the birthday picker
 * and the image chooser, then asks the presenter for the profile, which comes back through
 * success. Each edit updates its TextView at once and calls submit with a type code: "1" avatar,
 * "2" nickname, "3" gender, "4" birthday. A new avatar is taken by camera or album after a
 * permission check, compressed off the main thread, shown in mHead and then uploaded. The
 * presenter reports the outcome through alterSuccess or alterFail.
 */
package com.milario.component.ui.mine.person;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CircleImageView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.component.widget.pickview.TimePickerView;
import com.milario.model.bean.User;
import com.milario.presenter.mine.other.PersonInfoPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.milario.view.mine.other.IPersonInfoView;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter, IPersonInfoView> implements IPersonInfoView {
    /**
     * Created in initViews; it must exist before onActivityResult runs, because that method
     * forwards every result to it.
     */
    ChoiceImageUtil choiceImageUtil;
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

    /**
     * Built once in initCustomOptionPicker and reused each time the birthday row is tapped.
     */
    TimePickerView timePickerView;

    /**
     * Binding has to follow setAbContentView so the bound ids exist in the view tree. The picker
     * and chooser are then created before loadBaseData, so they are ready when a row is tapped.
     */
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_person_info);
        setTitleText(R.string.person_info_title);
        ButterKnife.bind(this);
        initCustomOptionPicker();
        choiceImageUtil = new ChoiceImageUtil(this);
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The result arrives asynchronously through success or fail.
        mPresenter.getPersonInfo();
    }

    @Override
    protected Class getPresenterClass() {
        return PersonInfoPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IPersonInfoView.class;
    }

    /**
     * All four rows share this handler, and the view id picks which editor opens.
     */
    @OnClick({R.id.layout_personal_head, R.id.ll_personal_nickname, R.id.ll_personal_sex, R.id.ll_personal_birth})
    void click(View v) {
        switch (v.getId()) {
            case R.id.layout_personal_head://修改头像
                showChooseImgDialog();
                break;
            case R.id.ll_personal_nickname://修改昵称
                showAlterNickNameDialog();
                break;
            case R.id.ll_personal_sex://修改性别
                chooseSexDialog();
                break;
            case R.id.ll_personal_birth://修改生日
                showChooseBirthDialog();
                break;
            default:
                break;
        }
    }

    /**
     * A new formatter is built on each call. For example, 5 March 1990 becomes "1990-03-05", which
     * is the string stored, shown and submitted as the birthday.
     */
    private String getTime(Date date) {//可自行定义格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 选择生日
     */
    private void showChooseBirthDialog() {//弹出时间选择器
        timePickerView.show();

    }

    /**
     * The first entry of choose_picture starts the camera path and the second starts the album
     * path. Any other choice does nothing.
     */
    void showChooseImgDialog() {
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, "", items, s -> {
            if (items[0].equals(s)) {
                applyPermission();
            } else if (items[1].equals(s)) {
                applyWRPermission();
            }
        });
    }

    /**
     * Request code 1 ties this camera path to the first case in onRequestPermissionsResult. The
     * check uses needPermission, while the album path uses needPermissions.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(true);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // After an earlier refusal, the user is sent toward the app settings screen
                // instead of being asked again.
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // This callback asks the system for the permissions again with request code 1, and
                // the result comes back through onRequestPermissionsResult.
                PermissionUtils.requestMorePermissions(PersonInfoActivity.this, needPermission, 1);
            }
        });
    }

    /**
     * Request code 2 ties this album path to the second case in onRequestPermissionsResult. Apart
     * from that, it mirrors applyPermission.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(true);

            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(PersonInfoActivity.this, needPermissions, 2);
            }
        });
    }

    //显示权限申请的提示Dialog
    void showReqPermissionsDialog() {
        // Confirm opens the app's settings page so permissions can be granted by hand. Cancel just
        // closes the dialog.
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(PersonInfoActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Only codes 1 and 2 are handled here. A grant resumes the camera or album choice that was
     * waiting, and either kind of refusal shows the settings dialog.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initDir();
                        choiceImageUtil.ChoiceFromCamara(true);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showReqPermissionsDialog();
                    }
                });

                break;
            case 2://存储
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        initDir();
                        choiceImageUtil.ChoiceFromAlbum(true);
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDown(String... permission) {
                        showReqPermissionsDialog();
                    }

                    @Override
                    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                        showReqPermissionsDialog();
                    }
                });

                break;
        }
        // Any other request code still reaches the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image path returned by the chooser goes straight to compression. The progress
        // indicator shown here is hidden in every branch of luBan.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String url, boolean canCrop) {
                super.onChoiceImage(url, canCrop);
                showProgress();
                luBan(url);
            }
        });

    }

    /**
     * 压缩图片
     *
     * @param path
     */
    void luBan(final String path) {
        KLog.e(path);
        try {
            // The file is compressed on the io scheduler and delivered on the main thread.
            // bindUntilEvent drops delivery once the activity is destroyed, so the callbacks below
            // cannot touch destroyed views.
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String s) throws Exception {
                            // The compressed copy is written under IMAGE_PATH, and only the first
                            // file in the returned list is used.
                            return Luban.with(PersonInfoActivity.this).setTargetDir(ConstantValues.IMAGE_PATH)
                                    .load(s).get().get(0);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<File>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File f) {
                            // On success, the compressed file is both displayed and uploaded.
                            hideProgress();
                            Picasso.with(PersonInfoActivity.this).load("file://" + f.getAbsolutePath())
                                    .into(mHead);
                            submit("", f.getPath(), "", "", "1");
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // If compression fails, the original, uncompressed path is displayed
                            // and uploaded instead, so the avatar change still goes through.
                            hideProgress();
                            Picasso.with(PersonInfoActivity.this).load("file://" + path)
                                    .into(mHead);
                            submit("", path, "", "", "1");
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            // This catches exceptions thrown while the chain is assembled, and applies the same
            // fallback to the original path.
            hideProgress();
            Picasso.with(PersonInfoActivity.this).load("file://" + path)
                    .into(mHead);
            submit("", path, "", "", "1");
        }
    }


    @Override
    public void success(User mData) {
        // The mobile number goes through FixValues.turn2Star and the gender code through
        // FixValues.fixSex before display. The avatar is loaded from its URL by HImageLoader.
        mTxtAccount.setText(FixValues.turn2Star(mData.mobile));
        mTxtNickname.setText(mData.nickname);
        mTxtSex.setText(FixValues.fixSex(mData.gender));
        mTxtBirth.setText(mData.birthdays);
        HImageLoader.loadHeadImage(this, mData.avatar, mHead);
    }

    @Override
    public void alterSuccess(User user) {
        // Posting the updated user on the default EventBus lets other subscribers refresh their
        // copy of the profile.
        EventBus.getDefault().post(new BaseEvent.UserEvent(user));
        toast("修改成功");
    }

    @Override
    public void alterFail() {
        toast("修改失败");
    }

    @Override
    public void fail() {
    }

    /**
     * 提交修改的个人信息
     */
    private void submit(String nickname, String header_file, String sex, String birth, String type) {
        // Every field except the one being changed is passed as an empty string, and type tells
        // the presenter which field this is.
        mPresenter.handleAlter(nickname, header_file, sex, birth, type);
    }

    void chooseSexDialog() {
        String[] items = getResources().getStringArray(R.array.choose_sex);
        CommonDialogs.showListDialog(this, getResources().getString(R.string.choose_sex_title), items, s -> {
            // choose_sex maps to gender codes by position: entries 0 and 1 give "0" and "1", and
            // any other choice falls through to "2" and shows entry 2.
            if (items[0].equals(s)) {
                mPresenter.setGender("0");
                mTxtSex.setText(items[0]);
            } else if (items[1].equals(s)) {
                mPresenter.setGender("1");
                mTxtSex.setText(items[1]);
            } else {
                mPresenter.setGender("2");
                mTxtSex.setText(items[2]);
            }

            // The value is read back from the presenter, so the code stored by setGender is the
            // one submitted.
            submit("", "", mPresenter.getGender(), "", "3");
        });
    }

    private void showAlterNickNameDialog() {

        // The dialog is pre-filled with the presenter's current nickname.
        CommonDialogs.showAlterNickNameDialog(
                this,
                mPresenter.getUser().nickname,
                "修改昵称",
                "请输入昵称",
                "请输入昵称",
                1, s -> {
                    // The presenter, the label and the server request all receive the same string
                    // s.
                    mPresenter.setNickname(s);
                    mTxtNickname.setText(s);
                    submit(s, "", "", "", "2");
                }
        );
    }


    private void initCustomOptionPicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months start at zero, so (1920, 0, 1) is 1 January 1920. With endDate left as
        // now, future birthdays cannot be picked, and the picker opens on today.
        startDate.set(1920, 0, 1);
        timePickerView = new TimePickerView(new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // One formatted value, for example "1990-03-05", is stored on the presenter,
                // shown, and submitted with type "4".
                mPresenter.setBirthday(getTime(date));
                mTxtBirth.setText(getTime(date));
                submit("", "", "", getTime(date), "4");
            }

            @Override
            public void onTimeCancle() {

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentSize(15)
                .setTitleSize(18)
                .setTitleText("选择日期")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setCancelColor(Color.BLACK)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false));

    }

    @Override
    protected void initDir() {
        // mkdirs also creates any missing parent folders. The image folder has to exist before
        // Luban writes compressed files into IMAGE_PATH.
        File file = new File(ConstantValues.ROOT_PATH);
        File rootDir = new File(file.getAbsolutePath());
        File logDir = new File(new File(ConstantValues.LOG_PATH + File.separator).getAbsolutePath());
        File imageDir = new File(new File(ConstantValues.IMAGE_PATH + File.separator).getAbsolutePath());
        // 创建文件夹
        if (!rootDir.exists()) {
            rootDir.mkdirs();
        }
        if (!imageDir.exists()) {
            imageDir.mkdirs();
        }
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }
}
