/*
 * Declares article search results: a list on success, nothing on fail, matching IHistoryView's
 * signatures.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.HuoEntity;

import java.util.List;

public interface ISearchNewsView extends IBaseView {

    void searchSuccess(List<HuoEntity.Articles> data);

    void searchFail();

}
