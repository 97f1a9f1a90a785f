/*
 * Message list callbacks and integer flags; getParamSuccess pairs a message with one of these
 * flags so the caller can tell which kind of message it is handling.
 */
package com.milario.view.mine.message;

import com.milario.common.base.IBaseView;
import com.milario.model.bean.MessageEntity;
import com.milario.model.entity.MessageList;

public interface IMessageView extends IBaseView{

    int MY_SUBSCRIPTION = 11;//我的订阅

    int GOODS_DETAIL = 12;//商品详情 

    int ORDER_DETAIL = 13;//订货订单详情

    int REFUND_DETAIL = 14;//售后订单详情

    int EXCHANGE_DETAIL = 15;//兑换订单详情

    int HUOBI_DETAIL = 16;//授信详情

    int VERIFY = 17;

    int PROFIT_RECORD = 18;//收益记录

    int WANT_PROMOTION = 19;//我要推广

    int SCORE_DETAIL = 20;//积分详情 

    int HEALTH_DETAIL = 21;

    /**
     * Sits apart from the 11 to 21 range used by the other flags.
     */
    int NORMAL = 1;

    /**
     * The 13x codes do not follow the order of their names: ORDER_DETAIL_3 is 134 and
     * ORDER_DETAIL_4 is 133.
     */
    int ORDER_DETAIL_1 = 131;//身份审核

    int ORDER_DETAIL_2 = 132;//有效性验证

    int ORDER_DETAIL_3 = 134;//合作申请-经销商

    int ORDER_DETAIL_4 = 133;//合作申请-大经销商

    void loadMessageSuccess(MessageList messageList);
    void getParamSuccess(MessageEntity message ,int flag);
    void loadMessageFail();
    void allRead();
}
