/*
 * Lists the orders covered by an invoice passed in from the details screen. initViews sets the
 * layout, binds the list, injects "entity" and "type", styles the title bar, creates the adapter
 * and then loads data. With type 1 the injected entity itself is shown as a one-item list; any
 * other type shows entity.ordersub.
 */
package com.milario.component.ui.find.client.invoice;

import android.graphics.Typeface;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.common.tools.StatusBarUtil;
import com.milario.common.widget.bar.QMUIStatusBarHelper;
import com.milario.component.ui.find.client.adapter.ClientInvoiceOrderAdapter;
import com.milario.component.ui.find.client.model.entity.ClientInvoiceDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 货主 所含订单  新
 */
public class ClientInvoiceOrderActivity extends BaseActivity {
    ClientInvoiceDetailEntity entity;
    /**
     * Stays 0 if no extra is given, which falls into the ordersub branch of loadBaseData.
     */
    int type;
    @BindView(R.id.rv_finish_data)
    RecyclerView rvClientService;

    ClientInvoiceOrderAdapter mServiceAdapter;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_invoice_order);
        ButterKnife.bind(this);
        // Injection has to precede loadBaseData, which reads entity and type.
        ARouter.getInstance().inject(this);
        initTitleBarStyle();
        initRecyclerView();
        loadBaseData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvClientService.setLayoutManager(manager);
        // The adapter starts with no data until loadBaseData supplies it.
        mServiceAdapter = new ClientInvoiceOrderAdapter(this, null);
        rvClientService.setAdapter(mServiceAdapter);
    }

    void initTitleBarStyle() {
        setTitleText("所含订单");
        titleText.setTextColor(getResources().getColor(R.color.common_color_white));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//设置字体为粗体
        logoView.setImageResource(R.drawable.icon_broker_navigation_back_white);
        mTitlebar.setBackgroundResource(R.color.common_color_black);
        setTopLineGone();
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.common_color_black), 0);
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
    }

    @Override
    public void loadBaseData() {
        // Example: the details screen sends type 1 for an order not yet invoiced and type 2 for an
        // issued invoice with ordersub filled.
        if (type == 1) {
            List<ClientInvoiceDetailEntity> entities = new ArrayList<>();
            entities.add(entity);
            mServiceAdapter.setNewData(entities);
        } else {
            // Needs entity to have been injected; this branch reads its ordersub directly.
            mServiceAdapter.setNewData(entity.ordersub);
        }
        bindBaseView();
    }

    @Override
    protected Class getPresenterClass() {
        // This screen has no presenter or view interface, so both class getters return null.
        return null;
    }

    @Override
    protected Class getViewClass() {
        return null;
    }
}
