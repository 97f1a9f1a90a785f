/*
 * Lists car brands as rows grouped under letter headers, with a side letter bar for quick
 * scrolling, and opens a right-side popup of a brand's car series when a brand is picked. Once the
 * fragment becomes visible, the presenter loads brands and calls back setCarBrand, which flattens
 * two response groups into typed adapter rows. Picking a brand goes through handleDialog, which
 * asks the presenter for series; setCarCarm then shows the popup. clickId holds the brand whose
 * popup is open, and the popup's dismiss listener clears it. Choosing an entry in the popup routes
 * to the engine displacement screen.
 */
package com.milario.component.ui.find.client.fragment;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.common.base.BaseFragment;
import com.milario.component.ui.find.client.adapter.ClientBrandsAdapter;
import com.milario.component.ui.find.client.model.entity.ClientBrandsEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarBrandEntity;
import com.milario.component.ui.find.client.model.entity.ClientCarCarmEntity;
import com.milario.component.ui.find.client.presenter.ClientAddCarByModelPresenter;
import com.milario.component.ui.find.client.view.IClientAddCarByModelView;
import com.milario.component.widget.PopupWindowRight;
import com.milario.component.widget.SideBar;

import java.util.ArrayList;
import java.util.List;

public class ClientAddCarByModelFragment extends BaseFragment<ClientAddCarByModelPresenter, IClientAddCarByModelView> implements IClientAddCarByModelView {


