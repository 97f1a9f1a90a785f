/*
 * Lets the user edit a shop description and attach up to MAX photos, then submit both. The adapter
 * list starts with one placeholder entry, the "add" tile, which stays last while there is room.
 * Tapping the placeholder opens a camera or album choice behind permission checks. A chosen image
 * is compressed off the main thread and passed to the presenter to upload; uploadPicSuccess then
 * inserts the returned path before the placeholder. realPicCount is kept in step with the list,
 * and the placeholder is dropped once it reaches MAX. The confirm button sends the text plus the
 * http image paths.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.adapter.EvaluationAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactoryIntroEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FctorieShopFrontDoorEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieIntroPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieIntroView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.GridSpaceItemDecoration;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.utils.FixValues;
import com.milario.utils.PermissionUtils;
import com.jakewharton.rxbinding2.view.RxView;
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

/**
 * 描述：门店说明
 */
public class FactorieIntroActivity extends BaseActivity<FactorieIntroPresenter, IFactorieIntroView> implements IFactorieIntroView, EvaluationAdapter.OnClickDeleteListener {
    /**
     * Photo cap: chooseImg refuses at this count, and the placeholder tile is removed from the
     * list when the count is reached.
     */
    static final int MAX = 3;
    @BindView(R.id.add_eva_et)
    EditText mEtInput;
    @BindView(R.id.add_eva_tv_count)
    TextView mTxtCount;
    @BindView(R.id.add_nine)
    RecyclerView mRecyclerView;
    EvaluationAdapter mAdapter;
    /**
     * Number of real photos in the adapter list, not counting the placeholder; delete,
     * uploadPicSuccess and success(bean) all adjust it alongside the list.
     */
    int realPicCount = 0;
    ChoiceImageUtil choiceImageUtil;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_intro);
        ButterKnife.bind(this);
        setTitleText("门店说明");
        choiceImageUtil = new ChoiceImageUtil(this);
        // init must run before initRecyclerView, because the adapter is built from allPaths.
        init();
        initRight();
        setDefaultText();
        initRecyclerView();
        loadBaseData();
    }

    /**
     * Handed to the adapter as its data. The click listener reads this list, while other methods
     * go through mAdapter.getData().
     */
    List<String> allPaths = null;

    /**
     * 初始化列表数据，包含占位图片
     */
    void init() {
        allPaths = new ArrayList<>();
        // The placeholder is the drawable resource id turned into a string. Every placeholder
        // check compares against this same String.valueOf form.
        allPaths.add(String.valueOf(R.mipmap.icon_factorie_def_img));
    }

    /**
     * 初始化右导航栏
     */
    void initRight() {
        setTitleRightText("确认");
        titleTextRight.setTextColor(ContextCompat.getColor(this, R.color.color_225CF0));
        // throttleFirst keeps only the first tap in each one-second window, so quick double taps
        // do not submit twice.
        addDisposable(RxView.clicks(titleTextRight).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> submit()));
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieIntroPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieIntroView.class;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getShopDescription();
    }

    private void setDefaultText() {
        // Shows a count of 0 before any text exists.
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input), "" + 0));
    }

    @OnTextChanged(value = R.id.add_eva_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // The count is the raw text length, untrimmed, so spaces count too.
        mTxtCount.setText(String.format(getString(R.string.add_already_rating_input), mEtInput.getText().toString().length() + ""));
    }

    private void initRecyclerView() {
        // Four columns. Vertical scrolling is turned off, so the grid does not scroll on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4) {//设置GridLayoutManager
            @Override
            public boolean canScrollVertically() {
                return false;
            }//设置GridLayoutManager不能滚动
        };
        GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(dip2px(6), 4);
        mRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Tile width: screen width minus three 6dp gaps between the four columns, minus two 22px
        // and two 32px margins, then divided by 4. The cast applies before the division, so it is
        // integer division. Example: with a 1080 screen, an 18 gap, and margins of 22 and 32,
        // 1080-54-44-64=918, and 918/4=229.
        int width = (int) (ScreenUtil.getScreenWidth(this) - dip2px(6) * 3 - getResources().getDimension(R.dimen.mar_pad_len_22px) * 2 - getResources().getDimension(R.dimen.mar_pad_len_32px) * 2) / 4;
        mAdapter = new EvaluationAdapter(this, allPaths, this, width);
        mAdapter.setVideo(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only the last position can be the placeholder, and only while it is still in the
            // list. When the list is full, tapping the last photo does nothing.
            if (position == allPaths.size() - 1 && allPaths.contains(String.valueOf(R.mipmap.icon_factorie_def_img))) {//点击了添加图片的占位项
                chooseImg();
            }
        });
    }

    /**
     * 删除指定图片
     *
     * @param position
     */
    @Override
    public void delete(int position) {
        // After removing the item, the placeholder is added back at the end if it had been dropped
        // for a full list. For example, [a,b,c] becomes [a,c,placeholder].
        mAdapter.getData().remove(position);
        if (!mAdapter.getData().contains(String.valueOf(R.mipmap.icon_factorie_def_img)))
            mAdapter.getData().add(String.valueOf(R.mipmap.icon_factorie_def_img));
        realPicCount--;
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 选择图片
     */
    void chooseImg() {
        // Checked before the dialog opens, so no picker is shown once MAX photos are present.
        if (realPicCount == MAX) {
            toast("最多上传一个3张图片");
            return;
        }
        String[] listItems = getResources().getStringArray(R.array.choose_picture);
        // The dialog returns the chosen label. The first array entry leads to the camera and the
        // second to the album.
        CommonDialogUtils.showListDialog(this, "", listItems, position -> {
            if (listItems[0].equals(position)) {
                applyPermission();
            } else if (listItems[1].equals(position)) {
                applyWRPermission();
            }
        });
    }

    private void applyPermission() {
        // When permission is granted, initDir runs and the camera opens. After an earlier denial,
        // a dialog offers the app settings. Otherwise permission is requested with code 1, and the
        // answer arrives in onRequestPermissionsResult.
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                //打开拍照
                choiceImageUtil.ChoiceFromCamara(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieIntroActivity.this, needPermission, 1);
            }
        });
    }

    private void applyWRPermission() {
        // Same flow as the camera path, but with needPermissions, request code 2 and the album
        // picker.
        PermissionUtils.checkMorePermissions(FactorieIntroActivity.this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                //打开选择
                choiceImageUtil.ChoiceFromAlbum(false);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(FactorieIntroActivity.this, needPermissions,
                        2);
            }
        });
    }

    void showReqPermissionsDialog() {
        // Confirm opens the app settings page; cancel does nothing.
        CommonDialogs.showSelectDialog(this, "权限申请", getResources()
                .getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(FactorieIntroActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 match the requests in applyPermission and applyWRPermission. Here both
        // denial callbacks show the settings dialog.
        switch (requestCode) {
            case 1:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
                    @Override
                    public void onHasPermission() {
                        //相机权限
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
            case 2:
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions, new PermissionUtils.PermissionCheckCallBack() {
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
        }
        // The superclass is called for every request code, including ones this switch does not
        // handle.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intentPhoto) {
        super.onActivityResult(requestCode, resultCode, intentPhoto);
        // A chosen path shows the progress indicator and then goes through compression before
        // upload.
        choiceImageUtil.onActivityResult(requestCode, resultCode, intentPhoto, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String path, boolean isHideWaterMark) {
                super.onChoiceImage(path, isHideWaterMark);
                showProgress();
                luBan(path);
            }
        });
    }

    private void luBan(String photoPath) {
        try {
            // Compression runs on the io scheduler and takes the first file Luban returns. On
            // success the compressed path is uploaded. On a failure, or an exception thrown while
            // building the chain, the original path is uploaded instead. Progress is hidden on
            // every branch. bindUntilEvent stops delivery once the activity is destroyed.
            Flowable.just(photoPath)
                    .observeOn(Schedulers.io())
                    .map(img -> Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(img).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            setImageView(file.getAbsolutePath(), photoPath);
                        }

                        @Override
                        public void OnFail(ApiException ex) {
                            hideProgress();
                            setImageView(photoPath, photoPath);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        } catch (Exception e) {
            hideProgress();
            setImageView(photoPath, photoPath);
        }
    }

    /**
     * 加载图片
     *
     * @param localPath 显示的图片URL或者路径
     * @param filePath  源文件路径
     */
    public void setImageView(String localPath, String filePath) {
        // The presenter uploads the image, and its result comes back through uploadPicSuccess.
        mPresenter.upToQiNiuToken(localPath, filePath);
    }

    @Override
    public void uploadPicSuccess(String photo, String filePath) {
        if (realPicCount < MAX) {
            // Inserting at size-1 keeps the placeholder last. For example, [p1,placeholder]
            // becomes [p1,p2,placeholder].
            mAdapter.getData().add(mAdapter.getData().size() - 1, FixValues.fixBrokerPath(photo));
            realPicCount++;
            if (realPicCount == MAX) {
                // With three photos at indices 0 to 2, index 3 holds the placeholder, so this
                // removes the add tile.
                mAdapter.getData().remove(3);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 上传门店说明
     */
    private void submit() {
        String text = mEtInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            toast("请填写门店说明");
            // Re-enables confirm after a failed check, so the user can fix the input and tap
            // again.
            titleTextRight.setEnabled(true);
            return;
        }
        if (realPicCount < 1) {
            toast("请上传图片");
            titleTextRight.setEnabled(true);
            return;
        }

        List<FctorieShopFrontDoorEntity> img = new ArrayList<>();

        // Only entries containing "http" are sent. This skips the placeholder's resource-id string
        // and any entry without that text. Each sent image is marked isAdd=false.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            if (mAdapter.getData().get(i) .contains(("http"))){
                FctorieShopFrontDoorEntity shopFrontDoorEntity = new FctorieShopFrontDoorEntity();
                shopFrontDoorEntity.imgPath = mAdapter.getData().get(i);
                shopFrontDoorEntity.isAdd = false;
                img.add(shopFrontDoorEntity);
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("description", text);
        params.put("img", img);
        mPresenter.handleAddShopDescription(params);
    }

    /**
     * 添加门店说明成功
     */
    @Override
    public void success() {
        toast("添加门店说明成功");
        // Reached after the presenter reports a successful save; closes the screen.
        finish();
    }

    @Override
    public void success(FactoryIntroEntity bean) {
        // Existing data is shown only when both the text and at least one image are present.
        // Otherwise the form stays empty.
        if (!TextUtils.isEmpty(bean.shop_description) && bean.shop_description_img != null && bean.shop_description_img.size() != 0) {
            mEtInput.setText(bean.shop_description);
            realPicCount = bean.shop_description_img.size();

            List<String> imSet = new ArrayList<>();

            for (FactoryIntroEntity.ImageBean imageBean : bean.shop_description_img) {
                imSet.add(imageBean.imgPath);
            }

            // Loaded images go in front of the placeholder. For example, two images give
            // [i1,i2,placeholder] with realPicCount 2, and three images lead to the placeholder at
            // index 3 being removed.
            mAdapter.getData().addAll(0, imSet);

            if (realPicCount == MAX) {
                mAdapter.getData().remove(3);
            }

            mAdapter.notifyDataSetChanged();
        }

    }
}
