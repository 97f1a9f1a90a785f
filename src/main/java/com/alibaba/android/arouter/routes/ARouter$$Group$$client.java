/*
 * Registers the routing table for the "client" group: one loadInto call fills a map supplied by
 * the caller with 48 path-to-RouteMeta entries, each binding a path string to one Activity class.
 * Every entry uses RouteType.ACTIVITY, the group name "client", priority -1 and extra -2147483648
 * (Integer.MIN_VALUE). Only the destination class, the lowercase path copy and the optional
 * parameter map differ between entries. The class keeps no state, so all effects land in the map
 * passed in, and with a standard Map a second call just rewrites the same keys with fresh
 * RouteMeta objects.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.milario.component.ui.find.client.ClientHomeActivity;
import com.milario.component.ui.find.client.home.ClientKeywordSearchActivity;
import com.milario.component.ui.find.client.home.ClientMaintenanceTimeActivity;
import com.milario.component.ui.find.client.home.ClientMessageCenterActivity;
import com.milario.component.ui.find.client.home.ClientMyServiceActivity;
import com.milario.component.ui.find.client.home.ClientSelectAddressActivity;
import com.milario.component.ui.find.client.home.ClientSelectCityActivity;
import com.milario.component.ui.find.client.home.ClientSelectShopActivity;
import com.milario.component.ui.find.client.home.ClientServiceConfirmActivity;
import com.milario.component.ui.find.client.home.ClientServiceDetailsActivity;
import com.milario.component.ui.find.client.home.ClientServiceMakeAppointmentActivity;
import com.milario.component.ui.find.client.home.ClientShopLocationActivity;
import com.milario.component.ui.find.client.home.ClientStoreDetailsActivity;
import com.milario.component.ui.find.client.home.ClientStoreEvaluationActivity;
import com.milario.component.ui.find.client.home.ClientStoreMakeAppointmentActivity;
import com.milario.component.ui.find.client.home.message.ClientSystemNotificationActivity;
import com.milario.component.ui.find.client.home.message.ClientTransactionInformationActivity;
import com.milario.component.ui.find.client.home.message.ClientWonderfulActivitiesActivity;
import com.milario.component.ui.find.client.invoice.ClientApplyInvoiceActivity;
import com.milario.component.ui.find.client.invoice.ClientElectronicInvoiceActivity;
import com.milario.component.ui.find.client.invoice.ClientInvoiceCenterActivity;
import com.milario.component.ui.find.client.invoice.ClientInvoiceDetailsActivity;
import com.milario.component.ui.find.client.invoice.ClientInvoiceOrderActivity;
import com.milario.component.ui.find.client.maintain.ClientChoosePaymentMethodActivity;
import com.milario.component.ui.find.client.maintain.ClientFillOrderActivity;
import com.milario.component.ui.find.client.maintain.ClientMaintainDetailsActivity;
import com.milario.component.ui.find.client.maintain.ClientPaySuccessActivity;
import com.milario.component.ui.find.client.mycar.ClientAddCarActivity;
import com.milario.component.ui.find.client.mycar.ClientAddCarInfoActivity;
import com.milario.component.ui.find.client.mycar.ClientBrandSelctionActivity;
import com.milario.component.ui.find.client.mycar.ClientCarCarfirmActivity;
import com.milario.component.ui.find.client.mycar.ClientCarInfoResultActivity;
import com.milario.component.ui.find.client.mycar.ClientCarInfoScanActivity;
import com.milario.component.ui.find.client.mycar.ClientChangeCarActivity;
import com.milario.component.ui.find.client.mycar.ClientManagementVehicleModelsActivity;
import com.milario.component.ui.find.client.mycar.ClientMyCarActivity;
import com.milario.component.ui.find.client.mycar.ClientPastMaintenanceRecordsActivity;
import com.milario.component.ui.find.client.mycar.ClientSelectEngineDisplacementActivity;
import com.milario.component.ui.find.client.mycar.ClientSelectProductionYearActivity;
import com.milario.component.ui.find.client.mycar.ClientSelectVehicleLineActivity;
import com.milario.component.ui.find.client.myorder.ClientApplicationResultsActivity;
import com.milario.component.ui.find.client.myorder.ClientApplyRefundActivity;
import com.milario.component.ui.find.client.myorder.ClientAuditDetailsActivity;
import com.milario.component.ui.find.client.myorder.ClientImmediateEvaluationActivity;
import com.milario.component.ui.find.client.myorder.ClientMyCommentsActivity;
import com.milario.component.ui.find.client.myorder.ClientMyOrderDetailsActivity;
import com.milario.component.ui.find.client.myorder.ClientOpinionsComplaintsActivity;
import com.milario.component.ui.find.client.myorder.ClientQRCodeOrderActivity;

import java.util.Map;

/**
 * Has no fields and no constructor logic, so any instance behaves the same; everything it knows
 * lives in the literal arguments inside loadInto, and it is reached only through the IRouteGroup
 * contract.
 */
