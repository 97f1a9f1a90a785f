/*
 * Shows tracking details for one order. initViews sets the layout, binds views, runs ARouter
 * injection, prepares an empty list and then asks the presenter for data using orderId and an
 * access token from the cache. The presenter reports back through loadDataSuccess, which fills the
 * number label, the company label and the list. The copy button puts the number, without its label
 * prefix, on the clipboard.
 */
package com.milario.component.ui.find.doctor;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.constant.ConstantValues;
import com.milario.component.adapter.DoctorLogisticsAdapter;
import com.milario.model.entity.LogisticsEntity;
import com.milario.presenter.find.doctor.DoctorLogisticsPresenter;
import com.milario.view.find.doctor.IDoctorLogisticsView;

public class DoctorLogisticsActivity extends BaseActivity<DoctorLogisticsPresenter, IDoctorLogisticsView> implements IDoctorLogisticsView{

    /**
     * Passed as-is to the presenter; nothing in this class assigns it, so it keeps whatever value
     * was set from outside before loadBaseData runs.
     */
    String orderId;

    @BindView(R.id.doctor_logistics_recycler)RecyclerView mRecyclerView;
    @BindView(R.id.doctor_logistics_no)TextView mTxtNo;
    @BindView(R.id.doctor_logistics_company)TextView mTxtCompany;

    /**
     * Created with no data in initRecyclerView; its contents are replaced in loadDataSuccess.
     */
    DoctorLogisticsAdapter mAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_doctor_logistics);
        // Binding must follow setAbContentView, because the bound ids live in that layout.
        ButterKnife.bind(this);
        setTitleText("物流信息");
        // Injection runs before loadBaseData, so any value it sets on orderId is in place when the
        // request is made.
        ARouter.getInstance().inject(this);
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // The token is read from the cache on every call rather than kept in a field.
        mPresenter.loadData(orderId,initACache().getAsString(ConstantValues.AccessToken));
    }

    @OnClick(R.id.doctor_logistics_copy)void click(){
        copyTxt();
    }

    /**
     * Copies the trimmed text of mTxtNo without its label prefix. Empty or whitespace-only text only shows a toast and
     * leaves the clipboard unchanged.
     */
    void copyTxt() {
        // The anchored pattern strips the label only at the start; for example, the label followed
        // by " 12345 " becomes "12345" after trim.
        String logisticsNumber = mTxtNo.getText().toString().replaceFirst("^物流单号：", "").trim();
        if (TextUtils.isEmpty(logisticsNumber)) {
            toast("没有可复制的单号");
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(logisticsNumber);
        toast("已复制物流单号到剪切板");
    }

    @Override
    protected Class getPresenterClass() {
        return DoctorLogisticsPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IDoctorLogisticsView.class;
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Tells the RecyclerView that its own size does not change with the adapter's contents.
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new DoctorLogisticsAdapter(DoctorLogisticsActivity.this, null);
        mRecyclerView.setAdapter(mAdapter);
        // Items fade in, and isFirstOnly(true) limits the animation to each item's first
        // appearance.
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
    }

    @Override
    public void loadDataSuccess(LogisticsEntity data) {
        // A null response or a null result only shows a toast, leaving the previous labels and
        // list as they were.
        if(data==null||data.result==null){
            toast("未查询到物流信息");
            return;
        }
        // This prefix must match the one copyTxt removes; if they differ, copying would include
        // the label text.
        mTxtNo.setText("物流单号："+data.result.number);
        mTxtCompany.setText(data.result.expName);
        // setNewData replaces the whole list rather than appending to it.
        mAdapter.setNewData(data.result.list);
    }
}
