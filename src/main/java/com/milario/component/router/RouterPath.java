/*
 * Defines the route strings that name the app's screens, plus one entry for a degrade service, as
 * public static final String fields with no methods and no shared state. Each value is a slash-led
 * path. Its first segment (/start, /main, /account, /mine, /home, /local, /common, /client or
 * /good) groups the screens, and some paths add a deeper level such as /mine/fix, /mine/order,
 * /client/invoice, /client/mycar, /client/home/message, /good/evaluate, /good/integral,
 * /good/seckill or /good/limitbuy. Referring to these fields instead of repeating the literals
 * keeps each path defined in one place. Because every field is a compile-time constant, Java
 * copies its text into each class that reads it, so an edited value only takes effect in classes
 * that are compiled again. Java string equality is case-sensitive, so the mixed casing in values
 * such as /good/goodsListActivity next to /good/GoodsSearchActivity must be kept exactly as
 * written.
 */
package com.milario.component.router;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance has no fields of
 * its own, and every member is reached statically as RouterPath.Name. The Chinese comments and
 * section banners only group the fields for reading; the order and grouping of fields in the file
 * do not affect any value.
 */
public class RouterPath {

    //跳转服务
    /*** 跳转服务降级处理 */
    public static final String DegradeServiceImpl = "/common/DegradeServiceImpl";

    /** 启动页 */
    public static final String SplashActivity = "/start/splashActivity";

    /** 引导页 */
    public static final String GuideActivity = "/start/guideActivity";

    /** 主页面 */
    public static final String HomeActivity = "/main/HomeActivity";

    /** 结算页 */
    public static final String SettlementActivity = "/main/settlementActivity";



    /**  错误页 */
    public static final String TestActivity = "/common/TestActivity";

    /** 错误页 */
    public static final String ErrOrActivity = "/common/TestActivity";

    /**
     * 认证相关
     */
    /**登录并绑定*/
    public static final String LoginBindActivity = "/account/LoginBindActivity";

    /**快捷登陆*/
    public static final String LoginOnlyActivity = "/account/LoginOnlyActivity";

    /**验证绑定手机号*/
    public static final String VerifyToBindActivity = "/account/VerifyToBindActivity";

    /**确认原密码*/
    public static final String ConfirmPwActivity = "/account/ConfirmPwActivity";


    /**忘记密码*/
    public static final String PassWordMainActivity = "/account/PassWordMainActivity";

    /**设置新密码*/
    public static final String SetPassWordActivity = "/account/SetPassWordActivity";

    /**修改密码验证手机号*/
    public static final String VerifyToNewPwActivity = "/account/VerifyToNewPwActivity";

    /**账户安全*/
    public static final String AccountSafeActivity = "/account/AccountSafeActivity";

    /**绑定手机号*/
    public static final String BindPhoneActivity = "/account/BindPhoneActivity";

    //***********************************个人中心start*******************************************
    /** 我的订单 */
    public static final String MyOrderActivity = "/mine/MyOrderActivity";

    /** 常见问题 */
    public static final String HelpCenterActivity = "/mine/HelpCenterActivity";

    /** 我的收藏 */
    public static final String CollectionsActivity = "/mine/CollectionsActivity";

    /** 设置 */
    public static final String SettingActivity = "/mine/SettingActivity";

    /** 关于我们 */
    public static final String AboutUsActivity = "/mine/AboutUsActivity";

    /** 字体设置 */
    public static final String FontSizeActivity = "/mine/FontSizeActivity";

    /** 选择用户身份 */
    public static final String FixChooseIdentityActivity = "/mine/fix/FixChooseIdentityActivity";

    /** 车主版首页 */
    public static final String FixMainActivity = "/mine/fix/FixMainActivity";

    /** 个人设置 */
    public static final String PersonInfoActivity = "/mine/PersonInfoActivity";

    /** 消息中心*/
    public static final String MessageActivity = "/mine/MessageActivity";

    /** 消息详情*/
    public static final String MessageDetailActivity = "/mine/MessageDetailActivity";

    /** 系统消息*/
    public static final String SystemMessageActivity = "/mine/SystemMessageActivity";

    /** 订阅*/
    public static final String SubscriptionActivity = "/mine/SubscriptionActivity";

    /** 订阅消息*/
    public static final String SubscriptionMessageActivity = "/mine/SubscriptionMessageActivity";

    /** 通知设置*/
    public static final String NotificationActivity = "/mine/NotificationActivity";

