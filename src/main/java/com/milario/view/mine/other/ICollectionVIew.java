/*
 * Collection list callbacks: load success or failure, and cancel success with the item position,
 * or cancel failure.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.CollectionList;

public interface ICollectionVIew extends IBaseView{
    void getCollectsSuccess(CollectionList collectionList);
    void fail();
    void cancelSuccess(int position);
    void cancelFail();
}
