/*
 * Declares callbacks for goods search, keyword search and JDGoodsList results, search history and
 * its deletion, plus two callbacks without data named showNoGoodsView and showNoGoodsViewGone.
 */
package com.milario.view.home.good;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.JDGoodsList;
import com.milario.model.entity.SearchGoodsEntity;
import com.milario.model.entity.SearchHistoricalEntity;
import com.milario.model.entity.SearchKeyGoodsEntity;

public interface IGoodsSearchView extends IBaseView {
     void searchGoods(SearchGoodsEntity searchGoodsEntity);
     void searchKeyGoods(SearchKeyGoodsEntity searchKeyGoodsEntity);
     void searchHistoricalResults(SearchHistoricalEntity historicalEntity);
     void searchJDGoods(JDGoodsList data);
     void deleteSuccessHistory();
     void showNoGoodsView();
     void showNoGoodsViewGone();
}
