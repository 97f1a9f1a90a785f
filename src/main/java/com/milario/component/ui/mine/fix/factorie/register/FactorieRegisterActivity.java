/*
 * Collects a provider sign-up that names a superior: either an area manager (type 1), picked on a
 * separate screen after choosing a province, or a large-region manager (type 2), picked from a
 * wheel list. On start the phone and `factoryType` come from the intent, and `loadBaseData` asks
 * the presenter for an existing superior, the province list and the type 2 candidates. The chosen
 * superior lives as the text and tag of `tvRegionalManager`, and `province` and `type` are shared
 * by the click handlers, pickers and presenter callbacks. Submitting checks these, sends phone,
 * agent id, type and device to the presenter, and on success opens the detail screen and closes
 * this one.
 */
package com.milario.component.ui.mine.fix.factorie.register;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FacCommonEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieRegisterPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieRegisterView;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.FixValues;
import com.milario.utils.GsonUtils;
import com.milario.utils.SystemUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 功    能:服务商入驻
 */
public class FactorieRegisterActivity extends BaseActivity<FactorieRegisterPresenter, IFactorieRegisterView> implements IFactorieRegisterView {


    /**
     * `phone` is shown read-only, and `factoryType` is sent unchanged as the "type" parameter.
     */
    @Autowired
    String phone;

    @Autowired
    String factoryType;

    @BindView(R.id.tv_tip_phone)
    TextView tvTipPhone;

    @BindView(R.id.tv_location_text)
    TextView tvLocationText;

    @BindView(R.id.tv_tip_info)
    TextView tvTipInfo;

    @BindView(R.id.tv_regional_manager_title)
    TextView tvRegionalManagerTitle;