    /** 意见与反馈*/
    public static final String  FeedBackActivity= "/mine/FeedBackActivity";

    /** 添加地址 */
    public static final String AddAddressActivity = "/mine/AddAddressActivity";

    /** 地址管理 */
    public static final String ManagerAddressActivity = "/mine/ManagerAddressActivity";

    /** 开具发票 */
    public static final String OpenTicketActivity = "/mine/OpenTicketActivity";

    /** 添加评价 */
    public static final String AddEvaluationActivity = "/mine/AddEvaluationActivity";

    /** 选择物品 */
    public static final String ChooseGoodsActivity = "/mine/ChooseGoodsActivity";

    /** 选择邮寄方式 */
    public static final String ChooseDeliveryActivity = "/mine/ChooseDeliveryActivity";

    /** 物流信息 */
    public static final String LogisticsInfoActivity = "/mine/LogisticsInfoActivity";

    /** 我的评价 */
    public static final String MyEvaluationActivity = "/mine/MyEvaluationActivity";

    /** 我的评论 */
    public static final String MyCommentActivity = "/mine/MyCommentActivity";

    /** 退款售后 */
    public static final String PostSaleActivity = "/mine/PostSaleActivity";

    /** 我的发票 */
    public static final String TicketsActivity = "/mine/TicketsActivity";

    /** 售后详情 */
    public static final String PostSaleDetailActivity = "/mine/PostSaleDetailActivity";

    /** 退款信息 */
    public static final String ReturnInfoActivity = "/mine/ReturnInfoActivity";

    /** 我的优惠卷 */
    public static final String CouponsActivity = "/mine/CouponsActivity";

    /** 领取优惠卷 */
    public static final String GetCouponActivity = "/mine/GetCouponActivity";

    /** 会员 */
    public static final String MyMemberActivity = "/mine/MyMemberActivity";

    /** 我的包裹 */
    public static final String MyPackageActivity = "/mine/MyPackageActivity";

    /** 积分 */
    public static final String MyScoreActivity = "/mine/MyScoreActivity";

    /** 填写订单 */
    public static final String FillOrderActivity = "/mine/FillOrderActivity";

    /** 拼团详情 */
    public static final String CanAddGroupDetailActivity = "/home/CanAddGroupDetailActivity";

    /** 发票填写 */
    public static final String TicketEditActivity = "/mine/TicketEditActivity";

    /** 抬头填写 */
    public static final String TicketInfoActivity = "/mine/TicketInfoActivity";

    /** 管理发票 */
    public static final String TicketManagerActivity = "/mine/TicketManagerActivity";

    /** 隐私政策*/
    public static final String HostDialogActivity = "/mine/HostDialogActivity";

    /** 发票详情*/
    public static final String TicketDetailActivity = "/mine/TicketDetailActivity";

    /** 参团详情*/
    public static final String GroupOrderDetailActivity = "/mine/GroupOrderDetailActivity";

    /** 选择支付类型*/
    public static final String IntegralMallChoosePayTypeActivity = "/mine/IntegralMallChoosePayTypeActivity";

    /** 订单搜索*/
    public static final String OrderSearchActivity = "/mine/OrderSearchActivity";

    /** 订单商品评价*/
    public static final String OrderGoodsEvaluationActivity = "/mine/OrderGoodsEvaluationActivity";

    /** 我的全款购*/
    public static final String MyGroupOrderActivity = "/mine/MyGroupOrderActivity";

    /** 申请退款*/
    public static final String ApplyRefundActivity = "/mine/ApplyRefundActivity";
    /** 退款结果*/
    public static final String RefundResultActivity = "/mine/RefundResultActivity";
    /** 收益记录*/
    public static final String ProfitRecordActivity = "/mine/ProfitRecordActivity";

    /** 收益*/
    public static final String ProfitActivity = "/mine/ProfitActivity";

    /** 全部收益*/
    public static final String ProfitEntireActivity = "/mine/ProfitEntireActivity";

    /** 收入明细*/
    public static final String IncomeDetailActivity = "/mine/IncomeDetailActivity";

    /** 售后详情*/
    public static final String RefundDetailActivity = "/mine/order/RefundDetailActivity";
    /** 订单支付成功页面*/
    public static final String PayResultCreditActivity = "/mine/order/PayResultCreditActivity";

    /** 余额*/
    public static final String MoneyActivity = "/mine/MoneyActivity";

