/*
 * Shows a car's details, passed in as Intent extras, and lets the user photograph or pick an image
 * whose recognized plate, owner, VIN and brand rows are then listed. The user then submits the car
 * with a purchase year and price. initViews binds the views, injects the extras, builds three
 * lists and fills the first two in loadBaseData. A chosen image travels from onActivityResult
 * through luBan, which compresses it off the main thread and hands it to the presenter;
 * vinOcrIndexSuccess displays the recognized rows. Submission goes from onClick to the presenter,
 * and carSubmitSuccess posts AddCarEvent and closes this screen together with earlier add-car
 * screens.
 */
package com.milario.component.ui.find.client.mycar;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientCarInfoAdapter;
import com.milario.component.ui.find.client.model.entity.CarVINEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarDataEntity;
import com.milario.component.ui.find.client.model.event.AddCarEvent;
import com.milario.component.ui.find.client.presenter.ClientCarInfoScanPresenter;
import com.milario.component.ui.find.client.view.IClientCarInfoScanView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.MoneyEditText;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.model.helper.UIViewHelper;
import com.milario.model.helper.UserInfoManager;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The generic arguments give BaseActivity the presenter and view types, and getPresenterClass and
 * getViewClass return the same two classes.
 */
public class ClientCarInfoScanActivity extends BaseActivity<ClientCarInfoScanPresenter, IClientCarInfoScanView> implements IClientCarInfoScanView {
    @BindView(R.id.car_info_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.car_info_ori_list)
    RecyclerView mRecyclerViewOri;
    @BindView(R.id.ll_car_drive_list)
    LinearLayout llCarDrive;
    @BindView(R.id.car_drive_list)
    RecyclerView mRecyclerViewDrive;
    @BindView(R.id.car_scan_re)
    TextView tvReScan;
    @BindView(R.id.ll_car_drive_photo)
    LinearLayout llScan;
    @BindView(R.id.tv_car_name)
    TextView tvName;
    @BindView(R.id.tv_car_info)
    TextView tvCarInfo;
    @BindView(R.id.iv_car_logo)
    ImageView logo;
    @BindView(R.id.car_info_price)
    MoneyEditText etPrice;
    @BindView(R.id.car_info_year)
    EditText etYear;
    /**
     * mAdapter lists the five base rows, mOriAdapter the single oil-volume row, and mDriveAdapter
     * the four rows recognized from the photo.
     */
    ClientCarInfoAdapter mAdapter, mOriAdapter, mDriveAdapter;

    @BindView(R.id.car_info_more_txt)
    TextView textView;
    @BindView(R.id.car_info_more_img)
    ImageView arrow;

    /**
     * Becomes true once the expand animation has finished; it changes only in the animation-end
     * callbacks of handleOpenAndClose.
     */
    boolean isExpand = false;
    /**
     * Created in initViews. It opens the camera or album and also parses their results in
     * onActivityResult, so it must exist before any result arrives.
     */
    private ChoiceImageUtil choiceImageUtil;

    // Filled from the intent extras by ClientCarInfoScanActivity$$ARouter$$Autowired
    String cm_brand;
    String img;
    String vin;
    String car_factory;
    String model;
    String displacement;
    String year;
    String cm_engineoil_volume;
    int from;

    /**
     * Styles the title bar as white text on black and hides its bottom line; initViews calls it
     * after the layout is set.
     */
    void initTitleBarStyle() {
        setTitleText("车辆信息");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        // Colors the status bar black and switches it to dark mode to match the title bar.
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        // The content view and the ButterKnife binding must come first, because every later init
        // step touches bound views.
        setAbContentView(R.layout.activity_car_info_scan_new);
        ButterKnife.bind(this);
        // Fills cm_brand, img, vin and the other extras through the generated injector.
        // loadBaseData at the end reads these fields, so this call must come before it.
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        initEditListener();
        initRight();
        // All three adapters are created here and must exist before loadBaseData calls setNewData
        // on them.
        initRecyclerView();
        initOriRecyclerView();
        initDriveRecyclerView();
        choiceImageUtil = new ChoiceImageUtil(this);
        // Runs last, once the extras and adapters are ready.
        loadBaseData();
    }

