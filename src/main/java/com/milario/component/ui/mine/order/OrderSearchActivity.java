/*
 * Lets the user search their orders by keyword and act on each result in a refreshable, paged
 * list. Typed text is debounced and, once non-blank, stored in key; page is reset to 1 and the
 * presenter is asked for orders. Pull-to-refresh repeats the request for page 1, and the adapter's
 * load-more callback asks for the next page with the same key, so page and key are state shared by
 * all three paths. Row buttons reach onItemBtnClickListener, which either navigates through
 * ARouter routes or, after a confirm dialog, calls the presenter. The presenter answers through
 * the IOrderView callbacks, which patch or remove the row at the given position and redraw the
 * list.
 */
package com.milario.component.ui.mine.order;

import android.content.Intent;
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
import com.milario.component.adapter.OrderAdapter;
import com.milario.component.ui.HomeActivity;
import com.milario.component.widget.CommonDialogs;
import com.milario.model.entity.OrderEntity;
import com.milario.model.entity.OrderList;
import com.milario.presenter.mine.other.OrderPresenter;
import com.milario.utils.FixValues;
import com.milario.view.mine.other.IOrderView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 类描述： 订单搜索界面
 */
public class OrderSearchActivity extends BaseActivity<OrderPresenter, IOrderView> implements IOrderView {

    @BindView(R.id.my_order_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.my_order_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.edit_search)
    EditText mEtSearch;
    @BindView(R.id.order_search_cancel)
    TextView mTxtSearch;

    /**
     * Backing list handed to OrderAdapter when the adapter is built; the delete callback removes
     * rows from it by position.
     */
    List<OrderEntity> mDatas = new ArrayList<>();
    OrderAdapter mAdapter;
    /**
     * Page number sent with every order request; it starts at 1, is reset to 1 by a new search or
     * a refresh, and is raised by one on each load-more.
     */
    int page = 1;
    /**
     * Last non-blank search text. It stays empty until the user types, so a refresh before any
     * search sends an empty key.
     */
    String key = "";

    /**
     * Closes any running refresh header or load-more footer so the list is not left in a
     * half-refreshed state when the screen returns.
     */
    @Override
    public void onStop() {
        super.onStop();
        mRefreshLayout.closeHeaderOrFooter();
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() so that the fade pair replaces the default exit transition
        // for this close.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    protected void initViews() {
        // The content layout has to be set before ButterKnife.bind, which looks the bound views up
        // in it.
        setAbContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        setTitleText(R.string.mine_my_order);
        ARouter.getInstance().inject(this);
        setTitleBarVisiable(false);
        setTopLineGone();
        bindBaseView();
        // Refresh and list setup come before initSearch, because a search result reaches the
        // refresh layout and the adapter that these calls configure.
        initRefresh();
        initRecyclerView();
        initSearch();
    }

    /**
     * The back arrow and the cancel text both just close the screen.
     */
    @OnClick({R.id.order_search_back, R.id.order_search_cancel})
    void back() {
        finish();
    }

    @Override
    protected Class getPresenterClass() {
        return OrderPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IOrderView.class;
    }

