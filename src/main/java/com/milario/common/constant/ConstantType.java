/*
 * Holds string codes that are compared elsewhere to pick a page or action type, plus event keys
 * used for login prompts. The codes are not unique: pairs of names share "12", "13", "14", "15"
 * and "16", and YxActive1 to YxActive3 reuse "7" to "9", so a check against either name of a pair
 * matches the same input.
 */
package com.milario.common.constant;

public class ConstantType {
    /**
     * 外链
     */
    public static final String OUTER_CHAIN = "1";
    /**
     * This is the "0" code that goes with OUTER_CHAIN's "1"; both are strings, so a number from
     * elsewhere must be turned into text before it is compared.
     */
    public static final String OUTER_CHAIN_0 = "0";

    /**
     * Unlike the codes around it, this is a readable Chinese label rather than a digit string or a
     * lowercase key.
     */
    public static final String Register = "注册事件";
    /**
     * 普通商品
     */
    public static final String COMMODITY_DETAILS = "2";
    /**
     * 达人商品
     */
    public static final String THE_HUO_FAMILY = "3";
    /**
     * 积分商城
     */
    public static final String POINTS_MALL = "4";
    /**
     * 全球秒杀
     */
    public static final String SECKILL = "5";
    /**
     * 砍砍
     */
    public static final String EXCLUDER = "6";
    /**
     * 寻货
     */
    public static final String FIND_GOODS = "7";
    /**
     * 限定
     */
    public static final String CLASSIFIED_GOODS = "8";
    /**
     * 领券
     */
    public static final String GET_COUPONS = "9";
    /**
     * 特价
     */
    public static final String LIMITBUY = "10";
    /**
     * 超值
     */
    public static final String SUPER_VALUE = "11";
    /**
     * 大留
     */
    public static final String BigRed = "12";
    //全球清仓
    public static final String HUO_CAR = "12";
    //全球清仓-会员礼包
    public static final String HUO_CAR_USER = "15";
    //分享拼团有人下单
    public static final String GROUP = "13";
    /**
     * Has the same "13" as GROUP, so any comparison that accepts one of them also accepts the
     * other.
     */
    public static final String GoodsDetail = "13";
    //商品页增加数量后提示登录
    public static final String Goods_Add_Cart = "addtoshopcar";
    //商品页购买后提示登录
    public static final String Goods_Purchase = "buyimmediately";
    //商品页查看登录后提示登录
    public static final String Goods_Detail = "goodsdetail";
    //支付成功后查看提示登录
    public static final String Goods_Purchase_Success = "paysuccess";
    //首页下滑提示登录
    public static final String Home_Goods_Time = "homelook";
    //个人中心查看红包页面提示登录
    public static final String Person_To_Money = "personcentercheckvouchers";
    //下单成功后查看红包页面提示登录
    public static final String Purchase_Success_To_Money = "payokcheckvouchers";
    //下单成功后查看积分页面提示登录
    public static final String Purchase_Success_To_Score = "payokcheckintegral";
    //二次秒杀
    public static final String SecondKill = "16";
    //轮播
    public static final String ZHEN = "16";
    /**
     * Only URL uses "17" in this class.
     */
    public static final String URL = "17";
    //大图
    public static final String YxActive1 = "7";
    //大图下方3个商品
    public static final String YxActive2 = "8";
    //3个视频
    public static final String YxActive3 = "9";
    //新人礼包
    public static final String NewPerson = "15";
    //点购
    public static final String DIAN = "14";
    /**
     * Shares "14" with DIAN.
     */
    public static final String ClassifyGoods = "14";

    public static final String JD = "22";

    public static final String login = "wx";

}
