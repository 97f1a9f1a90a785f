/*
 * Reports an article search: a list of articles on success, or a fail callback carrying nothing.
 */
package com.milario.view.home.huo;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.HuoEntity;

import java.util.List;

public interface IHistoryView  extends IBaseView {

    void searchSuccess(List<HuoEntity.Articles> data);

    void searchFail();

}
