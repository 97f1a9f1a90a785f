/*
 * After-sale detail callbacks: one delivers the loaded PostSaleDetail, and the other is a
 * data-free confirmation on success.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PostSaleDetail;

public interface IPostSaleDetailView extends IBaseView{
    void loadSuccess(PostSaleDetail postSaleDetail);
    void sureSuccess();
}
