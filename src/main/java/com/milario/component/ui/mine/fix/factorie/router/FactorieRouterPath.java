/*
 * Holds navigation path strings for the factorie screens as public static final String constants,
 * one per screen, and holds nothing else. Every value begins with "/factorie/". Some values add a
 * second segment such as order, profit, mine or inventory before the screen name. Because each
 * field is set from a literal, the compiler copies its value into every class that reads it.
 */
package com.milario.component.ui.mine.fix.factorie.router;

/**
 * The class has no instance state and no methods, so creating an instance with its implicit public
 * constructor yields an object that does nothing; callers only read the static fields.
 */
public class FactorieRouterPath {
    /**
     * Two-segment form: "/factorie/" followed by a final segment that equals the field's own name.
     * All constants here except FactorieCommonWebActivity keep that match, but nothing enforces
     * it, so renaming a field leaves its value unchanged and the two must be kept in line by hand.
     */
    public static final String FactorieHomeActivity = "/factorie/FactorieHomeActivity";//商家版首页
    public static final String FactorieSignActivity = "/factorie/FactorieSignActivity";//签署合同流程
    public static final String FactorieSignContractActivity = "/factorie/FactorieSignContractActivity";//签署合同
    public static final String FactorieMessageCenterActivity = "/factorie/FactorieMessageCenterActivity";//消息中心
    public static final String FactorieShopDistributionActivity = "/factorie/FactorieShopDistributionActivity";//门店分布地图
    public static final String FactorieWonderfulActivitiesActivity = "/factorie/FactorieWonderfulActivitiesActivity";//精彩活动
    public static final String FactorieKeywordSearchActivity = "/factorie/FactorieKeywordSearchActivity";//关键词搜索
    public static final String FactorieOrderSearchActivity = "/factorie/FactorieOrderSearchActivity";//订单搜索
    /**
     * FactorieRegisterActivity and FactorieRegisterDetialActivity differ only in the last segment,
     * so a typo in either value points at a different path rather than failing at compile time.
     */
    public static final String FactorieRegisterActivity = "/factorie/FactorieRegisterActivity";//服务商完善信息
    public static final String FactorieRegisterDetialActivity = "/factorie/FactorieRegisterDetialActivity";//服务商注册
    public static final String FactorieSubPersonalInformationActivity = "/factorie/FactorieSubPersonalInformationActivity";//子账号完善个人信息
    public static final String FactorieChooseManagerActivity = "/factorie/FactorieChooseManagerActivity";//选择客户经理
    public static final String FactorieContractActivity = "/factorie/FactorieContractActivity";//主账号签署合同
    public static final String FactoriePreviewContractActivity = "/factorie/FactoriePreviewContractActivity";//主账号预览合同
    public static final String FactorieCheckResultActivity= "/factorie/FactorieCheckResultActivity";//服务商审核结果
    public static final String FactorieRegisterSuccessActivity = "/factorie/FactorieRegisterSuccessActivity";//服务商签署合同成功
    /**
     * The field name starts with Factory rather than Factorie, but the value still uses the
     * "/factorie/" prefix, so the prefix cannot be inferred from the field name.
     */
    public static final String FactoryCouponsActivity = "/factorie/FactoryCouponsActivity";//服务商优惠券
    public static final String FactorieShippingAddressActivity = "/factorie/FactorieShippingAddressActivity";//服务商收货地址
    public static final String FactorieAddShippingAddressActivity = "/factorie/FactorieAddShippingAddressActivity";//服务商创建修改地址
    public static final String FactorieSubHomeActivity = "/factorie/FactorieSubHomeActivity";//服务商子账号主页
    /**
     * Three-segment form under common. FactorieCommonWebActivity further down holds this exact
     * same string, so navigating by either field reaches the same path.
     */
    public static final String FactorieCommonWebBActivity = "/factorie/common/FactorieCommonWebBActivity";//商学院通用页
    public static final String FactoryGoodsDetailActivity = "/factorie/FactoryGoodsDetailActivity";//商品详情
    public static final String FactorieCancelOrderActivity = "/factorie/FactorieCancelOrderActivity";//取消订单
    /**
     * From here on, most values put a group segment between "/factorie/" and the screen name; the
     * fields are not grouped in the class by that segment, so the same group can appear in several
     * places.
     */
    public static final String FactorieConfirmOrderActivity = "/factorie/order/FactorieConfirmOrderActivity";//确认订单