    /** 收益明细*/
    public static final String MoneyDetailActivity = "/mine/MoneyDetailActivity";

    /** 提现*/
    public static final String WithdrawActivity = "/mine/WithdrawActivity";

    /** 提现详情*/
    public static final String WithdrawDetailActivity = "/mine/WithdrawDetailActivity";

    /** 填写提现信息*/
    public static final String WithdrawFillActivity = "/mine/WithdrawFillActivity";

    /** 提现说明*/
    public static final String WithdrawIntroActivity = "/mine/WithdrawIntroActivity";

    /** 提现记录*/
    public static final String WithdrawRecordActivity = "/mine/WithdrawRecordActivity";

    /** 申请会员升级**/
    public static final String ApplyCreditActivity = "/mine/ApplyCreditActivity";
    /** 申请会员升级结果**/
    public static final String ApplyCreditResultActivity = "/mine/ApplyCreditResultActivity";

    /** 会员升级**/
    public static final String CreditActivity = "/mine/CreditActivity";


    /** 订单详情**/
    public static final String OrderDetailActivity = "/mine/OrderDetailActivity";
    /** 申请保养转增**/
    public static final String PromotionActivity = "/mine/PromotionActivity";
    /** 积分兑换**/
    public static final String PointsExchangeActivity = "/mine/PointsExchangeActivity";

    /** 兑换记录**/
    public static final String PointsDetailActivity = "/mine/PointsDetailActivity";

    /** 积分明细**/
    public static final String ScoreDetailActivity = "/mine/ScoreDetailActivity";

    /** 申请取消订单**/
    public static final String ApplyCancelOrderActivity = "/mine/ApplyCancelOrderActivity";
    /** 更换服务人员**/
    public static final String ExchangeActivity = "/mine/ExchangeActivity";

    /** 添加联系人**/
    public static final String AddVerifyActivity = "/mine/AddVerifyActivity";

    /** 联系人管理**/
    public static final String VerifyActivity = "/mine/VerifyActivity";

    /** 验证详情**/
    public static final String VerifyDetailActivity = "/mine/VerifyDetailActivity";

    /** 我的保养**/
    public static final String HealthActivity = "/mine/HealthActivity";

    /** 保养使用成功**/
    public static final String HealthUseSuccessActivity = "/mine/HealthUseSuccessActivity";

    /** 保养一期完成**/
    public static final String HealthUseActivity = "/mine/HealthUseActivity";

    /** 保养接收**/
    public static final String ReceiveHealthActivity = "/mine/ReceiveHealthActivity";

    /** 保养记录**/
    public static final String HealthReportActivity = "/mine/HealthReportActivity";

    /** 全款保养进度页**/
    public static final String HealthPlanActivity = "/mine/HealthPlanActivity";

    /** 我的保养计划**/
    public static final String MyHealthPlanActivity = "/mine/MyHealthPlanActivity";

    /** 保养支付**/
    public static final String HealthPayActivity = "/mine/HealthPayActivity";

    /** 保养支付成功页**/
    public static final String HealthPaySuccessActivity = "/mine/HealthPaySuccessActivity";

    /** 保养详情管理页面**/
    public static final String VerifyMemberInfoActivity = "/mine/VerifyMemberInfoActivity";

    /** 保养全款订单人员管理**/
    public static final String VerifyMemberActivity = "/mine/VerifyMemberActivity";

    /** 申请退款系统审核成功展示页面**/
    public static final String RefundActivity = "/mine/RefundActivity";


    /** 取消进度**/
    public static final String CancelProgressActivity = "/mine/CancelProgressActivity";

    /** 京东填写订单 **/
    public static final String JDFillOrderActivity = "/mine/JDFillOrderActivity";

    /** 京东填写订单支付结果页 **/
    public static final String PayJDResultActivity = "/mine/PayJDResultActivity";

    /** 选择支付类型*/
    public static final String ChoosePayTypeActivity = "/mine/ChoosePayTypeActivity";

    /** 选择线上或线下询价*/
    public static final String ChooseInquiryActivity = "/mine/ChooseInquiryActivity";

    /** 添加询价地址*/
    public static final String AddInquiryActivity = "/mine/AddInquiryActivity";

    /** 选择机构*/
    public static final String ChooseOrgActivity = "/mine/ChooseOrgActivity";

    /** 支付结果*/
    public static final String PayResultActivity = "/mine/PayResultActivity";


