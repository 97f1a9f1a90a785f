/*
 * Shows the verification form for a repair shop and drives it by the injected status value.
 * initViews binds the views, injects status, then calls loadBaseData. A status of "-1" opens an
 * empty editable form with live input checks. Any other status asks the presenter for the stored
 * application, and loadVerifyDetail locks the form according to its status. A rejected application
 * (status 3) adds an edit button that unlocks the fields again. Submitting checks every field,
 * passes them to the presenter's verify call, and applyVerifySuccess broadcasts the result before
 * closing the screen.
 */
package com.milario.component.ui.find.car;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.FixVerifyEntity;
import com.milario.presenter.find.car.FixedVerifyPresenter;
import com.milario.utils.FixValues;
import com.milario.view.find.car.IFixedVerifyView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.socks.library.KLog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the view callbacks loadVerifyDetail and applyVerifySuccess, which nothing in this
 * class calls itself; their answers drive the form's state.
 */
public class FixedVerifyActivity extends BaseActivity<FixedVerifyPresenter, IFixedVerifyView>
        implements IFixedVerifyView {

    @BindView(R.id.fixed_verify_name)
    EditText mEtName;
    @BindView(R.id.fixed_verify_address)
    EditText mEtAddress;
    @BindView(R.id.fixed_verify_mobile)
    EditText mEtMobile;
    @BindView(R.id.fixed_verify_username)
    EditText mEtUserName;
    @BindView(R.id.fixed_verify_distributor)
    EditText mEtDistributor;
    @BindView(R.id.fixed_verify_reason)
    TextView mTxtReason;   //未通过原因
    @BindView(R.id.fixed_verify_submit)
    TextView mTxtSubmit;
    /**
     * Set by the router injection in initViews from the intent's "status" extra and read once by
     * loadBaseData to choose between a new form and a server lookup.
     */
    @Autowired
    String status;
    /**
     * False means the next tap on the right button turns on editing; true means the next tap
     * closes the screen.
     */
    boolean editable = false;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_fixed_verify);
        ButterKnife.bind(this);
        setTitleText("认证");
        // Injection must come before loadBaseData, which reads status, and after ButterKnife.bind,
        // because the later steps use the bound views.
        ARouter.getInstance().inject(this);
        loadBaseData();
    }

    /**
     * 添加输入监听
     */
    private void addListener() {
        try {
            // textChanges emits each field's current text as soon as it is subscribed, so
            // combineLatest computes the button state right away and again on every edit. Submit
            // is enabled only when all five fields are non-empty and the mobile has at least 7
            // characters, e.g. "123456" keeps it disabled while "1234567" enables it.
            addDisposable(
                    Observable.combineLatest(
                            RxTextView.textChanges(mEtName),
                            RxTextView.textChanges(mEtAddress),
                            RxTextView.textChanges(mEtMobile),
                            RxTextView.textChanges(mEtUserName),
                            RxTextView.textChanges(mEtDistributor),
                            (name, address, mobile, userName, distributor) ->
                                    !TextUtils.isEmpty(name) && !TextUtils.isEmpty(address)
                                            && !TextUtils.isEmpty(mobile) && mobile.length() >= 7
                                            && !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(distributor))
                            .subscribe(b -> {
                                if (b)
                                    mTxtSubmit.setEnabled(true);
                                else
                                    mTxtSubmit.setEnabled(false);
                            })
            );
        } catch (Exception e) {
            // If building the stream fails, the button is left enabled, and submit()'s own checks
            // become the only guard.
            mTxtSubmit.setEnabled(true);
        }
        // throttleFirst drops further taps for 2 seconds after a counted one, so a double tap
        // sends only one verify request.
        addDisposable(
                RxView.clicks(mTxtSubmit)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribe(o -> {
                            KLog.i("submit");
                            submit();
                        })
        );
    }

    /**
     * Used only for rejected applications (status 3): the first tap unlocks every field, hides the
     * rejection reason and relabels the button "提交"; the second tap closes the screen rather than
     * restoring the locked view.
     */
    private void initRight() {
        TextView rightBtn = rightLayout.findViewById(R.id.base_right_word);
        rightBtn.setPadding(0, dip2px(11f), dip2px(11f), dip2px(11f));
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("编辑");
        rightBtn.setTextColor(getResources().getColor(R.color.common_color_black));
        rightBtn.setOnClickListener(v -> {
            if (editable == false) {
                rightBtn.setText("取消");
                editable = true;
                mEtName.setEnabled(true);
                mEtAddress.setEnabled(true);
                mEtMobile.setEnabled(true);
                mEtUserName.setEnabled(true);
                mEtDistributor.setEnabled(true);
                // Submit is enabled at once, then addListener's combined stream resets it from the
                // current texts, which were filled from the rejected application.
                mTxtSubmit.setEnabled(true);
                mTxtReason.setVisibility(View.GONE);
                mTxtSubmit.setText("提交");
                addListener();
            } else {
                editable = false;
                rightBtn.setText("编辑");
                finish();
            }
        });
    }

    @Override
    public void loadBaseData() {
        // The status is passed through FixValues.fixStr2 before the case-insensitive comparison;
        // only "-1" skips the server lookup.
        if ("-1".equalsIgnoreCase(FixValues.fixStr2(status))) {
            addListener();
            bindBaseView();
        } else {
            mPresenter.loadVerifyDetail();
        }

    }

    @Override
    protected Class getPresenterClass() {
        return FixedVerifyPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFixedVerifyView.class;
    }

    /**
     * 提交
     */
    private void submit() {
        // Values are trimmed, so a field holding only spaces counts as empty below.
        String name = mEtName.getText().toString().trim();
        String address = mEtAddress.getText().toString().trim();
        String mobile = mEtMobile.getText().toString().trim();
        String userName = mEtUserName.getText().toString().trim();
        String distributor = mEtDistributor.getText().toString().trim();

        // Fields are checked in screen order and only the first empty one is reported. This check
        // does not apply the 7-character mobile minimum that the input listener uses.
        if (TextUtils.isEmpty(name)) {
            toast("请输入修理厂名称");
            return;
        } else if (TextUtils.isEmpty(address)) {
            toast("请输入修理厂地址");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            toast("请输入电话号码");
            return;
        } else if (TextUtils.isEmpty(userName)) {
            toast("请输入负责人姓名");
            return;
        } else if (TextUtils.isEmpty(distributor)) {
            toast("请输入区域经理");
            return;
        }
        mPresenter.verify(name, address, mobile, userName, distributor);
    }

    @Override
    public void applyVerifySuccess() {
        // The event is posted before the dialog appears, so subscribers learn of the submission
        // even if the user never taps the button.
        EventBus.getDefault().post(new BaseEvent.VerifyEvent(true));
        // Only the confirm button closes the screen; cancel does nothing.
        CommonDialogs.showNewOneBtnDialog(this, "提交成功", "预计24小时通过审核", "返回", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                finish();
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Each known status fills all five fields from the entity before locking them; a status other
     * than 0, 1 or 3 leaves the form unchanged.
     */
    @Override
    public void loadVerifyDetail(FixVerifyEntity data) {
        if ("0".equalsIgnoreCase(FixValues.fixStr2(data.status))) {
            mEtName.setText(data.title);
            mEtAddress.setText(data.address);
            mEtMobile.setText(data.phone);
            mEtUserName.setText(data.username);
            mEtDistributor.setText(data.distributor);
            //认证中的无法编辑
            mEtName.setEnabled(false);
            mEtAddress.setEnabled(false);
            mEtMobile.setEnabled(false);
            mEtUserName.setEnabled(false);
            mEtDistributor.setEnabled(false);
            mTxtSubmit.setEnabled(false);
            // Status 0: the form is read-only and the disabled button reads "认证中".
            mTxtSubmit.setText("认证中");
        } else if ("1".equalsIgnoreCase(FixValues.fixStr2(data.status))) {
            mEtName.setText(data.title);
            mEtAddress.setText(data.address);
            mEtMobile.setText(data.phone);
            mEtUserName.setText(data.username);
            mEtDistributor.setText(data.distributor);
            //通过审核的无法编辑
            mEtName.setEnabled(false);
            mEtAddress.setEnabled(false);
            mEtMobile.setEnabled(false);
            mEtUserName.setEnabled(false);
            mEtDistributor.setEnabled(false);
            mTxtSubmit.setEnabled(false);
            mTxtSubmit.setText("已通过审核");
            // Status 1: same lock as status 0, but the submit button is also hidden.
            mTxtSubmit.setVisibility(View.GONE);
        } else if ("3".equalsIgnoreCase(FixValues.fixStr2(data.status))) {
            mEtName.setText(data.title);
            mEtAddress.setText(data.address);
            mEtMobile.setText(data.phone);
            mEtUserName.setText(data.username);
            mEtDistributor.setText(data.distributor);

            // With an empty remark the reason view is still made visible, only with empty text.
            mTxtReason.setText(TextUtils.isEmpty(data.remark) ? "" : "未通过原因：" + data.remark);
            mTxtSubmit.setText("未通过");
            mTxtReason.setVisibility(View.VISIBLE);
            //未通过则无法编辑
            mEtName.setEnabled(false);
            mEtAddress.setEnabled(false);
            mEtMobile.setEnabled(false);
            mEtUserName.setEnabled(false);
            mEtDistributor.setEnabled(false);
            mTxtSubmit.setEnabled(false);
            // Resetting the flag before initRight makes the first tap on the new edit button enter
            // edit mode.
            editable = false;
            initRight();
        }
    }
}
