/*
 * Shows one maintenance shop's registration details for audit, and lets the user approve the shop
 * with a contract photo or refuse it with a reason. initViews binds the views, reads the userType
 * and id extras, wires the throttled submit button and asks the presenter for the shop. The
 * presenter answers through factoryShowSuccess, which fills the fields and chooses the visible
 * controls from block, status, userType and contract_type. Picking a contract photo runs a
 * permission check, ChoiceImageUtil, Luban compression and mPresenter.uploadPic, and
 * uploadPicSuccess stores the returned path for the next submit. A successful audit update posts a
 * change event and closes the screen.
 */
package com.milario.component.ui.mine.fix.broker;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.rx.AbSubscriber;
import com.milario.common.tools.StatusBarUtil;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.broker.adapter.MaintenanceShopFrontDoorAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerShopFrontDoorEntity;
import com.milario.component.ui.mine.fix.broker.presenter.MaintenanceShopDetailsPresenter;
import com.milario.component.ui.mine.fix.broker.view.IMaintenanceShopDetailsView;
import com.milario.component.widget.CommonDialogUtils;
import com.milario.component.widget.CommonDialogs;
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

import org.greenrobot.eventbus.EventBus;

public class MaintenanceShopDetailsActivity extends BaseActivity<MaintenanceShopDetailsPresenter, IMaintenanceShopDetailsView>
        implements IMaintenanceShopDetailsView {


    @BindView(R.id.tv_location_text)
    TextView tvLocationText;
    @BindView(R.id.tv_detailed_address)
    TextView tvDetailedAddress;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shopkeeper)
    TextView tvShopkeeper;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_partnership)
    TextView tvPartnership;
    @BindView(R.id.tv_reasons_rejection)
    TextView tvReasonsRejection;
    @BindView(R.id.rv_shop_front_door)
    RecyclerView rvShopFrontDoor;
    @BindView(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @BindView(R.id.rl_business_license)
    RelativeLayout rlBusinessLicense;
    @BindView(R.id.iv_contract_photo)
    ImageView ivContractPhoto;
    @BindView(R.id.add_contract_photo)
    ImageView addContractPhoto;
    @BindView(R.id.rl_contract_photo)
    RelativeLayout rlContractPhoto;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.top_bg)
    LinearLayout mTopBg;
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_bank_deposit)
    TextView tvBankDeposit;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.view_bank_name)
    View vBank;
    @BindView(R.id.view_bank_account)
    View vBankAccount;
    @BindView(R.id.view_company_code)
    View vCompanyCode;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_company_code)
    TextView tvCompanyCode;
    @BindView(R.id.v_invoice_type)
    View vInvoiceTypeCode;
    @BindView(R.id.regional_ele)
    View viewEleContract;
    @BindView(R.id.regional_normal)
    View viewNormalContract;
    @BindView(R.id.ll_id_card)
    View llIdCard;

    /**
     * ARouter.getInstance().inject in initViews fills these. userType 5 makes a pending shop
     * read-only, and id loads the shop and is sent as user_id.
     */
    @Autowired
    int userType;
    @Autowired
    int id;

    private MaintenanceShopFrontDoorAdapter shopFrontDoorAdapter;
    /**
     * Server path of the contract image that approval sends. It starts empty, is set from the
     * loaded shop, and is replaced after each successful upload.
     */
    String contractPhoto = "";
    ChoiceImageUtil choiceImageUtil;

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind so the @BindView views exist, and
        // injection must run before loadBaseData reads id.
        setAbContentView(R.layout.activity_maintenance_shop_details_new);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        initStatusBar();

        // The adapter must exist before factoryShowSuccess hands it the shop photos.
        initAdapter();

        choiceImageUtil = new ChoiceImageUtil(this);
        addDisposable(
                RxView.clicks(tvSubmit)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(v->{
                            // Approval sends status 1 with the current contractPhoto and the shop
                            // id as user_id. Refusal sends status 2 with audit_msg and no photo.
                            Map<String,String> map = new HashMap<>();
                            map.put("contractPhoto",contractPhoto);
                            map.put("user_id",String.valueOf(id));
                            map.put("status","1");
                            mPresenter.updateAudit(map);
                        })
        );
        loadBaseData();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTransparentForImageViewInFragment(this, null);
    }

    @Override
    public void loadBaseData() {
        //商户信息
        mPresenter.factoryShow((id));
        // factoryShow's result arrives in factoryShowSuccess, and upToQiNiuToken is requested
        // again each time the data loads.
        mPresenter.upToQiNiuToken();
    }

    private void initAdapter() {
        // Shop photos are laid out four per row.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        rvShopFrontDoor.setLayoutManager(manager);
        shopFrontDoorAdapter = new MaintenanceShopFrontDoorAdapter();
        rvShopFrontDoor.setAdapter(shopFrontDoorAdapter);
        shopFrontDoorAdapter.setShowInfo(1);
    }
    @OnClick({R.id.tv_refuse,R.id.add_contract_photo,R.id.iv_contract_photo})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_refuse:
                // The reason typed in the dialog becomes audit_msg on a status 2 request.
                CommonDialogUtils.reasonsRefusalDialog(this, msg -> {
                    Map<String,String> map = new HashMap<>();
                    map.put("audit_msg",msg);
                    map.put("user_id",String.valueOf(id));
                    map.put("status","2");
                    mPresenter.updateAudit(map);
                });
                break;
            case R.id.add_contract_photo:
            // The add button and the existing contract image both open the same picker, so a
            // loaded photo can be replaced.
            case R.id.iv_contract_photo:
                showChooseImgDialog();
                break;
        }
    }

    @OnClick(R.id.ll_back)
    void back(){
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return MaintenanceShopDetailsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IMaintenanceShopDetailsView.class;
    }

    @Override
    public void factoryShowSuccess(BrokerFactoryShowEntity entity) {

        // A non-empty area wins. Otherwise province is joined with city and county, skipping empty
        // parts; for example, an empty area with province P, empty city and county C gives PC.
        tvLocationText.setText(
                TextUtils.isEmpty(entity.area)
                        ?entity.province +
                            (TextUtils.isEmpty(entity.city)?"":entity.city) +
                            (TextUtils.isEmpty(entity.county)?"":entity.county)
                        :entity.area
        );
        tvDetailedAddress.setText(
                TextUtils.isEmpty(entity.address)
                        ?"未填写":entity.address
        );

        tvShopName.setText(
                TextUtils.isEmpty(entity.name)
                        ?"未填写":entity.name
        );
        tvShopkeeper.setText(
                TextUtils.isEmpty(entity.bossname)
                        ?"未填写":entity.bossname
        );

        // String.valueOf shows phone even when it is not already text.
        tvPhoneNumber.setText(String.valueOf(entity.phone));
        // The ID row is hidden when IDnum is empty or is the literal text null in any letter case.
        if(!TextUtils.isEmpty(entity.IDnum)&&!"null".equalsIgnoreCase(entity.IDnum)){
            llIdCard.setVisibility(View.VISIBLE);
            tvIdCard.setText(String.valueOf(entity.IDnum));
        }else {
            llIdCard.setVisibility(View.GONE);
        }
        // The bank fields and credit code fall back to the placeholder when empty or exactly
        // lowercase null, unlike the case-insensitive ID check.
        tvBankDeposit.setText(
                !TextUtils.isEmpty(entity.bankDeposit)&&!TextUtils.equals("null",entity.bankDeposit)
                        ?String.valueOf(entity.bankDeposit)
                        :"未填写"
        );
        tvBankAccount.setText(
                !TextUtils.isEmpty(entity.bankAccount)&&!TextUtils.equals("null",entity.bankAccount)
                        ?String.valueOf(entity.bankAccount)
                        :"未填写"
        );
        tvCompanyCode.setText(
                !TextUtils.isEmpty(entity.credit_code)&&!TextUtils.equals("null",entity.credit_code)
                        ?String.valueOf(entity.credit_code)
                        :"未填写"
        );
        // invoice picks both the label and the rows setViewType shows. For example, invoice 1
        // shows credit code, bank name and account, while any value other than 0 or 1 also hides
        // the invoice type row.
        if(entity.invoice==0){
            tvInvoiceType.setText("普通发票");
            setViewType(0);
        } else if(entity.invoice==1){
            tvInvoiceType.setText("专用发票");
            setViewType(1);
        }else {
            //其余情况 无需开票
            vInvoiceTypeCode.setVisibility(View.GONE);
            tvInvoiceType.setText("无需开票");
            setViewType(2);
        }

        entity.weifu = 1;
        tvPartnership.setText("合作商");
        //店面照片
        List<BrokerShopFrontDoorEntity> shopList = new ArrayList<>();
        // An exception while reading shopheardphoto, such as a null list, is caught. shopList
        // keeps the entries added so far, and the grid is still updated.
        try {
            for (int i = 0; i < entity.shopheardphoto.size(); i++) {
                shopList.add(new BrokerShopFrontDoorEntity(entity.shopheardphoto.get(i).imgPath, true));
            }
        }catch (Exception e){

        }
        shopFrontDoorAdapter.setNewData(shopList);
        shopFrontDoorAdapter.notifyDataSetChanged();

        //营业执照
        HImageLoader.loadAsCorner(this,NetUtils.getBaseBrokerImgUrl()+entity.shopcardphoto,ivBusinessLicense,3);
        //合同
        contractPhoto = entity.contractPhoto;
        // By default the loaded contract image is shown and submit is enabled. The pending branch
        // below may switch back to the add button when no photo exists.
        addContractPhoto.setVisibility(View.GONE);
        ivContractPhoto.setVisibility(View.VISIBLE);
        tvSubmit.setBackgroundResource(R.drawable.bg_blue_30);
        tvSubmit.setEnabled(true);
        HImageLoader.loadAsCorner(this, NetUtils.getBaseBrokerImgUrl()+entity.contractPhoto, ivContractPhoto, 3);

        //解约状态 跟status状态为3一样
        if(entity.block==1){
            // block 1 is checked before status, so a terminated shop shows the termination reason
            // whatever its status.
            tvReasonsRejection.setText(String.format("解约原因：%s", String.valueOf(entity.audit_msg)));
            llBottom.setVisibility(View.GONE);
            tvReasonsRejection.setVisibility(View.VISIBLE);
            ivContractPhoto.setEnabled(false);
            addContractPhoto.setEnabled(false);
            //主视图颜色
            mTopBg.setBackgroundResource(R.color.color_999999);
        }else {
            // A status other than 0 to 3 matches no branch and keeps the view states set above and
            // in the layout.
            if (entity.status == 0){
                //待审核
                if(userType==5){
                    // For userType 5 a pending shop is read-only, with no action bar and no photo
                    // picking.
                    tvReasonsRejection.setVisibility(View.GONE);
                    llBottom.setVisibility(View.GONE);
                    ivContractPhoto.setEnabled(false);
                    addContractPhoto.setEnabled(false);
                }else {
                    tvReasonsRejection.setVisibility(View.GONE);
                    // When neither the shop name nor the owner name is filled, the approval
                    // controls stay hidden.
                    if(TextUtils.isEmpty(entity.name) && TextUtils.isEmpty(entity.bossname)){
                        llBottom.setVisibility(View.GONE);
                        ivContractPhoto.setEnabled(false);
                        addContractPhoto.setEnabled(false);
                    }else {
                        llBottom.setVisibility(View.VISIBLE);
                        ivContractPhoto.setEnabled(true);
                        addContractPhoto.setEnabled(true);
                    }
                    // With contract_type not "1" and no contract photo yet, submit is disabled
                    // with the other background until uploadPicSuccess enables it.
                    if(!"1".equalsIgnoreCase(FixValues.fixStr2(entity.contract_type)) && TextUtils.isEmpty(entity.contractPhoto)) {
                        addContractPhoto.setVisibility(View.VISIBLE);
                        ivContractPhoto.setVisibility(View.GONE);
                        tvSubmit.setBackgroundResource(R.drawable.factorie_bg_88225cf0_30);
                        tvSubmit.setEnabled(false);
                    }

                }
            }else if(entity.status==1){
                //通过
                tvReasonsRejection.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
                ivContractPhoto.setEnabled(false);
                addContractPhoto.setEnabled(false);
            } else if(entity.status==2){
                //拒绝
                tvReasonsRejection.setText(String.format("拒绝原因：%s", String.valueOf(entity.audit_msg)));
                llBottom.setVisibility(View.GONE);
                ivContractPhoto.setEnabled(false);
                addContractPhoto.setEnabled(false);
                tvReasonsRejection.setVisibility(View.VISIBLE);
                //主视图颜色
                mTopBg.setBackgroundResource(R.color.common_color_deep_red);
            }else if(entity.status==3){
                //解约
                tvReasonsRejection.setText(String.format("解约原因：%s", String.valueOf(entity.audit_msg)));
                llBottom.setVisibility(View.GONE);
                tvReasonsRejection.setVisibility(View.VISIBLE);
                ivContractPhoto.setEnabled(false);
                addContractPhoto.setEnabled(false);
                //主视图颜色
                mTopBg.setBackgroundResource(R.color.color_999999);
            }
        }

        // contract_type "1" shows the electronic contract entry, and tapping it opens the download
        // screen. Otherwise the paper-contract view shows, and any listener set by an earlier call
        // is cleared.
        if("1".equalsIgnoreCase(FixValues.fixStr2(entity.contract_type))){
            viewEleContract.setVisibility(View.VISIBLE);
            viewNormalContract.setVisibility(View.GONE);
            viewEleContract.setOnClickListener(v->{
                // This check also keeps a null address away from fixPath, which calls contains on
                // it.
                if(TextUtils.isEmpty(entity.contract_address)){
                    toast("未查找到电子合同");
                    return;
                }
                ARouter.getInstance().build("/factorie/mine/DownloadContractActivity")
                        .withString("pdf", fixPath(entity.contract_address))
                        .withString("name", "电子合同")
                        .withInt("canDownload", 2)
                        .navigation();
            });
        }else {
            //普通合同
            viewEleContract.setVisibility(View.GONE);
            viewNormalContract.setVisibility(View.VISIBLE);
            viewEleContract.setOnClickListener(null);
        }
    }
    /**
     * Addresses containing http are used as they are. Others become a query on the broker base
     * URL; for example, a.pdf gives base + getContract?filename=a.pdf.
     */
    private String fixPath(String path){
        if(path.contains("http")){
            return path;
        }else {
            return NetUtils.getBaseBrokerUrl()+"getContract?filename="+path;
        }
    }

    //发票类型0普通发票 1专用发票 2无需开票
    private void setViewType(int type){
        // Each view is switched only between VISIBLE and GONE, so a view set INVISIBLE is left
        // alone. Type 0 shows only the credit code row, type 1 adds bank name and account, and any
        // other value hides all three.
        if(type==0){
            if(vBank.getVisibility()==View.VISIBLE)vBank.setVisibility(View.GONE);
            if(vBankAccount.getVisibility()==View.VISIBLE)vBankAccount.setVisibility(View.GONE);

            if(vCompanyCode.getVisibility()==View.GONE)vCompanyCode.setVisibility(View.VISIBLE);
        }else if(type==1){
            if(vCompanyCode.getVisibility()==View.GONE)vCompanyCode.setVisibility(View.VISIBLE);
            if(vBank.getVisibility()==View.GONE)vBank.setVisibility(View.VISIBLE);
            if(vBankAccount.getVisibility()==View.GONE)vBankAccount.setVisibility(View.VISIBLE);
        }else {
            if(vCompanyCode.getVisibility()==View.VISIBLE)vCompanyCode.setVisibility(View.GONE);
            if(vBank.getVisibility()==View.VISIBLE)vBank.setVisibility(View.GONE);
            if(vBankAccount.getVisibility()==View.VISIBLE)vBankAccount.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateAuditSuccess() {
        // FactoryChanged is posted on the default EventBus before finishing, so subscribers can
        // react to the changed audit.
        EventBus.getDefault().post(new BaseEvent.FactoryChanged());
        finish();
    }

    @Override
    public void uploadPicSuccess(String path) {
        // The path returned by the upload becomes contractPhoto and loads from the broker image
        // base URL, and submit is enabled again.
        addContractPhoto.setVisibility(View.GONE);
        ivContractPhoto.setVisibility(View.VISIBLE);

        contractPhoto = path;
        tvSubmit.setBackgroundResource(R.drawable.bg_blue_30);
        tvSubmit.setEnabled(true);
        HImageLoader.loadAsCorner(this, NetUtils.getBaseBrokerImgUrl()+path, ivContractPhoto, 3);
    }

    @Override
    public void uploadPicError() {
        toast("合同照上传失败");
        // On failure, contractPhoto and the submit state stay unchanged. Only the image view
        // replaces the add button.
        addContractPhoto.setVisibility(View.GONE);
        ivContractPhoto.setVisibility(View.VISIBLE);
    }

    public void showChooseImgDialog() {
        // Only the first two entries of choose_picture are handled: the first opens the camera and
        // the second the album. Any other choice does nothing.
        String[] item = getResources().getStringArray(R.array.choose_picture);
        CommonDialogUtils.showListDialog(this, "", item,
                (String value) -> {
                    if (item[0].equals(value)) {
                        applyPermission();
                    } else if (item[1].equals(value)) {
                        applyWRPermission();
                    }
                });
    }

    private void applyPermission() {
        // The camera uses needPermission with request code 1 and the album uses needPermissions
        // with code 2. In both cases initDir runs before the picker starts.
        PermissionUtils.checkMorePermissions(this, needPermission, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                initDir();
                choiceImageUtil.ChoiceFromCamara(true);
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // A refusal shows the dialog that leads to app settings, while the don't-ask-again
                // callback requests the permissions again.
                showReqPermissionsDialog();
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                PermissionUtils.requestMorePermissions(MaintenanceShopDetailsActivity.this, needPermission, 1);
            }
        });
    }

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
                PermissionUtils.requestMorePermissions(MaintenanceShopDetailsActivity.this, needPermissions, 2);
            }
        });
    }

    public void showReqPermissionsDialog() {
        // Confirm opens the app's system settings page, and cancel does nothing.
        CommonDialogs.showSelectDialog(this, "权限申请", getResources().getString(R.string.need_write_tips), "确定", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                PermissionUtils.toAppSetting(MaintenanceShopDetailsActivity.this);
            }

            @Override
            public void cancel() {

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to choiceImageUtil, which calls back with the chosen image path.
        choiceImageUtil.onActivityResult(requestCode, resultCode, data,new ChoiceImageCallBack() {
            @Override
            public void onChoiceImage(String imgPath, boolean isCompress) {
                super.onChoiceImage(imgPath, isCompress);
                // Progress is shown here and hidden in every outcome of luBan.
                showProgress();
                luBan(imgPath);
            }
        });
    }
    void luBan(String path){
        try {
            // Luban compresses on the io scheduler into ConstantValues.IMAGE_PATH, and the first
            // result file is uploaded on the main thread. The chain is disposed on DESTROY.
            Flowable.just(path)
                    .observeOn(Schedulers.io())
                    .map(s -> Luban.with(this)
                            .setTargetDir(ConstantValues.IMAGE_PATH)
                            .load(s)
                            .get()
                            .get(0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new AbSubscriber<File>() {
                        @Override
                        public void OnSuccess(File compressFile) {
                            hideProgress();
                            mPresenter.uploadPic(compressFile.getAbsolutePath());
                        }

                        @Override
                        public void OnFail(ApiException e) {
                            // If compression fails, the original uncompressed image is uploaded
                            // instead.
                            hideProgress();
                            mPresenter.uploadPic(path);
                        }

                        @Override
                        public void OnCompleted() {
                        }
                    });
        }catch (Exception e){
            // Errors thrown while building the chain take the same fallback: progress is hidden
            // and the original path is uploaded.
            hideProgress();
            mPresenter.uploadPic(path);
        }
    }
}
