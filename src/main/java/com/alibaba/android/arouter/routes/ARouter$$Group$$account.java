/*
 * Registers the nine activities of the account group with the ARouter routing library. Each route
 * key maps to a RouteMeta holding the activity class, a lowercased path, the group name and an
 * optional map of argument names to integer type codes. It also holds a priority of -1 and an
 * extra value of Integer.MIN_VALUE. The router passes its route table to loadInto, which fills it
 * so a path can later be looked up.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.milario.component.ui.mine.account.AccountSafeActivity;
import com.milario.component.ui.mine.account.BindPhoneActivity;
import com.milario.component.ui.mine.account.ConfirmPwActivity;
import com.milario.component.ui.mine.account.LoginBindActivity;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.component.ui.mine.account.PassWordMainActivity;
import com.milario.component.ui.mine.account.SetPassWordActivity;
import com.milario.component.ui.mine.account.VerifyToBindActivity;
import com.milario.component.ui.mine.account.VerifyToNewPwActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$account implements IRouteGroup {
  /**
   * Writes into the caller's map instead of returning one; Map.put replaces any entry already
   * stored under the same key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path stored in RouteMeta is lowercased, so the two
    // strings differ; null means the route declares no arguments.
    atlas.put("/account/AccountSafeActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSafeActivity.class, "/account/accountsafeactivity", "account", null, -1, -2147483648));
    atlas.put("/account/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/account/bindphoneactivity", "account", null, -1, -2147483648));
    // Each anonymous HashMap subclass fills itself in an instance initializer, mapping argument
    // names to type codes; here pw and type get different codes.
    atlas.put("/account/ConfirmPwActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmPwActivity.class, "/account/confirmpwactivity", "account", new HashMap<String, Integer>() {{put("pw", 8); put("type", 3); }}, -1, -2147483648));
    // Seven arguments, all given the same type code.
    atlas.put("/account/LoginBindActivity", RouteMeta.build(RouteType.ACTIVITY, LoginBindActivity.class, "/account/loginbindactivity", "account", new HashMap<String, Integer>() {{put("unionid", 8); put("is_new_login", 8); put("openid", 8); put("sex", 8); put("nickname", 8); put("avatar", 8); put("type", 8); }}, -1, -2147483648));
    atlas.put("/account/LoginOnlyActivity", RouteMeta.build(RouteType.ACTIVITY, LoginOnlyActivity.class, "/account/loginonlyactivity", "account", new HashMap<String, Integer>() {{put("is_new_login", 8); }}, -1, -2147483648));
    atlas.put("/account/PassWordMainActivity", RouteMeta.build(RouteType.ACTIVITY, PassWordMainActivity.class, "/account/passwordmainactivity", "account", null, -1, -2147483648));
    atlas.put("/account/SetPassWordActivity", RouteMeta.build(RouteType.ACTIVITY, SetPassWordActivity.class, "/account/setpasswordactivity", "account", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/account/VerifyToBindActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyToBindActivity.class, "/account/verifytobindactivity", "account", null, -1, -2147483648));
    // Last of the nine entries, all of type ACTIVITY.
    atlas.put("/account/VerifyToNewPwActivity", RouteMeta.build(RouteType.ACTIVITY, VerifyToNewPwActivity.class, "/account/verifytonewpwactivity", "account", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
  }
}
