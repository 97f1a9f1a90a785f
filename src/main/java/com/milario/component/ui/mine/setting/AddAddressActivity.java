/*
 * Edits one delivery address. initViews fills the form from a JSON "entity" extra when there is
 * one and asks the presenter for the region tree. bindBaseView builds the province-city-district
 * picker the first time that tree is present. The picked names are kept in province, city and
 * area, and save checks the form before passing them to addAddress with the text fields and the
 * presenter's default flag. delete confirms and calls deleteAddress; each success callback sets
 * RESULT_OK and closes the screen.
 */
package com.milario.component.ui.mine.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.entity.AddressEntity;
import com.milario.presenter.mine.setting.AddAddressPresenter;
import com.milario.utils.GsonUtils;
import com.milario.utils.StringUtils;
import com.milario.view.mine.setting.IAddAddressView;

/**
 * Adds an address when no "entity" extra is given, otherwise edits or deletes that address.
 * "total" is the number of addresses the user has.
 */
public class AddAddressActivity extends BaseActivity<AddAddressPresenter, IAddAddressView> implements IAddAddressView {

    EditText mEtName;
    EditText mEtMobile;
    TextView mTxtPlace;
    EditText mEtDetail;
    CompoundButton mSwitchButton;
    TextView mTxtSave;
    TextView mTxtDelete;

    /**
     * Null when adding; when editing, its id is sent with both save and delete.
     */
    AddressEntity entity;
    /**
     * Defaults to 0 without the extra, and delete refuses whenever it is 1 or less.
     */
    int total;
    /**
     * Region names come from the entity or the picker; save requires a province but not a city or
     * area.
     */
    String province, city, area;
    /**
     * Stays null until bindBaseView finds region data, so tapping the place line does nothing
     * before then.
     */
    private OptionsPickerView mOptions;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_address);
        mEtName = findViewById(R.id.add_address_name);
        mEtMobile = findViewById(R.id.address_link_phone);
        mTxtPlace = findViewById(R.id.address_place);
        mEtDetail = findViewById(R.id.address_detail_place);
        mSwitchButton = findViewById(R.id.address_default);
        mTxtSave = findViewById(R.id.address_save);
        mTxtDelete = findViewById(R.id.address_delete);
        total = getIntent().getIntExtra("total", 0);
        String json = getIntent().getStringExtra("entity");
        // An empty or missing extra means a new address.
        entity = TextUtils.isEmpty(json) ? null : GsonUtils.getInstance().fromJson(json, AddressEntity.class);

        // The switch only stores 1 or 0 in the presenter, and save reads it back with
        // getIsdefault. It is registered before the edit branch calls setChecked, so when that
        // call changes the switch, the presenter's flag follows the entity.
        mSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> mPresenter.setIsdefault(isChecked ? 1 : 0));
        mTxtSave.setOnClickListener(v -> save());
        mTxtDelete.setOnClickListener(v -> delete());
        mTxtPlace.setOnClickListener(v -> {
            if (mOptions != null) mOptions.show();
        });

        if (entity == null) {
            setTitleText("添加收货地址");
            mTxtDelete.setVisibility(View.GONE);
        } else {
            setTitleText("修改收货地址");
            mEtName.setText(entity.realname);
            mEtMobile.setText(entity.mobile);
            province = entity.province;
            city = entity.city;
            area = entity.area;
            // orEmpty keeps a null part from printing as "null"; for example, province A, a null
            // city and area B show as "AB".
            mTxtPlace.setText(String.format("%s%s%s", orEmpty(province), orEmpty(city), orEmpty(area)));
            mEtDetail.setText(entity.address);
            // Only the exact string "1" turns the switch on; null or any other value leaves it
            // off.
            mSwitchButton.setChecked("1".equals(entity.isdefault));
            mTxtDelete.setVisibility(View.VISIBLE);
        }
        loadBaseData();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void loadBaseData() {
        mPresenter.getAllPlace();
    }

    @Override
    public void bindBaseView() {
        super.bindBaseView();
        // Returns while there is no region data, and also once the picker exists, so repeated
        // calls never build a second picker.
        if (mPresenter.getParent() == null || mOptions != null) return;
        mOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The three indexes follow one path through provinces, cities and dis. For
                // example, options 2, 0, 3 pick the third province, that province's first city and
                // that city's fourth district.
                province = mPresenter.getParent().provinces.get(options1).name;
                city = mPresenter.getParent().cities.get(options1).get(option2).name;
                area = mPresenter.getParent().dis.get(options1).get(option2).get(options3).name;
                mTxtPlace.setText(String.format("%s%s%s", province, city, area));
            }
        }).setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.common_color_black))
                .setCancelColor(getResources().getColor(R.color.common_color_grey))
                .setSubmitColor(getResources().getColor(R.color.common_color_blue))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        // The picker gets the three lists in the same nested shape the select listener indexes
        // into.
        mOptions.setPicker(mPresenter.getParent().provinces, mPresenter.getParent().cities, mPresenter.getParent().dis);
    }

    @Override
    protected Class getPresenterClass() {
        return AddAddressPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddAddressView.class;
    }

    void save() {
        // Checks run in order (name, mobile, region, detail); the first failure shows a toast.
        String name = mEtName.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        String detail = mEtDetail.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入收货人姓名");
            return;
        }
        // An empty mobile fails here before StringUtils.isMobileNo is asked.
        if (TextUtils.isEmpty(mobile) || !StringUtils.isMobileNo(mobile)) {
            toast("请输入正确的收货人手机号");
            return;
        }
        // Only the province is checked, so a region counts as chosen once a province name is set.
        if (TextUtils.isEmpty(province)) {
            toast("请选择收货地址");
            return;
        }
        if (TextUtils.isEmpty(detail)) {
            toast("请输入详细地址");
            return;
        }
        // The region also goes out as one space-separated string; for example, provinces A, B and
        // C give "A B C".
        String areas = String.format("%s %s %s", province, city, area);
        // A new address is sent with an empty id, and the default flag is sent as a string.
        mPresenter.addAddress(entity == null ? "" : entity.id, name, mobile, province, city, area, detail, areas,
                String.valueOf(mPresenter.getIsdefault()));
    }

    void delete() {
        // The count check runs first, so with one address or none the toast shows before the id is
        // looked at.
        if (total <= 1) {
            toast("至少保留一个收货地址哦~");
            return;
        }
        // Without a saved address id there is nothing to delete, and no dialog opens.
        if (entity == null || TextUtils.isEmpty(entity.id)) return;
        CommonDialogs.showNewDialog(this, "删除确认？", "确定删除此地址吗？", "确认", "取消",
                new CommonDialogs.DialogClickListener() {
                    @Override
                    public void confirm() {
                        // The screen closes only when deleteSuccess arrives, not on confirming.
                        mPresenter.deleteAddress(entity.id);
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    @Override
    public void addSuccess(AddressEntity data) {
        // The saved address goes back to the caller (an order screen uses it as its address).
        Intent intent = new Intent();
        intent.putExtra("entity", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * On failure the form stays open with what was typed, so the user can save again.
     */
    @Override
    public void addFail() {
    }

    @Override
    public void addSuccess() {
        // This call and deleteSuccess only signal RESULT_OK without data; ManagerAddressActivity
        // reloads its list on its own when request code 1 returns.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
