/*
 * Lets the user pick a car brand from a hot-brand header or from an A–Z list grouped by section,
 * with a side letter bar for jumping. initViews builds the list and its handlers, sets up the
 * title action, and calls loadBaseData, which requests the brands. setCarBrand flattens the
 * response into one list of typed rows. Picking a brand opens the series screen with its id, name,
 * image and initial. The title action asks for confirmation and calls addAllBrand;
 * addAllBrandSuccess then posts a FactoryChangeCar event and closes the screen.
 */
package com.milario.component.ui.mine.fix.factorie.mine;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.fix.factorie.adapter.FactorieBrandsAdapter;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieBrandsEntity;
import com.milario.component.ui.mine.fix.factorie.entity.FactorieCarBrandEntity;
import com.milario.component.ui.mine.fix.factorie.presenter.FactorieMySelectCarPresenter;
import com.milario.component.ui.mine.fix.factorie.view.IFactorieMySelectCarView;
import com.milario.component.widget.CommonDialogs;
import com.milario.component.widget.SideBar;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FactorieMySelectCarActivity extends BaseActivity<FactorieMySelectCarPresenter, IFactorieMySelectCarView> implements IFactorieMySelectCarView {

    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    private FactorieBrandsAdapter mBrandsAdapter;
    /**
     * Set from the launching Intent by the ARouter.inject call in initViews.
     */
    @Autowired
    String myCarData;


    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_factorie_my_select_car);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        setTitleText("选择品牌");
        initRight();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBrands.setLayoutManager(layoutManager);
        // Hot brands are clicked inside the header row and reported through this listener. They
        // open the series screen with the same four extras as a normal row.
        mBrandsAdapter = new FactorieBrandsAdapter(new ArrayList<>(), new FactorieBrandsAdapter.OnClickHotListener() {
            @Override
            public void onClickHot(int position, FactorieCarBrandEntity.ListBean.DataBean data) {
                //跳转至车系列表页，需要将品牌id、name传递过去，用于查询车系
                ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarSeriesActivity")
                        .withInt("id", data.id)
                        .withString("brandname", data.brandname)
                        .withString("qiniu", data.qiniu)
                        .withString("initial", data.initial)
                        .navigation();
            }
        });
        rvBrands.setAdapter(mBrandsAdapter);
        //品牌点击
        mBrandsAdapter.setOnItemClickListener((adapter, view, position) -> {
            FactorieBrandsEntity data = mBrandsAdapter.getItem(position);
            // Section title rows get id -1 in setCarBrand, so this check keeps them from
            // navigating.
            if (data.id > 0) {
                //跳转至车系列表页，需要将品牌id、name传递过去，用于查询车系
                ARouter.getInstance().build("/factorie/mine/FactorieMySelectCarSeriesActivity")
                        .withInt("id", data.id)
                        .withString("brandname", data.brandname)
                        .withString("qiniu", data.qiniu)
                        .withString("initial", data.initial)
                        .navigation();
            }
        });
        sideBar.setOnTouchingLetterChangedListener(s -> {
            // s indexes SideBar.characters; -1 means no letter is touched.
            if (s == -1) {
                return;
            }
            //该字母首次出现的位置
            int position = mBrandsAdapter.getSrcollPosition(SideBar.characters[s]);
            // -1 is treated as no matching row, so the list stays where it is.
            if (position == -1) {
                return;
            }
            rvBrands.scrollToPosition(position);
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvBrands.getLayoutManager();
            // scrollToPositionWithOffset with offset 0 pins the letter's first row to the top of
            // the list, instead of just bringing it into view.
            mLayoutManager.scrollToPositionWithOffset(position, 0);
        });
        loadBaseData();
    }

    void initRight() {
        setTitleRightText("选择全部");
        titleTextRight.setTextColor(ContextCompat.getColor(this,R.color.color_225CF0));
        // throttleFirst keeps only the first tap in each one-second window, so quick repeated taps
        // open a single dialog.
        addDisposable(RxView.clicks(titleTextRight).throttleFirst(1, TimeUnit.SECONDS).subscribe(v -> {
            CommonDialogs.ShowDialogNewOneBtnFa(this, "提示", "是否添加全部品牌车型", "是", "否", new CommonDialogs.DialogClickListener() {
                @Override
                public void confirm() {
                    // Only confirming calls addAllBrand; cancelling leaves the screen unchanged.
                    mPresenter.addAllBrand();
                }

                @Override
                public void cancel() {

                }

            }, 1);
        }));
    }

    @Override
    public void loadBaseData() {
        mPresenter.getCarBrand();
    }

    @Override
    protected Class getPresenterClass() {
        return FactorieMySelectCarPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IFactorieMySelectCarView.class;
    }

    @Override
    public void setCarBrand(FactorieCarBrandEntity data) {
        // Rows are flattened in order. First comes one hot header (itemType 3, initial #) whenever
        // data.hot is non-null. Then each group adds a title row (itemType 1, id -1, the group
        // type as its name), followed by its brands (itemType 2). For example, a hot list plus
        // group A with two brands and group B with one gives 1 + 3 + 2 = 6 rows.
        List<FactorieBrandsEntity> list = new ArrayList<>();
        //热门品牌加入第一条数据
        if (data.hot != null && data.hot.size() >= 0) {
            FactorieBrandsEntity brandhot = new FactorieBrandsEntity();
            brandhot.itemType = 3;
            brandhot.hot = data.hot;
            brandhot.initial = "#";
            list.add(brandhot);
        }
        if (data.list != null && data.list.size() >= 0) {
            for (int i = 0; i < data.list.size(); i++) {
                //A-Z品牌
                FactorieBrandsEntity typeBrands = new FactorieBrandsEntity();
                //type
                typeBrands.brandname = data.list.get(i).type;
                typeBrands.itemType = 1;
                typeBrands.id = -1;
                list.add(typeBrands);
                //每种type下的详细品牌
                for (int j = 0; j < data.list.get(i).data.size(); j++) {
                    // Each brand row copies name, id, image and initial so a click can pass them
                    // on; the group's data list must be non-null for this loop.
                    FactorieBrandsEntity brands = new FactorieBrandsEntity();
                    //1展示type 2展示跳转 3为品牌头部
                    brands.itemType = 2;
                    //brandname
                    brands.brandname = data.list.get(i).data.get(j).brandname;
                    //id
                    brands.id = data.list.get(i).data.get(j).id;
                    //图片
                    brands.qiniu = data.list.get(i).data.get(j).qiniu;
                    //首字母
                    brands.initial = data.list.get(i).data.get(j).initial;
                    list.add(brands);
                }
            }

        }
        mBrandsAdapter.setNewData(list);

    }

    @Override
    public void addAllBrandSuccess() {
        // The event is posted before finish, so subscribers learn that the brand set changed as
        // this screen closes.
        EventBus.getDefault().post(new BaseEvent.FactoryChangeCar());
        this.finish();
    }

}
