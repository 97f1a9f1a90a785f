/*
 * View callbacks for home search: one receives the HomeSearchEntity results, the other signals
 * failure without details.
 */
package com.milario.view.home;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.HomeSearchEntity;

import java.util.List;

public interface IHomeSearchView extends IBaseView {

	void getHomeSearchSuccess(List<HomeSearchEntity> list);

	void getHomeSearchFail();
}
