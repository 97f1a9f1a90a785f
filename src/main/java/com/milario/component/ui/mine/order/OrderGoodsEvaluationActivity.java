/*
 * Shows the goods of one order in a list and, for the tapped item, opens either a screen to write
 * an evaluation or one to view an existing one. initViews sets the layout, binds views, reads the
 * order id and type from the intent, configures the list, then asks the presenter for the goods.
 * The presenter replies through loadOrderGoods, which appends to the list the adapter was built
 * with. The order id and type are forwarded unchanged to whichever screen a tap opens.
 */
package com.milario.component.ui.mine.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.adapter.OrderGoodsAdapter;
import com.milario.model.entity.OrderGoodEntity;
import com.milario.presenter.mine.order.OrderGoodsEvaluationPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.order.IOrderGoodsEvaluationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsEvaluationActivity extends BaseActivity<OrderGoodsEvaluationPresenter, IOrderGoodsEvaluationView> implements IOrderGoodsEvaluationView{
    @BindView(R.id.order_goods_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.order_goods_recycler_view)
    RecyclerView mRecyclerView;
    OrderGoodsAdapter mAdapter;
    /**
     * Handed to the adapter at construction and only ever appended to, in loadOrderGoods.
     */
    List<OrderGoodEntity> mDatas = new ArrayList<>();

    @Autowired(name = "orderId")
    String orderid;
    @Autowired(name = "ordertype")
    String ordertype;

    /**
     * Sent to the presenter as the page number; nothing here changes it, so every load asks for
     * page 1.
     */
    int page = 1;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_order_goods_evaluation);
        // Must follow setAbContentView, because binding looks up views in the layout that call
        // just set.
        ButterKnife.bind(this);
        setTitleText("选择商品评价");
        // Injection must come before loadBaseData, which sends orderid to the presenter; if the
        // extra is missing, null is sent.
        ARouter.getInstance().inject(this);
        initRefresh();
        initRecyclerView();
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        // mPresenter is inherited from BaseActivity; its results come back through loadOrderGoods.
        mPresenter.loadOrderGoods(page, orderid);
    }



    @Override
    protected Class getPresenterClass() {
        return OrderGoodsEvaluationPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOrderGoodsEvaluationView.class;
    }

    private void initRefresh() {
        //刷新头部初始化
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red).setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setDrawableArrowSize(12).setPrimaryColorId(R.color.common_color_white).setAccentColorId(R.color.common_color_red));

        // With both refresh and load more turned off, the header and footer above go unused and
        // the layout only provides over-scroll bounce and drag.
        mRefreshLayout.setEnableLoadMore(false);//不要加载更多
        mRefreshLayout.setEnableRefresh(false);//不要下拉刷新
        mRefreshLayout.setEnableOverScrollBounce(true); //是否启用越界回弹
        mRefreshLayout.setEnableOverScrollDrag(true);//是否启用越界拖动（仿苹果效果）

    }

    private void initRecyclerView() {
        final LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setHasFixedSize(true);
        //添加Android自带的分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.default_list_divider_grey));
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new OrderGoodsAdapter(this, mDatas);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha fade runs only the first time each item appears, not on every rebind.
        mAdapter.isFirstOnly(true);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.view_empty, null);
        TextView tips = emptyView.findViewById(R.id.empty_tv);
        tips.setText("您还没有商品~");
        // The adapter shows this empty view while mDatas has no items, which includes the time
        // before the presenter replies.
        mAdapter.setEmptyView(emptyView);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Any exception from the item lookup or the navigation, such as a position outside
            // getData, is caught and the tap is ignored.
            try {
                OrderGoodEntity entity = mAdapter.getData().get(position);
                // Only an iscomment of "0" after FixValues.fixStr2 opens the add-evaluation
                // screen, passing the item's thumb, title, option name, real price and goods id.
                // Any other value opens the evaluation view for that goods id.
                if("0".equalsIgnoreCase(FixValues.fixStr2(entity.iscomment))) {
                    ARouter.getInstance().build("/mine/AddEvaluationActivity")
                            .withString("orderId", orderid)
                            .withString("logo", entity.thumb)
                            .withString("title", entity.title)
                            .withString("spec", entity.optionname)
                            .withString("price", entity.realprice)
                            .withString("goodsid", entity.goodsid)
                            .withString("ordertype", ordertype)
                            .navigation();
                }else {
                    ARouter.getInstance().build("/mine/MyEvaluationActivity")
                            .withString("orderId", orderid)
                            .withString("ordertype", ordertype)
                            .withString("goodsid", entity.goodsid)
                            .navigation();
                }

            }catch (Exception e){
            }
        });

    }

    @Override
    public void loadOrderGoods(List<OrderGoodEntity> list) {
        // The list is appended to rather than replaced, so a second call with the same goods would
        // show them twice.
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