    /**
     * Value is /mine/MyDoctorActivity, in the /mine group with the personal-center entries, and
     * its last segment matches the field name exactly. MyDoctorPlanActivity, the last field in the
     * class, shares the /mine/MyDoctor prefix but is a separate, unequal string, so the two keys
     * never match each other.
     */
    public static final String MyDoctorActivity = "/mine/MyDoctorActivity";

    /** Doctor 相关页面 */
    public static final String DoctorAddAddressActivity = "/mine/DoctorAddAddressActivity";

    /**
     * Holds /mine/DoctorAddEvaluationActivity, a different string from AddEvaluationActivity
     * (/mine/AddEvaluationActivity) in the same group. Code that must reach one of these two
     * screens has to use the matching field, because they only differ by the Doctor prefix in the
     * last segment.
     */
    public static final String DoctorAddEvaluationActivity = "/mine/DoctorAddEvaluationActivity";

    /**
     * Holds /mine/DoctorAddressActivity, which differs from DoctorAddAddressActivity just above
     * only by the word Add. A caller that types the literal instead of using the field can slip
     * between the two keys without any compile error, which is a reason to go through these
     * constants.
     */
    public static final String DoctorAddressActivity = "/mine/DoctorAddressActivity";

    /**
     * Holds /mine/DoctorChatActivity; like the rest of this Doctor group it sits under /mine, not
     * /home, even though it is unrelated to the /mine screens around it by name.
     */
    public static final String DoctorChatActivity = "/mine/DoctorChatActivity";

    /**
     * Holds /mine/DoctorCollectionActivity, singular Collection, while CollectionsActivity earlier
     * uses the plural /mine/CollectionsActivity. The two values are distinct keys, and the
     * spelling of each must be kept as is.
     */
    public static final String DoctorCollectionActivity = "/mine/DoctorCollectionActivity";

    /**
     * Holds /mine/DoctorConvertActivity, under the /mine group with a last segment equal to the
     * field name.
     */
    public static final String DoctorConvertActivity = "/mine/DoctorConvertActivity";

    /**
     * Holds /mine/DoctorDetailActivity. Several other Detail paths in this class use the /home or
     * /mine groups with different last segments, so none of them equals this one.
     */
    public static final String DoctorDetailActivity = "/mine/DoctorDetailActivity";

    /**
     * Holds /mine/DoctorInquiryActivity, separate from ChooseInquiryActivity and
     * AddInquiryActivity, which are also under /mine but end in their own segments.
     */
    public static final String DoctorInquiryActivity = "/mine/DoctorInquiryActivity";

    /**
     * Holds /mine/DoctorLogisticsActivity, which is not the same key as LogisticsInfoActivity
     * (/mine/LogisticsInfoActivity) despite the shared word.
     */
    public static final String DoctorLogisticsActivity = "/mine/DoctorLogisticsActivity";

    /**
     * Holds /mine/DoctorOneActivity, in the /mine group; MarketingOneActivity uses /home and a
     * different segment, so the two do not collide.
     */
    public static final String DoctorOneActivity = "/mine/DoctorOneActivity";

    /**
     * Holds /mine/DoctorOrderActivity, distinct from MyOrderActivity (/mine/MyOrderActivity) and
     * from OrderDetailActivity, all three in the same /mine group.
     */
    public static final String DoctorOrderActivity = "/mine/DoctorOrderActivity";

    /**
     * Holds /mine/DoctorPayResultActivity, separate from PayResultActivity
     * (/mine/PayResultActivity), PayJDResultActivity and the /mine/order/PayResultCreditActivity
     * path, which adds a deeper order segment.
     */
    public static final String DoctorPayResultActivity = "/mine/DoctorPayResultActivity";

    /**
     * Holds /mine/DoctorPaySuccessActivity, which is its own key beside DoctorPayResultActivity
     * above. HealthPaySuccessActivity also lives under /mine, while ClientPaySuccessActivity and
     * HuoPaySuccessActivity use the /client/maintain and /common groups.
     */
    public static final String DoctorPaySuccessActivity = "/mine/DoctorPaySuccessActivity";

    /**
     * Holds /mine/DoctorPurchaseActivity, under /mine with a last segment matching the field name.
     */
    public static final String DoctorPurchaseActivity = "/mine/DoctorPurchaseActivity";

    /**
     * Holds /mine/DoctorRatingActivity, whereas RatingActivity is /home/RatingActivity. These
     * differ both in group and in last segment, so changing one never affects the other.
     */
    public static final String DoctorRatingActivity = "/mine/DoctorRatingActivity";

