/*
 * Shows a prescription's patient header and drug list, lets the user tick drugs, totals their
 * price and quantity, and starts an order from it. initViews binds views, injects diagnosisId
 * through ARouter, wires the submit button and recycler, then asks the presenter for the
 * prescription. loadRecipe fills the header, takes the drug list into mDatas and the adapter, and
 * hands the entity to the presenter. Selection lives in each drug's selected flag and is mirrored
 * in the select-all checkbox and the presenter; any change recomputes the totals. Submit requests
 * order details by the prescription id, and loadOrderSuccess checks stock before routing on.
 */
package com.milario.component.ui.find.doctor;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorRecipeDetailAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.model.entity.RecipeDetailEntity;
import com.milario.presenter.find.doctor.DoctorRecipeDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.find.doctor.IDoctorRecipeDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DoctorRecipeDetailActivity extends BaseActivity<DoctorRecipeDetailPresenter, IDoctorRecipeDetailView>
        implements IDoctorRecipeDetailView {
    @BindView(R.id.doctor_recipe_detail_recipe)
    RecyclerView mRecyclerView;
    /**
     * Gets its drug list from loadRecipe; row checkbox clicks come back through its child-click
     * listener.
     */
    DoctorRecipeDetailAdapter mAdapter;
    //姓名
    @BindView(R.id.doctor_recipe_detail_p_name)
    TextView mTxtName;
    @BindView(R.id.doctor_recipe_detail_birth)
    TextView mTxtBirth;
    @BindView(R.id.doctor_recipe_detail_sex)
    TextView mTxtSex;
    @BindView(R.id.doctor_recipe_detail_age)
    TextView mTxtAge;
    @BindView(R.id.doctor_recipe_detail_wadding_state)
    TextView mTxtWaddingState;
    @BindView(R.id.doctor_recipe_detail_weight_num)
    TextView mTxtWeight;
    @BindView(R.id.doctor_recipe_detail_no)
    TextView mTxtNo;
    @BindView(R.id.doctor_recipe_detail_bl_no)
    TextView mTxtBlNo;
    @BindView(R.id.doctor_recipe_detail_room)
    TextView mTxtRoom;
    @BindView(R.id.doctor_recipe_detail_d_name)
    TextView mTxtDoctors;
    @BindView(R.id.doctor_recipe_detail_time)
    TextView mTxtTime;
    @BindView(R.id.doctor_recipe_detail_gm)
    TextView mTxtGm;
    @BindView(R.id.doctor_recipe_detail_limit)
    TextView mTxtLimit;
    @BindView(R.id.doctor_recipe_detail_check_name)
    TextView mTxtCheck;
    @BindView(R.id.doctor_recipe_detail_check_time)
    TextView mTxtCheckTime;
    @BindView(R.id.doctor_recipe_detail_pd)
    TextView mTxtPd;
    @BindView(R.id.doctor_recipe_detail_tips)
    TextView mTxtLimitTips;
    @BindView(R.id.doctor_recipe_detail_button)
    TextView mTxtSubmit;
    @BindView(R.id.doctor_recipe_detail_checkbox)
    AppCompatCheckBox mAllCheck;
    @BindView(R.id.doctor_recipe_detail_check_all)
    View mAllCheckView;
    @BindView(R.id.doctor_report_detail_bottom)
    View mBottom;
    @BindView(R.id.doctor_report_detail_count)
    TextView mTxtCount;
    @BindView(R.id.doctor_report_detail_money)
    TextView mTxtMoney;
    @BindView(R.id.doctor_report_detail_money_pre)
    TextView mTxtMoneyPre;
    /**
     * Set by ARouter.inject from the Intent extra; it keys the load request.
     */
    @Autowired
    String diagnosisId;
    /**
     * Empty until loadRecipe replaces it with the entity's own list, which is the same reference
     * then given to the adapter.
     */
    List<PerscriptionDrug> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        // Must run before ButterKnife.bind, which looks up views in this layout.
        setAbContentView(R.layout.activity_doctor_recipce_detail);
        ButterKnife.bind(this);
        this.setTitleText("处方详情");
        // Injection must come before loadBaseData, which sends diagnosisId.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadDoctorRecipeDetail(initACache().getAsString(ConstantValues.AccessToken), diagnosisId);
    }

    private void addListener() {
        // throttleFirst passes the first tap and drops further taps for two seconds, so a double
        // tap submits once.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            KLog.i("结算-submit");
            submit();
        }));
        mAllCheckView.setOnClickListener(v -> {
            // tapping the select-all area does nothing
        });
    }

    /**
     * Flips only rows whose flag differs, so unchanged rows are not redrawn; unlike clickChild, it
     * ignores whether a drug is bought.
     */
    void checkAll(boolean check) {
        mPresenter.setSelected(check);
        for (int i = 0; i < mDatas.size(); i++) {
            PerscriptionDrug drug = mDatas.get(i);
            if (check != drug.selected) {
                drug.selected = check;
                // set puts back the same object, and adapter.setData redraws that one row.
                mDatas.set(i, drug);
                mAdapter.setData(i, drug);
            }
        }
        mAllCheck.setChecked(check);
        calculate();
    }

    /**
     * Select-all stays true only if every drug is selected or bought. Example: A selected, B
     * unselected but bought, C selected gives true; unticking C gives false.
     */
    void clickChild(int i, boolean isCheck) {
        PerscriptionDrug drug = mDatas.get(i);
        drug.selected = isCheck;
        mDatas.set(i, drug);
        boolean check = true;
        for (PerscriptionDrug _drug : mDatas) {
            if (!_drug.selected && !_drug.isBuy()) check = false;
        }
        mAdapter.setData(i, drug);
        mAllCheck.setChecked(check);
        mPresenter.setSelected(check);
        calculate();
    }

    /**
     * Counts only selected, unbought drugs. Example: 12.5 × 2 and 3 × 1 selected give money 28.0
     * and 共3件.
     */
    private void calculate() {
        float money = 0;
        int count = 0;
        for (PerscriptionDrug drug : mDatas) {
            if (drug.selected && !drug.isBuy()) {
                money += (drug.price * drug.quantity);
                count += drug.quantity;
            }
        }
        mTxtMoney.setText("¥" + FixValues.formatDouble2(money));
        mTxtCount.setText("共" + count + "件");
    }


    @Override
    protected Class getPresenterClass() {
        return DoctorRecipeDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorRecipeDetailView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new DoctorRecipeDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // Passes the inverse of the drug's current flag, so each tap on the row checkbox toggles
        // it.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_report_detail_recipe_cb) {
                PerscriptionDrug drug = mAdapter.getItem(position);
                clickChild(position, !drug.selected);
            }
        });
    }

    /**
     * A null entity changes nothing. With no drugs it fills the header, hides the bottom bar and
     * returns before mDatas, the adapter and the presenter's entity are updated.
     */
    @Override
    public void loadRecipe(RecipeDetailEntity entity) {
        String temp = "";
        if (entity == null) return;
        mTxtName.setText(entity.patientName);
        mTxtBirth.setText("出生日期：" + StringUtils.longToDataStr4(entity.birthday));
        // Any other gender, null included, shows 女; marital status below works the same way with
        // Y.
        if ("MALE".equalsIgnoreCase(entity.gender))
            mTxtSex.setText("男");
        else
            mTxtSex.setText("女");
        mTxtAge.setText(FixValues.fixStr2(entity.age));
        if ("Y".equalsIgnoreCase(entity.maritalStatus))
            mTxtWaddingState.setText("已婚");
        else
            mTxtWaddingState.setText("未婚");
        mTxtWeight.setText(FixValues.fixStr2(entity.weight) + "kg");
        mTxtNo.setText(entity.no);
        mTxtBlNo.setText(entity.medicalRecord);
        mTxtRoom.setText(entity.sectionOfficeName);
        mTxtDoctors.setText(entity.doctorName);
        mTxtTime.setText(StringUtils.longToDataStr(entity.creationDate));
        mTxtGm.setText(TextUtils.isEmpty(entity.allergies) ? "无" : entity.allergies);
        mTxtLimit.setText(FixValues.fixStr2(entity.validity) + "天");
        mTxtCheck.setText(entity.opinionDoctorName);
        mTxtCheckTime.setText(entity.opinionTime);
        mTxtPd.setText(TextUtils.isEmpty(entity.preliminaryDiagnosis) ? "暂无" : entity.preliminaryDiagnosis);
        mTxtLimitTips.setText("*处方有效期" + FixValues.fixStr2(entity.validity) + "天");
        if (entity.prescriptionDrugs == null || entity.prescriptionDrugs.size() == 0) {
            mBottom.setVisibility(View.GONE);
            return;
        }
        // These three states disable submit and grey the bottom texts; any other value enables it.
        if ("INVALID".equalsIgnoreCase(entity.vaildType) || "ISORDER".equalsIgnoreCase(entity.vaildType) || "REVIEW".equalsIgnoreCase(entity.vaildType)) {
            mTxtSubmit.setEnabled(false);
            mTxtSubmit.setBackgroundResource(R.color.common_color_ccc);
            mTxtMoney.setTextColor(getResources().getColor(R.color.common_color_ccc));
            mTxtCount.setTextColor(getResources().getColor(R.color.common_color_ccc));
            mTxtMoneyPre.setTextColor(getResources().getColor(R.color.common_color_ccc));
            mAllCheck.setTextColor(getResources().getColor(R.color.common_color_ccc));
        } else {
            mTxtSubmit.setEnabled(true);
        }
        // From here, selection flags are written into the entity's own drug objects.
        mDatas = entity.prescriptionDrugs;
        try {
            // Any exception here falls back to an empty name, as does a missing id or name.
            if (TextUtils.isEmpty(entity.prescriptionDoctorId) || TextUtils.isEmpty(entity.prescriptionDoctorName)) {
                mAdapter.setName("");
            } else {
                mAdapter.setName(entity.prescriptionDoctorName);
            }
        } catch (Exception e) {
            mAdapter.setName("");
        }
        // ISORDER and any unmatched value leave the label empty.
        if ("INVALID".equalsIgnoreCase(entity.vaildType))
            temp = "处方已失效";
        else if ("ISORDER".equalsIgnoreCase(entity.vaildType))
            temp = "";
        else if ("REVIEW".equalsIgnoreCase(entity.vaildType))
            temp = "处方审核中";
        mAdapter.setFlagStr(temp);
        // True for the same three states that disabled submit.
        mAdapter.setFlag("INVALID".equalsIgnoreCase(entity.vaildType) || "ISORDER".equalsIgnoreCase(entity.vaildType) || "REVIEW".equalsIgnoreCase(entity.vaildType));
        mAdapter.setNewData(mDatas);
        // Initial totals count every drug, whether it is ticked or bought; the first tick switches
        // to calculate's narrower rule.
        calculateAll();
        // submit reads the prescription id from this stored entity.
        mPresenter.setEntity(entity);
    }

    private void calculateAll() {
        float money = 0;
        int count = 0;
        for (PerscriptionDrug drug : mDatas) {
            money += (drug.price * drug.quantity);
            count += drug.quantity;
        }
        mTxtMoney.setText("¥" + FixValues.formatDouble2(money));
        mTxtCount.setText("共" + count + "件");
    }

    /**
     * Does nothing unless the presenter holds an entity with a non-empty id; the two trailing
     * arguments are empty strings.
     */
    private void submit() {
        if (!(mPresenter.getEntity() == null || TextUtils.isEmpty(mPresenter.getEntity().id)))
            mPresenter.loadOrderDetail(initACache().getAsString(ConstantValues.AccessToken), mPresenter.getEntity().id, "", "");
    }

    @Override
    public void loadOrderSuccess(DoctorSubmitOrder order) {
        // Returns silently when the order or its drug list is null or empty.
        if (order == null || order.prescriptionDrugs == null || order.prescriptionDrugs.size() == 0)
            return;
        boolean isStockB = false;
        // Empty stock skips the check. Example: stock 3 against quantity 5 shows the notice and
        // blocks navigation.
        for (PerscriptionDrug drug : order.prescriptionDrugs) {
            if (!TextUtils.isEmpty(drug.stock) && Integer.parseInt(FixValues.fixStr2(drug.stock)) < drug.quantity)
                isStockB = true;
        }
        if (isStockB) {
            CommonDialogs.showNewOneBtnDialog(this, "温馨提示", "药品库存不足，无法下单", "确定", null);
            return;
        }
        // withObject relies on ARouter's SerializationService to serialize the order.
        ARouter.getInstance().build("/mine/DoctorSubmitOrderActivity").withObject("entity", order).navigation();
    }
}
