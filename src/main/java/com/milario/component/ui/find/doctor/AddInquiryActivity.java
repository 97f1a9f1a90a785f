/*
 * Shows a form for a name, gender, marital status, weight, ID number and family relation, checks
 * the input, and passes a DoctorPerson to the presenter to add. The launch extras total and
 * identityStatus are injected in initViews. They decide whether the relation field opens a picker
 * or is fixed to "本人". The radio-group listeners keep gender and marital current for submit, and a
 * valid ID number fills in the birth field. When the presenter calls addSuccess, the new person
 * goes back to the caller as the result and the screen closes.
 */
package com.milario.component.ui.find.doctor;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.widget.pickview.OptionsPickerView;
import com.milario.model.entity.DoctorPerson;
import com.milario.presenter.find.doctor.AddInquiryPresenter;
import com.milario.utils.StringUtils;
import com.milario.view.find.doctor.IAddInquiryView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AddInquiryActivity extends BaseActivity<AddInquiryPresenter, IAddInquiryView>
        implements IAddInquiryView {

    @BindView(R.id.add_inquiry_name)
    EditText mEtName;

    @BindView(R.id.add_inquiry_gender)
    RadioGroup mRgGender;

    @BindView(R.id.add_inquiry_male)
    RadioButton mRbMale;

    @BindView(R.id.add_inquiry_female)
    RadioButton mRbFeMale;

    @BindView(R.id.add_inquiry_marital)
    RadioGroup mRgMarital;

    @BindView(R.id.add_inquiry_y)
    RadioButton mRbYes;

    @BindView(R.id.add_inquiry_n)
    RadioButton mRbNo;

    @BindView(R.id.add_inquiry_weight)
    EditText mEtWeight;

    @BindView(R.id.add_inquiry_id)
    EditText mEtCardId;

    @BindView(R.id.add_inquiry_birth)
    TextView mTxtBirth;

    @BindView(R.id.add_inquiry_relation)
    EditText mTxtRelation;

    @BindView(R.id.doctor_inquiry_btn)
    TextView mTxtSubmit;

    private OptionsPickerView mOptionRelations;

    /**
     * Starts as "MALE" and changes only through the gender group listener; submit sends whatever
     * value is held at that moment.
     */
    String gender = "MALE";

    /**
     * Holds "Y" or "N" as set by the marital group listener and starts at "Y".
     */
    String marital = "Y";

    /**
     * Set by the ARouter injection from the "total" extra; it stays 0 when the extra is missing
     * and is passed on unchanged to the presenter.
     */
    int total = 0;

    int identityStatus = 0;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_add_inquiry);
        ButterKnife.bind(this);
        setTitleText("添加问诊人");
        // Must run before the check below, otherwise total and identityStatus are still 0 and the
        // relation field is always locked.
        ARouter.getInstance().inject(this);

        // Both values must be non-zero to allow a choice. For example, total 1 with identityStatus
        // 1 builds the picker, while total 0 (an empty list) locks the field to "本人".
        if (total != 0 && identityStatus != 0) {
            initRelationPicker();
        } else {
            // A disabled view receives no clicks, so chooseRelation cannot run and the relation
            // stays "本人".
            mTxtRelation.setEnabled(false);
            mTxtRelation.setText("本人");
        }

        addListener();
        loadBaseData();
    }

    private void addListener() {
        mRgGender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.add_inquiry_male:
                    gender = "MALE";
                    break;
                case R.id.add_inquiry_female:
                    gender = "FEMALE";
                    break;
            }
        });

        mRgMarital.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.add_inquiry_y:
                    marital = "Y";
                    break;
                case R.id.add_inquiry_n:
                    marital = "N";
                    break;
            }
        });

        // throttleFirst passes the first tap and drops any tap in the next 2 seconds, so a quick
        // double tap submits only once.
        addDisposable(RxView.clicks(mTxtSubmit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(onNext -> {
                    KLog.i("submit");
                    submit();
                }));

        try {
            addDisposable(RxTextView.textChanges(mEtCardId).subscribe(new Consumer<CharSequence>() {
                @Override
                public void accept(CharSequence charSequence) {
                    // The birth field changes only when the presenter accepts the text as an ID
                    // number; invalid or cleared text leaves the previous birth text in place.
                    if (!TextUtils.isEmpty(charSequence) && mPresenter.isIdCard(
                            charSequence.toString())) {
                        String idcard = charSequence.toString();
                        mTxtBirth.setText(mPresenter.geBirthByIdCard(idcard));
                    }
                }
            }));
        } catch (Exception e) {

        }
    }

    @Override
    public void loadBaseData() {
        bindBaseView();
    }


    @Override
    protected Class getPresenterClass() {
        return AddInquiryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IAddInquiryView.class;
    }

    @OnClick(R.id.add_inquiry_relation)
    void click(View view) {
        switch (view.getId()) {
            case R.id.add_inquiry_relation:
                chooseRelation();
                break;
        }
    }

    /**
     * Builds the picker on first use when initViews did not build it, so show() always has a
     * picker to open.
     */
    private void chooseRelation() {

        if (mOptionRelations == null) {
            initRelationPicker();
        }

        mOptionRelations.show();
    }

    private void initRelationPicker() {
        String[] choiceItems = getResources().getStringArray(R.array.relations);
        // The callback uses only the first-column index options1 to pick the matching entry of the
        // relations array and writes it into the relation field.
        mOptionRelations = (new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            mTxtRelation.setText(
                Arrays.asList(choiceItems).get(options1));
        }))
            .setTitleText("选择亲属关系")
            .setTitleColor(Color.BLACK)
            .setSubmitColor(getResources().getColor(R.color.common_color_blue))
            .setCancelColor(Color.BLACK)
            .build();
        mOptionRelations.setPicker(Arrays.asList(choiceItems));
    }

    /**
     * Formats a date as yyyy-MM-dd in the device's default time zone.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//定义时间格式
        return format.format(date);
    }

    /**
     * Returns the epoch milliseconds of midnight at the start of the given yyyy-MM-dd day in the
     * default time zone; text that fails to parse gives 0L.
     */
    private Long parseTime(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");//定义时间格式
        try {
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /**
     * Checks the fields in the order name, weight, ID number, relation; the first failure shows a
     * toast and returns, so nothing reaches the presenter.
     */
    private void submit() {
        String name = mEtName.getText().toString().trim();
        String weight = mEtWeight.getText().toString().trim();
        String inquiryId = mEtCardId.getText().toString().trim();
        String relation = mTxtRelation.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            toast("请输入姓名");
            return;
        }

        // A weight that does not parse as an integer becomes 0 and is rejected below. For example,
        // "65" passes, but "65.5", "abc", "0" and "-3" all fail.
        int weightValue;
        try {
            weightValue = Integer.parseInt(weight);
        } catch (NumberFormatException e) {
            weightValue = 0;
        }
        if (TextUtils.isEmpty(weight) || weightValue <= 0) {
            toast("请输入正确体重");
            return;
        }

        if (TextUtils.isEmpty(inquiryId) || !mPresenter.isIdCard(inquiryId)) {
            toast("请输入正确的身份证号码");
            return;
        }

        // Birth is derived again from the ID number rather than read from the birth field, so the
        // stored birth always matches the submitted ID.
        String birth = mPresenter.geBirthByIdCard(inquiryId);
        String age = String.valueOf(StringUtils.getAgeByBirth(StringUtils.toDateYMD(birth)));

        if (TextUtils.isEmpty(relation)) {
            toast("请选择亲属关系");
            return;
        }

        DoctorPerson person = new DoctorPerson();
        person.name = name;
        person.maritalStatus = marital;
        person.gender = gender;
        person.weight = weight;
        person.identityNumber = inquiryId;
        person.identityType = 1;
        person.birthStr = birth;
        person.birthday = parseTime(birth);
        person.familyRelation = relation;
        // The case-insensitive match on "本人" sets relation to 0; any other text sets it to 1, the
        // same rule ChooseInquiryActivity applies to list entries.
        if (relation.equalsIgnoreCase("本人")) {
            person.relation = 0;
        } else {
            person.relation = 1;
        }
        person.age = age;

        // Sends the cached access token and the "Doctor_End" and "Doctor_Order" cache entries
        // along with the injected total and identityStatus; a success arrives through addSuccess.
        mPresenter.addDoctorPerson(initACache().getAsString("AccessToken"),
            initACache().getAsString("Doctor_End"),
            initACache().getAsString("Doctor_Order"), total, identityStatus, person);
    }


    /**
     * The intent serves only as result data. The caller reads the "person" extra in its
     * onActivityResult for request code 1.
     */
    @Override
    public void addSuccess(DoctorPerson person) {
        Intent intent = new Intent(this, ChooseInquiryActivity.class);
        intent.putExtra("person", person);
        setResult(RESULT_OK, intent);
        finish();
    }

}
