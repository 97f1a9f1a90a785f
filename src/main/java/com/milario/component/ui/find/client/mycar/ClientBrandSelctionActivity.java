/*
 * Loads brand groups from the presenter and flattens them into title, brand and hot-brand rows for
 * one list. A brand tap asks the presenter for that brand's car lines. The answer opens a
 * right-side popup, and picking a line there routes to the displacement screen with the brand,
 * maker, line and model list as extras.
 */
package com.milario.component.ui.find.client.mycar;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseActivity;
import com.milario.component.ui.find.client.adapter.ClientBrandsAdapter;
import com.milario.component.ui.find.client.model.entity.ClientBrandsEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.presenter.ClientBrandSelctionPresenter;
import com.milario.component.ui.find.client.view.IClientBrandSelctionView;
import com.milario.component.widget.PopupWindowRight;

import java.util.ArrayList;
import java.util.List;

/**
 * Brand picker as a screen of its own: brands grouped by letter; a brand opens its makers and car
 * lines on the right, and a line goes on to the engine displacement step.
 */
public class ClientBrandSelctionActivity extends BaseActivity<ClientBrandSelctionPresenter, IClientBrandSelctionView> implements IClientBrandSelctionView {

    private ClientBrandsAdapter mAdapter;
    private PopupWindowRight popupWindow;

    @Override
    protected void initViews() {
        setAbContentView(R.layout.activity_client_brand_selction);
        setTitleText("选择品牌");
        RecyclerView rvBrands = findViewById(R.id.rv_brands);
        rvBrands.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's callback takes a brand name and image. The item click below acts only on
        // plain brand rows (type 2), so a tap on a title row (1) or the hot row (3) does nothing
        // there.
        mAdapter = new ClientBrandsAdapter(this, new ArrayList<>(), (name, img) -> mPresenter.getCarCarm(name, img));
        rvBrands.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClientBrandsEntity item = mAdapter.getItem(position);
            if (item.itemType == 2) mPresenter.getCarCarm(item.cm_brand, item.cm_brand_image_url);
        });
        loadBaseData();
    }

    @Override
    public void loadBaseData() {
        mPresenter.getCarBrand();
    }

    /** Group 0 holds the hot brands, group 1 the brands by letter. */
    @Override
    public void setCarBrand(List<ClientCarBrandEntity> carBrandList) {
        List<ClientBrandsEntity> rows = new ArrayList<>();
        // Needs at least two groups: with a null list or fewer than two, rows stays empty and the
        // list is cleared. Example: group 1 holding letter A with two brands and letter B with one
        // gives the rows hot, title A, two brands, title B, one brand, six rows in all.
        if (carBrandList != null && carBrandList.size() > 1) {
            ClientBrandsEntity hot = new ClientBrandsEntity();
            hot.itemType = 3;
            hot.cm_brand = "#";
            hot.hot = new ArrayList<>();
            // Every hot brand from every entry of group 0 goes, in order, into the hot list of
            // this single row.
            for (ClientCarBrandEntity.ListBean bean : carBrandList.get(0).list) hot.hot.addAll(bean.data);
            rows.add(hot);
            for (ClientCarBrandEntity.ListBean bean : carBrandList.get(1).list) {
                ClientBrandsEntity title = new ClientBrandsEntity();
                title.itemType = 1;
                title.cm_brand = bean.type;
                rows.add(title);
                for (ClientCarBrandEntity.ListBean.DataBean data : bean.data) {
                    ClientBrandsEntity brand = new ClientBrandsEntity();
                    brand.itemType = 2;
                    brand.cm_brand = data.cm_brand;
                    brand.cm_brand_image_url = data.cm_brand_image_url;
                    brand.cm_brand_letter = data.cm_brand_letter;
                    rows.add(brand);
                }
            }
        }
        mAdapter.setNewData(rows);
    }

    @Override
    public void setCarCarm(String brandId, String brandName, List<ClientCarCarmEntity> carCarmList) {
        // The popup is built once and reused. Its listener is set again on each call so that it
        // captures this call's brandId and brandName. The listener's own cm_brand argument is not
        // used: brandId goes out as cm_brand and brandName as the extra img.
        if (popupWindow == null) popupWindow = new PopupWindowRight(this);
        popupWindow.setListener((cm_brand, car_factory, cm_car, cm_models) -> {
            ARouter.getInstance().build("/client/mycar/ClientSelectEngineDisplacementActivity")
                    .withString("cm_brand", brandId)
                    .withString("car_factory", car_factory)
                    .withString("cm_car", cm_car)
                    .withString("img", brandName)
                    .withObject("cm_models", cm_models)
                    .navigation();
            popupWindow.dismiss();
        });
        popupWindow.setTitleTxt(brandId);
        popupWindow.setList(carCarmList);
        // Anchored to the window's decor view at the bottom right, with no offset.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
    }

    @Override
    protected Class getPresenterClass() {
        return ClientBrandSelctionPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientBrandSelctionView.class;
    }
}
