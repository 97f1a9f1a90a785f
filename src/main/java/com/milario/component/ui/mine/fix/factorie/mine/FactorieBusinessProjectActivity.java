/*
 * Shows a bottom panel for creating or editing one service item with an image, a name and a price.
 * At start it asks the presenter for saveQiNiu and for the item matching itemId, and
 * meGoodFactorieSuccess then switches between add mode and update mode. An image goes through a
 * chain of steps: the choice dialog, a permission check, the camera or album, onActivityResult,
 * Luban compression on the io thread, and an upload, after which uploadPicSuccess keeps it as the
 * single entry in imgList. saveData checks the fields and sends a map through addGoodMe. On
 * success an EventBus event is posted and the panel closes.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBusinessProjectEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieImgListEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieBusinessProjectPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieBusinessProjectView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.MoneyEditText;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.uistatus.UiStatusController;
import com.milario.utils.BigDecimalUtils;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FactorieBusinessProjectActivity extends BaseActivity<FactorieBusinessProjectPresenter, IFactorieBusinessProjectView> implements IFactorieBusinessProjectView {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_update)
    TextView tvUpdate;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.factory_business_img)
    ImageView ivImg;
    @BindView(R.id.iv_delete_img)
    TextView ivDelImg;

    @BindView(R.id.tv_project_name)
    EditText tvProjectName;
    @BindView(R.id.et_price)
    MoneyEditText etPrice;

    /**
     * Holds the images sent as itemImgs. Uploads keep it at one entry, while loading an existing
     * item copies all of that item's images.
     */
    private List<FactorieImgListEntity> imgList = new ArrayList<>();
    private ChoiceImageUtil choiceImageUtil;
    /**
     * Set by meGoodFactorieSuccess, and saveData(2) reads its id. tv_update is made visible only
     * after an item with a name has loaded.
     */
    private FactorieBusinessProjectEntity businessProjectEntity;


    /**
     * Package-private so the ARouter injector in this package can write it. It is 0 when the
     * launch intent carries no itemId.
     */
    int itemId;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_factorie_business_project_new);
        // Binding follows setContentView so the ids resolve. ARouter injection has to run before
        // loadBaseData, which sends itemId.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        bindUiStatus(UiStatusController.CONTENT);
        windowColor();
        imgList = new ArrayList<>();
        // The list begins empty. uploadPicSuccess fills it, and iv_delete_img clears it.

        choiceImageUtil = new ChoiceImageUtil(this);
        etPrice.setToast("门店服务最大金额");
        loadBaseData();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the custom exit animation on every call to finish, including cancel and a
        // successful save.
        overridePendingTransition(R.anim.activity_open, R.anim.activity_out);
    }

    @OnClick({R.id.tv_cancel, R.id.factory_business_img, R.id.tv_update, R.id.tv_submit, R.id.iv_delete_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.factory_business_img:
                if (imgList.size() > 0) {
                    showChooseImgDialog();
                } else {
                    showChooseImgDialog();
                }
                break;
            // Removing the image empties the list and restores the placeholder, so saveData
            // refuses to submit until a new image is uploaded.
            case R.id.iv_delete_img:
                if (imgList.size() > 0) {
                    imgList.clear();
                }
                HImageLoader.loadShapeImage(this, R.drawable.icon_factory_service_img, ivImg);
                ivDelImg.setVisibility(View.GONE);
                break;
            // tv_update resubmits with the loaded item's id, while tv_submit sends a new item with
            // no id.
            case R.id.tv_update:
                saveData(2);
                break;
            case R.id.tv_submit:
                saveData(1);
                break;
            default:
                break;
        }
    }

    /**
     * add is 1 for a new item and 2 for an update, and any other value passes the checks but sends
     * nothing. The checks run image, then name, then price, and stop at the first failure with a
     * single toast.
     */
    public void saveData(int add) {
        if (imgList.size() == 0) {
            toast("最少选择一张图片");
            return;
        }
        String trim = tvProjectName.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            toast("请输入服务名称");
            return;
        }
        String price = etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(price)) {
            toast("请输入价格");
            return;
        }
        // When BigDecimalUtils.compare(price, "0") returns false, the price prompt is shown again
        // and nothing is sent.
        if (BigDecimalUtils.compare(price, "0")) {
            Map<String, Object> map = new HashMap<>();
            map.put("itemImgs", imgList);
            map.put("serviceName", trim);
            map.put("price", price);
            if (add == 1) {
                mPresenter.addGoodMe(map);
            } else if (add == 2) {
                // This branch expects businessProjectEntity to be loaded, which is the only case
                // in which tv_update is made visible.
                map.put("id", businessProjectEntity.id);
                mPresenter.addGoodMe(map);
            }

        } else {
            toast("请输入价格");
        }

    }

    /**
     * Runs once, from initViews. saveQiNiu is requested first, then the item for itemId, whose
     * result arrives in meGoodFactorieSuccess.
     */
    @Override
    public void loadBaseData() {
        mPresenter.saveQiNiu();
        mPresenter.meGoodFactorie(itemId);
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieBusinessProjectPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieBusinessProjectView.class;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtil.StatusBarLightMode(this, true);
    }

    /**
     * Turns the activity into a bottom panel that is full width and three fifths of the screen
     * height, so a 2000 px screen gives 1200 px. Touching outside the panel closes it.
     */
    public void windowColor() {
        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.transparent));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow()
                .getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = (ScreenUtil.getScreenHeightPix(this) * 3) / 5;
        getWindow().setAttributes(layoutParams);
        setFinishOnTouchOutside(true);
    }

    /**
     * The first entry of the choose_picture array leads to the camera path and the second to the
     * album path. Any other choice does nothing.
     */
    private void showChooseImgDialog() {
        String[] stringArray = getResources().getStringArray(R.array.choose_picture);

        CommonDialogUtils.showListDialog(this, "", stringArray, choice -> {
            if (stringArray[0].equals(choice)) {
                applyPermission();
            } else if (stringArray[1].equals(choice)) {
                applyWRPermission();
            }
        });
    }

    /**
     * This is the camera path. If the permissions are already held, the camera opens at once, and
     * after an earlier refusal the settings dialog is shown. In the remaining callback it requests
     * the permissions under code 1, and the answer comes back in onRequestPermissionsResult.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieBusinessProjectActivity.this, needPermission, 1);
            }
        });
    }

    /**
     * The album path mirrors applyPermission, using needPermissions and request code 2.
     */
    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieBusinessProjectActivity.this, needPermissions, 2);
            }
        });
    }

    /**
     * Confirming opens the app's system settings through PermissionUtils.toAppSetting, and
     * cancelling does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void cancel() {
            }

            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieBusinessProjectActivity.this);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 match the requests made by applyPermission and applyWRPermission. A grant
        // opens the camera or album with true here, where the direct path passes false, and any
        // refusal shows the settings dialog.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this,
                        needPermission,
                        new PermissionUtils.PermissionCheckCallBack() {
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
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this,
                        needPermissions,
                        new PermissionUtils.PermissionCheckCallBack() {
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
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // choiceImageUtil decides whether this result is a picked image. For a picked file it
        // shows progress, which luBan hides on success, on failure and on a thrown setup error.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String filePath, boolean isVideo) {
                super.onChoiceImage(filePath, isVideo);
                showProgress();
                luBan(filePath);
            }
        });
    }

    /**
     * 对图片进行压缩
     */
    void luBan(String filePath) {
        try {
            // The map runs on the io scheduler, and the first file Luban produces is delivered
            // back on the main thread for upload. bindUntilEvent(DESTROY) drops the result if the
            // activity is destroyed first.
            Flowable.just(filePath)
                    .observeOn(Schedulers.io())
                    .map(filePath1 -> Luban.with(FactorieBusinessProjectActivity.this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(filePath1).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            setImageView(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException apiException) {
                            hideProgress();
                            setImageView(filePath);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception e) {
            // Covers exceptions thrown while building the chain, and again falls back to uploading
            // the original file.
            e.printStackTrace();
            hideProgress();
            setImageView(filePath);
        }
    }

    /**
     * Uploads the file with the token from mPresenter.getQiNiuToken(). The ImageView itself is
     * updated later, in uploadPicSuccess.
     */
    public void setImageView(String filePath) {
        mPresenter.uploadPic(filePath, mPresenter.getQiNiuToken());
    }

    @Override
    public void uploadPicSuccess(String data) {
        // Each successful upload replaces any earlier image, so the list holds exactly one entry
        // afterwards. The returned path goes through FixValues.fixBrokerPath both for storage and
        // for display.
        FactorieImgListEntity businessImgUrl = new FactorieImgListEntity();
        businessImgUrl.name = FixValues.fixBrokerPath(data);
        if (imgList.size() > 0) {
            imgList.clear();
        }
        imgList.add(businessImgUrl);
        ivDelImg.setVisibility(View.VISIBLE);
        HImageLoader.loadImageWithCorner(this, FixValues.fixBrokerPath(data), ivImg);
    }

    @Override
    public void addGoodMeSuccess(String msg) {
        // 刷新数据
        EventBus.getDefault().post(new BaseEvent.FactoryChangeService());
        toast(msg);
        finish();
    }

    @Override
    public void meGoodFactorieSuccess(FactorieBusinessProjectEntity businessProjectEntity) {
        this.businessProjectEntity = businessProjectEntity;
        // The list is reset, and the item's images are inserted by index. Two images give
        // [img0, img1], so get(0) is the first real image.
        imgList = new ArrayList<>();
        // A non-empty name marks an existing item, so its images and fields are filled in and only
        // tv_update is shown. A null entity or an empty name leaves add mode, with only tv_submit
        // visible and no delete button.
        if (businessProjectEntity != null && !TextUtils.isEmpty(businessProjectEntity.name)) {
            for (int i = 0; i < businessProjectEntity.img.size(); i++) {
                imgList.add(i, businessProjectEntity.img.get(i));
            }
            if (imgList.size() > 0) {
                ivDelImg.setVisibility(View.VISIBLE);
                // Only the first image is previewed, though all of them stay in imgList and are
                // sent on update.
                HImageLoader.loadImageWithCorner(this, FixValues.fixBrokerPath(imgList.get(0).name), ivImg);
            }
            tvProjectName.setText(businessProjectEntity.name);
            etPrice.setText(businessProjectEntity.price);
            tvSubmit.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
            tvUpdate.setVisibility(View.GONE);
            ivDelImg.setVisibility(View.GONE);
        }
    }

}
