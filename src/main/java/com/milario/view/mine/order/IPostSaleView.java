/*
 * After-sale list callbacks with four int filter constants from 0 to 3; deletion reports the list
 * position of the removed item.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PostSaleEntity;

import java.util.List;

public interface IPostSaleView extends IBaseView{
    int ALL = 0;
    int TO_DO = 1;
    int IN_DEAL = 2;
    int DONE = 3;
    void success(List<PostSaleEntity> postSaleEntityList);
    void fail();
    void deleteSuccess(int position);
}