public class ARouter$$Group$$client implements IRouteGroup {
  /**
   * Adds one put per route. The order of the puts has no effect on lookups because the map is
   * keyed by path. Requires a non-null atlas: a null one throws NullPointerException at the first
   * put, before anything is stored. An existing entry under the same key is replaced, so a path
   * already registered by another group would be overwritten here. The mixed-case key is the
   * lookup string, and the third build argument is the same path lowercased, e.g.
   * "/client/ClientHomeActivity" becomes "/client/clienthomeactivity".
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only route with no subfolder after "/client/". Its parameter argument is null rather
    // than an empty map, as for every screen in this table that declares no extras.
    atlas.put("/client/ClientHomeActivity", RouteMeta.build(RouteType.ACTIVITY, ClientHomeActivity.class, "/client/clienthomeactivity", "client", null, -1, -2147483648));
    // Path segments are free strings, not the Java package: this key sits under "home" while the
    // class comes from the mycar package, and lookups go by the string alone.
    atlas.put("/client/home/ClientChangeCarActivity", RouteMeta.build(RouteType.ACTIVITY, ClientChangeCarActivity.class, "/client/home/clientchangecaractivity", "client", null, -1, -2147483648));
    // The double-brace form creates an anonymous HashMap subclass whose instance initializer runs
    // the puts, so each route with extras gets its own new map. Here there is one key, "carId",
    // with type code 3; it is a different string from the "car_id" key used by other routes.
    atlas.put("/client/home/ClientMaintenanceTimeActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMaintenanceTimeActivity.class, "/client/home/clientmaintenancetimeactivity", "client", new java.util.HashMap<String, Integer>() {{put("carId", 3); }}, -1, -2147483648));
    atlas.put("/client/home/ClientMessageCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMessageCenterActivity.class, "/client/home/clientmessagecenteractivity", "client", null, -1, -2147483648));
    atlas.put("/client/home/ClientMyServiceActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMyServiceActivity.class, "/client/home/clientmyserviceactivity", "client", null, -1, -2147483648));
    // A screen can mix codes per key: "city" carries 8 and "type" carries 3 in the same map.
    atlas.put("/client/home/ClientSelectAddressActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectAddressActivity.class, "/client/home/clientselectaddressactivity", "client", new java.util.HashMap<String, Integer>() {{put("city", 8); put("type", 3); }}, -1, -2147483648));
    // Uses the same "type" key and code 3 as the address route above, but in a separate map
    // instance, so changing one does not affect the other.
    atlas.put("/client/home/ClientSelectCityActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectCityActivity.class, "/client/home/clientselectcityactivity", "client", new java.util.HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    // The map holds two int-coded keys; key order inside a HashMap is irrelevant because entries
    // are read by name.
    atlas.put("/client/home/ClientSelectShopActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectShopActivity.class, "/client/home/clientselectshopactivity", "client", new java.util.HashMap<String, Integer>() {{put("mainType", 3); put("car_id", 3); }}, -1, -2147483648));
    // Keys are exact strings, so "orerNum" here and "orderNum" in the appointment route below are
    // different keys. "factory_id" is coded 3 here but 8 on the next route, because codes are set
    // per route, not per key name.
    atlas.put("/client/home/ClientServiceConfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ClientServiceConfirmActivity.class, "/client/home/clientserviceconfirmactivity", "client", new java.util.HashMap<String, Integer>() {{put("date", 8); put("factory_id", 3); put("orerNum", 8); put("time", 8); put("car_id", 3); }}, -1, -2147483648));
    atlas.put("/client/home/ClientServiceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientServiceDetailsActivity.class, "/client/home/clientservicedetailsactivity", "client", null, -1, -2147483648));
    // Eight keys, the second-largest map in the table. Five are coded 8, including two
    // entity-named keys, and "car_id" and "alter" are coded 3.
    atlas.put("/client/home/ClientServiceMakeAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, ClientServiceMakeAppointmentActivity.class, "/client/home/clientservicemakeappointmentactivity", "client", new java.util.HashMap<String, Integer>() {{put("date", 8); put("factory_id", 8); put("orderNum", 8); put("time", 8); put("factoryFindEntity", 8); put("goodEntity", 8); put("car_id", 3); put("alter", 3); }}, -1, -2147483648));
    // Coordinates and name share code 8, while "shopId" is 3, matching how "shopId" is coded on
    // the other shop routes.
    atlas.put("/client/home/ClientShopLocationActivity", RouteMeta.build(RouteType.ACTIVITY, ClientShopLocationActivity.class, "/client/home/clientshoplocationactivity", "client", new java.util.HashMap<String, Integer>() {{put("latitude", 8); put("name", 8); put("shopId", 3); put("longitude", 8); }}, -1, -2147483648));
    // Code 10 appears here for "shop", next to three keys coded 3. The table only records the
    // integer; whatever decides how each code is read lies outside this method.
    atlas.put("/client/home/ClientStoreDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientStoreDetailsActivity.class, "/client/home/clientstoredetailsactivity", "client", new java.util.HashMap<String, Integer>() {{put("shop", 10); put("from", 3); put("shopId", 3); put("mainType", 3); }}, -1, -2147483648));
    // "score" uses code 8 while "shopId" keeps 3; a caller supplying an extra must match the code
    // listed for that exact route.
    atlas.put("/client/home/ClientStoreEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, ClientStoreEvaluationActivity.class, "/client/home/clientstoreevaluationactivity", "client", new java.util.HashMap<String, Integer>() {{put("score", 8); put("shopId", 3); }}, -1, -2147483648));
    atlas.put("/client/home/ClientStoreMakeAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, ClientStoreMakeAppointmentActivity.class, "/client/home/clientstoremakeappointmentactivity", "client", null, -1, -2147483648));
    // The only route using code 7, for both "lng" and "lat". The key places it under
    // "home/message" although the class comes from the home package.
    atlas.put("/client/home/message/ClientKeywordSearchActivity", RouteMeta.build(RouteType.ACTIVITY, ClientKeywordSearchActivity.class, "/client/home/message/clientkeywordsearchactivity", "client", new java.util.HashMap<String, Integer>() {{put("lng", 7); put("lat", 7); }}, -1, -2147483648));
    atlas.put("/client/home/message/ClientSystemNotificationActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSystemNotificationActivity.class, "/client/home/message/clientsystemnotificationactivity", "client", null, -1, -2147483648));
    atlas.put("/client/home/message/ClientTransactionInformationActivity", RouteMeta.build(RouteType.ACTIVITY, ClientTransactionInformationActivity.class, "/client/home/message/clienttransactioninformationactivity", "client", null, -1, -2147483648));
    atlas.put("/client/home/message/ClientWonderfulActivitiesActivity", RouteMeta.build(RouteType.ACTIVITY, ClientWonderfulActivitiesActivity.class, "/client/home/message/clientwonderfulactivitiesactivity", "client", null, -1, -2147483648));
    // Both keys are coded 8. "orderNum" recurs with code 8 on every route that declares it.
    atlas.put("/client/invoice/ClientApplyInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, ClientApplyInvoiceActivity.class, "/client/invoice/clientapplyinvoiceactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); put("orderPrice", 8); }}, -1, -2147483648));
    atlas.put("/client/invoice/ClientElectronicInvoiceActivity", RouteMeta.build(RouteType.ACTIVITY, ClientElectronicInvoiceActivity.class, "/client/invoice/clientelectronicinvoiceactivity", "client", new java.util.HashMap<String, Integer>() {{put("invoiceImg", 8); }}, -1, -2147483648));
    atlas.put("/client/invoice/ClientInvoiceCenterActivity", RouteMeta.build(RouteType.ACTIVITY, ClientInvoiceCenterActivity.class, "/client/invoice/clientinvoicecenteractivity", "client", null, -1, -2147483648));
    // Here "id" is coded 8; the mycar routes below code "id" as 3, another case where the same key
    // name gets different codes on different routes.
    atlas.put("/client/invoice/ClientInvoiceDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientInvoiceDetailsActivity.class, "/client/invoice/clientinvoicedetailsactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); put("id", 8); }}, -1, -2147483648));
    // Pairs "type" at 3 with "entity" at 10, the same "entity" code used by the car-info result
    // route.
    atlas.put("/client/invoice/ClientInvoiceOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ClientInvoiceOrderActivity.class, "/client/invoice/clientinvoiceorderactivity", "client", new java.util.HashMap<String, Integer>() {{put("type", 3); put("entity", 10); }}, -1, -2147483648));
    atlas.put("/client/maintain/ClientChoosePaymentMethodActivity", RouteMeta.build(RouteType.ACTIVITY, ClientChoosePaymentMethodActivity.class, "/client/maintain/clientchoosepaymentmethodactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); put("step", 3); }}, -1, -2147483648));
    // Three keys. "filters" takes code 10 while the two id-like keys take 8.
    atlas.put("/client/maintain/ClientFillOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ClientFillOrderActivity.class, "/client/maintain/clientfillorderactivity", "client", new java.util.HashMap<String, Integer>() {{put("filterId", 8); put("goodsId", 8); put("filters", 10); }}, -1, -2147483648));
    atlas.put("/client/maintain/ClientMaintainDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMaintainDetailsActivity.class, "/client/maintain/clientmaintaindetailsactivity", "client", new java.util.HashMap<String, Integer>() {{put("id", 8); }}, -1, -2147483648));
    // A single-key map. Even a one-entry map creates its own anonymous subclass instance at each
    // call of loadInto.
    atlas.put("/client/maintain/ClientPaySuccessActivity", RouteMeta.build(RouteType.ACTIVITY, ClientPaySuccessActivity.class, "/client/maintain/clientpaysuccessactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientAddCarActivity", RouteMeta.build(RouteType.ACTIVITY, ClientAddCarActivity.class, "/client/mycar/clientaddcaractivity", "client", null, -1, -2147483648));
    // "id" is coded 3 on this and the other mycar routes that declare it, unlike the 8 used under
    // invoice and maintain.
    atlas.put("/client/mycar/ClientAddCarInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ClientAddCarInfoActivity.class, "/client/mycar/clientaddcarinfoactivity", "client", new java.util.HashMap<String, Integer>() {{put("id", 3); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientBrandSelctionActivity", RouteMeta.build(RouteType.ACTIVITY, ClientBrandSelctionActivity.class, "/client/mycar/clientbrandselctionactivity", "client", null, -1, -2147483648));
    // Seven keys, two of them entity-named with code 10. "initial", "qiniu" and "brandname" recur
    // with the same codes on the vehicle-line route.
    atlas.put("/client/mycar/ClientCarCarfirmActivity", RouteMeta.build(RouteType.ACTIVITY, ClientCarCarfirmActivity.class, "/client/mycar/clientcarcarfirmactivity", "client", new java.util.HashMap<String, Integer>() {{put("initial", 8); put("year", 8); put("carDisplacementEntity", 10); put("carCarmEntity", 10); put("id", 3); put("qiniu", 8); put("brandname", 8); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientCarInfoResultActivity", RouteMeta.build(RouteType.ACTIVITY, ClientCarInfoResultActivity.class, "/client/mycar/clientcarinforesultactivity", "client", new java.util.HashMap<String, Integer>() {{put("id", 3); put("entity", 10); }}, -1, -2147483648));
    // The largest map, nine keys. Eight are coded 8, and "from" is coded 3 as it is on the
    // store-details route.
    atlas.put("/client/mycar/ClientCarInfoScanActivity", RouteMeta.build(RouteType.ACTIVITY, ClientCarInfoScanActivity.class, "/client/mycar/clientcarinfoscanactivity", "client", new java.util.HashMap<String, Integer>() {{put("cm_brand", 8); put("img", 8); put("year", 8); put("cm_engineoil_volume", 8); put("car_factory", 8); put("vin", 8); put("model", 8); put("displacement", 8); put("from", 3); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientManagementVehicleModelsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientManagementVehicleModelsActivity.class, "/client/mycar/clientmanagementvehiclemodelsactivity", "client", new java.util.HashMap<String, Integer>() {{put("shopId", 3); put("serviceId", 3); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientMyCarActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMyCarActivity.class, "/client/mycar/clientmycaractivity", "client", null, -1, -2147483648));
    atlas.put("/client/mycar/ClientPastMaintenanceRecordsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientPastMaintenanceRecordsActivity.class, "/client/mycar/clientpastmaintenancerecordsactivity", "client", null, -1, -2147483648));
    // Shares four keys and codes with the production-year route on the next line; the fifth
    // differs: "cm_models" is coded 10 here, while the next route uses "model" at 8.
    atlas.put("/client/mycar/ClientSelectEngineDisplacementActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectEngineDisplacementActivity.class, "/client/mycar/clientselectenginedisplacementactivity", "client", new java.util.HashMap<String, Integer>() {{put("cm_brand", 8); put("img", 8); put("cm_car", 8); put("car_factory", 8); put("cm_models", 10); }}, -1, -2147483648));
    atlas.put("/client/mycar/ClientSelectProductionYearActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectProductionYearActivity.class, "/client/mycar/clientselectproductionyearactivity", "client", new java.util.HashMap<String, Integer>() {{put("cm_brand", 8); put("img", 8); put("cm_car", 8); put("car_factory", 8); put("model", 8); }}, -1, -2147483648));
    // Same four keys and codes as the ClientCarCarfirmActivity route, minus its year and the two
    // entity keys.
    atlas.put("/client/mycar/ClientSelectVehicleLineActivity", RouteMeta.build(RouteType.ACTIVITY, ClientSelectVehicleLineActivity.class, "/client/mycar/clientselectvehiclelineactivity", "client", new java.util.HashMap<String, Integer>() {{put("initial", 8); put("id", 3); put("qiniu", 8); put("brandname", 8); }}, -1, -2147483648));
    // This parameter map is identical in content to the audit-details route two lines down, but
    // each route builds its own instance.
    atlas.put("/client/myorder/ClientApplicationResultsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientApplicationResultsActivity.class, "/client/myorder/clientapplicationresultsactivity", "client", new java.util.HashMap<String, Integer>() {{put("price", 8); put("orderNum", 8); }}, -1, -2147483648));
    atlas.put("/client/myorder/ClientApplyRefundActivity", RouteMeta.build(RouteType.ACTIVITY, ClientApplyRefundActivity.class, "/client/myorder/clientapplyrefundactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); }}, -1, -2147483648));
    atlas.put("/client/myorder/ClientAuditDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientAuditDetailsActivity.class, "/client/myorder/clientauditdetailsactivity", "client", new java.util.HashMap<String, Integer>() {{put("price", 8); put("orderNum", 8); }}, -1, -2147483648));
    // The three myorder routes from here on that declare extras take only "orderNum" at code 8,
    // each in a separate map.
    atlas.put("/client/myorder/ClientImmediateEvaluationActivity", RouteMeta.build(RouteType.ACTIVITY, ClientImmediateEvaluationActivity.class, "/client/myorder/clientimmediateevaluationactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); }}, -1, -2147483648));
    atlas.put("/client/myorder/ClientMyCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMyCommentsActivity.class, "/client/myorder/clientmycommentsactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); }}, -1, -2147483648));
    atlas.put("/client/myorder/ClientMyOrderDetailsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientMyOrderDetailsActivity.class, "/client/myorder/clientmyorderdetailsactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); }}, -1, -2147483648));
    // No extras declared, so the parameter argument is null.
    atlas.put("/client/myorder/ClientOpinionsComplaintsActivity", RouteMeta.build(RouteType.ACTIVITY, ClientOpinionsComplaintsActivity.class, "/client/myorder/clientopinionscomplaintsactivity", "client", null, -1, -2147483648));
    // "car_id" is coded 8 here, while the home routes code "car_id" as 3. The key string matches,
    // the code does not.
    atlas.put("/client/myorder/ClientQRCodeOrderActivity", RouteMeta.build(RouteType.ACTIVITY, ClientQRCodeOrderActivity.class, "/client/myorder/clientqrcodeorderactivity", "client", new java.util.HashMap<String, Integer>() {{put("orderNum", 8); put("time", 8); put("title", 8); put("car_id", 8); }}, -1, -2147483648));
  }
}
