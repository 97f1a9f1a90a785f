/*
 * View contract for the profit record list: it receives a PromoteList or a failure, and it is told
 * which of three sort states to show.
 */
package com.milario.view.mine.profit;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.PromoteList;

/**
 * 我的收益
 */
public interface IProfitRecordView extends IBaseView {

    String UN_SORT = "";//未排序
    String SORT_DESC = "desc";//降序
    String SORT_ASC = "asc";//升序

    /**
     * Category codes are ints from -1 (all) to 4, unlike the string filter codes in the other list
     * contracts here.
     */
    int ALL = -1;
    int TG = 0;//推广故乡
    int ORDER = 1;//官方订单
    int CREDIT = 2;//增值服务
    int HEALTH=3;//义诊服务
    int DOCTOR=4;//故乡医生


    void success(PromoteList data);

    void fail();

    void sortByDesc();

    void sortByAsc();

    void unSortView();
}
