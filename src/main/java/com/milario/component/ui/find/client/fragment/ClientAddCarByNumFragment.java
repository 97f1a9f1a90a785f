/*
 * Lets the user supply a vehicle frame number by typing it or by recognizing it from a photo, then
 * opens the car info screen. Typed numbers go to the presenter's carVIN. A photo goes through a
 * list dialog, a permission check and ChoiceImageUtil. The picked image comes back as an EventBus
 * ChooseImageEvent, is compressed by Luban on an io thread, and its path is passed to vinOcrIndex.
 * Both presenter callbacks store the result in localCarInfo and route with from set to 2. EventBus
 * registration happens in initView and is undone in onDestroy.
 */
package com.milario.component.ui.find.client.fragment;

import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.MApplication;
import com.milario.common.base.BaseFragment;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;
import com.milario.component.ui.find.client.presenter.ClientAddCarByNumPresenter;
import com.milario.component.ui.find.client.view.IClientAddCarByNumView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.utils.PermissionUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientAddCarByNumFragment extends BaseFragment<ClientAddCarByNumPresenter, IClientAddCarByNumView> implements IClientAddCarByNumView {

    @BindView(R.id.tv_car_num)
    EditText tvCarNum;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Built in initView with the host activity cast to BaseActivity, so the fragment must be
     * hosted by one.
     */
    private ChoiceImageUtil choiceImageUtil;

    public static BaseFragment newInstance() {
        return new ClientAddCarByNumFragment();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        EventBus.getDefault().register(this);
        choiceImageUtil = new ChoiceImageUtil((BaseActivity) getActivity());
        onEditSearchListener();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAddCarByNumPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAddCarByNumView.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_by_num;
    }

    private void onEditSearchListener() {
        // Only the ACTION_UP of Enter acts, so one key press does not send the request twice;
        // returning false on invalid input leaves the event unconsumed.
        tvCarNum.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                // Uses the trimmed text both for the frameNumber check and for the request.
                if (!mPresenter.frameNumber(tvCarNum.getText().toString().trim())) {
                    toast("请输入正确的车架号");
                    return false;
                }
                mPresenter.carVIN(tvCarNum.getText().toString().trim());
                return true;
            }
            return false;
        });
        tvSubmit.setOnClickListener(view -> {
            // Unlike the Enter key, this path checks only for empty text, not frameNumber, and
            // sends the text untrimmed.
            String code = tvCarNum.getText().toString();
            if(TextUtils.isEmpty(code) ){
                toast("请输入车架号或图片识别车架号");
                return;
            }
            // Resubmitting the same code as the last result, ignoring case, reopens the info
            // screen from localCarInfo without a new request.
            if(localCarInfo!=null&&code.equalsIgnoreCase(localCarInfo.vin)){
                toCarInfo(2, localCarInfo);
            }else {
                mPresenter.carVIN(code);
            }
        });
    }

    @OnClick({R.id.iv_scan_car})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scan_car:
                showChooseImgDialog();
                break;
        }
    }

    /**
     * The first choice opens the camera and the second the album; any other choice does nothing.
     */
    void showChooseImgDialog() {
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(getActivity(), "", items, choice -> {
            if (items[0].equals(choice)) {
                applyPermission();
            } else if (items[1].equals(choice)) {
                applyWRPermission();
            }
        });
    }

    /**
     * These codes tell the camera and album requests apart in onRequestPermissionsResult.
     */
    private static final int REQUEST_CODE_LOCATION = 1, REQUEST_CODE_WR_LOCATION = 2;

    /**
     * When needPermission is granted, the folders are made first and then the camera opens. After
     * an earlier refusal the settings dialog appears; in the other refusal case a request is sent,
     * whose answer arrives in onRequestPermissionsResult.
     */
    private void applyPermission() {
        PermissionUtils.checkMorePermissions(getContext(), needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(getContext(), needPermission, REQUEST_CODE_LOCATION);
            }
        });
    }

    private void applyWRPermission() {
        PermissionUtils.checkMorePermissions(getContext(), needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(getContext(), needPermissions, REQUEST_CODE_WR_LOCATION);
            }
        });
    }

    /**
     * Confirming opens the app's system settings page; cancelling does nothing.
     */
    void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(getActivity(), "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(getActivity());
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * After a request, both refusal callbacks show the settings dialog, so no further request
     * starts from here; the super call runs for every code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_LOCATION:
                PermissionUtils.onRequestMorePermissionsResult(getContext(), needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                        showReqPermissionsDialog();
                    }
                });
                break;
            case REQUEST_CODE_WR_LOCATION:
                PermissionUtils.onRequestMorePermissionsResult(getContext(), needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
                        showReqPermissionsDialog();
                    }
                });
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The event carries the activity result fields, which choiceImageUtil turns into an image
     * path; the progress shown here is hidden in luBan's callbacks.
     */
    @Subscribe
    public void onChooseImgBack(final BaseEvent.ChooseImageEvent event) {
        if (event == null) return;
        choiceImageUtil.onActivityResult(event.requestCode, event.resultCode, event.mIntent, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imgPath, boolean isCorp) {
                super.onChoiceImage(imgPath, isCorp);
                showProgress();
                luBan(imgPath);
            }
        });

    }

    /**
     * Compresses the image into ConstantValues.IMAGE_PATH on the io scheduler, takes the first
     * output file and returns to the main thread. bindUntilEvent drops the result if the fragment
     * is destroyed first. The outer catch covers exceptions thrown while the chain is built.
     */
    void luBan(String imgPath) {
        try {
            Flowable.just(imgPath)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(getContext())
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new AbSubscriber<File>() {
                @Override
                public void OnSuccess(File file) {
                    hideProgress();
                    try {
                        // Exceptions from vinOcrIndex are only printed; the user sees no message.
                        mPresenter.vinOcrIndex(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void OnFail(ApiException e) {
                    hideProgress();
                    toast("获取失败");
                }

                @Override
                public void OnCompleted() {
                }
            });
        } catch (Exception ex) {
            hideProgress();
            toast("获取失败");
        }
    }

    /**
     * Last successful lookup, with vin set to the returned number; null until the first success,
     * and read by the submit button.
     */
    CarVINEntity localCarInfo = null;

    @Override
    public void vinOcrIndexSuccess(CarVINEntity carInfo, String vin) {
        tvCarNum.setText(String.valueOf(vin));
        carInfo.vin = vin;
        localCarInfo = carInfo;
        toCarInfo(2, carInfo);
    }

    @Override
    public void carVINSuccess(CarVINEntity carInfo, String vin) {
        tvCarNum.setText(String.valueOf(vin));
        carInfo.vin = vin;
        localCarInfo = carInfo;
        toCarInfo(2, carInfo);
    }

    /**
     * Every caller here passes 2 as from; entity fields map to differently named extras, such as
     * cm_factory to car_factory and cm_model to model.
     */
    void toCarInfo(int from, CarVINEntity carInfo) {
        ARouter.getInstance().build("/client/mycar/ClientCarInfoScanActivity")
                .withInt("from", from)
                .withString("cm_brand", carInfo.cm_brand)
                .withString("vin", carInfo.vin)
                .withString("car_factory", carInfo.cm_factory)
                .withString("cm_engineoil_volume", carInfo.cm_engineoil_volume)
                .withString("img", carInfo.cm_brand_image_url)
                .withString("model", carInfo.cm_model)
                .withString("displacement", carInfo.cm_displacement)
                .withString("year", carInfo.cm_model_year)
                .navigation();
    }

    /**
     * 校验项目所需要使用的目录是否存在
     */
    protected void initDir() {
        // Builds the package-named root and its images and log folders under external storage,
        // creating each one that is missing; the mkdirs results are ignored. Runs before the
        // camera or album opens.
        String Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext().getPackageName();
        String imagesPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext()
                .getPackageName() + File.separator + "images";
        String logPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + MApplication.getAppContext()
                .getPackageName() + File.separator + "log";

        File cacheRoot = new File(Path);
        cacheRoot = new File(cacheRoot.getAbsolutePath());
        File imageRoot = new File(imagesPath + File.separator);
        imageRoot = new File(imageRoot.getAbsolutePath());
        File logRoot = new File(logPath + File.separator);
        logRoot = new File(logRoot.getAbsolutePath());
        if (!cacheRoot.exists()) {
            cacheRoot.mkdirs();
        }
        if (!imageRoot.exists()) {
            imageRoot.mkdirs();
        }
        if (!logRoot.exists()) {
            logRoot.mkdirs();
        }
    }

}
