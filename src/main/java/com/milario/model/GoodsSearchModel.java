/*
 * Builds the search requests as Flowables of ResponseBean: history and hot keywords, keyword
 * listing, a second search route, history deletion and keyword suggestions. Each call uses the
 * RetrofitManager singleton's service with NetUtils.getBaseUrl() plus a fixed route and composes
 * io_main and then handleResultErr. No state is kept between calls.
 */
package com.milario.model;

import com.milario.common.base.IBaseModel;
import com.milario.common.entity.ResponseBean;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;

public class GoodsSearchModel implements IBaseModel {

	/**
	 * 获取搜索历史和热门关键字
	 *
	 * @param sessionData
	 */
	public Flowable<ResponseBean> getSearchHistorical(String sessionData) {

		return RetrofitManager.getSingleton().Apiservice()
				.getSearchHistorical(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.search.hisandhot", sessionData)
				.compose(RxSchedulerHelper.io_main())
				.compose(RxSchedulerHelper.handleResultErr());
	}

	/**
	 * 根据关键字获取列表数据(新)
	 */
	public Flowable<ResponseBean> getSearchGoods(String keyword, String sessionId, String order, String brands, int pageNumber, String orderBy, String cate) {
		// The literal 10 is fixed in the slot after pageNumber, so callers cannot change it, and
		// the other parameters must stay in this positional order.
		return RetrofitManager.getSingleton().Apiservice()
				.getSearchGoods(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=goods.get_list", keyword,
						sessionId, order, brands, pageNumber, 10, orderBy, cate)
				.compose(RxSchedulerHelper.io_main())
				.compose(RxSchedulerHelper.handleResultErr());
	}

	/**
	 * 京品搜索
	 * @param keyword
	 * @param sessionData
	 * @param sortType
	 * @param brands
	 * @param pageNumber
	 */
	public Flowable<ResponseBean> doSearchJdGoods(String keyword,String sessionData,String sortType,String brands,int pageNumber) {
		// Like getSearchGoods, this fixes 10 after pageNumber, and it also appends the constant
		// string "0" as the last argument.
		return RetrofitManager.getSingleton().Apiservice()
				.doSearchJdGoods(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=jdapi.taketok.search",keyword,sessionData,
						sortType,brands,pageNumber,10,"0")
				.compose(RxSchedulerHelper.io_main())
				.compose(RxSchedulerHelper.handleResultErr());
	}

	/**
	 * 删除历史
	 *
	 * @param token
	 */
	public Flowable<ResponseBean> deleteHistory(String token) {
		return RetrofitManager.getSingleton().Apiservice()
				.deleteHistory(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&c=entry&m=ewei_shopv2&do=mobile&r=api.search.deleteHistory", token)
				.compose(RxSchedulerHelper.io_main())
				.compose(RxSchedulerHelper.handleResultErr());
	}

	/*
	 *
	 *  搜索key
	 */
	public Flowable<ResponseBean> getSearchKeyGoods(String keyword) {
		// Only the keyword is sent; no session value goes with this route.
		return RetrofitManager.getSingleton().Apiservice()
				.getSearchKeyGoods(NetUtils.getBaseUrl() + "app/ewei_shopv2_api.php?i=6&comefrom=wxapp&r=goods.get_keyword", keyword)
				.compose(RxSchedulerHelper.io_main())
				.compose(RxSchedulerHelper.handleResultErr());
	}

}
