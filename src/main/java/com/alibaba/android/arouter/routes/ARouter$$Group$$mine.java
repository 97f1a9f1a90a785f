/*
 * Fills the routing table for the "mine" group, so that a path string resolves to an Activity
 * class plus the names and type codes of the extras that Activity reads. Its one method adds
 * entries to a map that the caller passes in. Each entry pairs a mixed-case path, used as the map
 * key, with a RouteMeta built from the route type, the destination class, the same path
 * lowercased, the group name "mine", an optional map from parameter name to type code, and the
 * values -1 and Integer.MIN_VALUE. The class keeps no state of its own. Screens from the mine,
 * find and home UI packages all sit here, because the path prefix decides the group and the Java
 * package does not.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.milario.component.ui.find.credit.ApplyCreditActivity;
import com.milario.component.ui.find.credit.ApplyCreditResultActivity;
import com.milario.component.ui.find.credit.CreditActivity;
import com.milario.component.ui.find.doctor.AddInquiryActivity;
import com.milario.component.ui.find.doctor.ChooseInquiryActivity;
import com.milario.component.ui.find.doctor.DoctorActivity;
import com.milario.component.ui.find.doctor.DoctorAddAddressActivity;
import com.milario.component.ui.find.doctor.DoctorAddEvaluationActivity;
import com.milario.component.ui.find.doctor.DoctorAddressActivity;
import com.milario.component.ui.find.doctor.DoctorChatActivity;
import com.milario.component.ui.find.doctor.DoctorCollectionActivity;
import com.milario.component.ui.find.doctor.DoctorConvertActivity;
import com.milario.component.ui.find.doctor.DoctorDetailActivity;
import com.milario.component.ui.find.doctor.DoctorInquiryActivity;
import com.milario.component.ui.find.doctor.DoctorLogisticsActivity;
import com.milario.component.ui.find.doctor.DoctorOneActivity;
import com.milario.component.ui.find.doctor.DoctorOrderActivity;
import com.milario.component.ui.find.doctor.DoctorPayResultActivity;
import com.milario.component.ui.find.doctor.DoctorPaySuccessActivity;
import com.milario.component.ui.find.doctor.DoctorPurchaseActivity;
import com.milario.component.ui.find.doctor.DoctorRatingActivity;
import com.milario.component.ui.find.doctor.DoctorRecipeActivity;
import com.milario.component.ui.find.doctor.DoctorRecipeDetailActivity;
import com.milario.component.ui.find.doctor.DoctorRecordActivity;
import com.milario.component.ui.find.doctor.DoctorRecordDetailActivity;
import com.milario.component.ui.find.doctor.DoctorRefundActivity;
import com.milario.component.ui.find.doctor.DoctorReportActivity;
import com.milario.component.ui.find.doctor.DoctorReportDetailActivity;
import com.milario.component.ui.find.doctor.DoctorSubmitOrderActivity;
import com.milario.component.ui.find.doctor.DoctorUploadActivity;
import com.milario.component.ui.find.doctor.DoctorVideoActivity;
import com.milario.component.ui.find.doctor.MyDoctorActivity;
import com.milario.component.ui.find.doctor.MyDoctorPlanActivity;
import com.milario.component.ui.find.health.HealthActivity;
import com.milario.component.ui.find.health.HealthPayActivity;
import com.milario.component.ui.find.health.HealthPaySuccessActivity;
import com.milario.component.ui.find.health.HealthPlanActivity;
import com.milario.component.ui.find.health.HealthReportActivity;
import com.milario.component.ui.find.health.HealthUseActivity;
import com.milario.component.ui.find.health.HealthUseSuccessActivity;
import com.milario.component.ui.find.health.MyHealthPlanActivity;
import com.milario.component.ui.find.health.ReceiveHealthActivity;
import com.milario.component.ui.home.GetCouponActivity;
import com.milario.component.ui.home.good.integral.IntegralMallChoosePayTypeActivity;
import com.milario.component.ui.home.group.HostDialogActivity;
import com.milario.component.ui.home.market.four.order.JDFillOrderActivity;
import com.milario.component.ui.home.market.four.result.PayJDResultActivity;
import com.milario.component.ui.mine.comment.MyCommentActivity;
import com.milario.component.ui.mine.exchange.PointsDetailActivity;
import com.milario.component.ui.mine.exchange.PointsExchangeActivity;
import com.milario.component.ui.mine.fix.FixChooseIdentityActivity;
import com.milario.component.ui.mine.group.GroupOrderDetailActivity;
import com.milario.component.ui.mine.group.MyGroupOrderActivity;
import com.milario.component.ui.mine.message.MessageActivity;
import com.milario.component.ui.mine.message.MessageDetailActivity;
import com.milario.component.ui.mine.message.NotificationActivity;
import com.milario.component.ui.mine.message.SubscriptionMessageActivity;
import com.milario.component.ui.mine.message.SystemMessageActivity;
import com.milario.component.ui.mine.money.MoneyActivity;
import com.milario.component.ui.mine.money.MoneyDetailActivity;
import com.milario.component.ui.mine.order.AddEvaluationActivity;
import com.milario.component.ui.mine.order.ApplyCancelOrderActivity;
import com.milario.component.ui.mine.order.ApplyRefundActivity;
import com.milario.component.ui.mine.order.CancelProgressActivity;
import com.milario.component.ui.mine.order.ChooseDeliveryActivity;
import com.milario.component.ui.mine.order.ChoosePayTypeActivity;
import com.milario.component.ui.mine.order.ExchangeActivity;
import com.milario.component.ui.mine.order.FillOrderActivity;
import com.milario.component.ui.mine.order.LogisticsInfoActivity;
import com.milario.component.ui.mine.order.MyEvaluationActivity;
import com.milario.component.ui.mine.order.MyOrderActivity;
import com.milario.component.ui.mine.order.MyPackageActivity;
import com.milario.component.ui.mine.order.OrderDetailActivity;
import com.milario.component.ui.mine.order.OrderGoodsEvaluationActivity;
import com.milario.component.ui.mine.order.PayResultActivity;
import com.milario.component.ui.mine.order.PayResultCreditActivity;
import com.milario.component.ui.mine.order.PostSaleActivity;
import com.milario.component.ui.mine.order.PostSaleDetailActivity;
import com.milario.component.ui.mine.order.RefundActivity;
import com.milario.component.ui.mine.order.RefundDetailActivity;
import com.milario.component.ui.mine.order.RefundResultActivity;
import com.milario.component.ui.mine.order.ReturnInfoActivity;
import com.milario.component.ui.mine.person.PersonInfoActivity;
import com.milario.component.ui.mine.profit.IncomeDetailActivity;
import com.milario.component.ui.mine.profit.MyMemberActivity;
import com.milario.component.ui.mine.profit.ProfitActivity;
import com.milario.component.ui.mine.profit.ProfitEntireActivity;
import com.milario.component.ui.mine.profit.ProfitRecordActivity;
import com.milario.component.ui.mine.profit.WithdrawActivity;
import com.milario.component.ui.mine.profit.WithdrawDetailActivity;
import com.milario.component.ui.mine.profit.WithdrawFillActivity;
import com.milario.component.ui.mine.profit.WithdrawIntroActivity;
import com.milario.component.ui.mine.profit.WithdrawRecordActivity;
import com.milario.component.ui.mine.score.MyScoreActivity;
import com.milario.component.ui.mine.score.ScoreDetailActivity;
import com.milario.component.ui.mine.setting.AboutUsActivity;
import com.milario.component.ui.mine.setting.AddAddressActivity;
import com.milario.component.ui.mine.setting.FontSizeActivity;
import com.milario.component.ui.mine.setting.ManagerAddressActivity;
import com.milario.component.ui.mine.setting.SettingActivity;
import com.milario.component.ui.mine.ticket.OpenTicketActivity;
import com.milario.component.ui.mine.ticket.TicketDetailActivity;
import com.milario.component.ui.mine.ticket.TicketEditActivity;
import com.milario.component.ui.mine.ticket.TicketInfoActivity;
import com.milario.component.ui.mine.ticket.TicketManagerActivity;
import com.milario.component.ui.mine.ticket.TicketsActivity;
import com.milario.component.ui.mine.tools.CollectionsActivity;
import com.milario.component.ui.mine.tools.CouponsActivity;
import com.milario.component.ui.mine.tools.FeedBackActivity;
import com.milario.component.ui.mine.tools.HelpCenterActivity;
import com.milario.component.ui.mine.tools.PromotionActivity;
import com.milario.component.ui.mine.tools.SubscriptionActivity;
import com.milario.component.ui.mine.verify.AddVerifyActivity;
import com.milario.component.ui.mine.verify.ChooseOrgActivity;
import com.milario.component.ui.mine.verify.VerifyActivity;
import com.milario.component.ui.mine.verify.VerifyDetailActivity;
import com.milario.component.ui.mine.verify.VerifyMemberActivity;
import com.milario.component.ui.mine.verify.VerifyMemberInfoActivity;
import com.milario.component.ui.mine.videocenter.ChooseGoodsActivity;
import com.milario.component.ui.mine.videocenter.ReleaseVideoActivity;
import com.milario.component.ui.mine.videocenter.VideoCenterActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields, so every instance behaves the same and loadInto gives the same entries however
 * many times it runs.
 */