    /**
     * Holds /mine/DoctorRecipeActivity; DoctorRecipeDetailActivity below only adds Detail to the
     * last segment, so the two must stay distinct strings.
     */
    public static final String DoctorRecipeActivity = "/mine/DoctorRecipeActivity";

    /**
     * Holds /mine/DoctorRecipeDetailActivity, the longer form of the DoctorRecipeActivity path
     * above.
     */
    public static final String DoctorRecipeDetailActivity = "/mine/DoctorRecipeDetailActivity";

    /**
     * Holds /mine/DoctorRecordActivity; the paired DoctorRecordDetailActivity below only differs
     * by the Detail suffix.
     */
    public static final String DoctorRecordActivity = "/mine/DoctorRecordActivity";

    /**
     * Holds /mine/DoctorRecordDetailActivity, the Detail form of the DoctorRecordActivity path
     * above.
     */
    public static final String DoctorRecordDetailActivity = "/mine/DoctorRecordDetailActivity";

    /**
     * Holds /mine/DoctorRefundActivity, not equal to RefundActivity (/mine/RefundActivity) or to
     * the deeper /mine/order/RefundDetailActivity path.
     */
    public static final String DoctorRefundActivity = "/mine/DoctorRefundActivity";

    /**
     * Holds /mine/DoctorReportActivity, distinct from HealthReportActivity
     * (/mine/HealthReportActivity); DoctorReportDetailActivity below adds Detail.
     */
    public static final String DoctorReportActivity = "/mine/DoctorReportActivity";

    /**
     * Holds /mine/DoctorReportDetailActivity, the Detail form of the DoctorReportActivity path
     * above.
     */
    public static final String DoctorReportDetailActivity = "/mine/DoctorReportDetailActivity";

    /**
     * Holds /mine/DoctorSubmitOrderActivity, a separate key from FillOrderActivity,
     * JDFillOrderActivity and the /client/maintain/ClientFillOrderActivity path.
     */
    public static final String DoctorSubmitOrderActivity = "/mine/DoctorSubmitOrderActivity";

    /**
     * Holds /mine/DoctorUploadActivity, under /mine with a last segment equal to the field name.
     */
    public static final String DoctorUploadActivity = "/mine/DoctorUploadActivity";

    /**
     * Holds /mine/DoctorVideoActivity; VideoCenterActivity and ReleaseVideoActivity are also /mine
     * paths, while VideoDetailActivity and VideoListActivity use /home, and none of them equals
     * this value.
     */
    public static final String DoctorVideoActivity = "/mine/DoctorVideoActivity";

    //***********************************活动start*******************************************

    /** 超值购*/
    public static final String SuperValueActivity = "/home/SuperValueActivity";

    /** 大红兜*/
    public static final String BigRedActivity = "/home/BigRedActivity";

    /** 大红兜详情*/
    public static final String BigRedDetailActivity = "/home/BigRedDetailActivity";

    /** 我的捐赠列表*/
    public static final String MyDonationActivity = "/home/MyDonationActivity";
    /** 我要捐赠 */
    public static final String DonationActivity = "/home/DonationActivity";

    /**
     * Has no descriptive comment like its neighbours; the value /home/CartActivity puts it in the
     * /home group, with a last segment matching the field name.
     */
    public static final String CartActivity = "/home/CartActivity";

    /**
     * Holds /home/HuoActivity in the /home group, while HuoPaySuccessActivity later in the class
     * is under /common, so the two Huo entries sit in different groups.
     */
    public static final String HuoActivity = "/home/HuoActivity";

    /** 添加话题*/
    public static final String AddCommentActivity = "/home/AddCommentActivity";

    /** 足迹*/
    public static final String HistoryActivity = "/home/HistoryActivity";

    /** 视频中心 */
    public static final String VideoCenterActivity = "/mine/VideoCenterActivity";

    /** 发布视频 */
    public static final String ReleaseVideoActivity = "/mine/ReleaseVideoActivity";

    /** 添加搜索页面*/
    public static final String SearchNewsActivity = "/home/SearchNewsActivity";

    /** 评价页面*/
    public static final String RatingActivity = "/home/RatingActivity";

    /** 品牌宣传*/
    public static final String BranchActivity = "/home/BranchActivity";