    private void initEditListener() {
        // Gives the price field its toast text and unit label.
        etPrice.setToast("最大");
        etPrice.setUnit("万元");

        etYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that starts with 0 is cleared, which rejects a leading zero: typing 0 first
                // empties the field. The setText call fires this listener again with an empty
                // string, which does not start with 0, so the clearing stops there.
                try {
                    String s1 = s.toString();
                    if (s1.startsWith("0")) {
                        etYear.setText("");
                    }
                } catch (Exception ignore) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // on the re-scan button opens a single dialog.
        addDisposable(RxView.clicks(tvReScan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> showChooseImgDialog())
        );
    }

    /**
     * Turns the title bar's right word into a cancel button that finishes the activity without
     * submitting anything.
     */
    private void initRight() {
        TextView base_right_word = (TextView) rightLayout.findViewById(R.id.base_right_word);
        base_right_word.setPadding(0, dip2px(11.0F), dip2px(11.0F), dip2px(11.0F));
        base_right_word.setVisibility(View.VISIBLE);
        base_right_word.setText("取消");
        base_right_word.setTextColor(getResources().getColor(R.color.common_color_white));
        base_right_word.setOnClickListener(v -> finish());
    }

    /**
     * Sets up the base-info list. Its adapter starts with no data and is filled by loadBaseData;
     * nested scrolling is off, and rows fade in only on their first display.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new ClientCarInfoAdapter(null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
    }

    /**
     * Same setup as initRecyclerView, for the single oil-volume row.
     */
    private void initOriRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewOri.setLayoutManager(linearLayoutManager);
        mRecyclerViewOri.setHasFixedSize(true);
        mRecyclerViewOri.setNestedScrollingEnabled(false);
        mOriAdapter = new ClientCarInfoAdapter(null);
        mRecyclerViewOri.setAdapter(mOriAdapter);
        mOriAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mOriAdapter.isFirstOnly(true);
    }

    /**
     * Same setup again, for the rows filled by vinOcrIndexSuccess, which is also where their
     * container llCarDrive is made visible.
     */
    private void initDriveRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerViewDrive.setLayoutManager(linearLayoutManager);
        mRecyclerViewDrive.setHasFixedSize(true);
        mRecyclerViewDrive.setNestedScrollingEnabled(false);
        mDriveAdapter = new ClientCarInfoAdapter(null);
        mRecyclerViewDrive.setAdapter(mDriveAdapter);
        mDriveAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mDriveAdapter.isFirstOnly(true);
    }

    /**
     * Fills the header and the first two lists from the injected extras. For example, car_factory
     * A and model B give the title A-B, and the info line joins displacement and year with a year
     * suffix.
     */
    @Override
    public void loadBaseData() {
        // The img extra passes through FixValues.fixClientCarImgPath before HImageLoader loads it
        // into the logo view.
        HImageLoader.loadHeadImage(this, FixValues.fixClientCarImgPath(img), logo);
        tvName.setText(String.format("%s-%s", car_factory, model));
        tvCarInfo.setText(String.format("%s %s年款", displacement, year));
        List<ClientCarDataEntity> baseDataList = new ArrayList<>();
        baseDataList.add(new ClientCarDataEntity("品牌", cm_brand));
        baseDataList.add(new ClientCarDataEntity("主机厂", car_factory));
        baseDataList.add(new ClientCarDataEntity("车型", model));
        baseDataList.add(new ClientCarDataEntity("年款", year));
        baseDataList.add(new ClientCarDataEntity("排量", displacement));
        mAdapter.setNewData(baseDataList);
        // The list always has five rows at this point, so the adapter always shows only three
        // until handleOpenAndClose expands it.
        if (baseDataList.size() > 3) {
            mAdapter.setShowOnlyThree(true);
        }
        List<ClientCarDataEntity> oriDataList = new ArrayList<>();
        // The unit is appended to the raw extra, so 4 becomes 4L.
        oriDataList.add(new ClientCarDataEntity("保养加注量", cm_engineoil_volume + "L"));
        mOriAdapter.setNewData(oriDataList);
        bindBaseView();
    }

    /**
     * Routes three clicks: the expand toggle, the photo prompt, and submission.
     */
    @OnClick({R.id.car_info_more, R.id.iv_submit, R.id.ll_car_drive_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_info_more:
                handleOpenAndClose();
                break;
            case R.id.ll_car_drive_photo:
                showChooseImgDialog();
                break;
            case R.id.iv_submit:
                String purchase_period = etYear.getText().toString().trim();
                String purchase_price = etPrice.getText().toString().trim();
                String carStyle = (String) tvReScan.getTag();

                // The year is checked before the price, so with both fields empty only the year
                // toast shows and nothing is sent.
                if (TextUtils.isEmpty(purchase_period)) {
                    toast("请输入购买年限");
                    return;
                }
                if (TextUtils.isEmpty(purchase_price)) {
                    toast("请输入购买价格");
                    return;
                }

                // In the request body, km, month and mileage are sent as 0, and buyCarTime,
                // license_plate and ownership as empty strings, whatever the recognized rows show.
                // cm_brand goes out under both carbrand and brand_code, img under qiniu, and vin
                // comes from the extra, not the recognized rows.
                Map<String, String> map = new HashMap<>();
                map.put("km", "0");
                map.put("month", "0");
                map.put("qiniu", img);
                map.put("carbrand", cm_brand);
                map.put("cm_factory", car_factory);
                map.put("displacement", displacement);
                map.put("caryear", year);
                // The user id is the logged-in user's openId from UserInfoManager.
                map.put("user_id", UserInfoManager.getUser().openId);
                map.put("mileage", "0");
                map.put("buyCarTime", "");
                map.put("vin", vin);
                map.put("license_plate", "");
                map.put("ownership", "");
                map.put("brand_code", cm_brand);
                map.put("models", model);
                map.put("cm_engineoil_volume", cm_engineoil_volume);
                map.put("buy_car", purchase_period);
                map.put("car_price", purchase_price);
                // Logs the whole map as JSON before it is sent.
                KLog.e(GsonUtils.getInstance().toJson(map));

                mPresenter.addCarsubmit(map);
                break;

        }
    }

    /**
     * Shows the choose_picture options. The first item leads to the camera permission check, the
     * second to the album check, and any other choice does nothing.
     */
    private void showChooseImgDialog() {
        String[] items = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, "", items, choice -> {
            if (items[0].equals(choice)) {
                applyPermission();
            } else if (items[1].equals(choice)) {
                applyWRPermission();
            }
        });
    }

    @Override
    protected Class getPresenterClass() {
        return ClientCarInfoScanPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientCarInfoScanView.class;
    }

    /**
     * Toggles between showing three rows and all rows. The row count changes at once, but isExpand
     * and the label change only when the 300 ms arrow animation ends, so a second tap within that
     * time takes the same branch again.
     */
    private void handleOpenAndClose() {
        if (isExpand) {
            mAdapter.setShowOnlyThree(true);
            UIViewHelper.animationIvOpen(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = false;
                    textView.setText("更多信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        } else {
            mAdapter.setShowOnlyThree(false);
            UIViewHelper.animationIvClose(arrow, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isExpand = true;
                    textView.setText("收起信息");
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            }, 300);
        }
    }

    /**
     * Posts AddCarEvent for EventBus subscribers and removes the add-car, displacement and
     * production-year activities from ActivityTack before finishing this one.
     */
    @Override
    public void carSubmitSuccess() {
        EventBus.getDefault().post(new AddCarEvent());
        ActivityTack.getInstanse().removeActivityByClass(ClientAddCarActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(ClientSelectEngineDisplacementActivity.class);
        ActivityTack.getInstanse().removeActivityByClass(ClientSelectProductionYearActivity.class);
        finish();
    }

    /**
     * Swaps the photo prompt for the re-scan button and lists the plate, owner, VIN and
     * brand-model rows.
     */
    @Override
    public void vinOcrIndexSuccess(CarVINEntity carVINEntity, String s, String message) {
        tvReScan.setVisibility(View.VISIBLE);
        llScan.setVisibility(View.GONE);
        // The plate is stored as the re-scan button's tag, which onClick reads back on submit.
        tvReScan.setTag(carVINEntity.license_plate);

        llCarDrive.setVisibility(View.VISIBLE);
        List<ClientCarDataEntity> driveDataList = new ArrayList<>();
        driveDataList.add(new ClientCarDataEntity("车牌号", carVINEntity.license_plate));
        driveDataList.add(new ClientCarDataEntity("所有人", carVINEntity.ownership));
        driveDataList.add(new ClientCarDataEntity("车辆识别码", carVINEntity.vin));
        driveDataList.add(new ClientCarDataEntity("品牌型号", carVINEntity.brand_code));
        mDriveAdapter.setNewData(driveDataList);
        // Any message other than OK, compared ignoring case, is shown in a one-button dialog; both
        // OK and ok show nothing.
        if (!"OK".equalsIgnoreCase(message)) {
            showDialogMessage(message);
        }
    }

    /**
     * Both listener methods are empty, so the dialog only informs and triggers no further action.
     */
    private void showDialogMessage(String message) {
        CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", message, "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
            }

            @Override
            public void cancel() {
            }
        }, 2);
    }

    /**
     * Camera path. When all of needPermission is granted, it prepares the directory and opens the
     * camera. A previous refusal shows the settings dialog, and the third callback requests the
     * permissions with code 1, whose answer arrives in onRequestPermissionsResult.
     */
    private void applyPermission() {
        //多个权限  如果都申请了 就拍照
        PermissionUtils.checkMorePermissions(this,needPermission, new PermissionUtils.PermissionCheckCallBack() {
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
                PermissionUtils.requestMorePermissions(ClientCarInfoScanActivity.this,needPermission, 1);
            }
        });
    }

    //申请多个权限然后选图片
    private void applyWRPermission() {
        // Album path, mirroring applyPermission but with needPermissions and request code 2.
        PermissionUtils.checkMorePermissions(this,needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromAlbum( false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(ClientCarInfoScanActivity.this, needPermissions, 2);
            }
        });
    }

    /**
     * Shows the need_write_tips text; confirming opens the app's settings page through
     * PermissionUtils, while cancel does nothing.
     */
    private void showReqPermissionsDialog() {
        CommonDialogs.showSelectDialog(this, "权限申请",
                getResources().getString(R.string.need_write_tips),
                "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(ClientCarInfoScanActivity.this);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the camera request from applyPermission and code 2 the album request from
        // applyWRPermission; any other code only reaches super.
        if (requestCode == 1) {
            // On grant the camera opens as in applyPermission. Either kind of refusal now goes to
            // the settings dialog instead of asking again.
            PermissionUtils.onRequestMorePermissionsResult(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    initDir();
                    choiceImageUtil.ChoiceFromCamara( false);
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


        } else if (requestCode == 2) {

            // Album counterpart of the code-1 branch: a grant opens the album, and a refusal shows
            // the settings dialog.
            PermissionUtils.onRequestMorePermissionsResult(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
                @Override
                public void onHasPermission() {
                    initDir();
                    choiceImageUtil.ChoiceFromAlbum( false);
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
        }
        // super runs after the local handling, for every request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * super runs first, then choiceImageUtil turns a camera or album result into a file path. Once
     * a path arrives, the progress indicator is shown and compression begins.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean push) {
                super.onChoiceImage(path, push);
                showProgress();
                luBan(path);
            }
        });
    }

    private void luBan(String photo) {
        try {
            // The chain moves compression off the main thread and the result back onto it.
            // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed, so no
            // callback runs after destroy.
            Flowable.just(photo)//imgpath
                    .observeOn(Schedulers.io())
                    .map(s -> {
                        // Runs on the io scheduler. Luban writes its output into
                        // ConstantValues.IMAGE_PATH, and only the first returned file is used,
                        // since a single path was loaded.
                        List<File> files = Luban.with(ClientCarInfoScanActivity.this)
                                .setTargetDir(ConstantValues.IMAGE_PATH)
                                .load(s)
                                .get();
                        return files.get(0);
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            // Progress is hidden before the recognition call, which receives the
                            // compressed file's absolute path together with cm_brand.
                            hideProgress();
                            try {
                                mPresenter.vehicleLicenseOcr(file.getAbsolutePath(), cm_brand);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // When OnFail runs, progress is hidden and the failure toast is shown.
                            hideProgress();
                            toast("获取失败");
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            // This catch covers only exceptions thrown while building and subscribing the chain;
            // errors raised inside the stream go to the subscriber instead.
            hideProgress();
            toast("获取失败");
        }
    }
}
