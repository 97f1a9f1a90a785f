/*
 * Holds the ARouter route paths for the broker screens. Each constant must equal the @Route path
 * on its activity, as BrokerRegisterSuccessActivity does. Callers pass these constants to
 * ARouter's build method to open the screens.
 */
package com.milario.component.ui.mine.fix.broker;

/**
 * 经济人路由表
 */
public class BrokerRouterPath {

    /**
     * 经济人商家入驻
     */
    //经济人注册页面
    public static final String BrokerRegisterActivity = "/component/ui/mine/fix/broker/BrokerRegisterActivity";
    //经济人注册成功页面
    public static final String BrokerRegisterSuccessActivity = "/component/ui/mine/fix/broker/BrokerRegisterSuccessActivity";

    /**
     * 经济人首页
     */
    public static final String BrokerHomeActivity = "/component/ui/mine/fix/broker/BrokerHomeActivity";
    /**
     * These paths sit under the same broker prefix as the registration screens.
     */
    public static final String BrokerDataStatisticsActivity = "/component/ui/mine/fix/broker/BrokerDataStatisticsActivity";

    /**
     * The maintenance shop screens share the broker path prefix rather than using a separate one.
     */
    public static final String MaintenanceShopSettledActivity = "/component/ui/mine/fix/broker/MaintenanceShopSettledActivity";
    public static final String MaintenanceShopDetailsActivity = "/component/ui/mine/fix/broker/MaintenanceShopDetailsActivity";

    public static final String BrokerGoodsDetailActivity = "/component/ui/mine/fix/broker/BrokerGoodsDetailActivity";
    public static final String BrokerSelectSpecActivity = "/component/ui/mine/fix/broker/BrokerSelectSpecActivity";

    /**
     * 我的
     */
    public static final String BrokerMyMerchantActivity = "/component/ui/mine/fix/broker/mine/BrokerMyMerchantActivity";

    /**
     * These paths add a mine segment, matching the merchant path above.
     */
    public static final String BrokerMyPieChartActivity = "/component/ui/mine/fix/broker/mine/BrokerMyPieChartActivity";
    public static final String BrokerMyCooActivity = "/component/ui/mine/fix/broker/mine/BrokerMyCooActivity";

    public static final String BrokerMyCooMerchantActivity = "/component/ui/mine/fix/broker/mine/BrokerMyCooMerchantActivity";

}
