/*
 * Subscription list callbacks: a SubscriptList on load, a failure call, and the index of a
 * cancelled entry.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;
import com.milario.model.entity.SubscriptList;

public interface ISubscriptionView extends IBaseView{
    void loadSuccess(SubscriptList list);
    void loadFail();
    void cancelSuccess(int index);
}
