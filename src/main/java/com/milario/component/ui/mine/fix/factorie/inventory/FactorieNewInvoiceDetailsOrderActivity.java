/*
 * Shows a vertical list of invoice order rows that are decoded from a JSON string passed in the
 * launching intent. initViews first binds the views and injects orderList through ARouter. It then
 * parses that string into DataBean rows and hands them to the adapter. No network request is made,
 * so the screen has no presenter or view interface.
 */
package com.milario.component.ui.mine.fix.factorie.inventory;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieNewInvoiceDetailsOrderAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieInvoiceListEntity;
import com.milario.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.milario.uistatus.UiStatusController;

import java.util.List;

public class FactorieNewInvoiceDetailsOrderActivity extends BaseActivity{

    /**
     * JSON array of FactorieInvoiceListEntity.DataBean objects. It is set by the ARouter inject
     * call in initViews and must be set before the parsing step runs.
     */
    @Autowired
    String orderList;

    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_new_invoice_details_order);
        ButterKnife.bind(this);
        // Injection has to come before the Gson parse below, because orderList stays unset until
        // this call.
        ARouter.getInstance().inject(this);
        setTitleText("订单详情");
        // The data is already in hand from the intent, so the content state is shown at once
        // instead of a loading state.
        bindUiStatus(UiStatusController.CONTENT);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(manager);
        FactorieNewInvoiceDetailsOrderAdapter factorieOutboundDetailsOrderAdapter = new FactorieNewInvoiceDetailsOrderAdapter();
        rvData.setAdapter(factorieOutboundDetailsOrderAdapter);
        // The TypeToken keeps the generic element type, so Gson builds DataBean objects rather
        // than untyped maps.
        List<FactorieInvoiceListEntity.DataBean> list = GsonUtils.getInstance().fromJson(orderList, new TypeToken<List<FactorieInvoiceListEntity.DataBean>>() {
        }.getType());
        factorieOutboundDetailsOrderAdapter.setNewData(list);
        factorieOutboundDetailsOrderAdapter.notifyDataSetChanged();

    }

    /**
     * Returns null for the presenter, which matches this screen making no requests.
     */
    @Override
    protected Class getPresenterClass() {
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
