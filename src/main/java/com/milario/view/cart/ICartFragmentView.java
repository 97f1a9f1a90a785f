/*
 * Callbacks through which the cart screen is driven: switching between logged-in and logged-out
 * views or sending the user to login, showing cart goods and the bottom totals, confirming
 * updates, check changes and deletions by position, loading a goods list, showing dialogs, opening
 * spec choices and moving on to order submission.
 */
package com.milario.view.cart;

import com.milario.common.base.IBaseFragmentView;
import com.milario.model.bean.CartGoodsBean;
import com.milario.model.entity.CartData;
import com.milario.model.entity.GoodsEntity;
import com.milario.model.entity.GoodsList;
import com.milario.model.entity.SpecsEntity;
import com.milario.model.entity.SpecsList;

import java.util.List;

public interface ICartFragmentView extends IBaseFragmentView {
    void unLoginView();

    void loginView();

    void toLogin();

    void showNoDataDialog(String msg);

    void showOverSeaDialog();

    void loadSuccess(List<CartGoodsBean> list);

    void setBottomData(CartData data);

    void updateSuccess(String total, int groupPosition, int childPosition, int type);

    void deleteGoodsSuccess(List<String> ids);

    void getGoodsSuccess(GoodsList data);

    void getGoodsFail();

    void updateChoose(String id, int group, int child, String ischeck, int type);

    void toSubmitOrder();

    void getSpecSuccess(GoodsEntity group, List<SpecsEntity> specs, List<SpecsList.OptionItem> optionList, String groupID, int position, String optionID, String groupTotal);
}