    /** 品牌宣传*/
    public static final String DonationBranchActivity = "/home/DonationBranchActivity";

    /** 组团*/
    public static final String GroupMainActivity = "/home/GroupMainActivity";

    /** 团购商品*/
    public static final String GroupGoodsActivity = "/home/GroupGoodsActivity";
    /** 申请机构页面*/
    public static final String RatingOrgActivity = "/home/RatingOrgActivity";

    /** 留言页面*/
    public static final String NoteActivity = "/home/NoteActivity";

    /** 大红兜使用说明页面*/
    public static final String DetailActivity = "/home/DetailActivity";

    /** 定位页面*/
    public static final String LocationActivity = "/home/LocationActivity";

    /** 我的捐赠列表*/
    public static final String DonateActivity = "/home/DonateActivity";
    /** 话题页面*/
    public static final String TopicActivity = "/home/TopicActivity";

    /** 视频详情*/
    public static final String VideoDetailActivity = "/home/VideoDetailActivity";

    /** 视频列表*/
    public static final String VideoListActivity = "/home/VideoListActivity";

    /** 帖子话题 */
    public static final String TopicHistoryActivity = "/home/TopicHistoryActivity";

    /** 帖子详情*/
    public static final String ArticleDetailActivity = "/home/ArticleDetailActivity";

    /** 提交意见页面*/
    public static final String WriteOpinionActivity = "/home/WriteOpinionActivity";


    /**
     * Although declared among the /home activity entries, its value /mine/DoctorActivity belongs
     * to the /mine group like the Doctor block above; the value, not the place in the file,
     * decides the group.
     */
    public static final String DoctorActivity = "/mine/DoctorActivity";

    /** 超值促销*/
    public static final String MarketingOneActivity = "/home/MarketingOneActivity";


    /** 立减优惠*/
    public static final String MarketingTwoActivity = "/home/MarketingTwoActivity";

    /** 汽配超市*/
    public static final String MarketingThreeActivity = "/home/MarketingThreeActivity";

    /** 买赠驾到*/
    public static final String MarketingFourActivity = "/home/MarketingFourActivity";

    /** 车主一起团*/
    public static final String CanAddGroupActivity = "/home/CanAddGroupActivity";

    //***********************************活动end*******************************************


    //***********************************本地*******************************************

    /** 汽车零售页 */
    public static final String FixedCarActivity = "/local/FixedCarActivity";
    /** 选择服务页 */
    public static final String FixedVerifyActivity = "/local/FixedVerifyActivity";
    /** 汽车零售详情 */
    public static final String CarMarketDetailActivity = "/local/CarMarketDetailActivity";

    /** 本地生活页面 */
    public static final String LocalLifeActivity = "/local/LocalLifeActivity";
    /** 洗车预约页面 */
    public static final String AfterCarMarketActivity= "/local/AfterCarMarketActivity";

    /** 购买润滑油*/
    public static final String LubricatingOilActivity = "/local/LubricatingOilActivity";
    /** 润滑油订单*/
    public static final String LubricatingOrderActivity = "/local/LubricatingOrderActivity";
    /** 汽车零件置换成功*/
    public static final String CarExchangeSuccessActivity = "/local/CarExchangeSuccessActivity";

    /** 核销页面*/
    public static final String ChargeOffActivity = "/local/ChargeOffActivity";

    /** 核销结果页面*/
    public static final String ChargeOffResultActivity = "/local/ChargeOffResultActivity";

    //***********************************个人中心end*******************************************

    /** 登录过期主页*/
    public static final String CommonWebActivity = "/common/CommonWebActivity";

    /** 交易资料*/
    public static final String CommonWebBActivity = "/common/CommonWebBActivity";

    /** 浏览器页面*/
    public static final String CommonWebViewActivity = "/common/CommonWebViewActivity";

    /** 交易资料*/
    public static final String PdfActivity = "/common/PdfActivity";

    /** 支付成功*/
    public static final String HuoPaySuccessActivity = "/common/HuoPaySuccessActivity";

    //***********************************本地生活*******************************************
    /** 车主版首页 */
    public static final String ClientHomeActivity = "/client/ClientHomeActivity";

    /** 申请发票 */
    public static final String ClientApplyInvoiceActivity = "/client/invoice/ClientApplyInvoiceActivity";

    /** 发票中心 */
    public static final String ClientInvoiceCenterActivity = "/client/invoice/ClientInvoiceCenterActivity";

