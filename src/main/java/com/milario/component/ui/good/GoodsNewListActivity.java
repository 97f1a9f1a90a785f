/*
 * Shows one merchant's shop page: a header with logo, name and a subscribe toggle, and a goods
 * list fragment below it. initView binds the views, pulls the intent extras, sets up
 * pull-to-refresh and asks the presenter for the merchant detail, and each pull repeats that
 * request. Results arrive through the GoodsView methods, where showShopDetail fills the header and
 * swaps in a new GoodsListFragment. Subscribe state lives only in the button label, which
 * toggleSubscribe and showSubscribeError read back to decide what to show.
 */
package com.milario.component.ui.good;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.HImageLoader;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.fragment.GoodsListFragment;
import com.milario.component.widget.magicIndicator.MagicIndicator;
import com.milario.model.entity.ShopDetailEntity;
import com.milario.model.entity.ShopTypeEntity;
import com.milario.model.entity.SortGoodsList;
import com.milario.presenter.goods.GoodsDetailPresenter;
import com.milario.utils.ActivityStartUtils;
import com.milario.utils.GsonUtils;
import com.milario.view.goods.GoodsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

@Route(path = "/good/goodsListActivity")
public class GoodsNewListActivity extends BaseActivity<GoodsDetailPresenter, GoodsView> implements GoodsView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.edit_search_goods)
    TextView editSearchGoods;
    @BindView(R.id.iv_brand_logo)
    ImageView ivBrandLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_goods_subscribe)
    TextView tvGoodsSubscribe;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.data_view_pager)
    ViewPager dataViewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_good)
    FrameLayout fragmentGood;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private ShopDetailEntity shopDetail;
    private GoodsListFragment goodsListFragment;
    private String subscribeState;
    /**
     * These are filled by ARouter.inject from intent extras. The key "merchid" differs in case
     * from the field name, so callers must pass that exact key.
     */
    @Autowired(name = "searchKey")
    String searchKey = "";
    @Autowired(name = "merchid")
    int merchId = 0;
    @Autowired(name = "cateId")
    int cateId = 0;


    @Override
    protected Class<GoodsDetailPresenter> getPresenterClass() {
        return GoodsDetailPresenter.class;
    }

    @Override
    protected Class<GoodsView> getViewClass() {
        return GoodsView.class;
    }

    @Override
    protected void initView() {
        setContentLayout(R.layout.activity_goods_list);
        // ButterKnife.bind must follow setContentLayout so the views exist, and inject must come
        // before loadGoodsDetail, which sends merchId.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleBarVisible(false);
        initStatusBar();
        initRefreshLayout();
        loadGoodsDetail();
        // showShopDetail commits this transaction on its first call; later calls begin their own.
        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
    }

    /**
     * The header and footer get the same size and colour values. The cast on the method reference
     * picks the OnRefreshListener overload of a, so a pull calls onRefresh.
     */
    private void initRefreshLayout() {
        ClassicsHeader header = new ClassicsHeader(this);
        header.a(12.0f).d(R.color.bg_color).e(R.color.common_color_red).b(false);
        refreshLayout.a(header);
        ClassicsFooter footer = new ClassicsFooter(this);
        footer.a(12.0f).d(R.color.bg_color).e(R.color.common_color_red);
        refreshLayout.a(footer);
        refreshLayout.b(false);
        refreshLayout.e(true);
        refreshLayout.f(true);
        refreshLayout.a((OnRefreshListener) this::onRefresh);
    }

    /**
     * Each pull asks for the merchant detail again; showShopDetail calls refreshLayout.b() when
     * the answer comes in.
     */
    private void onRefresh(RefreshLayout refreshlayout) {
        loadGoodsDetail();
    }

    @Override
    public void loadGoodsDetail(){
        // merchId is sent as a decimal string, so with no extra passed, 0 goes out as "0".
        presenter.getGoodsMerchDetail(String.valueOf(merchId));
    }

    /**
     * Left empty: this screen does nothing with shop types, sorted lists or end-of-data notices.
     */
    @Override
    public void showShopType(ShopTypeEntity entity) {

    }

    @Override
    public void showSortGoodsList(SortGoodsList list) {

    }

    @Override
    public void showNoMoreData() {

    }

    /**
     * All three bound clicks arrive here and are told apart by view id. Subscribing needs
     * ActivityStartUtils.isLoginActivity() to be true, and the label does not change until
     * toggleSubscribe runs.
     */
    @OnClick({R.id.iv_back, R.id.edit_search_goods, R.id.tv_goods_subscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.edit_search_goods:
                ARouter.getInstance().build("/good/GoodsSearchActivity").navigation();
                break;
            case R.id.tv_goods_subscribe:
                if (ActivityStartUtils.isLoginActivity()) {
                    presenter.getSubscribe(String.valueOf(merchId));
                }
                break;

        }
    }

    /**
     * The current state is read back from the label. A trimmed "订阅" becomes "已订阅" with a success
     * toast; any other text, including "已订阅", goes back to "订阅".
     */
    @Override
    public void toggleSubscribe() {
        subscribeState = tvGoodsSubscribe.getText().toString().trim();
        if (subscribeState.equals("订阅")) {
            tvGoodsSubscribe.setText("已订阅");
            showToast("订阅成功");
        } else {
            tvGoodsSubscribe.setText("订阅");
            showToast("订阅取消");
        }
    }

    /**
     * The label is left as it is, so it still shows the state from before the request: "订阅" means
     * subscribing failed, and anything else means cancelling failed.
     */
    @Override
    public void showSubscribeError() {
        subscribeState = tvGoodsSubscribe.getText().toString().trim();
        if (subscribeState.equals("订阅")) {
            showToast("订阅失败");
        } else {
            showToast("取消订阅失败");
        }
    }

    @Override
    public void showShopDetail(ShopDetailEntity detail) {
        // This runs before the null check, so a null detail still reaches refreshLayout.b() but
        // changes nothing else.
        refreshLayout.b();
        if (detail != null) {
            try {
                shopDetail = detail;
                HImageLoader.loadImage(this, detail.getMerch().getLogo(), ivBrandLogo);
                tvShopName.setText(detail.getMerch().getMerchname());
                // Only 1 counts as subscribed; every other value shows the subscribe label.
                if (detail.getIs_subscribe() == 1) {
                    tvGoodsSubscribe.setText("已订阅");
                } else {
                    tvGoodsSubscribe.setText("订阅");
                }
                // Drop the previously shown goods list before showing a fresh one
                if (goodsListFragment != null) {
                    fragmentTransaction.remove(goodsListFragment);
                    // A transaction can't be committed twice, so from the second detail onward a
                    // fresh one is begun for the commit below.
                    fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentGood.removeAllViews();
                }
                // The arguments are the merchant id from the response, merchId from the intent,
                // the banner list serialized to JSON, and 0.
                goodsListFragment = GoodsListFragment.newInstance(shopDetail.getMerch().getId(), merchId, GsonUtils.getInstance().toJson(shopDetail.getBanner()), 0);
                fragmentTransaction.replace(R.id.fragment_good, goodsListFragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                e.printStackTrace();
                showStatus(3);
            }
        }
    }
}
