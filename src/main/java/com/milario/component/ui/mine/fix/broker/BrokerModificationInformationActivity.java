/*
 * Sets up the dealer edit-profile screen: it binds an address field, a submit view, a container
 * and two four-column grids, one for storefront photos and one for the business license. Both
 * grids get the same three-item list of empty strings. Every presenter callback this view
 * implements has an empty body, so nothing here reacts to codes, uploads or login.
 */
package com.milario.component.ui.mine.fix.broker;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.broker.adapter.BrokerDoorPhotoAdapter;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerFactoryShowEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerSelectPhotoEvent;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerModificationInformationPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerModificationInformationView;
import com.milario.uistatus.UiStatusController;

import java.util.ArrayList;
import java.util.List;

/**
 * @title 经销商修改资料页
 * @describe 经销商修改资料页
 */
public class BrokerModificationInformationActivity extends BaseActivity<BrokerModificationInformationPresenter, IBrokerModificationInformationView> implements IBrokerModificationInformationView {
    @BindView(R.id.et_detailed_address)
    EditText etDetailedAddress;

    @BindView(R.id.rv_door_photo)
    RecyclerView rvDoorPhoto;

    @BindView(R.id.rv_business_license)
    RecyclerView rvBusinessLicense;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private BrokerDoorPhotoAdapter mDoorPhotoAdapter;
    @BindView(R.id.broker_ll_item)
    LinearLayout brokerLlItem;
    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_modification_information);
        // Binding runs after the layout is set so the five annotated views can be found.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("修改资料");
        bindUiStatus(UiStatusController.CONTENT);
        //初始化门头照片
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvDoorPhoto.setLayoutManager(layoutManager);
        mDoorPhotoAdapter = new BrokerDoorPhotoAdapter(this);
        rvDoorPhoto.setAdapter(mDoorPhotoAdapter);
        List<String> stringList = new ArrayList<>();
        // The list holds three empty strings, so the adapter starts with three items.
        stringList.add("");
        stringList.add("");
        stringList.add("");
        mDoorPhotoAdapter.setNewData(stringList);
        mDoorPhotoAdapter.notifyDataSetChanged();

        //初始化营业执照
        GridLayoutManager businessLayoutManager = new GridLayoutManager(this, 4);
        businessLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvBusinessLicense.setLayoutManager(businessLayoutManager);
        // The license grid receives the same adapter instance and the same list, so both grids
        // show the same three items.
        rvBusinessLicense.setAdapter(mDoorPhotoAdapter);
        mDoorPhotoAdapter.setNewData(stringList);
        mDoorPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerModificationInformationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerModificationInformationView.class;
    }

    /**
     * Each presenter callback below has an empty body, so its result changes nothing on this
     * screen.
     */
    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void sendCodeFail() {

    }

    @Override
    public void addBrokerSignUpSuccess() {

    }

    @Override
    public void factoryShowSuccess(BrokerFactoryShowEntity brokerFactoryShowEntity) {

    }

    @Override
    public void uploadPicSuccess(BrokerSelectPhotoEvent brokerSelectPhotoEvent) {

    }

    @Override
    public void uploadPicError(BrokerSelectPhotoEvent photoEvent) {

    }

    /**
     * Calls to goLogin likewise leave this screen unchanged.
     */
    @Override
    public void goLogin() {
    }
}
