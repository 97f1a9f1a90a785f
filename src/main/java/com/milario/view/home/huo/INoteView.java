/*
 * Declares the same pair of search callbacks as IHistoryView and ISearchNewsView, over article
 * lists.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.HuoEntity;

import java.util.List;

public interface INoteView extends IBaseView {
    void searchSuccess(List<HuoEntity.Articles> data);

    void searchFail();

}
