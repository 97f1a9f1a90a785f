/*
 * Declares the callbacks for a group-buy goods screen: picker and chosen-spec results, goods
 * detail, adding and cancelling a collection, and evaluations. Its fail callbacks take no
 * argument.
 */
package com.milario.view.home.group;

import com.milario.common.base.IBaseView;
import com.milario.common.entity.ResponseBean;
import com.milario.model.bean.GoodsDetailEntity;
import com.milario.model.entity.EvaluateList;
import com.milario.model.entity.GoodsPickerEntity;

public interface IGroupGoodsView extends IBaseView {
    void setGoodsPicker(GoodsPickerEntity result);//返回选择的规格

    void loadGroupOptionSuccess(GoodsPickerEntity.ListBean specs, String size, boolean isPlural);//返回选中的规格

    /**
     * All seven arguments are Strings, so the compiler cannot catch a swapped order between
     * callers and implementers.
     */
    void toOpenOrJoinGroup(String groupId, String skuId, String picUrl, String name, String price, String units, String alertDesc);

    void DetailSuccess(GoodsDetailEntity result);

    void DetailFail();

    void CancelCollectionSuccess(ResponseBean result);

    void CancelCollectionFail();

    void AddCollectionSuccess(ResponseBean result);

    void AddCollectionFail();

    void getEvaluateSuccess(EvaluateList result);
}
