/*
 * Lists delivery companies for a return so the user can pick one, and hands the pick back to the
 * caller as the activity result. After ARouter injects the refund id and any earlier choice, the
 * presenter loads the companies for that refund and delivers them to bindDelivery. bindDelivery
 * flags the earlier choice before showing the list. Tapping a row puts that company into the
 * result intent under "delivery" with RESULT_OK and closes the screen.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.ChooseDeliveryAdapter;
import com.milario.model.entity.DeliveryCompany;
import com.milario.presenter.mine.order.ChooseDeliveryPresenter;
import com.milario.view.mine.order.IChooseDeliveryView;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeliveryActivity extends BaseActivity<ChooseDeliveryPresenter, IChooseDeliveryView>
        implements IChooseDeliveryView {

    @BindView(R.id.delivery_recyclerview)
    RecyclerView mRecyclerView;

    /**
     * The company chosen earlier, parsed from the intent; it stays null when none was passed or no
     * serialization service was available.
     */
    DeliveryCompany choose;

    String refundid;

    /**
     * Index of the preselected company in the loaded list, or -1 when there is none.
     */
    int choosePosition = -1;
    ChooseDeliveryAdapter mAdapter;

    /**
     * Shared with the adapter, so appending here and then notifying is how rows appear; item
     * clicks also read from this list.
     */
    List<DeliveryCompany> mDatas = new ArrayList<>();

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_choose_delivery);
        ButterKnife.bind(this);
        setTitleText("选择退货物流");
        ARouter.getInstance().inject(this);

        initRecyclerView();

        loadBaseData();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(itemDecoration);
        //设置适配器
        mAdapter = new ChooseDeliveryAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        //设置动画
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        // position indexes mDatas directly, which lines up because this list is the adapter's own
        // data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                DeliveryCompany deliveryCompany = mDatas.get(position);
                if (deliveryCompany != null) {
                    Intent intent = new Intent();
                    intent.putExtra("delivery", deliveryCompany);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } catch (Exception e) {

            }

        });
    }

    @Override
    public void loadBaseData() {
        // refundid comes from the "id" extra; the presenter loads companies for it and replies
        // through bindDelivery.
        mPresenter.loadDelivery(refundid);
    }

    @Override
    protected Class getPresenterClass() {
        return ChooseDeliveryPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IChooseDeliveryView.class;
    }

    @Override
    public void bindDelivery(List<DeliveryCompany> data) {
        // Example: with choose id "sf" and loaded ids ["yt","SF","zt"], the case-insensitive
        // comparison flags the second entry and sets choosePosition to 1, and the others are
        // flagged false. A null data list leaves the screen unchanged in both branches.
        if (choose == null) {
            choosePosition = -1;
            if (data != null) {
                mDatas.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            if (data != null) {
                for (int i = 0; i < data.size(); i++) {
                    DeliveryCompany company = data.get(i);
                    if (choose.getId().equalsIgnoreCase(company.getId())) {
                        company.setChoose(true);
                        choosePosition = i;
                    } else {
                        company.setChoose(false);
                    }
                    data.set(i, company);
                }
                mDatas.addAll(data);
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
