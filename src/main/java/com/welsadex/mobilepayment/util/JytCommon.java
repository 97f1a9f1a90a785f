package com.welsadex.mobilepayment.util;

/**
 *  竣银通公共常量类
 */
public interface JytCommon {

    // 标签
    String TAG = "WELSADEX";
    // 小程序原始ID
    String APPLETS_ORIGINAL_ID = "YOUR_APPLETS_ORIGINAL_ID";
    // 小程序支付页面路径
    String APPLETS_PAY_PATH = "pages/pay/pay";

    // 所属方
    // 00 平台
    // 01 商户
    String OWNER_APPLETS_PLATFORM = "00";
    /**
     * The codes "00" and "01" recur in OWNER_*, PAY_CHANNEL_*, SERVER_MODE_* and TRAN_TYPE_REQUEST
     * with different meanings, so a value is read by the field it came from; "01" here means
     * merchant, but as a pay channel it means Alipay.
     */
    String OWNER_APPLETS_MERCHANT = "01";

    // 交易类型
    // 01 SDK下单支付类型固定值
    String TRAN_TYPE_REQUEST = "01";

    // 交易代码
    // OP1001 SDK下单支付交易类型代码
    String TRAN_CODE = "OP1001";

    // 响应报文参数前缀 key_enc
    String RESP_MSG_PARAM_PREFIX_KEY_ENC = "key_enc=";
    // 响应报文参数前缀 msg_enc
    String RESP_MSG_PARAM_PREFIX_MSG_ENC = "msg_enc=";
    // 响应报文参数前缀 sign
    String RESP_MSG_PARAM_PREFIX_SIGN = "sign=";
    // 响应报文参数前缀 merchant_id
    String RESP_MSG_PARAM_PREFIX_MERCHANT_ID = "merchant_id=";
    // 响应报文参数前缀 xml_enc
    String RESP_MSG_PARAM_PREFIX_XML_ENC = "xml_enc=";
    // 分隔符 响应报文体参数分隔符
    String RESP_MSG_PARAM_SEPARATOR = "&";

    // SDK版本号
    String VERSION = "2.0.0";

    // 支付渠道
    // 00 微信支付类型
    String PAY_CHANNEL_WEIXIN = "00";
    // 01 支付宝支付类型
    String PAY_CHANNEL_ALIPAY = "01";
    // 05 银联控件支付类型
    String PAY_CHANNEL_UNIONPAY = "05";

    // 生产 HTTP请求地址
    String TRAN_URL = "https://onepay.welsadex.com/onePayService/onePay.do";

    // 服务器环境类型
    // 00 生产环境
    String SERVER_MODE_PRODUCE = "00";
    // 01 测试环境
    String SERVER_MODE_DEBUG = "01";

    // 响应码
    // 成功
    String RESP_CODE_SUCCEED = "S0000000";
}
