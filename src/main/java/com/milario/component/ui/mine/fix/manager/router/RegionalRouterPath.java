/*
 * Holds the string route keys for the regional manager screens, one public static final constant
 * per page, each a slash-separated path that begins with /component/ui/mine/fix/manager and ends
 * in that page's activity name. Callers use these constants instead of typing the path, so every
 * place that names a page gets the identical string, and changing a value here changes it for all
 * of them at once.
 */
package com.milario.component.ui.mine.fix.manager.router;

/**
 * Has no instance state or methods, only the twelve constants. All twelve values are distinct, so
 * each name points at exactly one page. Home and both registration pages sit directly under
 * manager, six pages sit under main, and the three child pages sit under mine.
 */
public class RegionalRouterPath {

    /**
     * 片区经理首页
     */
    public static final String RegionalHomeActivity = "/component/ui/mine/fix/manager/RegionalHomeActivity";

    /**
     * 联系工厂页面(首页)
     */
    public static final String RegionalFactoryStatisticsActivity = "/component/ui/mine/fix/manager/main/RegionalFactoryStatisticsActivity";

    /**
     * 联系工厂页面(下级所有页面)
     */
    public static final String RegionalFactoryOrderStatisticsActivity = "/component/ui/mine/fix/manager/main/RegionalFactoryOrderStatisticsActivity";

    /**
     * 联系订单页面
     */
    public static final String RegionalOrderStatisticsActivity = "/component/ui/mine/fix/manager/main/RegionalOrderStatisticsActivity";
    /**
     * 联系个人信息
     */
    public static final String RegionalInfoActivity = "/component/ui/mine/fix/manager/main/RegionalInfoActivity";
    /**
     * 修配厂列表页面
     */
    public static final String RegionalChildFactoryActivity = "/component/ui/mine/fix/manager/mine/RegionalChildFactoryActivity";
    /**
     * managerUsers列表页面
     */
    public static final String RegionalChildManagerActivity = "/component/ui/mine/fix/manager/mine/RegionalChildManagerActivity";

    /**
     * 联系订单页面(下级所有页面)
     */
    public static final String RegionalChildOrderActivity = "/component/ui/mine/fix/manager/mine/RegionalChildOrderActivity";

    /**
     * 我的合伙人页面
     */
    public static final String RegionalPartnerActivity = "/component/ui/mine/fix/manager/main/RegionalPartnerActivity";

    /**
     * partners详情列表页面
     */
    public static final String RegionalPartnerDetailActivity = "/component/ui/mine/fix/manager/main/RegionalPartnerDetailActivity";

    /**
     * 片区经理注册页面
     */
    public static final String RegionalRegisterActivity = "/component/ui/mine/fix/manager/RegionalRegisterActivity";

    /**
     * 片区经理注册成功页面
     */
    public static final String RegionalRegisterSuccessActivity = "/component/ui/mine/fix/manager/RegionalRegisterSuccessActivity";

}
