/*
 * A single callback that hands the list of DeliveryCompany choices to the delivery picker screen.
 */
package com.milario.view.mine.order;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.DeliveryCompany;

import java.util.List;

public interface IChooseDeliveryView extends IBaseView {
    void bindDelivery(List<DeliveryCompany> deliveryCompanyList);
}
