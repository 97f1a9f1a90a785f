/*
 * Shows one consultation report and, when a prescription is attached, its drug list with a
 * purchase total. initViews injects the routed id and diagnosisId, and loadBaseData then asks the
 * presenter for the detail. loadReport fills the text fields, gives the drug list to the adapter
 * and stores the entity in the presenter. The throttled submit button requests order details for
 * that stored entity, and loadOrderSuccess checks stock before opening the order screen. Selection
 * state lives on the PerscriptionDrug objects in mDatas; checkbox taps change it through
 * clickChild, and calculate then recomputes the shown total.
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
import com.milario.component.adapter.DoctorReportDetailAdapter;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.DoctorSubmitOrder;
import com.milario.model.entity.PerscriptionDrug;
import com.milario.model.entity.RecipeDetailEntity;
import com.milario.presenter.find.doctor.DoctorReportDetailPresenter;
import com.milario.utils.FixValues;
import com.milario.utils.StringUtils;
import com.milario.view.find.doctor.IDoctorReportDetailView;
import com.jakewharton.rxbinding2.view.RxView;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 问诊报告详情
 */
public class DoctorReportDetailActivity extends BaseActivity<DoctorReportDetailPresenter, IDoctorReportDetailView>
        implements IDoctorReportDetailView {

    /**
     * Filled from the intent extra of the same name by ARouter injection in initViews; both ids go
     * into the detail request.
     */
    @Autowired
    String id;

    @Autowired
    String diagnosisId;

    @BindView(R.id.doctor_report_detail_check_all)
    View mAllCheckView;
    @BindView(R.id.doctor_report_detail_checkbox)
    AppCompatCheckBox mAllCheck;
    @BindView(R.id.doctor_report_detail_name)
    TextView mTxtName;
    @BindView(R.id.doctor_report_detail_birth)
    TextView mTxtBirth;
    @BindView(R.id.doctor_report_detail_sex)
    TextView mTxtSex;
    @BindView(R.id.doctor_report_detail_age)
    TextView mTxtAge;
    @BindView(R.id.doctor_report_detail_wadding_state)
    TextView mTxtWadding;
    @BindView(R.id.doctor_report_detail_weight_num)
    TextView mTxtWeight;

    @BindView(R.id.doctor_report_detail_no)
    TextView mTxtNo;
    @BindView(R.id.doctor_report_detail_bl_no)
    TextView mTxtBltNo;
    @BindView(R.id.doctor_report_detail_room)
    TextView mTxtRoom;
    @BindView(R.id.doctor_report_detail_doctors)
    TextView mTxtDoctors;
    @BindView(R.id.doctor_report_detail_time)
    TextView mTxtTimes;

    @BindView(R.id.doctor_report_detail_zs)
    TextView mTxtMain;
    @BindView(R.id.doctor_report_detail_now)
    TextView mTxtNow;
    @BindView(R.id.doctor_report_detail_history)
    TextView mTxtHistory;
    @BindView(R.id.doctor_report_detail_gm)
    TextView mTxtGm;
    @BindView(R.id.doctor_report_detail_family)
    TextView mTxtFamily;
    @BindView(R.id.doctor_report_detail_pd)
    TextView mTxtPd;
    @BindView(R.id.doctor_report_detail_advise)
    TextView mTxtAd;

    @BindView(R.id.doctor_report_detail_limit)
    TextView mTxtTips;
    @BindView(R.id.doctor_report_detail_introduce)
    TextView mTxtIntroduce;
    @BindView(R.id.doctor_report_detail_introduce_view)
    View mTxtIntroduceView;

    @BindView(R.id.doctor_report_detail_recipe)
    RecyclerView mRecyclerView;

    @BindView(R.id.doctor_report_detail_count)
    TextView mTxtCount;
    @BindView(R.id.doctor_report_detail_money)
    TextView mTxtMoney;
    @BindView(R.id.doctor_report_detail_button)
    TextView mTxtSubmit;
    @BindView(R.id.doctor_report_detail_money_pre)
    TextView mTxtMoneyPre;
    @BindView(R.id.doctor_report_detail_bottom)
    View mViewBottom;

    DoctorReportDetailAdapter mAdapter;
    /**
     * Starts empty and is replaced by the entity's drug list in loadReport. The adapter is given
     * this same list, so adapter positions index it directly.
     */
    List<PerscriptionDrug> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_report_detail);
        ButterKnife.bind(this);
        setTitleText("报告详情");
        // Injection must come before loadBaseData, which reads id and diagnosisId.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        addListener();
        loadBaseData();
    }

    private void addListener() {
        // throttleFirst drops further taps for two seconds after one is handled, so a quick double
        // tap sends a single order request. The subscription is registered through addDisposable.
        this.addDisposable(
                RxView.clicks(mTxtSubmit)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            KLog.i("结算-submit");
                            submit();
                        }));
        mAllCheckView.setOnClickListener(view -> {
        });
    }

    /**
     * Sets every drug's selected flag to check and rebinds only the rows whose flag changes. It
     * then syncs the master checkbox and the presenter's selected state and recomputes the total.
     */
    void checkAll(boolean check) {
        mPresenter.setSelected(check);
        for (int i = 0; i < mDatas.size(); i++) {
            PerscriptionDrug p = mDatas.get(i);
            if (check == p.selected)
                continue;
            p.selected = check;
            mDatas.set(i, p);
            mAdapter.setData(i, p);
        }
        mAllCheck.setChecked(check);
        calculate();
    }

    /**
     * Toggles one drug. The master checkbox stays checked only if every drug whose isBuy() is
     * false is selected; drugs with isBuy() true never uncheck it.
     */
    void clickChild(int position, boolean check) {
        PerscriptionDrug p = mDatas.get(position);
        p.selected = check;
        mDatas.set(position, p);
        boolean allCheck = true;
        for (PerscriptionDrug s : mDatas) {
            if (!s.selected && !s.isBuy())
                allCheck = false;
        }
        mAdapter.setData(position, p);
        mAllCheck.setChecked(allCheck);
        mPresenter.setSelected(allCheck);
        calculate();
    }

    /**
     * Sums price × quantity and quantity over drugs that are selected and whose isBuy() is false.
     * Example: two such drugs at 12.5 × 2 and 3.0 × 1 give money 28.0 and count 3.
     */
    private void calculate() {
        float money = 0.0F;
        int count = 0;
        for (PerscriptionDrug p : mDatas) {
            if (!p.selected || p.isBuy())
                continue;
            money += p.price * p.quantity;
            count += p.quantity;
        }
        mTxtMoney.setText("¥" + FixValues.formatDouble2(money));
        mTxtCount.setText("共" + count + "件");
    }

    @Override
    public void loadBaseData() {
        mPresenter.loadDoctorReportDetail(initACache().getAsString(ConstantValues.AccessToken), diagnosisId, id);
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorReportDetailPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorReportDetailView.class;
    }

    private void initRecyclerView() {
        //设置布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new DoctorReportDetailAdapter(DoctorReportDetailActivity.this, null);
        mRecyclerView.setAdapter(mAdapter);
        //自定义动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the checkbox inside a row toggles selection; the new state is the inverse of
            // the drug's current flag.
            if (view.getId() == R.id.item_report_detail_recipe_cb) {
                clickChild(position, !mAdapter.getItem(position).selected);
            }
        });
    }

    @Override
    public void loadReport(RecipeDetailEntity entity) {
        // A null entity leaves the screen unchanged.
        if (entity == null) {
            return;
        }
        mTxtName.setText(entity.diagnosis.patientName);
        mTxtBirth.setText("出生日期：" + StringUtils.longToDataStr4(entity.diagnosis.birthday));
        // Any gender other than MALE, including null, is shown as female; in the same way, only Y
        // marks married.
        if ("MALE".equalsIgnoreCase(entity.diagnosis.gender)) {
            mTxtSex.setText("男");
        } else {
            mTxtSex.setText("女");
        }
        mTxtAge.setText(FixValues.fixStr2(entity.diagnosis.age));
        if ("Y".equalsIgnoreCase(entity.diagnosis.maritalStatus)) {
            mTxtWadding.setText("已婚");
        } else {
            mTxtWadding.setText("未婚");
        }
        mTxtWeight.setText(FixValues.fixStr2(entity.weight) + "kg");

        mTxtNo.setText(entity.diagnosis.no);
        mTxtBltNo.setText(entity.diagnosis.medicalRecord);
        mTxtRoom.setText(entity.diagnosis.sectionOfficeName);
        mTxtDoctors.setText(entity.diagnosis.doctorName);
        // The start time is parsed through BigDecimal, so decimal and exponent forms work, e.g.
        // "123.0" becomes 123. A non-numeric or null value throws, and the raw string is shown
        // instead.
        try {
            mTxtTimes.setText(StringUtils.longToDataStr(new BigDecimal(entity.diagnosis.diagnosisStartTime).longValue()));
        } catch (Exception e) {
            mTxtTimes.setText(entity.diagnosis.diagnosisStartTime);
        }
        mTxtMain.setText(entity.mainAppeal);
        mTxtNow.setText(entity.currentMedicalHistory);
        mTxtHistory.setText(entity.pastHistory);
        mTxtGm.setText(TextUtils.isEmpty(entity.allergies) ? "暂无" : entity.allergies);
        // If familyHistory is not a String, the cast throws and 暂无 is shown.
        try {
            mTxtFamily.setText((String) entity.familyHistory);
        } catch (Exception e) {
            mTxtFamily.setText("暂无");
        }
        mTxtPd.setText(TextUtils.isEmpty(entity.diagnosis.preliminaryDiagnosis) ? "暂无" : entity.diagnosis.preliminaryDiagnosis);
        mTxtAd.setText(TextUtils.isEmpty(entity.diagnosisSuggest) ? "暂无" : entity.diagnosisSuggest);
        // The prescription section appears only when needPrescription normalizes to "1"; otherwise
        // the tips, drug list, description and bottom bar are hidden.
        if (TextUtils.equals("1", FixValues.fixStr2(entity.needPrescription))) {
            mTxtTips.setText("*处方有效期" + FixValues.fixStr2(entity.validity) + "天");
            mTxtIntroduce.setText(TextUtils.isEmpty(entity.description) ? "暂无" : entity.description);
            mTxtTips.setVisibility(View.VISIBLE);
            mTxtIntroduceView.setVisibility(View.VISIBLE);
            // With a prescription but no drugs, the list and bottom bar are hidden and the entity
            // is not stored in the presenter, so submit returns early.
            if (entity.prescriptionDrugs == null || entity.prescriptionDrugs.size() == 0) {
                mViewBottom.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mViewBottom.setVisibility(View.VISIBLE);
                // INVALID, ISORDER and REVIEW prescriptions cannot be ordered: the submit button
                // is disabled and the totals and master checkbox are greyed.
                if ("INVALID".equalsIgnoreCase(entity.vaildType) || "ISORDER".equalsIgnoreCase(entity.vaildType)
                        || "REVIEW".equalsIgnoreCase(entity.vaildType)) {
                    mTxtSubmit.setEnabled(false);
                    mTxtSubmit.setBackgroundResource(R.color.common_color_ccc);
                    mTxtMoney.setTextColor(getResources().getColor(R.color.common_color_ccc));
                    mTxtCount.setTextColor(getResources().getColor(R.color.common_color_ccc));
                    mTxtMoneyPre.setTextColor(getResources().getColor(R.color.common_color_ccc));
                    mAllCheck.setTextColor(getResources().getColor(R.color.common_color_ccc));
                } else {
                    mTxtSubmit.setEnabled(true);
                }
                mDatas = entity.prescriptionDrugs;
                try {
                    // The prescribing doctor's name is passed to the adapter only when both its id
                    // and name are non-empty.
                    if (!TextUtils.isEmpty(entity.prescriptionDoctorId) && !TextUtils.isEmpty(entity.prescriptionDoctorName))
                        mAdapter.setName(entity.prescriptionDoctorName);
                    else
                        mAdapter.setName("");
                } catch (Exception e) {
                    mAdapter.setName("");
                }
                // Status label for the rows: INVALID and REVIEW get text, while ISORDER gets none
                // even though setFlag below still flags it.
                String s = "";
                if ("INVALID".equalsIgnoreCase(entity.vaildType)) {
                    s = "处方已失效";
                } else if ("ISORDER".equalsIgnoreCase(entity.vaildType)) {
                    // already ordered: no flag text
                } else if ("REVIEW".equalsIgnoreCase(entity.vaildType)) {
                    s = "处方审核中";
                }
                mAdapter.setFlag(
                        "INVALID".equalsIgnoreCase(entity.vaildType)
                                || "ISORDER".equalsIgnoreCase(entity.vaildType)
                                || "REVIEW".equalsIgnoreCase(entity.vaildType));
                mAdapter.setFlagStr(s);
                mAdapter.setNewData(mDatas);
                mRecyclerView.setVisibility(View.VISIBLE);
                // The initial total counts every drug regardless of selection or isBuy();
                // calculate takes over once a checkbox changes.
                calculateAll();
                // Stored so submit can read the prescription id later.
                mPresenter.setEntity(entity);
            }
        } else {
            mTxtTips.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mTxtIntroduceView.setVisibility(View.GONE);
            mViewBottom.setVisibility(View.GONE);
        }
    }

    private void calculateAll() {
        float money = 0.0F;
        int count = 0;
        for (PerscriptionDrug p : mDatas) {
            money += p.price * p.quantity;
            count += p.quantity;
        }
        mTxtMoney.setText("¥" + FixValues.formatDouble2(money));
        mTxtCount.setText("共" + count + "件");
    }

    private void submit() {
        // With no stored entity or an empty id there is nothing to order, so the tap does nothing.
        if (mPresenter.getEntity() == null || TextUtils.isEmpty(mPresenter.getEntity().id))
            return;
        mPresenter.loadOrderDetail(initACache().getAsString(ConstantValues.AccessToken), mPresenter.getEntity().id,
                "", "");
    }

    @Override
    public void loadOrderSuccess(DoctorSubmitOrder order) {
        // A missing order or one with no drugs is ignored.
        if (order == null || order.prescriptionDrugs == null || order.prescriptionDrugs.size() == 0)
            return;
        boolean flag = false;
        // Any drug whose stock is below its quantity blocks the order, e.g. stock "3" with
        // quantity 5. Drugs with empty stock are not checked.
        for (PerscriptionDrug p : order.prescriptionDrugs) {
            if (!TextUtils.isEmpty(p.stock)
                    && Integer.parseInt(FixValues.fixStr2(p.stock)) < p.quantity) {
                flag = true;
            }
        }
        if (flag) {
            CommonDialogs.showNewOneBtnDialog(this, "温馨提示", "药品库存不足，无法下单", "确定", null);
            return;
        }
        // The whole order object is passed to the submit screen as an ARouter object extra.
        ARouter.getInstance().build("/mine/DoctorSubmitOrderActivity")
                .withObject("entity", order)
                .navigation();
    }
}
