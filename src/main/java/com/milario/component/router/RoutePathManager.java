/*
 * Static helpers, each navigating through ARouter to one fixed path: the home screen or the goods
 * list.
 */
package com.milario.component.router;

import com.alibaba.android.arouter.launcher.ARouter;

public class RoutePathManager {

    public static void toHomeActivity() {
        ARouter.getInstance().build("/main/HomeActivity").navigation();
    }

    public static void toGoodsListActivity() {
        ARouter.getInstance().build("/good/goodsListActivity").navigation();
    }
}
