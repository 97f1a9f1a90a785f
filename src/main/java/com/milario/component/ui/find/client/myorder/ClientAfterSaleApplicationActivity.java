/*
 * Lets the user apply for after-sale service on an order. The user picks a reason from a list
 * supplied by the presenter, writes up to 45 characters of detail, enters a phone number, attaches
 * photos and submits. The order number and price arrive as intent extras, which are injected in
 * initViews before they are displayed. Each chosen photo passes through a permission check, the
 * camera or the album, Luban compression off the main thread, and then an upload through the
 * presenter. uploadPicSuccess puts the returned path in front of the trailing add-image tile.
 * Submit checks the phone, joins the photo paths, calls lawsuitsubmit, and on success opens the
 * result screen.
 */
package com.milario.component.ui.find.client.myorder;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.ScreenUtil;
import com.milario.component.ui.find.client.adapter.SelectImgAdapter;
import com.milario.component.ui.find.client.model.entity.SelectImgEntity;
import com.milario.component.ui.find.client.presenter.ClientAfterSaleApplicationPresenter;
import com.milario.component.ui.find.client.view.IClientAfterSaleApplicationView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.luban.Luban;
import com.milario.component.widget.photo.ChoiceImageCallBack;
import com.milario.component.widget.photo.ChoiceImageUtil;
import com.milario.model.helper.UserInfoManager;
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

public class ClientAfterSaleApplicationActivity extends BaseActivity<ClientAfterSaleApplicationPresenter, IClientAfterSaleApplicationView> implements IClientAfterSaleApplicationView {
    @Autowired
    String orderNum;
    @Autowired
    String price;
    @BindView(R.id.tv_reasons_application)
    TextView tvReasonsApplication;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Reason choices; null until setOtherSales runs, and while it is null, tapping the reason
     * field does nothing.
     */
    List<String> otherSales;
    //图片相关
    @BindView(R.id.rv_select_img)
    RecyclerView rvSelectImg;
    private SelectImgAdapter mImgAdapter;

    private ChoiceImageUtil choiceImageUtil;