    @BindView(R.id.tv_regional_manager)
    TextView tvRegionalManager;

    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.et_user_name)
    TextView etUserName;

    @BindView(R.id.iv_factory_manager)
    ImageView ivManager;

    @BindView(R.id.tv_factory_manager)
    TextView tvManager;

    @BindView(R.id.iv_factory_regional)
    ImageView ivRegional;

    @BindView(R.id.factories_choose_area)
    View vChooseArea;

    @BindView(R.id.factories_choose_area_line)
    View vChooseAreaLine;


    @BindView(R.id.tv_factory_regional)
    TextView tvRegional;

    @BindView(R.id.tv_contact)
    TextView tvContact;

    /**
     * Built lazily on the first tap of the location row, because it needs the presenter's province
     * list.
     */
    private OptionsPickerView mOptions = null;
    /**
     * Empty means no province is chosen yet; type 1 needs one both to pick a manager and to
     * submit.
     */
    String province = "";//省

    /**
     * Stays null until a non-empty type 2 candidate list arrives; the type 2 branch of `onClick`
     * treats null as nothing to choose.
     */
    private OptionsPickerView mRegionalOptions = null;

    /**
     * Changed by `clickType`, or forced by `checkSuperiorSuccess` when a superior is preset.
     */
    int type = 1;//1经理 2大区

    void initTitleBarStyle() {
        setTitleText(getResources().getString(R.string.maintain_apply_title));
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.color_225CF0);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);//设置顶部statusbar颜色
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_register);
        ButterKnife.bind(this);

        // This must run before `etUserName` is filled with `phone` below, or the field would show
        // null.
        ARouter.getInstance().inject(this);

        initTitleBarStyle();
        loadBaseData();

        setNextClick();

        // Disabled, so the submitted phone is the one passed in by the caller.
        etUserName.setEnabled(false);
        etUserName.setText(phone);
    }

    private void setNextClick() {
        // `throttleFirst` drops any tap within 2 seconds of an accepted one, so one press cannot
        // send the registration twice.
        addDisposable(RxView.clicks(tvSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(aVoid -> {

            String phone = etUserName.getText().toString().trim();

            // Only type 1 needs a province; type 2 hides the area row.
            if (type == 1 && TextUtils.isEmpty(province)) {
                toast("请选择所在地区");
                return;
            }


            // The superior's id travels in the tag, which is reset to "-1" whenever the text is
            // cleared, so checking the text is enough to know a superior was picked.
            String regionalName = tvRegionalManager.getText().toString().trim();
            String regionalId = (String) tvRegionalManager.getTag();
            if (TextUtils.isEmpty(regionalName)) {
                toast("请选择上级");
                return;
            }

            if (TextUtils.isEmpty(phone) || !mPresenter.checkPhone(phone)) {
                toast(getResources().getString(R.string.phone_error));
                return;
            }
            Map<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("agent_id", FixValues.fixStr(regionalId));
            params.put("type", factoryType);

            params.put("device_type", "android");
            KLog.e(GsonUtils.getInstance().toJson(params));

            mPresenter.factorieRegister(params);
        }));
    }

    @Override
    public void loadBaseData() {
        mPresenter.checkSuperior();
        mPresenter.getCitys();
        mPresenter.getRegionalList();
    }


    @Override
    protected Class getPresenterClass() {
        return FactorieRegisterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieRegisterView.class;
    }


    @OnClick({R.id.iv_factory_manager, R.id.tv_factory_manager, R.id.tv_factory_regional, R.id.iv_factory_regional})
    public void clickType(View v) {
        // Tapping the already selected type returns early, so the current choice is not wiped.
        switch (v.getId()) {
            case R.id.iv_factory_manager:
            case R.id.tv_factory_manager:
                if (type == 1)
                    return;
                ivManager.setImageResource(R.drawable.icon_factory_checked);
                ivRegional.setImageResource(R.drawable.icon_factory_unchecked);

                // Type 1 shows the area row again; INVISIBLE (used for type 2) keeps the row's
                // space, so the layout does not shift.
                if (vChooseArea.getVisibility() == View.INVISIBLE) {
                    vChooseArea.setVisibility(View.VISIBLE);
                    vChooseAreaLine.setVisibility(View.VISIBLE);
                }

                // Switching type clears the superior, because one picked for the other type is not
                // valid here.
                tvRegionalManagerTitle.setText("区域经理");
                tvRegionalManager.setText("");
                tvRegionalManager.setHint("请选择区域经理");
                tvRegionalManager.setTag("-1");
                type = 1;

                break;

            case R.id.iv_factory_regional:
            case R.id.tv_factory_regional:
                if (type == 2)
                    return;
                ivManager.setImageResource(R.drawable.icon_factory_unchecked);
                ivRegional.setImageResource(R.drawable.icon_factory_checked);
                if (vChooseArea.getVisibility() == View.VISIBLE) {
                    vChooseArea.setVisibility(View.INVISIBLE);
                    vChooseAreaLine.setVisibility(View.INVISIBLE);
                }
                tvRegionalManagerTitle.setText("大区经理");
                tvRegionalManager.setText("");
                tvRegionalManager.setHint("请选择大区经理");
                tvRegionalManager.setTag("-1");
                type = 2;
                break;
        }
    }

    /**
     * These views are disabled by `checkSuperiorSuccess` when a superior is preset, so none of
     * these branches can change it then.
     */
    @OnClick({R.id.tv_contact, R.id.tv_location_text, R.id.tv_regional_manager})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact:
                SystemUtils.callPhone(this, tvContact.getText().toString());
                break;
            case R.id.tv_location_text://地区
                if (mOptions == null)
                    initCustomOptionPicker();

                mOptions.show();

                break;
            case R.id.tv_regional_manager://区域经理
                // A type 1 manager is chosen on another screen for the current province; request
                // code 1 is matched in `onActivityResult`.
                if (type == 1) {
                    if (TextUtils.isEmpty(province)) {
                        toast("请选择所在地区");
                        return;
                    }
                    ARouter.getInstance().build("/factorie/FactorieChooseManagerActivity")
                            .withString("province", province)
                            .navigation(this, 1);

                } else {

                    // Type 2 choice needs the picker built from a non-empty candidate list;
                    // otherwise only a toast is shown.
                    if (mRegionalOptions == null || mPresenter.getRegionalAgents() == null || mPresenter.getRegionalAgents().size() == 0) {
                        toast("请选择大区经理");
                        return;
                    }
                    mRegionalOptions.show();
                }

                break;
        }
    }


    private void initCustomOptionPicker() {

        // `options1` indexes the same presenter province list passed to `setPicker`. Choosing the
        // current province again, compared ignoring case, returns early and keeps the superior; a
        // new province clears the superior and the contact and tip texts.
        mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            String province = mPresenter.getProvinceList().get(options1);
            if (FactorieRegisterActivity.this.province.equalsIgnoreCase(province))
                return;
            FactorieRegisterActivity.this.province = province;

            tvLocationText.setText(FactorieRegisterActivity.this.province);
            tvRegionalManager.setText("");
            tvTipPhone.setText("");
            tvTipInfo.setText("");
            tvContact.setText("");


        })
                .setTitleText("选择省")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mOptions.setPicker(mPresenter.getProvinceList());
    }


    @Override
    public void factorieRegisterSuccess(String token) {
        String phone = etUserName.getText().toString().trim();

        ActivityTack.getInstanse().removeActivityByClass(FixChooseIdentityActivity.class);
        ARouter.getInstance().build("/factorie/FactorieRegisterDetialActivity")
                .withString("province", province)
                .withString("phone", phone)
                .withString("token", token)
                .navigation();
        finish();
    }

    @Override
    public void loadAgentSuccess(BrokerAgentEntity agentEntity, String province) {
        if (agentEntity != null && agentEntity.list != null && agentEntity.list.size() != 0) {
            tvRegionalManager.setText("");
            tvRegionalManager.setTag("-1");
            this.province = province;
            tvLocationText.setText(province);
            tvTipPhone.setText("");
            tvTipInfo.setText("");
            tvContact.setText("");
        } else {
            toast("该区域内暂无可选区域经理，请选择其他区域");
        }
    }


    @Override
    public void checkSuperiorSuccess(FacCommonEntity entity) {

        // A null entity or `superior` 0 means no preset superior, so every choice stays open.
        if (entity == null || entity.superior == 0) {

            tvLocationText.setEnabled(true);
            tvRegionalManager.setEnabled(true);

            ivManager.setEnabled(true);
            tvManager.setEnabled(true);

            ivRegional.setEnabled(true);
            tvRegional.setEnabled(true);

            return;
        }

        // From here a superior is fixed, so the type toggles are locked; this path reads
        // `entity.agent` and expects it to be non-null.
        ivManager.setEnabled(false);
        tvManager.setEnabled(false);

        ivRegional.setEnabled(false);
        tvRegional.setEnabled(false);

        // Agent type "1" presets an area manager (type 1); any other value presets a large-region
        // manager (type 2).
        if ("1".equalsIgnoreCase(FixValues.fixStr2(entity.agent_type))) {
            tvRegionalManager.setText(entity.agent.nickname);
            tvRegionalManager.setTag(entity.agent.id);

            // Taking the province from the agent means the type 1 province check passes on submit.
            province = entity.agent.province;
            tvLocationText.setText(province);
            tvTipPhone.setText("");
            tvTipInfo.setText("*通过好友分享入驻雍汐养车平台的用户，只能选择和分享好友相同的区域经理");
            tvContact.setText("");

            tvLocationText.setEnabled(false);
            tvRegionalManager.setEnabled(false);

            type = 1;
            ivManager.setImageResource(R.drawable.icon_factory_checked);
            ivRegional.setImageResource(R.drawable.icon_factory_unchecked);
            if (vChooseArea.getVisibility() == View.INVISIBLE) {
                vChooseArea.setVisibility(View.VISIBLE);
                vChooseAreaLine.setVisibility(View.VISIBLE);
            }

            tvRegionalManagerTitle.setText("区域经理");

        } else {
            tvRegionalManager.setText(entity.agent.nickname);
            tvRegionalManager.setTag(entity.agent.id);

            province = entity.agent.province;
            tvLocationText.setText(province);
            tvTipPhone.setText("");
            tvTipInfo.setText("*通过好友分享入驻雍汐养车平台的用户，只能选择和分享好友相同的区域经理/大区经理");
            tvContact.setText("");


            tvLocationText.setEnabled(false);
            tvRegionalManager.setEnabled(false);

            type = 2;
            ivManager.setImageResource(R.drawable.icon_factory_unchecked);
            ivRegional.setImageResource(R.drawable.icon_factory_checked);
            if (vChooseArea.getVisibility() == View.VISIBLE) {
                vChooseArea.setVisibility(View.INVISIBLE);
                vChooseAreaLine.setVisibility(View.INVISIBLE);
            }

            tvRegionalManagerTitle.setText("大区经理");
        }
    }


    @Override
    public void getRegionalListSuccess(BrokerUserEntity userEntity) {
        // An empty or null list leaves `mRegionalOptions` null, so type 2 selection only shows a
        // toast.
        if (userEntity != null && userEntity.list != null && userEntity.list.size() != 0)
            initRegionalOptionPicker(userEntity.list);
    }


    private void initRegionalOptionPicker(List<BrokerAgent> list) {
        mRegionalOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // `options1` indexes the same list handed to `setPicker` below, so the picked row and
            // entity match.
            BrokerAgent entity = list.get(options1);

            tvRegionalManager.setText(entity.nickname);
            tvRegionalManager.setTag(entity.id);
        })
                .setTitleText("选择大区经理")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setSubCalSize(15)
                .setContentTextSize(14)
                .build();
        mRegionalOptions.setPicker(list);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the manager chooser launched in `onClick`; a null intent, for example
        // from backing out, leaves the current choice unchanged.
        if (requestCode == 1 && data != null) {
            BrokerAgent agent = (BrokerAgent) data.getSerializableExtra("agent");
            if (agent != null) {
                tvRegionalManager.setText(agent.nickname);
                tvRegionalManager.setTag(agent.id);
            }
        }
    }
}
