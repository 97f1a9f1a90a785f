/*
 * Screen for registering either as a broker (type 1) or a partner (type 2), each with its own
 * form; the header tabs swap which form is visible and which branch the throttled submit button
 * takes. On start, intent extras are injected, then the presenter is asked for the city tree, the
 * regional-manager list and a prefilled user looked up by token or by phone, depending on from and
 * userType. Presenter results come back through the IBrokerRegisterView callbacks, which fill the
 * forms and build some option pickers; the area pickers are built on first tap from the
 * presenter's lists. A successful registration asks ActivityTack to remove the identity-choice
 * screen, routes to the next screen and finishes.
 */
package com.milario.component.ui.mine.fix.broker;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.ActivityTack;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.fix.broker.model.BrokerUserEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.BrokerRegisterEntity;
import com.milario.component.ui.mine.fix.broker.model.entity.PhoneUserEntity;
import com.milario.component.ui.mine.fix.broker.presenter.BrokerRegisterPresenter;
import com.milario.component.ui.mine.fix.broker.view.IBrokerRegisterView;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgent;
import com.milario.component.ui.mine.fix.factorie.entity.BrokerAgentEntity;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.milario.uistatus.UiStatusController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BrokerRegisterActivity extends BaseActivity<BrokerRegisterPresenter, IBrokerRegisterView>
        implements IBrokerRegisterView {

    /**
     * Caller-supplied identity: a non-empty phone prefills and locks both phone fields, and token
     * or phone is the key for the prefill lookup in loadBaseData.
     */
    String phone, token;
    /**
     * from == 2 or userType == 5 makes loadBaseData prefill by token; userType 5 alone also opens
     * the screen on the partner form.
     */
    int userType, from;

    @BindView(R.id.broker_register_coo_tv)
    TextView tvCoo;
    @BindView(R.id.broker_register_manager_tv)
    TextView tvManager;
    @BindView(R.id.tv_esponsible_area)
    TextView tvEsponsibleArea;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.view_manager_content)
    View vManagerParent;
    @BindView(R.id.view_coo_content)
    View vCooParent;
    @BindView(R.id.broker_register_manager_line)
    View vLineManager;
    @BindView(R.id.broker_register_coo_line)
    View vLineCoo;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.tv_regional_manager)
    EditText tvRegionalManager;
    @BindView(R.id.tv_coo_sign_date)
    TextView tvSignDate;
    @BindView(R.id.coo_username)
    TextView tvCooUserName;
    @BindView(R.id.sex)
    RadioGroup mRadioSex;
    @BindView(R.id.coo_id_num)
    TextView tvCooIdNum;
    @BindView(R.id.et_coo_sale_area)
    TextView tvSaleArea;
    @BindView(R.id.coo_phone_num)
    EditText etCooPhoneNum;
    @BindView(R.id.broker_register_coo_rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.broker_register_coo_regional_view)
    View mRegionalView;
    @BindView(R.id.broker_register_coo_manager_view)
    View mBrokerView;

    /**
     * Created lazily on the first tap of their field, reading the presenter's province, city and
     * area lists as they are at that moment, then reused.
     */
    private OptionsPickerView mOptions, mCooOptions, mSaleAreaOptions;
    /**
     * Broker area chosen through verifyCitySuccess or prefilled by setPhoneUser, cleared to empty
     * by verifyCityFail, and sent unchanged by registerManager.
     */
    private String province, city, county;
    /**
     * Province whose managers the agent picker currently lists; picking it again (ignoring case)
     * skips the reload. Only loadAgentSuccess, after a non-empty list, or setTokenUser change it.
     */
    private String cooTopProvince = "";

    private OptionsPickerView mAgentsOptions = null, mRegionalOptions = null; //区域经理、大区经理选择器
    /**
     * Compared, ignoring case, with each sale-area pick; a matching pick leaves the sale-area text
     * as it is.
     */
    public String mChooseSaleProvince = "";
    /**
     * The out set hides the leaving form and the in set shows the arriving one; flipCard retargets
     * both before each start.
     */
    AnimatorSet mRightOutSet;
    AnimatorSet mLeftInSet;
    int type = 1;  // 1 经纪人 2 合伙人


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_broker_register);
        ButterKnife.bind(this);
        // Extras are injected here, ahead of setClickListener and loadBaseData, because both read
        // phone, token, userType and from.
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindUiStatus(UiStatusController.CONTENT);
        setAnimators();
        setCameraDistance();
        setClickListener();
        loadBaseData();
    }

    private void setCameraDistance() {
        int distance = 16000;
        // Camera distance for 3D rotation is scaled by screen density so the perspective looks
        // alike across devices; density 3.0 gives 3.0 × 16000 = 48000.
        float scale = getResources().getDisplayMetrics().density * distance;
        vManagerParent.setCameraDistance(scale);
        vCooParent.setCameraDistance(scale);
    }

    //加载翻转动画 及监听
    private void setAnimators() {
        mRightOutSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_out);
        mLeftInSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.anim_in);
        //动画过程中设置不可点击，动画结束后可点击
        mRightOutSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Disabling happens on the out set and re-enabling on the in set, so the pair only
                // balances when both run together, as flipCard starts them.
                tvManager.setClickable(false);
                tvCoo.setClickable(false);
            }
        });
        mLeftInSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvManager.setClickable(true);
                tvCoo.setClickable(true);
            }
        });
    }


    void setClickListener() {
        // throttleFirst lets the first tap through and drops any tap in the following 2 seconds,
        // so a quick double tap submits once.
        addDisposable(RxView.clicks(tvRegister)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe((o) -> {
                    checkData();
                }));

        // A phone passed in by the caller is shown in both forms and locked there. registerCoo
        // sends the text of etCooPhoneNum.
        if (!TextUtils.isEmpty(phone)) {
            etUserPhone.setEnabled(false);
            etUserPhone.setText(phone);
            etCooPhoneNum.setEnabled(false);
            etCooPhoneNum.setText(phone);
        }
        // registerCoo cuts a new value from the same formatter by character position (0–4, 5–7,
        // 8–10), so its format needs year, month and day at those places.
        tvSignDate.setText(StringUtils.getCurrentTime2());

        // Chooses the partner sub-form: coo_manager shows mBrokerView and hides mRegionalView,
        // coo_regional the reverse. Each branch returns early when its view is already in the
        // wanted state, which is the case when setTokenUser sets visibility before calling check.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.coo_manager) {
                if (mRegionalView.getVisibility() == View.GONE) {
                    return;
                }
                mBrokerView.setVisibility(View.VISIBLE);
                mRegionalView.setVisibility(View.GONE);
            } else {
                if (checkedId == R.id.coo_regional) {
                    if (mRegionalView.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    mBrokerView.setVisibility(View.GONE);
                    mRegionalView.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.color_225CF0), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @OnClick(R.id.iv_back)
    void back(View v) {
        finish();
    }

    @Override
    public void loadBaseData() {
        // City data is requested first since every area picker reads it. from == 2 and userType ==
        // 5 both prefill by token, any other case by phone, and the regional list is fetched in
        // every branch.
        mPresenter.getCitys();
        if (from == 2) {
            mPresenter.getTokenUser(token);
            // Disabling the broker tab keeps the user on the partner side when arriving with from
            // == 2.
            tvManager.setEnabled(false);
            mPresenter.getRegionalList();
        } else {
            if (userType == 5) {
                mPresenter.getTokenUser(token);
                mPresenter.getRegionalList();
            } else {
                mPresenter.getPhoneUser(phone);
                mPresenter.getRegionalList();
            }
        }
        // The starting form depends on userType alone, not on from.
        setDefaultChecked();
    }

    /**
     * userType 如果是 5 默认为 合伙人
     */
    private void setDefaultChecked() {
        // Sets the same tab state as the matching onClick branches; colours, underline, type and
        // visible form must stay in step so checkData submits the form that is on screen.
        if (userType == 5) {
            tvManager.setTextColor(getResources().getColor(R.color.common_color_black));
            tvCoo.setTextColor(getResources().getColor(R.color.color_225CF0));
            vLineManager.setVisibility(View.INVISIBLE);
            vLineCoo.setVisibility(View.VISIBLE);
            type = 2;
            vManagerParent.setVisibility(View.GONE);
            vCooParent.setVisibility(View.VISIBLE);
        } else {
            tvManager.setTextColor(getResources().getColor(R.color.color_225CF0));
            tvCoo.setTextColor(getResources().getColor(R.color.common_color_black));
            vLineManager.setVisibility(View.VISIBLE);
            vLineCoo.setVisibility(View.INVISIBLE);
            type = 1;
            vCooParent.setVisibility(View.GONE);
            vManagerParent.setVisibility(View.VISIBLE);
        }
    }

    //按当前类型提交注册
    private void checkData() {

        // Any type other than 1 takes the partner path.
        if (type == 1) {
            registerManager();
        } else {
            registerCoo();
        }
    }


    //经纪人注册
    private void registerManager() {
        String userName = etUserName.getText().toString();
        String phoneNum = etUserPhone.getText().toString();
        // Checks run in order and the first failure toasts and returns, so one message shows per
        // tap.
        if (TextUtils.isEmpty(userName)) {
            toast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            toast("请输入手机号");
            return;
        }
        if (!StringUtils.isPhone(phoneNum)) {
            toast("手机号有误");
            return;
        }
        // The area text stands in for province, city and county: it is non-empty only after
        // verifyCitySuccess or setPhoneUser set all three, and verifyCityFail empties it along
        // with them.
        if (TextUtils.isEmpty(tvEsponsibleArea.getText().toString())) {
            toast("请选择省市信息");
            return;
        }

        String regionalName = tvRegionalManager.getText().toString();
        if (TextUtils.isEmpty(regionalName)) {
            toast("输入大区经理姓名");
            return;
        }

        // Keys are the request field names; province, city and county come from the fields, not
        // from the displayed text.
        Map<String, String> map = new HashMap<>();
        map.put("nickname", userName);
        map.put("phone", phoneNum);
        map.put("province", province);
        map.put("city", city);
        map.put("county", county);
        map.put("top_name", regionalName);
        mPresenter.brokerRegister(map);
    }

    @OnClick({R.id.tv_esponsible_area, R.id.broker_register_manager_tv, R.id.broker_register_coo_tv,
            R.id.broker_register_coo_manager_choose_city, R.id.broker_register_coo_manager_top,
            R.id.broker_register_coo_regional_tv, R.id.et_coo_sale_area})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.broker_register_manager_tv:
                // A tab tap returns early when its tab is already active; switching only changes
                // visibility and does not run the flipCard animation.
                if (type == 1) {
                    return;
                }
                tvManager.setTextColor(getResources().getColor(R.color.color_225CF0));
                tvCoo.setTextColor(getResources().getColor(R.color.common_color_black));
                vLineManager.setVisibility(View.VISIBLE);
                vLineCoo.setVisibility(View.INVISIBLE);
                type = 1;
                vCooParent.setVisibility(View.GONE);
                vManagerParent.setVisibility(View.VISIBLE);
                break;
            case R.id.broker_register_coo_tv:
                if (type == 2) {
                    return;
                }
                tvManager.setTextColor(getResources().getColor(R.color.common_color_black));
                tvCoo.setTextColor(getResources().getColor(R.color.color_225CF0));
                vLineManager.setVisibility(View.INVISIBLE);
                vLineCoo.setVisibility(View.VISIBLE);
                type = 2;
                vManagerParent.setVisibility(View.GONE);
                vCooParent.setVisibility(View.VISIBLE);
                break;

            // ------------经纪人注册按钮------------

            case R.id.tv_esponsible_area:
                // Built on first tap from the city lists the presenter holds then; later taps
                // reuse it.
                if (mOptions == null) {
                    initCustomOptionPicker();
                }
                mOptions.show();
                break;

            // ------------合伙人注册按钮------------

            //大区经理选择
            case R.id.broker_register_coo_regional_tv:
                // Showing needs both the picker, which exists only after getRegionalListSuccess
                // got a non-empty list, and a non-empty regional list in the presenter; otherwise
                // a prompt is shown.
                if (mRegionalOptions != null && mPresenter.getRegionalAgents() != null
                        && mPresenter.getRegionalAgents().size() != 0) {
                    mRegionalOptions.show();
                } else {
                    toast("请选择大区经理");
                }
                break;

            //区域经理选择省市
            case R.id.broker_register_coo_manager_choose_city:
                if (mCooOptions == null) {
                    initCooCustomOptionPicker();
                }
                mCooOptions.show();
                break;

            //区域经理选择
            case R.id.broker_register_coo_manager_top:
                // mAgentsOptions exists only after loadAgentSuccess accepted a non-empty list, so
                // the manager's area has to be picked first.
                if (mAgentsOptions == null
                        || mPresenter.getLocalAgents() == null
                        || mPresenter.getLocalAgents().size() == 0) {
                    toast("请选择区域经理负责地区");
                    return;
                }
                mAgentsOptions.show();
                break;
            //销售区域指定
            case R.id.et_coo_sale_area:
                if (mSaleAreaOptions == null) {
                    initSaleAreaCustomOptionPicker();
                }
                mSaleAreaOptions.show();
                break;
        }
    }

    //翻转动画
    public void flipCard() {

        // type already holds the new tab's value: for 2 the broker form turns out and the partner
        // form in, otherwise the reverse.
        if (type == 2) {
            mRightOutSet.setTarget(vManagerParent);
            mLeftInSet.setTarget(vCooParent);
            mRightOutSet.start();
            mLeftInSet.start();

        } else {
            mRightOutSet.setTarget(vCooParent);
            mLeftInSet.setTarget(vManagerParent);
            mRightOutSet.start();
            mLeftInSet.start();
        }

    }


    //经纪人选择地区
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        // One index per level: options (0, 1, 2) pick province list[0], city list[0][1] and area
        // list[0][1][2]. The three names go to verifyCity, which answers through verifyCitySuccess
        // or verifyCityFail.
        mOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            mPresenter.verifyCity(
                    mPresenter.getProvinceList().get(options1),
                    mPresenter.getCityList().get(options1).get(option2),
                    mPresenter.getAreaList().get(options1).get(option2).get(options3)
            );
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();

        mOptions.setPicker(mPresenter.getProvinceList(), mPresenter.getCityList(), mPresenter.getAreaList());
    }

    @Override
    protected Class getPresenterClass() {
        return BrokerRegisterPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IBrokerRegisterView.class;
    }

    //经纪人注册成功
    @Override
    public void brokerRegisterSuccess(BrokerRegisterEntity data) {
        // The next screen receives type 2 and the current phone field, which setTokenUser may have
        // replaced with the server's value.
        ActivityTack.getInstanse().removeActivityByClass(FixChooseIdentityActivity.class);
        ARouter.getInstance()
                .build("/component/ui/mine/fix/broker/BrokerRegisterSuccessActivity")
                .withInt("type", 2)
                .withString("phone", phone)
                .navigation();
        finish();
    }

    @Override
    public void setPhoneUser(PhoneUserEntity data) {
        try {
            // An empty city counts as no saved broker data and leaves the form untouched. Any
            // exception while filling is printed and the remaining fields keep their values.
            if (data == null || TextUtils.isEmpty(data.city)) {
                return;
            }
            etUserName.setText(data.nickname);
            tvRegionalManager.setText(data.top_name);
            province = data.province;
            city = data.city;
            county = data.county;
            tvEsponsibleArea.setText(data.province + "-" + data.city + "-" + data.county);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //经纪人选择地市
    @Override
    public void verifyCitySuccess(String province, String city, String county) {
        // Stores the verified names for registerManager and shows them joined by hyphens, e.g. A,
        // B, C gives "A-B-C".
        this.province = province;
        this.city = city;
        this.county = county;
        tvEsponsibleArea.setText(province + "-" + city + "-" + county);
    }

    @Override
    public void verifyCityFail() {
        // Emptying the text as well makes registerManager's area check fail until another area
        // verifies.
        province = "";
        city = "";
        county = "";
        tvEsponsibleArea.setText("");

    }

    //合伙人选择区域经理地区
    private void initCooCustomOptionPicker() {//条件选择器初始化，自定义布局
        mCooOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Only the province level is used. Picking the province already loaded (ignoring case)
            // does nothing; otherwise getBrokers requests its managers, and the answer arrives in
            // loadAgentSuccess, where cooTopProvince changes.
            String provinceName = mPresenter.getProvinceList().get(options1);
            if (cooTopProvince.equalsIgnoreCase(provinceName)) {
                return;
            }
            mPresenter.getBrokers(provinceName);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mCooOptions.setPicker(mPresenter.getProvinceList());
    }

    //合伙人选择销售区域
    private void initSaleAreaCustomOptionPicker() {//条件选择器初始化，自定义布局
        mSaleAreaOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // The pick goes straight into the sale-area field with no server check.
            String provinceName = mPresenter.getProvinceList().get(options1);
            if (mChooseSaleProvince.equalsIgnoreCase(provinceName)) {
                return;
            }
            tvSaleArea.setText(provinceName);
        })
                .setTitleText("选择省市")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mSaleAreaOptions.setPicker(mPresenter.getProvinceList());
    }


    //加载区域经理后 重建区域经理选择器
    @Override
    public void loadAgentSuccess(BrokerAgentEntity data, String province) {
        // An empty result keeps the previous picker, selection and province, so the last valid
        // choice stays usable.
        if (data == null || data.list == null || data.list.size() == 0) {
            toast("该区域内暂无可选区域经理，请选择其他区域");
            return;
        }
        // The previous manager belongs to another province, so text and tag are reset; empty text
        // makes registerCoo refuse to submit until a manager is picked.
        tvCooManager.setText("");
        tvCooManager.setTag("-1");
        initAgentOptionPicker(data.list);
        this.cooTopProvince = province;
        tvCooChooseCity.setText(cooTopProvince);

    }

    @Override
    public void getRegionalListSuccess(BrokerUserEntity data) {
        // With no regional managers no picker is built, and tapping the regional field shows a
        // prompt instead.
        if (data != null && data.list != null && data.list.size() != 0) {
            initRegionalOptionPicker(data.list);
        }
    }

    private void initRegionalOptionPicker(List<BrokerAgent> regionalAgents) {
        mRegionalOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // The chosen index is looked up in the list given to this method; the agent's id goes
            // into the view's tag, which registerCoo reads back as agent_id.
            BrokerAgent agent = regionalAgents.get(options1);
            tvCooRegional.setText(agent.nickname);
            tvCooRegional.setTag(agent.id);
        })
                .setTitleText("选择区域经理")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setSubCalSize(15)
                .setContentTextSize(14)
                .build();
        mRegionalOptions.setPicker(regionalAgents);
    }

    @BindView(R.id.broker_register_coo_manager_choose_city)
    TextView tvCooChooseCity;
    @BindView(R.id.broker_register_coo_regional_tv)
    TextView tvCooRegional;
    @BindView(R.id.broker_register_coo_manager_top)
    TextView tvCooManager;

    private void initAgentOptionPicker(List<BrokerAgent> brokerAgents) {//条件选择器初始化，自定义布局
        mAgentsOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            // Same pattern as the regional picker: the name is shown and the id kept in the tag
            // for registerCoo.
            BrokerAgent broker = brokerAgents.get(options1);
            tvCooManager.setText(broker.nickname);
            tvCooManager.setTag(broker.id);
        })
                .setTitleText("选择区域经理")
                .setTitleColor(getResources().getColor(R.color.color_18273C))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setSubmitColor(getResources().getColor(R.color.color_007AFF))
                .setTitleBgColor(getResources().getColor(R.color.color_FFFFFF))
                .setTitleSize(15)
                .setContentTextSize(14)
                .build();
        mAgentsOptions.setPicker(brokerAgents);
    }


    void registerCoo() {
        String agent_id;
        // The checked sub-form decides whose tag becomes agent_id: the area manager's for
        // coo_manager, otherwise the regional manager's. Tags hold agent ids from a picker, id +
        // "" strings from setTokenUser, or "-1" after a province change.
        if (mRadioGroup.getCheckedRadioButtonId() == R.id.coo_manager) {
            String city = tvCooChooseCity.getText().toString().trim();
            String managerManager = tvCooManager.getText().toString().trim();
            if (TextUtils.isEmpty(city)) {
                toast("请选择区域经理负责区域");
                return;
            }
            if (TextUtils.isEmpty(managerManager)) {
                toast("请选择区域经理");
                return;
            }
            agent_id = (String) tvCooManager.getTag();
        } else {
            String regional = tvCooRegional.getText().toString().trim();
            if (TextUtils.isEmpty(regional)) {
                toast("请选择大区经理");
                return;
            }
            agent_id = (String) tvCooRegional.getTag();
        }

        String username = tvCooUserName.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            toast("请输入姓名");
            return;
        }
        String sex;
        // Any state but the male button checked, including none checked, submits the female value.
        if (mRadioSex.getCheckedRadioButtonId() == R.id.sex_male) {
            sex = "男";
        } else {
            sex = "女";
        }
        String id = tvCooIdNum.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            toast("请输入身份证号码");
            return;
        }
        String saleArea = tvSaleArea.getText().toString().trim();
        if (TextUtils.isEmpty(saleArea)) {
            toast("请输入合伙人指定销售区域");
            return;
        }
        String cooPhone = etCooPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(cooPhone)) {
            toast("请输入手机号");
            return;
        }
        if (!StringUtils.isPhone(cooPhone)) {
            toast("手机号有误");
            return;
        }

        // Date parts come from a new timestamp taken at submit, not from the sign-date text shown
        // at start.
        String date = StringUtils.getCurrentTime2();
        String year = date.substring(0, 4);
        String month = date.substring(5, 7);
        String day = date.substring(8, 10);

        Map<String, String> map = new HashMap<>();
        map.put("agent_id", FixValues.fixStr2(agent_id));
        map.put("nickname", username);
        map.put("gender", sex);
        // Address and bank fields are sent as empty strings from this form.
        map.put("province", "");
        map.put("city", "");
        map.put("county", "");
        map.put("home_address", "");
        // The ID number is upper-cased, so a lowercase letter in it is sent as a capital.
        map.put("idcard", id.toUpperCase());
        map.put("sett_method", "");
        map.put("bank_name", "");
        map.put("bank_card", "");
        map.put("sale_area", saleArea);
        map.put("phone", cooPhone);

        mPresenter.cooRegister(map, year, month, day);
    }

    //合伙人注册提交成功
    @Override
    public void cooRegisterSuccess(Map<String, String> data, String year, String month, String day) {
        // Year, month and day are added to the submitted map, which then goes whole to the
        // contract preview as an object extra with userType 5; withObject relies on the router's
        // SerializationService.
        ActivityTack.getInstanse().removeActivityByClass(FixChooseIdentityActivity.class);
        data.put("year", year);
        data.put("month", month);
        data.put("day", day);

        ARouter.getInstance().build("/factorie/FactoriePreviewContractActivity")
                .withObject("data", data)
                .withInt("userType", 5)
                .navigation();
        finish();
    }

    @Override
    public void setTokenUser(BrokerUserEntity data) {
        // Any exception, such as one from a null data, user or top_user, is printed, and the
        // fields after that point stay unfilled.
        try {
            // A top user of type regional (ignoring case) fills the area-manager slot under
            // coo_manager, and cooTopProvince is set so picking that province again will not
            // reload managers; any other type fills the regional-manager slot. Visibility is set
            // before check so the radio listener finds its state already reached and returns.
            if ("regional".equalsIgnoreCase(data.top_user.type)) {
                if (mRegionalView.getVisibility() != View.GONE) {
                    mBrokerView.setVisibility(View.VISIBLE);
                    mRegionalView.setVisibility(View.GONE);
                }
                mRadioGroup.check(R.id.coo_manager);
                cooTopProvince = data.top_user.province;
                tvCooChooseCity.setText(data.top_user.province);
                tvCooManager.setText(data.top_user.nickname);
                tvCooManager.setTag(data.top_user.id + "");//保存 区域经理 id
            } else {
                if (mRegionalView.getVisibility() != View.VISIBLE) {
                    mBrokerView.setVisibility(View.GONE);
                    mRegionalView.setVisibility(View.VISIBLE);
                }
                mRadioGroup.check(R.id.coo_regional);
                tvCooRegional.setText(data.top_user.nickname);
                tvCooRegional.setTag(data.top_user.id + "");//保存大区经理 id
            }

            tvCooUserName.setText(data.user.nickname);
            // Gender is matched ignoring case; any other value checks female.
            if ("男".equalsIgnoreCase(data.user.gender)) {
                mRadioSex.check(R.id.sex_male);
            } else {
                mRadioSex.check(R.id.sex_female);
            }

            tvCooIdNum.setText(data.user.idcard);
            etCooPhoneNum.setText(data.user.phone);
            // phone is overwritten with the server's value, which the phone field also shows.
            phone = data.user.phone;

            tvSaleArea.setText(data.user.sale_area);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