    public static final String FactorieChooseCouponActivity = "/factorie/order/FactorieChooseCouponActivity";//选择优惠券
    public static final String FactoryWantPromitionActivity = "/factorie/order/FactoryWantPromitionActivity";//要优惠
    /**
     * The choosepay group holds only this constant and the next one.
     */
    public static final String FactorieChoosePaymentMethodActivity = "/factorie/choosepay/FactorieChoosePaymentMethodActivity";//选择支付方式
    public static final String FactoriePaySuccessActivity = "/factorie/choosepay/FactoriePaySuccessActivity";//支付成功页面
    public static final String FactorieLookOverLogisticsActivity = "/factorie/order/FactorieLookOverLogisticsActivity";//查看物流
    public static final String FactorieMyAllOrderActivity = "/factorie/order/FactorieMyAllOrderActivity";//我的全部订单
    public static final String FactorieMyOrderDetailsActivity = "/factorie/order/FactorieMyOrderDetailsActivity";//订单详情
    /**
     * Values in the evaluate group; the fields sit together here, so a new evaluate path can be
     * added alongside them.
     */
    public static final String FactorieEvaluateActivity = "/factorie/evaluate/FactorieEvaluateActivity";//评价
    public static final String FactorieEvaluationActivity = "/factorie/evaluate/FactorieEvaluationActivity";//我的评价
    public static final String FactorieOrderGoodsActivity = "/factorie/evaluate/FactorieOrderGoodsActivity";//订单商品
    public static final String FactorieGoodsEvaluationsActivity = "/factorie/evaluate/FactorieGoodsEvaluationsActivity";//商品评价
    /**
     * The profit group runs from here through FactorieWithdrawalExchangeDetailsActivity. The
     * spacing before "=" varies between fields but does not affect the values.
     */
    public static final String FactorieBankPhoneNumberActivity= "/factorie/profit/FactorieBankPhoneNumberActivity";//绑定银行手机号
    public static final String FactorieWithdrawalActivity= "/factorie/profit/FactorieWithdrawalActivity";//提现
    public static final String FactorieWithdrawalProcessingActivity= "/factorie/profit/FactorieWithdrawalProcessingActivity";//提现成功
    public static final String FactorieAddBandCardSuccessActivity = "/factorie/profit/FactorieAddBandCardSuccessActivity";//提现途径
    public static final String FactorieChooseBankTypeActivity= "/factorie/profit/FactorieChooseBankTypeActivity";//银行类型选择
    public static final String FactorieAddBandCardActivity= "/factorie/profit/FactorieAddBandCardActivity";//添加银行卡
    public static final String FactorieIncomeDetailsActivity = "/factorie/profit/FactorieIncomeDetailsActivity";//收益明细列表
    public static final String FactorieIncomeItemDetailsActivity = "/factorie/profit/FactorieIncomeItemDetailsActivity";//收益项详情
    public static final String FactorieWithdrawalDetailsActivity = "/factorie/profit/FactorieWithdrawalDetailsActivity";//提现明细列表
    public static final String FactorieNewInvoiceDetailsActivity = "/factorie/profit/FactorieNewInvoiceDetailsActivity";//新我要开发票
    public static final String FactorieNewInvoiceDetailsOrderActivity = "/factorie/profit/FactorieNewInvoiceDetailsOrderActivity";//新我要开发票选择订单
    public static final String FactorieApplyInvoiceActivity = "/factorie/profit/FactorieApplyInvoiceActivity";//申请开发票
    public static final String  FactorieInvoiceCenterActivity= "/factorie/profit/FactorieInvoiceCenterActivity";//开发票申请列表
    public static final String FactorieMyInvoiceCenterActivity = "/factorie/profit/FactorieMyInvoiceCenterActivity";//发票中心
    public static final String  FactorieWithdrawalExchangeDetailsActivity= "/factorie/profit/FactorieWithdrawalExchangeDetailsActivity";//提现兑换收益项详情
    /**
     * The mine group includes CommonContractActivity and DownloadContractActivity, whose names
     * lack the Factorie prefix while their values still begin with "/factorie/mine/".
     */
    public static final String FactorieMySettingActivity= "/factorie/mine/FactorieMySettingActivity";//我的设置
    public static final String FactorieMySelectCarActivity= "/factorie/mine/FactorieMySelectCarActivity";//我的选车
    public static final String FactorieMySelectCarSeriesActivity= "/factorie/mine/FactorieMySelectCarSeriesActivity";//选择车系
    public static final String FactorieMyBusinessHoursManagementActivity= "/factorie/mine/FactorieMyBusinessHoursManagementActivity";//店铺营业管理
    public static final String FactorieBusinessProjectActivity= "/factorie/mine/FactorieBusinessProjectActivity";//经营项目
    public static final String FactorieVehicleMaintenanceListActivity= "/factorie/mine/FactorieVehicleMaintenanceListActivity";//车辆保养列表
    public static final String FactorieMyDataActivity= "/factorie/mine/FactorieMyDataActivity";//我的数据
    public static final String FactorieBusinessProjectListActivity= "/factorie/mine/FactorieBusinessProjectListActivity";//经营项目被点击列表
    public static final String  FactorieMyCommonProblemActivity= "/factorie/mine/FactorieMyCommonProblemActivity";//常见问题
    public static final String  FactorieIntroActivity= "/factorie/mine/FactorieIntroActivity";//服务经销商操作简介
    /**
     * As elsewhere in this class, the final path segment equals the field name.
     */
    public static final String CommonContractActivity= "/factorie/mine/CommonContractActivity";//协议合同
    public static final String FactorieAddMySubAccountActivity= "/factorie/mine/FactorieAddMySubAccountActivity";//添加子账号
    public static final String  FactorieMySubAccountManagementActivity= "/factorie/mine/FactorieMySubAccountManagementActivity";//子账号管理
    public static final String  DownloadContractActivity= "/factorie/mine/DownloadContractActivity";//下载合同
    /**
     * The inventory group continues past the blank lines down to
     * FactorieInventoryCheckDetailsActivity.
     */
    public static final String FactorieOutboundStatisticsActivity= "/factorie/inventory/FactorieOutboundStatisticsActivity";//出库统计
    public static final String FactorieWarehousingStatisticsActivity = "/factorie/inventory/FactorieWarehousingStatisticsActivity";//入库统计
    public static final String FactorieReplenishmentOrdersActivity = "/factorie/inventory/FactorieReplenishmentOrdersActivity";//服务商补货订单列表
    public static final String FactorieReplenishmentOrdersDetalisActivity = "/factorie/inventory/FactorieReplenishmentOrdersDetalisActivity";//服务商补货订单详情
    public static final String FactorieHuoCoinExchangeActivity = "/factorie/inventory/FactorieHuoCoinExchangeActivity";//火币兑换
    public static final String FactorieApplyReplenishmentActivity = "/factorie/inventory/FactorieApplyReplenishmentActivity";//申请补货
    public static final String FactorieSelectSpecificationsActivity = "/factorie/inventory/FactorieSelectSpecificationsActivity";//选择规格
    public static final String FactorieApplyCarActivity = "/factorie/inventory/FactorieApplyCarActivity";//车型选择
    public static final String FactorieInventoryCheckingActivity = "/factorie/inventory/FactorieInventoryCheckingActivity";//库存盘点


    public static final String FactorieInventoryCheckDetailsActivity = "/factorie/inventory/FactorieInventoryCheckDetailsActivity";//盘点详情

    /**
     * This is the one field whose final segment differs from its name: it repeats the value of
     * FactorieCommonWebBActivity, so changing one of the two values separates them.
     */
    public static final String  FactorieCommonWebActivity= "/factorie/common/FactorieCommonWebBActivity";//服务商banner/marquee通用H5页面


    /**
     * The message group has only this constant and the next one. Because these values are
     * compile-time constants, changing any value here requires recompiling every class that reads
     * it; otherwise that class keeps the old text.
     */
    public static final String  FactorieTransactionInformationActivity= "/factorie/message/FactorieTransactionInformationActivity";//交易信息
    public static final String FactorieSystemNotificationActivity= "/factorie/message/FactorieSystemNotificationActivity";//系统通知







}
