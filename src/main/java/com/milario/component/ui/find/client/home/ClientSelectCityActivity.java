/*
 * Shows a city picker with these parts: a three-column grid of hot cities, a list of cities under
 * letter headers, a side letter bar that jumps within the list, a text filter, and the device's
 * current city. initViews binds the views, reads the type extra, wires the adapters and listeners,
 * starts location when permission allows, and then asks the presenter for city data. That data
 * comes back through loadCityFromRemoteSuccess, which fills both adapters. Picking a hot city, a
 * listed city or the located city posts a SelectCityEvent carrying the name on the default
 * EventBus and then finishes the activity.
 */
package com.milario.component.ui.find.client.home;

import android.Manifest;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientCityNameAdapter;
import com.milario.component.ui.find.client.adapter.ClientHotCityNameAdapter;
import com.milario.component.ui.find.client.model.entity.ClientCityNameEntity;
import com.milario.component.ui.find.client.model.event.SelectCityEvent;
import com.milario.component.ui.find.client.model.event.SelectLocationEvent;
import com.milario.component.ui.find.client.presenter.ClientSelectCityPresenter;
import com.milario.component.ui.find.client.view.IClientSelectCityView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SideBar;
import com.milario.model.entity.ClientCityEntity;
import com.milario.utils.AMapLocationUtils;
import com.milario.utils.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ClientSelectCityActivity extends BaseActivity<ClientSelectCityPresenter, IClientSelectCityView>
        implements IClientSelectCityView {

    /**
     * Set from the launching Intent's "type" extra during ARouter injection in initViews. No code
     * in this class reads it.
     */
    int type;
    private ClientHotCityNameAdapter mHotCityNameAdapter;
    private ClientCityNameAdapter mCityNameAdapter;

    @BindView(R.id.rv_hot_city_name)
    RecyclerView rvHotCityName;
    @BindView(R.id.rv_city_name_list)
    RecyclerView rvCityNameList;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.tv_location_address)
    TextView tvLocationAddress;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.et_input_text)
    EditText etInputText;
    /**
     * Stays null until the location permission check succeeds. That is why onClick and onDestroy
     * test it before use.
     */
    private AMapLocationUtils aMapLocationUtils;

    /**
     * Restyles the title bar with white bold text on black and a white back icon, using titleText,
     * logoView and mTitlebar from BaseActivity. It is called only after setAbContentView.
     */
    void initTitleBarStyle(String title) {
        setTitleText(title);
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_select_city);
        // Binding has to follow setAbContentView so the bound views exist, and the adapter and
        // listener setup below depends on the bound fields.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initTitleBarStyle("选择城市");

        // Any exception from adapter or listener setup is printed rather than thrown, so location
        // and data loading below still run.
        try {
            initHotCity();
            initCities();
            addListener();
        } catch (Exception e) {
            e.printStackTrace();
        }

        initLocation();
        // Both adapters stay empty until loadCityFromRemoteSuccess supplies rows.
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadCityFromRemote();
    }

    private void addListener() {

        // The side bar passes an index into SideBar.characters, or -1 when no letter applies. An
        // adapter position of -1 means there is no row to jump to.
        sideBar.setOnTouchingLetterChangedListener(s -> {
            if (s != -1) {
                int position = mCityNameAdapter.getSrcollPosition(SideBar.characters[s]);

                if (position == -1) {
                    return;
                }

                // Scrolls the outer scroll view to row count times one fixed row height, truncated
                // to int first. For example, if the dimension resolves to 84, position 5 scrolls
                // to y 420.
                nestedScrollView.scrollTo(0, position * (int) getResources().getDimension(R.dimen.mar_pad_len_84px));
            }
        });

        etInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends the whole current text, trimmed, to the adapter, so leading and
                // trailing spaces never affect the filter.
                mCityNameAdapter.setFilterText(etInputText.getText().toString().trim());
            }
        });
    }

    private void initCities() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_life));
        rvCityNameList.addItemDecoration(dividerItemDecoration);

        rvCityNameList.setLayoutManager(layoutManager);
        // The adapter starts with no data, and its rows arrive later in loadCityFromRemoteSuccess.
        mCityNameAdapter = new ClientCityNameAdapter(null);
        rvCityNameList.setAdapter(mCityNameAdapter);

        mCityNameAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClientCityNameEntity entity = mCityNameAdapter.getItem(position);
            // only city rows (type 2) are selectable, letter headers (type 1) are not
            if (entity.itemType == 2) {
                // The chosen name is posted before finish, so subscribers receive it as this
                // screen closes.
                SelectCityEvent event = new SelectCityEvent();
                event.address = entity.title;
                EventBus.getDefault().post(event);
                finish();
            }
        });

        nestedScrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void initHotCity() {
        // Hot cities are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvHotCityName.setLayoutManager(layoutManager);
        mHotCityNameAdapter = new ClientHotCityNameAdapter();
        rvHotCityName.setAdapter(mHotCityNameAdapter);

        mHotCityNameAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Hot-city items are plain name strings, so the item itself becomes the event address.
            String entity = mHotCityNameAdapter.getItem(position);
            SelectCityEvent event = new SelectCityEvent();
            event.address = entity;
            EventBus.getDefault().post(event);
            finish();
        });
    }

    /**
     * Checks coarse location and external storage together. When both are held, it starts location
     * and shows only the city. On a earlier refusal, a dialog offers the app settings page. In the
     * don't-ask case, the permissions are requested again with request code 1, which
     * onRequestPermissionsResult handles.
     */
    private void initLocation() {

        PermissionUtils.checkMorePermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.PermissionCheckCallBack() {
            @Override
            public void onHasPermission() {
                // Assigning the field here is what enables the retry paths in onClick and the stop
                // call in onDestroy.
                aMapLocationUtils = AMapLocationUtils.getInstance();
                // Only the city is shown. The other location fields are ignored here.
                aMapLocationUtils.setOnLocationListener((address, country, province, city, district, street, streetNumber, neighborhood, latitude, longitude) -> {
                    tvLocationAddress.setText(city);
                });

                // On failure the label shows a fixed failure text. onClick treats that text as a
                // cue to retry, not as a city to select.
                aMapLocationUtils.setOnLocationErrorListener(error -> {
                    tvLocationAddress.setText("定位失败");
                });
                aMapLocationUtils.startLocation();
            }

            @Override
            public void onUserHasAlreadyTurnedDown(String... permission) {
                // Confirm opens the app's settings page, and cancel does nothing.
                CommonDialogs.showSelectDialog(ClientSelectCityActivity.this, "权限申请", "需要定位权限才能实现功能，请转到应用的设置界面，请开启应用的相关权限。", "确定", "取消", new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        PermissionUtils.toAppSetting(ClientSelectCityActivity.this);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
                // The request code 1 used here must match the check in onRequestPermissionsResult.
                PermissionUtils.requestMorePermissions(ClientSelectCityActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a successful result for request code 1 reruns initLocation, which checks
        // permissions again before starting location.
        if (requestCode == 1 && PermissionUtils.isPermissionRequestSuccess(grantResults)) {
            initLocation();
        }
    }

    @Subscribe
    public void onSelectLocationEvent(SelectLocationEvent event) {

    }

    /**
     * Tapping tv_location always clears the label and restarts location. Tapping the address label
     * selects the shown city, except when the label is empty or shows the failure text, in which
     * case location is retried.
     */
    @OnClick({R.id.tv_location_address, R.id.tv_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                // Clearing the label first means a tap on it before a new result arrives takes the
                // retry branch instead of selecting stale text.
                tvLocationAddress.setText("");
                if (aMapLocationUtils != null)
                    aMapLocationUtils.startLocation();
                break;
            case R.id.tv_location_address:
                String trim = tvLocationAddress.getText().toString().trim();
                // 如果不是定位成功的，直接点击会重新定位
                if (TextUtils.isEmpty(trim) || TextUtils.equals("定位失败", trim)) {
                    tvLocationAddress.setText("");
                    if (aMapLocationUtils != null)
                        aMapLocationUtils.startLocation();
                    return;
                }

                // This uses the same event-and-finish path as the list and hot-city picks.
                SelectCityEvent event = new SelectCityEvent();
                event.address = trim;
                EventBus.getDefault().post(event);
                finish();

                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is null when permission was never granted, and then there is nothing to stop.
        if (aMapLocationUtils != null)
            aMapLocationUtils.stopLocation();
    }

    @Override
    protected Class getPresenterClass() {
        // This class and the view interface below are handed to BaseActivity as the presenter and
        // view pair.
        return ClientSelectCityPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientSelectCityView.class;
    }


    /**
     * Flattens the grouped cities into one list for the sectioned adapter. Each group adds a
     * header row (itemType 1, holding the group name) followed by one row per city (itemType 2).
     * For example, group A with two cities and group B with one give five rows: A, city, city, B,
     * city. A group with no cities still adds its header.
     */
    @Override
    public void loadCityFromRemoteSuccess(ClientCityEntity entity) {
        mHotCityNameAdapter.setNewData(entity.hot);

        // A fresh list is built on each call, so rows from an earlier load are not added to.
        List<ClientCityNameEntity> lists = new ArrayList<>();

        for (int i = 0; i < entity.data.size(); i++) {
            ClientCityNameEntity title = new ClientCityNameEntity();
            title.itemType = 1;
            title.title = entity.data.get(i).name;
            lists.add(title);

            for (int j = 0; j < entity.data.get(i).data.size(); j++) {
                ClientCityNameEntity item = new ClientCityNameEntity();
                item.itemType = 2;
                item.title = entity.data.get(i).data.get(j);
                lists.add(item);
            }
        }

        mCityNameAdapter.setNewData(lists);
    }
}
