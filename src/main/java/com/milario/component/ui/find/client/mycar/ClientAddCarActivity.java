/*
 * Hosts two tabs in one container and switches between them with fragment transactions, keeping
 * each fragment alive once it is created. Every activity result is rebroadcast on the default
 * EventBus so fragments hosted here can read it.
 */
package com.milario.component.ui.find.client.mycar;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.find.client.fragment.ClientAddCarByModelFragment;
import com.milario.component.ui.find.client.fragment.ClientAddCarByNumFragment;
import com.milario.component.ui.find.client.presenter.ClientAddCarPresenter;
import com.milario.component.ui.find.client.view.IClientAddCarView;
import com.milario.uistatus.UiStatusController;

import org.greenrobot.eventbus.EventBus;

/**
 * Add a car: by choosing brand and model, or by the licence (VIN) photo and number. The photo
 * picker's result is handed to the number tab as a ChooseImageEvent.
 */
public class ClientAddCarActivity extends BaseActivity<ClientAddCarPresenter, IClientAddCarView> implements IClientAddCarView {

    private TextView tvByModel;
    private TextView tvByNum;
    private Fragment byModel;
    private Fragment byNum;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_add_car);
        setTitleText("添加爱车");
        bindUiStatus(UiStatusController.CONTENT);
        tvByModel = findViewById(R.id.tv_by_model);
        tvByNum = findViewById(R.id.tv_by_num);
        tvByModel.setOnClickListener(v -> showTab(0));
        tvByNum.setOnClickListener(v -> showTab(1));
        showTab(0);
    }

    /**
     * Each fragment is created on its first show and then reused, so its state survives switching;
     * the other fragment is hidden, not removed. Example: the first showTab(1) creates byNum,
     * hides byModel and adds byNum, and a later showTab(0) hides byNum and shows the already added
     * byModel.
     */
    private void showTab(int index) {
        if (index == 0 && byModel == null) byModel = ClientAddCarByModelFragment.newInstance();
        if (index == 1 && byNum == null) byNum = ClientAddCarByNumFragment.newInstance();
        Fragment show = index == 0 ? byModel : byNum;
        Fragment hide = index == 0 ? byNum : byModel;
        androidx.fragment.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (hide != null) ft.hide(hide);
        if (show.isAdded()) ft.show(show);
        else ft.add(R.id.fl_container, show);
        // commitNow applies the change at once, so isAdded is accurate on the next switch and the
        // fragment is attached before it gets the visibility hint.
        ft.commitNow();
        show.setUserVisibleHint(true);
        tvByModel.setSelected(index == 0);
        tvByNum.setSelected(index == 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request and result code is posted, cancelled results included, so receivers must
        // filter by requestCode.
        EventBus.getDefault().post(new BaseEvent.ChooseImageEvent(requestCode, resultCode, data));
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAddCarPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAddCarView.class;
    }
}