    /**
     * Backing list for the adapter; its last entry is an empty SelectImgEntity that acts as the
     * add-image tile, and uploaded photos are inserted before it.
     */
    private List<SelectImgEntity> mSelectImgs;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_after_sale_application);
        ButterKnife.bind(this);
        // Must run before price is used in the two texts below.
        ARouter.getInstance().inject(this);
        bindUiStatus(6);
        setTitleText("申请售后");
        loadBaseData();

        tvPrice.setText(price);
        tvPriceTips.setText(String.format("若退款成功，将退还给您￥%s现金", price));
        choiceImageUtil = new ChoiceImageUtil(this);

        // throttleFirst drops taps that come within one second of an accepted tap, so a double tap
        // sends only one submission.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            String phone = tvPhone.getText().toString().trim();
            if (mPresenter.checkPhone(phone)) {
                Map<String, String> map = new HashMap<>();
                map.put("orderNum", orderNum);
                map.put("user_id", UserInfoManager.getUser().openId);
                map.put("question", tvReasonsApplication.getText().toString().trim());
                map.put("msg", etDetails.getText().toString().trim());
                map.put("phone", phone);
                map.put("price", price);
                // the last entry is the "add image" placeholder and is skipped
                StringBuilder stringBuilder=new StringBuilder();
                // Stops before the last entry, the tile. Example: two photos a and b plus the tile
                // give size 3, the loop runs for i = 0 and 1, and the result is "a,b"; with no
                // photos, the image value is an empty string.
                for (int i = 0; i < mSelectImgs.size()-1; i++) {
                if(i==0){
                    stringBuilder.append(mSelectImgs.get(i).imgPath);
                }else {
                    stringBuilder.append(",").append(mSelectImgs.get(i).imgPath);
                }
                }
                map.put("image", stringBuilder.toString());
                mPresenter.lawsuitsubmit(map);
            } else {
                toast("请输入正确的手机号");
            }
        }));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelectImg.setLayoutManager(linearLayoutManager);
        // Item width passed to the adapter is the screen width less 48 dp, converted to pixels.
        int imgWidth = ScreenUtil.getScreenWidth(this) - ScreenUtil.dp2px(this, 48.0F);

        mImgAdapter = new SelectImgAdapter(imgWidth);
        rvSelectImg.setAdapter(mImgAdapter);

        mSelectImgs = new ArrayList<>();
        // Seeds the list with the add-image tile, so that uploadPicSuccess's size-1 insert and the
        // submit loop's size-1 bound both hold.
        mSelectImgs.add(new SelectImgEntity());
        mImgAdapter.setNewData(mSelectImgs);
        mImgAdapter.notifyDataSetChanged();
        mImgAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.iv_delete_img) {
                mSelectImgs.remove(position);
                mImgAdapter.notifyDataSetChanged();
            } else if (viewId == R.id.ll_select_img) {
                // size counts the tile, so size 4 means three photos are already attached and the
                // picker is refused.
                if (mSelectImgs.size() > 3)
                    toast("最多三张图片");
                else
                    showChooseImgDialog();
            }
        });
        inputProjectExplanation();
    }

    private void inputProjectExplanation() {
        etDetails.addTextChangedListener(new TextWatcher() {
            private CharSequence wordNum;//记录输入的字数
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the current text so that afterTextChanged can check its length.
                wordNum = s;//实时记录输入的字数
            }

            @Override
            public void afterTextChanged(Editable s) {
                int  number = s.length();

                // Updates the counter, for example "12/45".
                tvTextNum.setText(number+"" + "/" + "45");
                selectionStart = etDetails.getSelectionStart();
                selectionEnd = etDetails.getSelectionEnd();
                // Typing or pasting past 45 characters removes the characters over the limit just
                // before the cursor, then puts the cursor where they began.
                if (wordNum.length() > 45) {
                    // Example: pasting 2 characters at index 8 into 45 gives length 47 with the
                    // cursor at 10, so over is 2 and from is 8, and indexes 8 and 9 are deleted;
                    // Math.max keeps from at 0 or above when the cursor is nearer the start than
                    // the overflow count.
                    int over = s.length() - 45;
                    int from = Math.max(0, selectionEnd - over);
                    s.delete(from, from + over);
                    int tempSelection = from;
                    // setText runs this watcher again, but the text is now 45 long so the branch
                    // does not repeat; it also resets the cursor, which is why setSelection
                    // follows.
                    etDetails.setText(s);
                    etDetails.setSelection(tempSelection);
                    toast("最多输入45字");
                }
            }


        });

    }


    private void showChooseImgDialog() {
        // Needs at least two entries in choose_picture: the first leads to the camera, the second
        // to the album, and any other choice does nothing.
        String[] photos = getResources().getStringArray(R.array.choose_picture);
        CommonDialogs.showListDialog(this, "", photos, (choice) -> {
            if (photos[0].equals(choice)) {
                applyPermission();
            } else if (photos[1].equals(choice)) {
                applyWRPermission();
            }
        });
    }

    @Override
    public void loadBaseData() {
        mPresenter.saveQiNiu123();
        mPresenter.otherOthersale();
    }

    @OnClick({R.id.tv_reasons_application})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_reasons_application:
                // No dialog is shown until the reason list has arrived.
                if (otherSales == null) {
                    break;
                }
                // Copied into an array because showListDialog takes a String[]; the chosen item
                // becomes the reason text sent on submit.
                String[] items = new String[otherSales.size()];
                for (int i = 0; i < otherSales.size(); i++) {
                    items[i] = otherSales.get(i);
                }
                CommonDialogs.showListDialog(this, "申请原因", items, new CommonDialogs.DialogItemClickListener() {
                    @Override
                    public void confirm(String select) {
                        tvReasonsApplication.setText(select);
                    }
                });
                break;
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAfterSaleApplicationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAfterSaleApplicationView.class;
    }

    @Override
    public void goLogin() {
        ARouter.getInstance().build("/account/LoginOnlyActivity").navigation(this);
    }

    @Override
    public void setOtherSales(List<String> list) {
        otherSales = list;
    }

    @Override
    public void uploadPicSuccess(String imagePath) {
        SelectImgEntity selectImgEntity = new SelectImgEntity();
        selectImgEntity.imgPath = imagePath;
        // Inserting at size-1 keeps the tile last; for example, with one photo and the tile (size
        // 2), the new photo goes to index 1 and the tile moves to index 2.
        mSelectImgs.add(mSelectImgs.size() - 1, selectImgEntity);
        mImgAdapter.notifyDataSetChanged();
    }

    @Override
    public void lawsuitsubmitSuccess() {
        // Passes the same order number and price on to the result screen, then closes this form so
        // that Back does not return to it.
        ARouter.getInstance().build("/client/myorder/ClientApplicationResultsActivity").withString("orderNum", orderNum).withString("price", price).navigation();
        finish();
    }


    /**
     * 申请相机权限
     */
    private void applyPermission() {
        // Camera path: if the permission is already held, it prepares the directory and opens the
        // camera with false; a refusal shows the settings dialog; otherwise it requests the
        // permission with code 1, whose answer arrives in onRequestPermissionsResult.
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
                PermissionUtils.requestMorePermissions(ClientAfterSaleApplicationActivity.this, needPermission,
                        1);
            }
        });
    }

    /**
     * 申请读写存储卡权限
     */
    private void applyWRPermission() {
        // Album path, the same as applyPermission but using needPermissions and request code 2.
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
                PermissionUtils.requestMorePermissions(ClientAfterSaleApplicationActivity.this, needPermissions,
                        2);
            }
        });
    }

    void showReqPermissionsDialog() {
        String content = getResources().getString(R.string.need_write_tips);
        // Confirm sends the user to the app settings to grant the permission there; cancel does
        // nothing.
        CommonDialogs.showSelectDialog(this, "权限申请", content, "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(ClientAfterSaleApplicationActivity.this);
            }

            @Override
            public void cancel() {
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes 1 and 2 match the requests in applyPermission and applyWRPermission; on grant, the
        // camera or album opens with true, where the already-held path passes false, and either
        // kind of refusal shows the settings dialog.
        switch (requestCode) {
            case 1: {
                PermissionUtils.onRequestMorePermissionsResult(this, needPermission,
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
            }
            break;

            case 2: {
                PermissionUtils.onRequestMorePermissionsResult(this, needPermissions,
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
            }
            break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ChoiceImageUtil reads the camera or album result and returns a file path, which is
        // compressed and uploaded while a progress indicator is shown.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data, new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imagePath, boolean finished) {
                super.onChoiceImage(imagePath, finished);
                showProgress();
                luBan(imagePath);
            }
        });
    }

    void luBan(String img_path) {
        try {
            // The map runs on the io scheduler and the result is delivered on the main thread;
            // bindUntilEvent stops the chain when the activity is destroyed, and only the first
            // compressed file is used.
            Flowable.just(img_path)
                    .observeOn(Schedulers.io())
                    .map(s -> (File) Luban.with(this).setTargetDir(ConstantValues.IMAGE_PATH).load(s).get().get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File file) {
                            hideProgress();
                            setImageView(file.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            hideProgress();
                            setImageView(img_path);
                        }

                        @Override
                        public void OnCompleted() {

                        }
                    });
        } catch (Exception err) {
            hideProgress();
            setImageView(img_path);
        }
    }

    public void setImageView(String img_path) {
        // Sets no image view itself: it hands the path and the token from getQiNiuToken to the
        // presenter's upload.
        mPresenter.uploadPic(img_path, mPresenter.getQiNiuToken());
    }
}