public class ARouter$$Group$$mine implements IRouteGroup {
  /**
   * Adds one entry per route with Map.put, so an existing entry under the same key is replaced,
   * and a null atlas throws NullPointerException at the first put. Every call builds new parameter
   * maps as anonymous HashMap subclasses, so no two calls share them. A HashMap keeps no insertion
   * order, so the order of the put calls inside a map means nothing. The route keys are sorted,
   * with uppercase before lowercase, which is why the three paths with a third segment come last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Routes without parameters pass null, not an empty map. Worked example: looking up
    // "/mine/AboutUsActivity" gives a RouteMeta for AboutUsActivity with path
    // "/mine/aboutusactivity" and group "mine". Every entry in this method ends with the same two
    // arguments, -1 and Integer.MIN_VALUE.
    atlas.put("/mine/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutusactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Parameter names are case-sensitive keys, and one name can carry different codes on different
    // routes. "total" has code 3 here, in AddInquiryActivity and in DoctorAddAddressActivity, but
    // code 8 in ApplyRefundActivity, RefundActivity, FillOrderActivity and RefundDetailActivity.
    // Check the target route's own map before reusing a value built for another route.
    atlas.put("/mine/AddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, AddAddressActivity.class, "/mine/addaddressactivity", "mine", new HashMap<String, Integer>(){{put("total", 3); put("come", 3); put("entity", 10); put("addressid", 8); }}, -1, Integer.MIN_VALUE));
    // This route spells the key "ordertype", while OrderDetailActivity, PayResultActivity and the
    // pay-type routes spell it "order_type". They are two separate keys, so a value stored under
    // one is never found under the other.
    atlas.put("/mine/AddEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, AddEvaluationActivity.class, "/mine/addevaluationactivity", "mine", new HashMap<String, Integer>(){{put("songhaoranjiekou", 3); put("orderId", 8); put("goodsid", 8); put("logo", 8); put("title", 8); put("spec", 8); put("ordertype", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/AddInquiryActivity", RouteMeta.build(RouteType.ACTIVITY, AddInquiryActivity.class, "/mine/addinquiryactivity", "mine", new HashMap<String, Integer>(){{put("total", 3); put("identityStatus", 3); }}, -1, Integer.MIN_VALUE));
    // "title" has code 8 here and on every other route that declares it, but "position" appears
    // only on this route.
    atlas.put("/mine/AddVerifyActivity", RouteMeta.build(RouteType.ACTIVITY, AddVerifyActivity.class, "/mine/addverifyactivity", "mine", new HashMap<String, Integer>(){{put("position", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // "orderId" recurs across the order, refund, pay, doctor and ticket routes, and every route
    // that declares it gives it code 8. OpenTicketActivity and ReturnInfoActivity use the
    // lowercase "orderid" instead, which is a different key.
    atlas.put("/mine/ApplyCancelOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCancelOrderActivity.class, "/mine/applycancelorderactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    // "entity" has code 10 on every route that declares it: AddAddressActivity,
    // ApplyCreditActivity, DoctorAddAddressActivity, DoctorSubmitOrderActivity, HealthPayActivity
    // and HealthUseActivity.
    atlas.put("/mine/ApplyCreditActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCreditActivity.class, "/mine/applycreditactivity", "mine", new HashMap<String, Integer>(){{put("entity", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ApplyCreditResultActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyCreditResultActivity.class, "/mine/applycreditresultactivity", "mine", null, -1, Integer.MIN_VALUE));
    // ApplyRefundActivity and ExchangeActivity declare the same eight names, each with code 8, so
    // one set of extras fits both routes. RefundActivity declares the same set without
    // "order_type".
    atlas.put("/mine/ApplyRefundActivity", RouteMeta.build(RouteType.ACTIVITY, ApplyRefundActivity.class, "/mine/applyrefundactivity", "mine", new HashMap<String, Integer>(){{put("total", 8); put("orderId", 8); put("price", 8); put("ordergoodsid", 8); put("logo", 8); put("title", 8); put("order_type", 8); put("spec", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CancelProgressActivity", RouteMeta.build(RouteType.ACTIVITY, CancelProgressActivity.class, "/mine/cancelprogressactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    // "delivery" has code 10 and appears only here. "id" has code 8 on this route and on every
    // other route that declares it.
    atlas.put("/mine/ChooseDeliveryActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseDeliveryActivity.class, "/mine/choosedeliveryactivity", "mine", new HashMap<String, Integer>(){{put("delivery", 10); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // "goods" is the only parameter in the whole group with code 9.
    atlas.put("/mine/ChooseGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseGoodsActivity.class, "/mine/choosegoodsactivity", "mine", new HashMap<String, Integer>(){{put("goods", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ChooseInquiryActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseInquiryActivity.class, "/mine/chooseinquiryactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "branchId" appears only on this route, with code 3.
    atlas.put("/mine/ChooseOrgActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseOrgActivity.class, "/mine/chooseorgactivity", "mine", new HashMap<String, Integer>(){{put("branchId", 3); }}, -1, Integer.MIN_VALUE));
    // ChoosePayTypeActivity and IntegralMallChoosePayTypeActivity share orderId, order_type (3),
    // addressid, paymentMark and goodsType (3) with the same codes, and the integral-mall route
    // adds "price". Here "order_type" has code 3, but in ApplyRefundActivity, ExchangeActivity and
    // MyOrderActivity it has code 8.
    atlas.put("/mine/ChoosePayTypeActivity", RouteMeta.build(RouteType.ACTIVITY, ChoosePayTypeActivity.class, "/mine/choosepaytypeactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); put("order_type", 3); put("addressid", 8); put("paymentMark", 8); put("goodsType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CollectionsActivity", RouteMeta.build(RouteType.ACTIVITY, CollectionsActivity.class, "/mine/collectionsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CouponsActivity", RouteMeta.build(RouteType.ACTIVITY, CouponsActivity.class, "/mine/couponsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/CreditActivity", RouteMeta.build(RouteType.ACTIVITY, CreditActivity.class, "/mine/creditactivity", "mine", null, -1, Integer.MIN_VALUE));
    // DoctorActivity comes from a find package, but its path starts with "/mine/", so it is
    // registered and loaded with this group.
    atlas.put("/mine/DoctorActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorActivity.class, "/mine/doctoractivity", "mine", null, -1, Integer.MIN_VALUE));
    // "choose" has code 10 here and in DoctorAddressActivity. "total" (3) and "entity" (10) have
    // the same codes as on AddAddressActivity.
    atlas.put("/mine/DoctorAddAddressActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorAddAddressActivity.class, "/mine/doctoraddaddressactivity", "mine", new HashMap<String, Integer>(){{put("total", 3); put("choose", 10); put("entity", 10); }}, -1, Integer.MIN_VALUE));
    // "diagnosisId" has code 8 here, in DoctorRecipeDetailActivity and in
    // DoctorReportDetailActivity. "from" has code 3 on every route that declares it. "type" has
    // code 3 here but code 8 on LogisticsInfoActivity and the pay-result routes.
    atlas.put("/mine/DoctorAddEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorAddEvaluationActivity.class, "/mine/doctoraddevaluationactivity", "mine", new HashMap<String, Integer>(){{put("diagnosisId", 8); put("from", 3); put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorAddressActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorAddressActivity.class, "/mine/doctoraddressactivity", "mine", new HashMap<String, Integer>(){{put("choose", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorChatActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorChatActivity.class, "/mine/doctorchatactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "jump" appears only on this route, with code 3.
    atlas.put("/mine/DoctorCollectionActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorCollectionActivity.class, "/mine/doctorcollectionactivity", "mine", new HashMap<String, Integer>(){{put("jump", 3); }}, -1, Integer.MIN_VALUE));
    // "come" has code 3 here, in AddAddressActivity and in ManagerAddressActivity.
    atlas.put("/mine/DoctorConvertActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorConvertActivity.class, "/mine/doctorconvertactivity", "mine", new HashMap<String, Integer>(){{put("come", 3); }}, -1, Integer.MIN_VALUE));
    // Only DoctorDetailActivity declares "doctorId".
    atlas.put("/mine/DoctorDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorDetailActivity.class, "/mine/doctordetailactivity", "mine", new HashMap<String, Integer>(){{put("doctorId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorInquiryActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorInquiryActivity.class, "/mine/doctorinquiryactivity", "mine", new HashMap<String, Integer>(){{put("from", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorLogisticsActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorLogisticsActivity.class, "/mine/doctorlogisticsactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorOneActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorOneActivity.class, "/mine/doctoroneactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorOrderActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorOrderActivity.class, "/mine/doctororderactivity", "mine", null, -1, Integer.MIN_VALUE));
    // DoctorPayResultActivity and DoctorPaySuccessActivity both take the lowercase "orderno" with
    // code 8. DoctorSubmitOrderActivity uses "orderNo", which is a different key.
    atlas.put("/mine/DoctorPayResultActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorPayResultActivity.class, "/mine/doctorpayresultactivity", "mine", new HashMap<String, Integer>(){{put("orderno", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorPaySuccessActivity.class, "/mine/doctorpaysuccessactivity", "mine", new HashMap<String, Integer>(){{put("orderno", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorPurchaseActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorPurchaseActivity.class, "/mine/doctorpurchaseactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorRatingActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRatingActivity.class, "/mine/doctorratingactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorRecipeActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRecipeActivity.class, "/mine/doctorrecipeactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This route takes only "diagnosisId", while DoctorReportDetailActivity takes "diagnosisId"
    // and "id".
    atlas.put("/mine/DoctorRecipeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRecipeDetailActivity.class, "/mine/doctorrecipedetailactivity", "mine", new HashMap<String, Integer>(){{put("diagnosisId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorRecordActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRecordActivity.class, "/mine/doctorrecordactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorRecordDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRecordDetailActivity.class, "/mine/doctorrecorddetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This route spells the key "addressId" with a capital I, while AddAddressActivity,
    // ChoosePayTypeActivity and ManagerAddressActivity use "addressid". "total" here has code 8,
    // unlike its code 3 on DoctorAddAddressActivity.
    atlas.put("/mine/DoctorRefundActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorRefundActivity.class, "/mine/doctorrefundactivity", "mine", new HashMap<String, Integer>(){{put("no", 8); put("total", 8); put("orderId", 8); put("addressId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorReportActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorReportActivity.class, "/mine/doctorreportactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/DoctorReportDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorReportDetailActivity.class, "/mine/doctorreportdetailactivity", "mine", new HashMap<String, Integer>(){{put("diagnosisId", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    // "orderNo" and "orderId" are both declared here with code 8, as two separate keys, and
    // "entity" has code 10.
    atlas.put("/mine/DoctorSubmitOrderActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorSubmitOrderActivity.class, "/mine/doctorsubmitorderactivity", "mine", new HashMap<String, Integer>(){{put("orderNo", 8); put("orderId", 8); put("entity", 10); }}, -1, Integer.MIN_VALUE));
    // All three names on this route have code 10. RefundDetailActivity's "compressImgPaths" also
    // has code 10.
    atlas.put("/mine/DoctorUploadActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorUploadActivity.class, "/mine/doctoruploadactivity", "mine", new HashMap<String, Integer>(){{put("img", 10); put("pdf", 10); put("compressImg", 10); }}, -1, Integer.MIN_VALUE));
    // Only this route declares "doctorName" and "doctorImg". "from" keeps code 3 and "id" keeps
    // code 8.
    atlas.put("/mine/DoctorVideoActivity", RouteMeta.build(RouteType.ACTIVITY, DoctorVideoActivity.class, "/mine/doctorvideoactivity", "mine", new HashMap<String, Integer>(){{put("doctorName", 8); put("from", 3); put("id", 8); put("doctorImg", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, ExchangeActivity.class, "/mine/exchangeactivity", "mine", new HashMap<String, Integer>(){{put("total", 8); put("orderId", 8); put("price", 8); put("ordergoodsid", 8); put("logo", 8); put("title", 8); put("order_type", 8); put("spec", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/mine/feedbackactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "group_type" has code 8 here but code 3 on MyGroupOrderActivity. "fromcart" and "order_type"
    // have code 3, and the other six names have code 8.
    atlas.put("/mine/FillOrderActivity", RouteMeta.build(RouteType.ACTIVITY, FillOrderActivity.class, "/mine/fillorderactivity", "mine", new HashMap<String, Integer>(){{put("groupGoodsId", 8); put("total", 8); put("teamid", 8); put("optionid", 8); put("id", 8); put("group_type", 8); put("fromcart", 3); put("order_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/FontSizeActivity", RouteMeta.build(RouteType.ACTIVITY, FontSizeActivity.class, "/mine/fontsizeactivity", "mine", null, -1, Integer.MIN_VALUE));
    // GetCouponActivity comes from the home UI package, but its "/mine/" path places it in this
    // group. It takes no parameters.
    atlas.put("/mine/GetCouponActivity", RouteMeta.build(RouteType.ACTIVITY, GetCouponActivity.class, "/mine/getcouponactivity", "mine", null, -1, Integer.MIN_VALUE));
    // The group key here is the lowercase "groupid", with code 8, and "order_type" has code 3 as
    // on OrderDetailActivity.
    atlas.put("/mine/GroupOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, GroupOrderDetailActivity.class, "/mine/grouporderdetailactivity", "mine", new HashMap<String, Integer>(){{put("groupid", 8); put("order_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HealthActivity", RouteMeta.build(RouteType.ACTIVITY, HealthActivity.class, "/mine/healthactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HealthPayActivity", RouteMeta.build(RouteType.ACTIVITY, HealthPayActivity.class, "/mine/healthpayactivity", "mine", new HashMap<String, Integer>(){{put("entity", 10); }}, -1, Integer.MIN_VALUE));
    // "currency" and "credit" appear only on this route, both with code 8.
    atlas.put("/mine/HealthPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, HealthPaySuccessActivity.class, "/mine/healthpaysuccessactivity", "mine", new HashMap<String, Integer>(){{put("currency", 8); put("credit", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HealthPlanActivity", RouteMeta.build(RouteType.ACTIVITY, HealthPlanActivity.class, "/mine/healthplanactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HealthReportActivity", RouteMeta.build(RouteType.ACTIVITY, HealthReportActivity.class, "/mine/healthreportactivity", "mine", new HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HealthUseActivity", RouteMeta.build(RouteType.ACTIVITY, HealthUseActivity.class, "/mine/healthuseactivity", "mine", new HashMap<String, Integer>(){{put("entity", 10); }}, -1, Integer.MIN_VALUE));
    // "count" has code 3 and "title" has code 8.
    atlas.put("/mine/HealthUseSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, HealthUseSuccessActivity.class, "/mine/healthusesuccessactivity", "mine", new HashMap<String, Integer>(){{put("count", 3); put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/HelpCenterActivity", RouteMeta.build(RouteType.ACTIVITY, HelpCenterActivity.class, "/mine/helpcenteractivity", "mine", null, -1, Integer.MIN_VALUE));
    // All five names have code 8, including "success" and "reward_money".
    atlas.put("/mine/HostDialogActivity", RouteMeta.build(RouteType.ACTIVITY, HostDialogActivity.class, "/mine/hostdialogactivity", "mine", new HashMap<String, Integer>(){{put("thumb", 8); put("success", 8); put("id", 8); put("reward_money", 8); put("content", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/IncomeDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailActivity.class, "/mine/incomedetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This is ChoosePayTypeActivity's parameter set plus "price" with code 8. Extras built for
    // that route can be reused here once "price" is added.
    atlas.put("/mine/IntegralMallChoosePayTypeActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralMallChoosePayTypeActivity.class, "/mine/integralmallchoosepaytypeactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); put("price", 8); put("order_type", 3); put("addressid", 8); put("paymentMark", 8); put("goodsType", 3); }}, -1, Integer.MIN_VALUE));
    // "total", "optionid" and "id" have the same code 8 as on FillOrderActivity. "option" is
    // declared only here.
    atlas.put("/mine/JDFillOrderActivity", RouteMeta.build(RouteType.ACTIVITY, JDFillOrderActivity.class, "/mine/jdfillorderactivity", "mine", new HashMap<String, Integer>(){{put("total", 8); put("optionid", 8); put("id", 8); put("option", 8); }}, -1, Integer.MIN_VALUE));
    // "type" has code 8 here, while DoctorAddEvaluationActivity, VerifyMemberActivity and
    // WithdrawDetailActivity declare "type" with code 3. "bundle" is a parameter name of its own,
    // with code 8. "refundid" also appears on RefundDetailActivity with the same code.
    atlas.put("/mine/LogisticsInfoActivity", RouteMeta.build(RouteType.ACTIVITY, LogisticsInfoActivity.class, "/mine/logisticsinfoactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); put("sendtype", 8); put("type", 8); put("bundle", 8); put("refundid", 8); }}, -1, Integer.MIN_VALUE));
    // "come" (3) and "addressid" (8) match AddAddressActivity's codes, so those two extras can be
    // passed on to that route unchanged.
    atlas.put("/mine/ManagerAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ManagerAddressActivity.class, "/mine/manageraddressactivity", "mine", new HashMap<String, Integer>(){{put("come", 3); put("addressid", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MessageActivity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/mine/messageactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "msgId" appears only on this route.
    atlas.put("/mine/MessageDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/mine/messagedetailactivity", "mine", new HashMap<String, Integer>(){{put("msgId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MoneyActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyActivity.class, "/mine/moneyactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MoneyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MoneyDetailActivity.class, "/mine/moneydetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/mine/mycommentactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyDoctorActivity", RouteMeta.build(RouteType.ACTIVITY, MyDoctorActivity.class, "/mine/mydoctoractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyDoctorPlanActivity", RouteMeta.build(RouteType.ACTIVITY, MyDoctorPlanActivity.class, "/mine/mydoctorplanactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This shares "songhaoranjiekou" (3), "orderId", "goodsid" and "ordertype" with
    // AddEvaluationActivity. Those four can be forwarded unchanged from this route to that one.
    atlas.put("/mine/MyEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, MyEvaluationActivity.class, "/mine/myevaluationactivity", "mine", new HashMap<String, Integer>(){{put("songhaoranjiekou", 3); put("orderId", 8); put("goodsid", 8); put("ordertype", 8); }}, -1, Integer.MIN_VALUE));
    // "group_type" has code 3 here but code 8 on FillOrderActivity.
    atlas.put("/mine/MyGroupOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyGroupOrderActivity.class, "/mine/mygrouporderactivity", "mine", new HashMap<String, Integer>(){{put("group_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyHealthPlanActivity", RouteMeta.build(RouteType.ACTIVITY, MyHealthPlanActivity.class, "/mine/myhealthplanactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, MyMemberActivity.class, "/mine/mymemberactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "order_type" has code 8 here, as on ApplyRefundActivity and ExchangeActivity, but code 3 on
    // OrderDetailActivity.
    atlas.put("/mine/MyOrderActivity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/mine/myorderactivity", "mine", new HashMap<String, Integer>(){{put("order_type", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyPackageActivity", RouteMeta.build(RouteType.ACTIVITY, MyPackageActivity.class, "/mine/mypackageactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/MyScoreActivity", RouteMeta.build(RouteType.ACTIVITY, MyScoreActivity.class, "/mine/myscoreactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/NotificationActivity", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/mine/notificationactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "orderPrice" (8) is also on TicketDetailActivity. The order key is "orderid" here, while
    // TicketDetailActivity uses "orderId" and adds "orderType", a third spelling beside
    // "ordertype" and "order_type".
    atlas.put("/mine/OpenTicketActivity", RouteMeta.build(RouteType.ACTIVITY, OpenTicketActivity.class, "/mine/openticketactivity", "mine", new HashMap<String, Integer>(){{put("orderid", 8); put("orderPrice", 8); }}, -1, Integer.MIN_VALUE));
    // This route uses "orderId" with code 8 and "order_type" with code 3, as do
    // ChoosePayTypeActivity and GroupOrderDetailActivity.
    atlas.put("/mine/OrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/mine/orderdetailactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); put("order_type", 3); }}, -1, Integer.MIN_VALUE));
    // "ordertype" here has code 8, as on AddEvaluationActivity and MyEvaluationActivity.
    atlas.put("/mine/OrderGoodsEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, OrderGoodsEvaluationActivity.class, "/mine/ordergoodsevaluationactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); put("ordertype", 8); }}, -1, Integer.MIN_VALUE));
    // "result" and "goodsType" both have code 3, the same codes as on PayResultActivity and
    // ChoosePayTypeActivity. "ordersn" appears only here.
    atlas.put("/mine/PayJDResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayJDResultActivity.class, "/mine/payjdresultactivity", "mine", new HashMap<String, Integer>(){{put("result", 3); put("orderId", 8); put("ordersn", 8); put("goodsType", 3); }}, -1, Integer.MIN_VALUE));
    // PayResultActivity and PayResultCreditActivity share result (3), alipayNo, orderId and type
    // (8). This route adds "order_type" (3), and the credit route adds "price" (8).
    atlas.put("/mine/PayResultActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/mine/payresultactivity", "mine", new HashMap<String, Integer>(){{put("result", 3); put("alipayNo", 8); put("orderId", 8); put("type", 8); put("order_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PersonInfoActivity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/mine/personinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    // Only "orderId" is declared here, with code 8.
    atlas.put("/mine/PointsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PointsDetailActivity.class, "/mine/pointsdetailactivity", "mine", new HashMap<String, Integer>(){{put("orderId", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PointsExchangeActivity", RouteMeta.build(RouteType.ACTIVITY, PointsExchangeActivity.class, "/mine/pointsexchangeactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PostSaleActivity", RouteMeta.build(RouteType.ACTIVITY, PostSaleActivity.class, "/mine/postsaleactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PostSaleDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PostSaleDetailActivity.class, "/mine/postsaledetailactivity", "mine", new HashMap<String, Integer>(){{put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ProfitActivity", RouteMeta.build(RouteType.ACTIVITY, ProfitActivity.class, "/mine/profitactivity", "mine", null, -1, Integer.MIN_VALUE));
    // ProfitEntireActivity and ProfitRecordActivity both take "category" with code 3, so the same
    // extra works for both.
    atlas.put("/mine/ProfitEntireActivity", RouteMeta.build(RouteType.ACTIVITY, ProfitEntireActivity.class, "/mine/profitentireactivity", "mine", new HashMap<String, Integer>(){{put("category", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ProfitRecordActivity", RouteMeta.build(RouteType.ACTIVITY, ProfitRecordActivity.class, "/mine/profitrecordactivity", "mine", new HashMap<String, Integer>(){{put("category", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/PromotionActivity", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/mine/promotionactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "key" appears only here, with code 8.
    atlas.put("/mine/ReceiveHealthActivity", RouteMeta.build(RouteType.ACTIVITY, ReceiveHealthActivity.class, "/mine/receivehealthactivity", "mine", new HashMap<String, Integer>(){{put("id", 8); put("key", 8); }}, -1, Integer.MIN_VALUE));
    // This is ApplyRefundActivity's set minus "order_type", so all seven names have code 8.
    atlas.put("/mine/RefundActivity", RouteMeta.build(RouteType.ACTIVITY, RefundActivity.class, "/mine/refundactivity", "mine", new HashMap<String, Integer>(){{put("total", 8); put("orderId", 8); put("price", 8); put("ordergoodsid", 8); put("logo", 8); put("title", 8); put("spec", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/RefundResultActivity", RouteMeta.build(RouteType.ACTIVITY, RefundResultActivity.class, "/mine/refundresultactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ReleaseVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ReleaseVideoActivity.class, "/mine/releasevideoactivity", "mine", null, -1, Integer.MIN_VALUE));
    // The order key is the lowercase "orderid", as on OpenTicketActivity, and "id" has code 8.
    atlas.put("/mine/ReturnInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ReturnInfoActivity.class, "/mine/returninfoactivity", "mine", new HashMap<String, Integer>(){{put("orderid", 8); put("id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/ScoreDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ScoreDetailActivity.class, "/mine/scoredetailactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/mine/settingactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SubscriptionActivity", RouteMeta.build(RouteType.ACTIVITY, SubscriptionActivity.class, "/mine/subscriptionactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SubscriptionMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SubscriptionMessageActivity.class, "/mine/subscriptionmessageactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/SystemMessageActivity", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActivity.class, "/mine/systemmessageactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "orderType", "orderId" and "orderPrice" all have code 8.
    atlas.put("/mine/TicketDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TicketDetailActivity.class, "/mine/ticketdetailactivity", "mine", new HashMap<String, Integer>(){{put("orderType", 8); put("orderId", 8); put("orderPrice", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/TicketEditActivity", RouteMeta.build(RouteType.ACTIVITY, TicketEditActivity.class, "/mine/ticketeditactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/TicketInfoActivity", RouteMeta.build(RouteType.ACTIVITY, TicketInfoActivity.class, "/mine/ticketinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/TicketManagerActivity", RouteMeta.build(RouteType.ACTIVITY, TicketManagerActivity.class, "/mine/ticketmanageractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/TicketsActivity", RouteMeta.build(RouteType.ACTIVITY, TicketsActivity.class, "/mine/ticketsactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/VerifyActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyActivity.class, "/mine/verifyactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "status" appears only here, with code 3.
    atlas.put("/mine/VerifyDetailActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyDetailActivity.class, "/mine/verifydetailactivity", "mine", new HashMap<String, Integer>(){{put("status", 3); }}, -1, Integer.MIN_VALUE));
    // "type" here has code 3.
    atlas.put("/mine/VerifyMemberActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyMemberActivity.class, "/mine/verifymemberactivity", "mine", new HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/VerifyMemberInfoActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyMemberInfoActivity.class, "/mine/verifymemberinfoactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/VideoCenterActivity", RouteMeta.build(RouteType.ACTIVITY, VideoCenterActivity.class, "/mine/videocenteractivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/WithdrawActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawActivity.class, "/mine/withdrawactivity", "mine", null, -1, Integer.MIN_VALUE));
    // "id" has code 8 and "type" has code 3.
    atlas.put("/mine/WithdrawDetailActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawDetailActivity.class, "/mine/withdrawdetailactivity", "mine", new HashMap<String, Integer>(){{put("id", 8); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // "payType" has code 3, while "money" and "intro" have code 8.
    atlas.put("/mine/WithdrawFillActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawFillActivity.class, "/mine/withdrawfillactivity", "mine", new HashMap<String, Integer>(){{put("payType", 3); put("money", 8); put("intro", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/WithdrawIntroActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawIntroActivity.class, "/mine/withdrawintroactivity", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/WithdrawRecordActivity", RouteMeta.build(RouteType.ACTIVITY, WithdrawRecordActivity.class, "/mine/withdrawrecordactivity", "mine", null, -1, Integer.MIN_VALUE));
    // This is the first of three routes whose path has a third segment. The group argument is
    // still "mine", taken from the first segment, and the lowercased path keeps the middle
    // segment.
    atlas.put("/mine/fix/FixChooseIdentityActivity", RouteMeta.build(RouteType.ACTIVITY, FixChooseIdentityActivity.class, "/mine/fix/fixchooseidentityactivity", "mine", new HashMap<String, Integer>(){{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // The path and its lowercased form keep the "/order/" segment. Here "result" has code 3 and
    // the other four names have code 8.
    atlas.put("/mine/order/PayResultCreditActivity", RouteMeta.build(RouteType.ACTIVITY, PayResultCreditActivity.class, "/mine/order/payresultcreditactivity", "mine", new HashMap<String, Integer>(){{put("result", 3); put("alipayNo", 8); put("orderId", 8); put("price", 8); put("type", 8); }}, -1, Integer.MIN_VALUE));
    // This route has the largest map in the group, with 13 names. "compressImgPaths" has code 10
    // and the other twelve, including "total", "price", "type" and "rtype", have code 8.
    atlas.put("/mine/order/RefundDetailActivity", RouteMeta.build(RouteType.ACTIVITY, RefundDetailActivity.class, "/mine/order/refunddetailactivity", "mine", new HashMap<String, Integer>(){{put("reason", 8); put("orderId", 8); put("ordergoodsid", 8); put("title", 8); put("type", 8); put("spec", 8); put("content", 8); put("rtype", 8); put("total", 8); put("price", 8); put("logo", 8); put("compressImgPaths", 10); put("refundid", 8); }}, -1, Integer.MIN_VALUE));
  }
}
