/*
 * A feedback screen callback plus six int category codes numbered 1 to 6; success carries no data.
 */
package com.milario.view.mine.other;

import com.milario.common.base.IBaseView;

public interface IFeedBackView extends IBaseView {
    int merchant = 1;
    int order = 2;
    int score = 3;
    int coupon = 4;
    int product = 5;
    int other = 6;
    void feedbackSuccess();
}