    /** 电子发票 */
    public static final String ClientElectronicInvoiceActivity = "/client/invoice/ClientElectronicInvoiceActivity";

    /** 发票订单 */
    public static final String ClientInvoiceOrderActivity = "/client/invoice/ClientInvoiceOrderActivity";

    /** 发票详情 */
    public static final String ClientInvoiceDetailsActivity = "/client/invoice/ClientInvoiceDetailsActivity";

    /** 添加车型页*/
    public static final String ClientAddCarActivity = "/client/mycar/ClientAddCarActivity";

    /** 添加车型信息页*/
    public static final String ClientAddCarInfoActivity = "/client/mycar/ClientAddCarInfoActivity";

    /** 品牌选择页*/
    public static final String ClientBrandSelctionActivity = "/client/mycar/ClientBrandSelctionActivity";

    /** 扫描车辆信息 */
    public static final String ClientCarInfoScanActivity = "/client/mycar/ClientCarInfoScanActivity";

    /** 车辆信息识别结果 */
    public static final String ClientCarInfoResultActivity = "/client/mycar/ClientCarInfoResultActivity";

    /** 车辆选择页*/
    public static final String ClientCarCarfirmActivity = "/client/mycar/ClientCarCarfirmActivity";

    /** 型号管理页*/
    public static final String ClientManagementVehicleModelsActivity = "/client/mycar/ClientManagementVehicleModelsActivity";

    /** 车型选择 */
    public static final String ClientChangeCarActivity = "/client/home/ClientChangeCarActivity";

    /** 消息中心 */
    public static final String ClientMessageCenterActivity = "/client/home/ClientMessageCenterActivity";

    /** 选择保养时间 */
    public static final String ClientMaintenanceTimeActivity = "/client/home/ClientMaintenanceTimeActivity";

    /** 关键字搜索页面 */
    public static final String ClientKeywordSearchActivity = "/client/home/message/ClientKeywordSearchActivity";

    /** 我的服务 */
    public static final String ClientMyServiceActivity = "/client/home/ClientMyServiceActivity";

    /** 我的车型 */
    public static final String ClientMyCarActivity = "/client/mycar/ClientMyCarActivity";

    /** 保养详情 */
    public static final String ClientMaintainDetailsActivity = "/client/maintain/ClientMaintainDetailsActivity";

    /** 选择排量页*/
    public static final String ClientSelectEngineDisplacementActivity = "/client/mycar/ClientSelectEngineDisplacementActivity";

    /** 选择车辆生产年份页*/
    public static final String ClientSelectProductionYearActivity = "/client/mycar/ClientSelectProductionYearActivity";

    /** 选择车辆车系页*/
    public static final String ClientSelectVehicleLineActivity = "/client/mycar/ClientSelectVehicleLineActivity";

    /** 过往记录 */
    public static final String ClientPastMaintenanceRecordsActivity = "/client/mycar/ClientPastMaintenanceRecordsActivity";

    /** 服务站的详情 */
    public static final String ClientStoreDetailsActivity = "/client/home/ClientStoreDetailsActivity";

    /** 门店详情预约 */
    public static final String ClientStoreMakeAppointmentActivity = "/client/home/ClientStoreMakeAppointmentActivity";

    /** 门店详情评价 */
    public static final String ClientStoreEvaluationActivity = "/client/home/ClientStoreEvaluationActivity";

    /** 支付成功 */
    public static final String ClientPaySuccessActivity = "/client/maintain/ClientPaySuccessActivity";

    /** 二维码订单 */
    public static final String ClientQRCodeOrderActivity = "/client/myorder/ClientQRCodeOrderActivity";

    /** 审核详情订单 */
    public static final String ClientAuditDetailsActivity = "/client/myorder/ClientAuditDetailsActivity";

    /** 发表评价 */
    public static final String ClientImmediateEvaluationActivity = "/client/myorder/ClientImmediateEvaluationActivity";

    /** 退款申请 */
    public static final String ClientApplyRefundActivity = "/client/myorder/ClientApplyRefundActivity";

    /** 填写工单 */
    public static final String ClientFillOrderActivity = "/client/maintain/ClientFillOrderActivity";

    /** 选择支付方式 */
    public static final String ClientChoosePaymentMethodActivity = "/client/maintain/ClientChoosePaymentMethodActivity";

    /** 售后申请开始 */
    public static final String ClientAfterSaleApplicationActivity = "/client/myorder/ClientAfterSaleApplicationActivity";