    @OnTextChanged(value = R.id.edit_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterAmountTextChanged() {

    }

    void initSearch() {
        // The text-change stream runs until the activity is destroyed, and the disposable is also
        // handed to addDisposable. For example, typing "ab" within 200 ms emits only "ab" once,
        // which sets key and requests page 1.
        addDisposable(RxTextView.textChanges(mEtSearch)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        // Blank or whitespace-only text is dropped, so clearing the box keeps the
                        // previous key and list and sends no request.
                        return charSequence.toString().trim().length() > 0;
                    }
                })
                .doOnNext(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        // The key is stored untrimmed; only the filter above trims.
                        key = charSequence.toString();
                        page = 1;
                        mPresenter.getOrder(false, "", page, key);
                    }
                })
                .compose(this.<CharSequence>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe());
    }

    private void initRefresh() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red)
                .setEnableLastTime(false));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
                .setDrawableArrowSize(12)
                .setPrimaryColorId(R.color.common_color_white)
                .setAccentColorId(R.color.common_color_red));
        // Load-more on the refresh layout is off, because paging is driven by the adapter's
        // load-more listener set in initRecyclerView.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(true);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads from the first page with the current key.
                page = 1;
                mPresenter.getOrder(false, "", page, key);
            }
        });
    }

    private void initRecyclerView() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);
        // Row buttons report to onItemBtnClickListener with the row position and its order.
        mAdapter = new OrderAdapter(this, mDatas, onItemBtnClickListener);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The alpha fade-in plays only the first time each row appears, not on every rebind.
        mAdapter.isFirstOnly(true);
        // Incrementing before the request means the first load-more after a search asks for page
        // 2.
        mAdapter.setOnLoadMoreListener(() -> {
            page++;
            mPresenter.getOrder(false, "", page, key);
        }, mRecyclerView);
        // A plain row tap opens the order detail by id; any exception, such as a position outside
        // the adapter data, is caught and the tap does nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                OrderEntity entity = mAdapter.getData().get(position);
                ARouter.getInstance().build("/mine/OrderDetailActivity")
                        .withString("orderId", entity.id)
                        .navigation();
            } catch (Exception e) {
            }
        });
    }

    @Override
    public void success(OrderList orderList) {
    }

    /**
     * Stops both loading indicators; loadMoreEnd marks that no more pages follow, so the adapter
     * stops asking until its state is reset.
     */
    @Override
    public void fail() {
        mRefreshLayout.finishRefresh();
        mAdapter.loadMoreComplete();
        mAdapter.loadMoreEnd();
    }

    @Override
    public void receiveSuccess(int position) {
        // Position comes from the presenter callback and is the same index that was passed when
        // the action started.
        OrderEntity entity = mAdapter.getData().get(position);
        entity.status = "3";
        // Writes the changed order back into mDatas at the same index, and notifyDataSetChanged
        // redraws every row.
        mDatas.set(position, entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void receiveFail() {
        toast("确认收货失败，请稍后尝试");
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes by index, so a later callback still carrying an index past this one would now
        // point one row further on.
        mDatas.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteFail(int position) {
        toast("删除订单失败，请稍后尝试");
    }

    @Override
    public void cancelSuccess(int position) {
        OrderEntity entity = mAdapter.getData().get(position);
        entity.status = "-1";//已取消状态
        mDatas.set(position, entity);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelFail(int position) {
        toast("取消订单失败，请稍后尝试");
    }

    @Override
    public void reminderSuccess(int position) {
        toast("商家已收到您的催单申请，请耐心等待");
    }

    @Override
    public void reminderFail(int position) {
        toast("催单失败，请稍后尝试");
    }

    /**
     * After a re-buy succeeds, opens HomeActivity with the extra that selects the cart fragment
     * and closes this screen.
     */
    @Override
    public void reBuySuccess() {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.putExtra("fragment_tag_key", "cart_fragment_tag");
        startActivity(intent);
        finish();
    }

    private void showCantRefund() {
        CommonDialogs.showOneBtnDialog(this, "温馨提示", "该产品已超过售后期，不可申请售后", "确定", null);
    }

    /**
     * The presenter's cancelOrder runs only when the user confirms; the dialog's cancel button
     * does nothing.
     */
    private void showCancelDialog(int position, OrderEntity order) {
        CommonDialogs.showSelectDialog(this, "提示", "确定取消此订单吗？？？", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.cancelOrder(position, order.id);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showReceiveDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认收货", "确认收到货物了吗", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.receive(position, orderId);
            }

            @Override
            public void cancel() {
            }
        });
    }

    private void showDeleteDialog(int position, String orderId) {
        CommonDialogs.showSelectDialog(this, "确认删除订单？", "删除后如有问题请咨询客服", "确认", "取消", new CommonDialogs.DialogClickListener() {
            @Override
            public void confirm() {
                mPresenter.delete(position, orderId);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Receives each button action from the order rows; every method gets the row position and its
     * OrderEntity.
     */
    OrderAdapter.OnItemBtnClickListener onItemBtnClickListener = new OrderAdapter.OnItemBtnClickListener() {
        @Override
        public void toPay(int position, OrderEntity order) {
            // The chosen order goes to payment; a JD order (ordertype "6") pays as goodsType 2.
            ARouter.getInstance().build("/mine/ChoosePayTypeActivity").withString("orderId", order.id)
                    .withInt("goodsType", "6".equalsIgnoreCase(FixValues.fixStr2(order.ordertype)) ? 2 : 0).navigation();
        }

        @Override
        public void reBuy(int position, OrderEntity order) {
            mPresenter.reBuy(order.id);
        }

        @Override
        public void cuiOrder(int position, OrderEntity order) {
            mPresenter.reminder(position, order.id);
        }

        @Override
        public void cancelOrder(int position, OrderEntity order) {
            // fixStr2 normalises the status before it is compared, and a status of "1" blocks
            // cancelling with a toast instead of a dialog.
            if ("1".equalsIgnoreCase(FixValues.fixStr2(order.status))) {//商家备货中
                toast("商家备货中，不可取消该订单");
            } else {
                showCancelDialog(position, order);
            }
        }

        @Override
        public void cancelOrderDetail(int position, OrderEntity order) {
            // Opens the cancel-progress screen without passing the order.
            ARouter.getInstance().build("/mine/CancelProgressActivity").navigation();
        }

        @Override
        public void toRate(int position, OrderEntity order) {
            // With exactly one item, the first item of the first goods group is sent straight to
            // the add-evaluation screen; any other count opens the per-goods evaluation list by
            // order id.
            if (order.count == 1) {
                ARouter.getInstance().build("/mine/AddEvaluationActivity")
                        .withString("orderId", order.id)
                        .withString("logo", order.goods.get(0).goods.get(0).thumb)
                        .withString("title", order.goods.get(0).goods.get(0).title)
                        .withString("spec", order.goods.get(0).goods.get(0).specs_name)
                        .withString("price", order.goods.get(0).goods.get(0).gprice)
                        .withString("goodsid", order.goods.get(0).goods.get(0).goodsid)
                        .navigation();
            } else {
                ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity")
                        .withString("orderId", order.id).navigation();
            }
        }

        @Override
        public void lookRating(int position, OrderEntity order) {
            try {
                // The same count rule as toRate decides between the single evaluation view and the
                // per-goods list, and failures while reading goods are caught here.
                if (order.count == 1) {
                    ARouter.getInstance().build("/mine/MyEvaluationActivity")
                            .withString("orderId", order.id)
                            .withString("goodsid", order.goods.get(0).goods.get(0).goodsid)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/OrderGoodsEvaluationActivity")
                            .withString("orderId", order.id).navigation();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void lookKuaiDi(int position, OrderEntity order) {
            try {
                // A sendtype of 1 opens the logistics screen with the order id and empty refund,
                // type and bundle extras; any other value opens the package list.
                if (order.sendtype == 1) {
                    ARouter.getInstance().build("/mine/LogisticsInfoActivity")
                            .withString("orderId", order.id)
                            .withString("refundid", "")
                            .withString("sendtype", "")
                            .withString("type", "")
                            .withString("bundle", "")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/MyPackageActivity")
                            .withString("orderId", order.id)
                            .navigation();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void sureGet(int position, OrderEntity order) {
            showReceiveDialog(position, order.id);
        }

        @Override
        public void apply(int position, OrderEntity order) {
            try {
                // Both branches open the refund screen with the first item of the first goods
                // group, and a missing item or group is caught.
                if (order.canverify) {
                    ARouter.getInstance().build("/mine/ApplyRefundActivity")
                            .withString("orderId", order.id)
                            .withString("logo", order.goods.get(0).goods.get(0).thumb)
                            .withString("title", order.goods.get(0).goods.get(0).title)
                            .withString("price", order.goods.get(0).goods.get(0).price)
                            .withString("total", order.goods.get(0).goods.get(0).total)
                            .withString("spec", order.goods.get(0).goods.get(0).specs_name)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/mine/ApplyRefundActivity")
                            .withString("orderId", order.id)
                            .withString("logo", order.goods.get(0).goods.get(0).thumb)
                            .withString("title", order.goods.get(0).goods.get(0).title)
                            .withString("price", order.goods.get(0).goods.get(0).price)
                            .withString("spec", order.goods.get(0).goods.get(0).specs_name)
                            .withString("total", order.goods.get(0).goods.get(0).total)
                            .navigation();
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void deleteOrder(int position, OrderEntity order) {
            showDeleteDialog(position, order.id);
        }
    };
}
