/*
 * Declares the order list fragment callbacks: the subscription list, an appeal result tied to one
 * entry, and an order signal.
 */
package com.milario.component.ui.find.client.view;

import com.milario.common.base.IBaseFragmentView;
import com.milario.component.ui.find.client.model.entity.ClientSubscribeListEntity;

public interface IClientMyAllOrderFragmentView extends IBaseFragmentView {
    void subscribeListSuccess(ClientSubscribeListEntity clientSubscribeListEntity);

    /**
     * Passes the subscription id together with the matching DataBean from the list, so the view
     * can update that one entry.
     */
    void appealSuccess(int subscribeId,ClientSubscribeListEntity.DataBean dataBean);

    void orderSuccess();
}
