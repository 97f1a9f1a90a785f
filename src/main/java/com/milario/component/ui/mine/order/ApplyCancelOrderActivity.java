/*
 * Lets the user ask to cancel a whole order. The screen shows the order's goods, amounts and
 * delivery address, takes a chosen reason and a typed description, and submits them. initViews
 * builds the views, injects orderId and asks the presenter for reason data. bindView,
 * applyCancelCSuccess and applyCancelFail are the view-interface callbacks that receive results.
 * The chosen reason's type and list position are kept in the presenter: the reason dialog writes
 * them and submit reads them.
 */
package com.milario.component.ui.mine.order;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.RefundDetailAdapter;
import com.milario.component.event.BaseEvent;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.CancelOrderDetail;
import com.milario.presenter.cart.ApplyCancelOrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.cart.IApplyCancelOrderView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyCancelOrderActivity extends BaseActivity<ApplyCancelOrderPresenter, IApplyCancelOrderView>
        implements IApplyCancelOrderView{

    String orderId;

    @BindView(R.id.apply_cancel_goods)
    RecyclerView mRecyclerView;
    /**
     * Created with no data in initRecyclerView; bindView later fills it with the order's goods.
     */
    RefundDetailAdapter mAdapter;
    @BindView(R.id.cancel_order_price)
    TextView tvPrice;
    @BindView(R.id.cancel_order_huo)
    TextView tvHuobi;
    @BindView(R.id.apply_order_person)
    TextView tvPerson;
    @BindView(R.id.apply_order_address)
    TextView tvAddress;
    @BindView(R.id.apply_cancel_reason_txt)
    TextView mTxtReason;
    @BindView(R.id.cancel_order_tips)
    TextView mTxtTips;

    @BindView(R.id.refund_order_et)
    EditText mEtDesc;
    @BindView(R.id.refund_order_tv_count)
    TextView tvDescCount;

    @OnClick(R.id.apply_cancel_reason_txt)
    void chooseReason(){
        showApplyCancelReason();
    }

    @OnTextChanged(value = R.id.refund_order_et, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {
        // Counts the characters of the untrimmed text, so spaces count here even though submit
        // trims them. For example, "  ab" shows 4.
        tvDescCount.setText(String.format(getString(R.string.fill_already_input), String.valueOf(mEtDesc.getText().toString().length())));
    }

    @Override
    protected void initViews() {
        // Order matters here. The layout must exist before ButterKnife binds to it, and injection
        // must fill orderId before loadBaseData sends it to the presenter.
        setAbContentView(R.layout.activity_apply_cancel_order);
        ButterKnife.bind(this);
        setTitleText("申请取消订单");
        ARouter.getInstance().inject(this);
        initRecyclerView();
        initRight();
        initDefault();
        loadBaseData();
    }

    private void initDefault() {
        // Shows a zero count before any typing, since the text watcher fires only on edits.
        tvDescCount.setText(String.format(getString(R.string.fill_already_input), "0"));
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not scroll on its own inside an enclosing
        // scrolling parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter = new RefundDetailAdapter(this, null);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
    }

    @Override
    public void loadBaseData() {
        mTxtTips.setText(Html.fromHtml(getResources().getString(R.string.refund_tips)));
        mPresenter.getReason(orderId);
    }

    /**
     * 初始化右侧布局
     */
    private void initRight() {
        TextView mRightTv = rightLayout.findViewById(R.id.base_right_word);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText("提交");
        mRightTv.setTextColor(getResources().getColor(R.color.common_color_black));
        // The right-hand text view comes from the base class's rightLayout, and tapping it runs
        // submit.
        mRightTv.setOnClickListener(v -> submit());
    }

    private void submit() {

        String type = mPresenter.getType();
        String desc = mEtDesc.getText().toString().trim();
        // "-1" is what checkChooseType returns when nothing matched, so it counts as no reason
        // chosen. Each failed check shows a toast and returns before the presenter is called.
        if(TextUtils.isEmpty(type) || "-1".equalsIgnoreCase(type)) {
            toast("请选择取消原因");
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            toast("请填写详细的描述");
            return;
        }
        mPresenter.cancel(orderId, type, desc);
    }

    @Override
    protected Class getPresenterClass() {
        return ApplyCancelOrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IApplyCancelOrderView.class;
    }

    /**
     * 集合里面确定当前选择的type
     */
    String checkChooseType(String choose) {
        List<String> mTypeList = mPresenter.getTypeList();
        String strCancelType = "-1";
        // 当无服务时，默认采用
        if (mTypeList == null || mTypeList.size() == 0) {
            // With no service list, the reason is matched case-insensitively against the
            // choose_reason array, and its index comes back as a string. For example, matching the
            // third entry gives "2".
            String[] mTypes = getResources().getStringArray(R.array.choose_reason);
            for (int i = 0; i < mTypes.length; i++) {
                if (choose.equalsIgnoreCase(mTypes[i])) {
                    return String.valueOf(i);
                }
            }
        } else {
            // With a service list, the match is against each reason's title, and the reason's id
            // is returned instead of an index.
            for (CancelOrderDetail.OrderCancelReason reason : mPresenter.getTypeListP()) {
                if (choose.equalsIgnoreCase(reason.title)) {
                    return reason.id;
                }
            }
        }
        return strCancelType;
    }

    private void showApplyCancelReason() {
        // The labels fall back to the choose_reason array when the presenter has no type list,
        // mirroring checkChooseType.
        List<String> list = mPresenter.getTypeList() == null || mPresenter.getTypeList().size() == 0 ? Arrays.asList(getResources().getStringArray(R.array.choose_reason)) : mPresenter.getTypeList();
        CommonDialogs.showApplyCancelOrderDialog(this, mPresenter.getTypeList(),
                mPresenter.getType(), mPresenter.getSelected(),
                new CommonDialogs.DialogCancelOrderClickListener() {
                    @Override
                    public void confirm(String type, int position) {
                        // A position of -1 means nothing was picked, so the stored type, the
                        // position and the label stay as they were.
                        if(position == -1) return;
                        // The presenter keeps the type and the position. They are passed back into
                        // the dialog the next time it opens, and submit reads the type from there.
                        mPresenter.setType(type);
                        mPresenter.setSelected(position);
                        mTxtReason.setText(list.get(position));
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    public void applyCancelCSuccess() {
        toast("已接收到您的取消申请，请耐心等待");
        // Posts BaseEvent.CancelOrder on the default bus, which reaches any subscribers before
        // this screen closes.
        EventBus.getDefault().post(new BaseEvent.CancelOrder());
        finish();
    }

    @Override
    public void bindView(CancelOrderDetail detail) {
        // A missing detail or an empty goods list closes the screen instead of showing blank
        // fields.
        if(detail == null || detail.goods == null || detail.goods.size() == 0) {
            finish();
            return;
        }
        mAdapter.setNewData(detail.goods);
        tvPrice.setText(String.format("¥%s", FixValues.formatDouble2(detail.price)));
        tvHuobi.setText(FixValues.formatDouble2(detail.buobimoney));
        // The name and the mobile number are separated by two spaces, while the address parts are
        // joined with no separator.
        tvPerson.setText(String.format("%s  %s", detail.address.realname, detail.address.mobile));
        tvAddress.setText(String.format("%s%s%s%s", detail.address.province, detail.address.city,
                detail.address.area, detail.address.address));
    }

    @Override
    public void applyCancelFail(String string) {
        // The failure message is shown as given, and the screen stays open so the user can submit
        // again.
        CommonDialogs.showOneBtnDialog(this, "温馨提示", string, "确定", null);
    }
}