    @BindView(R.id.rv_brands)
    RecyclerView rvBrands;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.rl_grapheme)
    RelativeLayout rlGrapheme;
    /**
     * Holds rows of three kinds by itemType: 3 is the single merged hot row, 1 is a letter header
     * and 2 is one brand.
     */
    private ClientBrandsAdapter clientBrandsAdapter;
    /**
     * Created on the first showRightDialog call and reused for every later brand, so its listener
     * and list are reset on each show.
     */
    PopupWindowRight popupWindow;

    /**
     * Brand name of the popup now shown, or empty when none is open; handleDialog compares it
     * ignoring case.
     */
    String clickId = "";

    public static BaseFragment newInstance() {
        return new ClientAddCarByModelFragment();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, mRootView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBrands.setLayoutManager(layoutManager);
        // The adapter's own brand callback and the row click below both end in handleDialog, so
        // both paths share its same-brand check.
        clientBrandsAdapter = new ClientBrandsAdapter(getActivity(), new ArrayList<>(), (cm_brand, cm_brand_image_url) -> {
            handleDialog(cm_brand, cm_brand_image_url);
        });
        rvBrands.setAdapter(clientBrandsAdapter);
        // Only type-2 brand rows react; header rows, the hot row and a null item from getItem are
        // ignored.
        clientBrandsAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            ClientBrandsEntity carBrandEntity = clientBrandsAdapter.getItem(i);
            if (carBrandEntity == null || carBrandEntity.itemType != 2) {
                return;
            }
            handleDialog(carBrandEntity.cm_brand, carBrandEntity.cm_brand_image_url);
        });
        // An index of -1 means no letter is touched; getSrcollPosition returning -1 means no row
        // matches the letter, so nothing scrolls.
        sideBar.setOnTouchingLetterChangedListener(index -> {
            //该字母首次出现的位置
            if (index != -1) {
                int position = clientBrandsAdapter.getSrcollPosition(SideBar.characters[index]);
                if (position == -1) {
                    return;
                }
                rvBrands.scrollToPosition(position);
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvBrands.getLayoutManager();
                // An offset of 0 puts the matched row at the top edge, whereas scrollToPosition
                // alone only brings it somewhere into view.
                mLayoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    /**
     * When the popup already shows this brand nothing is fetched; otherwise the presenter loads
     * the series and answers through setCarCarm.
     */
    void handleDialog(String cm_brand, String cm_brand_image_url) {
        if (clickId.equalsIgnoreCase(cm_brand)) {
        } else {
            mPresenter.getCarCarm(cm_brand, cm_brand_image_url);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Brands load here, when the fragment becomes visible, rather than in initData; the null check
     * skips loading if no presenter is attached yet.
     */
    @Override
    protected void initVisibleData() {
        if (mPresenter != null) {
            mPresenter.getCarBrand();
        }
    }

    @Override
    protected Class getPresenterClass() {
        return ClientAddCarByModelPresenter.class;
    }

    @Override
    protected Class getViewClass() {
        return IClientAddCarByModelView.class;
    }

    /**
     * Expects at least two entries: the groups of entry 0 are merged into one hot row labelled
     * "#", and each group of entry 1 becomes a header row followed by its brand rows. For example,
     * groups A with 2 brands and B with 1 give six rows: hot, A, brand, brand, B, brand. Null or
     * empty input hides the rl_grapheme layout and leaves the adapter as it was.
     */
    @Override
    public void setCarBrand(List<ClientCarBrandEntity> carBrandEntities) {
        if (carBrandEntities == null || carBrandEntities.size() == 0) {
            rlGrapheme.setVisibility(View.GONE);
            return;
        }
        rlGrapheme.setVisibility(View.VISIBLE);
        List<ClientBrandsEntity> clientBrandsEntities = new ArrayList<>();
        // Any exception while building rows, such as a missing second entry or a null list, hides
        // the layout and skips setNewData, so the adapter keeps its earlier rows.
        try {
            List<ClientCarBrandEntity.ListBean.DataBean> doubleDataBeans = new ArrayList<>();
            for (ClientCarBrandEntity.ListBean dataBean : carBrandEntities.get(0).list) {
                doubleDataBeans.addAll(dataBean.data);
            }
            ClientBrandsEntity clientBrandsEntity2 = new ClientBrandsEntity();
            clientBrandsEntity2.hot = (doubleDataBeans);
            clientBrandsEntity2.cm_brand = "#";
            clientBrandsEntity2.itemType = 3;
            clientBrandsEntities.add(clientBrandsEntity2);
            for (int i = 0; i < carBrandEntities.get(1).list.size(); i++) {
                ClientBrandsEntity clientBrandsEntity4 = new ClientBrandsEntity();
                clientBrandsEntity4.cm_brand = carBrandEntities.get(1).list.get(i).type;
                clientBrandsEntity4.itemType = 1;
                clientBrandsEntities.add(clientBrandsEntity4);
                for (int j = 0; j < carBrandEntities.get(1).list.get(i).data.size(); j++) {
                    ClientBrandsEntity clientBrandsEntity3 = new ClientBrandsEntity();
                    clientBrandsEntity3.itemType = 2;
                    // Each brand row copies the name, image url and letter from the response bean.
                    clientBrandsEntity3.cm_brand = carBrandEntities.get(1).list.get(i).data.get(j).cm_brand;
                    clientBrandsEntity3.cm_brand_image_url = carBrandEntities.get(1).list.get(i).data.get(j).cm_brand_image_url;
                    clientBrandsEntity3.cm_brand_letter = carBrandEntities.get(1).list.get(i).data.get(j).cm_brand_letter;
                    clientBrandsEntities.add(clientBrandsEntity3);
                }
            }
            clientBrandsAdapter.setNewData(clientBrandsEntities);
        } catch (Exception e) {
            rlGrapheme.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCarCarm(String cm_brand, String cm_brand_image_url, List<ClientCarCarmEntity> carCarmEntities) {
        showRightDialog(cm_brand, cm_brand_image_url, carCarmEntities);
    }

    /**
     * The selection listener is replaced on every call, so the route built in it uses this call's
     * brand and image url rather than those of the brand shown first.
     */
    private void showRightDialog(String cm_brand, String cm_brand_image_url, List<ClientCarCarmEntity> carCarmEntities) {
        if (popupWindow == null) {
            popupWindow = new PopupWindowRight(getActivity());
            // Clearing clickId on dismiss lets the same brand be opened again after the popup
            // closes.
            popupWindow.setOnDismissListener(() -> {
                clickId = "";
                popupWindow.dismiss();
            });
        }
        popupWindow.setListener((cm_brand1, car_factory, cm_car, cm_models) -> {
            ARouter.getInstance()
                    .build("/client/mycar/ClientSelectEngineDisplacementActivity")
                    .withString("cm_brand", cm_brand)
                    .withString("car_factory", car_factory)
                    .withString("cm_car", cm_car)
                    .withString("img", cm_brand_image_url)
                    .withObject("cm_models", cm_models)
                    .navigation();
            popupWindow.dismiss();
        });
        if (popupWindow != null) {
            popupWindow.setFocusable(true);
        }
        // clickId is set before showing and also serves as the popup title.
        clickId = cm_brand;
        popupWindow.setTitleTxt(clickId);
        popupWindow.setList(carCarmEntities);
        // Anchored to the activity's decor view at the bottom-right corner with zero offsets.
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT, 0, 0); // 设置layout在PopupWindow中显示的位置
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_by_model;
    }


}