    /** 选择城市 */
    public static final String ClientSelectCityActivity = "/client/home/ClientSelectCityActivity";

    /** 申请结果页面 */
    public static final String ClientApplicationResultsActivity = "/client/myorder/ClientApplicationResultsActivity";

    /** 选择服务站 */
    public static final String ClientSelectShopActivity = "/client/home/ClientSelectShopActivity";

    /** 单独预约 */
    public static final String ClientServiceMakeAppointmentActivity = "/client/home/ClientServiceMakeAppointmentActivity";

    /** 商家定位 */
    public static final String ClientShopLocationActivity = "/client/home/ClientShopLocationActivity";

    /** 订单详情 */
    public static final String ClientMyOrderDetailsActivity = "/client/myorder/ClientMyOrderDetailsActivity";

    /** 我的评论 */
    public static final String ClientMyCommentsActivity = "/client/myorder/ClientMyCommentsActivity";

    /** 意见与投诉 */
    public static final String ClientOpinionsComplaintsActivity = "/client/myorder/ClientOpinionsComplaintsActivity";

    /** 服务详情 */
    public static final String ClientServiceDetailsActivity = "/client/home/ClientServiceDetailsActivity";

    /** 选择地址 */
    public static final String ClientSelectAddressActivity = "/client/home/ClientSelectAddressActivity";

    /**  服务确认 */
    public static final String ClientServiceConfirmActivity = "/client/home/ClientServiceConfirmActivity";

    /** 交易通知 */
    public static final String ClientTransactionInformationActivity = "/client/home/message/ClientTransactionInformationActivity";

    /** 系统通知 */
    public static final String ClientSystemNotificationActivity = "/client/home/message/ClientSystemNotificationActivity";

    /** 精彩活动 */
    public static final String ClientWonderfulActivitiesActivity = "/client/home/message/ClientWonderfulActivitiesActivity";


    //***********************************商品start*******************************************
    /** 分类活动的首页 */
    public static final String GoodsTypeBannerActivity = "/good/GoodsTypeBannerActivity";

    /** 分类活动的列表 */
    public static final String GoodsTypeListActivity = "/good/GoodsTypeListActivity";

    /** 搜索列表的Activity */
    public static final String GoodsSearchActivity = "/good/GoodsSearchActivity";

    /** 精品团购列表的Activity */
    public static final String GoodsListActivity = "/good/goodsListActivity";

    /** 商品详情 */
    public static final String GoodsDetailsActivity = "/good/goodsDetailsActivity";

    /** 京东详情 */
    public static final String JdGoodsDetailActivity = "/good/JdGoodsDetailActivity";

    /** 京东搜索 */
    public static final String JdSearchActivity = "/good/JdSearchActivity";

    /** 评价 */
    public static final String EvaluateActivity = "/good/evaluate/EvaluateActivity";

    /** 讨论 */
    public static final String ReplyEvaluateActivity = "/good/evaluate/ReplyEvaluateActivity";

    /** 满减活动 */
    public static final String DiscountSuitActivity = "/good/discountSuitActivity";

    /** 海淘 */
    public static final String OverSeaActivity = "/good/OverSeaActivity";

    /** 立即发现 */
    public static final String FindGoodActivity = "/good/findGoodActivity";

    /** 新人特权 */
    public static final String ExclusiveNewPeopleActivity = "/good/ExclusiveNewPeopleActivity";

    /** 积分商城 */
    public static final String IntegralMallActivity = "/good/integral/integralMallActivity";

    /** 积分商城详情 */
    public static final String IntegralMallDetailsActivity = "/good/integral/integralMallDetailsActivity";

    /** 积分商城订单 */
    public static final String IntegralMallOrderActivity = "/good/IntegralMallOrderActivity";

    /** 秒杀商城列表 */
    public static final String SeckillSoonActivity = "/good/seckill/seckillSoonActivity";

    /** 秒杀页面 */
    public static final String SecondKillActivity = "/good/seckill/SecondKillActivity";

    /**限时抢购商品**/
    public static final String LimitBuyActivity = "/good/limitbuy/limitBuyActivity";

    /**
     * Last field of the class, placed after the /good entries, yet its value
     * /mine/MyDoctorPlanActivity is in the /mine group; it extends MyDoctorActivity's last segment
     * with Plan and stays a separate key.
     */
    public static final String MyDoctorPlanActivity = "/mine/MyDoctorPlanActivity";
}
