/*
 * Maps type codes received as strings to ARouter paths and launches the matching screen with its
 * extras. startHomeActive and both startHomeActivityView overloads run the code through
 * FixValues.fixStr2 before switching, while startActivityView and startBannerActivity switch on
 * the raw string. Some destinations first call isLoginActivity. When no user with an openId is
 * stored, it opens the login screen instead, and the caller returns without navigating. In the
 * switch-based methods, a code that matches no case launches nothing, and the same code can mean
 * different screens in different methods.
 */
package com.milario.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.R;
import com.milario.component.libs.wxpay.WxpayUtils;
import com.milario.model.helper.UserInfoManager;

public class ActivityStartUtils {


    public static void startToGoodsDetail(String goodsId, String isCollage) {
        // The literal is the receiver of equalsIgnoreCase, so this comparison cannot throw even if
        // fixStr2 returns null; any value other than "1" opens the plain detail route.
        if ("1".equalsIgnoreCase(FixValues.fixStr2(isCollage))) {
            ARouter.getInstance().build("/home/GroupGoodsActivity")
                    .withString("goodsId", goodsId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/good/goodsDetailsActivity")
                    .withString("goodsId", goodsId)
                    .navigation();
        }
    }


    /**
     * Login is checked before any code is looked at, so with no logged-in user every type leads
     * only to the login screen; for example, url_type "17" with an empty openId opens
     * LoginOnlyActivity and no web page.
     */
    public static void startHomeActive(Context activity, String url_type, String name, String itemId, String goodsId, String url,
                                       String normalFontColor
    ) {
        if (!isLoginActivity(activity)) {
            return;
        }
        switch (FixValues.fixStr2(url_type)) {
            // Codes 7, 8, 9 and 22 all send the same title, id and color extras and differ only in
            // the route.
            case "7":
                //会场
                ARouter.getInstance().build("/home/MarketingOneActivity")
                        .withString("title", name)
                        .withString("id", itemId)
                        .withString("color", normalFontColor)
                        .navigation();
                break;
            case "8":
                //会场
                ARouter.getInstance().build("/home/MarketingThreeActivity")
                        .withString("title", name)
                        .withString("id", itemId)
                        .withString("color", normalFontColor)
                        .navigation();
                break;
            case "9":
                //会场
                ARouter.getInstance().build("/home/MarketingTwoActivity")
                        .withString("title", name)
                        .withString("id", itemId)
                        .withString("color", normalFontColor)
                        .navigation();
                break;
            // This route receives no id; only the title and color are sent.
            case "12":
                //红包
                ARouter.getInstance().build("/home/BigRedActivity")
                        .withString("title", name)
                        .withString("color", normalFontColor)
                        .navigation();
                break;
            // merchid is always the empty string here, unlike the banner methods, which forward
            // their merchId argument.
            case "13":
                //详情
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("merchid", "")
                        .withString("goodsId", goodsId)
                        .navigation();
                break;
            // The goodsId argument is sent under the cateId key, and merchid is the empty string.
            case "14":
                //列表
                ARouter.getInstance().build("/good/GoodsTypeListActivity")
                        .withString("searchKey", name)
                        .withString("cateId", goodsId)
                        .withString("merchid", "")
                        .navigation();
                break;
            case "15":
                //新人专享
                ARouter.getInstance().build("/good/ExclusiveNewPeopleActivity")
                        .navigation();
                break;
            // seckillId is always the literal "1", whatever arguments arrive.
            case "16":
                // 秒杀
                ARouter.getInstance().build("/good/seckill/SecondKillActivity")
                        .withString("seckillId", "1")
                        .navigation();
                break;
            // This is the only case that uses the url argument.
            case "17":
                //h5
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", name)
                        .withString("url", url)
                        .navigation();
                break;
            case "22":
                //会场
                ARouter.getInstance().build("/home/MarketingFourActivity")
                        .withString("title", name)
                        .withString("id", itemId)
                        .withString("color", normalFontColor)
                        .navigation();
                break;
        }
    }

    /**
     * 判断是否登录了
     *
     * @param activity
     */
    public static boolean isLoginActivity(Context activity) {
        // A missing user or an openId that is null or "" both count as logged out; the login route
        // opens with the given context and the custom open/out transition.
        if (UserInfoManager.getUser() == null || TextUtils.isEmpty(UserInfoManager.getUser().openId)) {
            //跳转页面
            ARouter.getInstance().build("/account/LoginOnlyActivity")
                    .withTransition(R.anim.activity_open, R.anim.activity_out)
                    .navigation(activity);
            // The login screen is already launched at this point, so callers only need to return
            // on false.
            return false;
        }
        return true;
    }

    /**
     * Switching on a String needs a non-null value, so a null type throws NullPointerException;
     * smallDesc is what gets sent as merchid in the detail case.
     */
    public static void startActivityView(String type, String goodsId, String name1, String smallDesc, String linkurl) {
        switch (type) {
            case "2":
                // 商品详情
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("merchid", smallDesc)
                        .withString("goodsId", goodsId)
                        .navigation();
                break;
            // Codes "0" and "1" share the web-page case by fall-through.
            case "0":
            case "1":
                // H5
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", name1)
                        .withString("url", linkurl)
                        .navigation();

                break;
        }
    }


    /**
     * Only codes 3 and 4 require login here; every other code navigates at once, and linkurl is
     * used only by code 1.
     */
    public static void startHomeActivityView(Context activity, String bannerShowType, String id, String title, String merchId, String linkurl) {
        switch (FixValues.fixStr2(bannerShowType)) {
            case "1":
                //h5
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", title)
                        .withString("url", linkurl)
                        .navigation();
                break;
            case "2":
                //商品详情
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("merchid", merchId)
                        .withString("goodsId", id)
                        .navigation();
                break;
            case "3":
                //全场包邮
                if (!isLoginActivity(activity)) {
                    return;
                }
                ARouter.getInstance().build("/home/HuoActivity")
                        .withString("searchKey", title)
                        .withString("pid", id)
                        .withString("merchid", merchId)
                        .navigation();
                break;
            case "4":
                //积分
                if (!isLoginActivity(activity)) {
                    return;
                }
                ARouter.getInstance().build("/good/integral/integralMallActivity")
                        .withString("cate", id)
                        .withString("merchid", merchId)
                        .navigation();
                break;
            case "5":
                //秒杀活动
                ARouter.getInstance().build("/good/seckill/SecondKillActivity")
                        .withString("seckillId", "1")
                        .navigation();
                break;
            case "6":
                //新人专享
                ARouter.getInstance().build("/good/ExclusiveNewPeopleActivity")
                        .navigation();
                break;
            // This route receives merchid as an int extra, unlike the String merchid that the
            // other routes send.
            case "7":
                //全部商品
                ARouter.getInstance().build("/good/goodsListActivity")
                        .withInt("merchid", 139)
                        .navigation();
                break;
            case "8":
                //商品列表
                ARouter.getInstance().build("/good/GoodsTypeListActivity")
                        .withString("searchKey", title)
                        .withString("cateId", id)
                        .withString("merchid", merchId)
                        .navigation();
                break;
            case "9":
                //领券
                ARouter.getInstance().build("/mine/GetCouponActivity")
                        .navigation();
                break;
            case "10":
                //限时购
                ARouter.getInstance().build("/good/limitbuy/limitBuyActivity")
                        .navigation();
                break;
            case "11":
                //专辑
                ARouter.getInstance().build("/home/SuperValueActivity")
                        .withString("pid", id)
                        .withString("navname", title)
                        .navigation();
                break;
            case "13":
                //拼团
                ARouter.getInstance().build("/home/GroupMainActivity")
                        .navigation();
                break;
            // Codes 14 and 16 open a mini program through WxpayUtils instead of an ARouter route;
            // 16 passes a page path, while 14 passes an empty one.
            case "14":
                //微信小程序
                WxpayUtils.getInstance().openMini("YOUR_MINI_PROGRAM_ID_B", "");
                break;
            case "16":
                //微信小程序
                WxpayUtils.getInstance().openMini("YOUR_MINI_PROGRAM_ID_A", "pages/login/login");
                break;
        }
    }

    /**
     * Same mapping as the shorter overload, except that code 8 can open a banner-style list and
     * codes 14 and 16 have no case here, so they open nothing; bannerUrl and the three colors are
     * used only by code 8 with linetype "1".
     */
    public static void startHomeActivityView(Context activity, String bannerShowType, String id, String title, String merchId, String linkurl,
                                             String bannerUrl, String secondTypeColor, String headTypeStartColor, String headTypeEndColor, String linetype
    ) {
        switch (FixValues.fixStr2(bannerShowType)) {
            case "1":
                //h5配置地址
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", title)
                        .withString("url", linkurl)
                        .navigation();
                break;
            case "2":
                //商品详情
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("merchid", merchId)
                        .withString("goodsId", id)
                        .navigation();
                break;
            case "3":
                //全场包邮
                if (!isLoginActivity(activity)) {
                    return;
                }
                ARouter.getInstance().build("/home/HuoActivity")
                        .withString("searchKey", title)
                        .withString("pid", id)
                        .withString("merchid", merchId)
                        .navigation();
                break;
            case "4":
                //积分
                if (!isLoginActivity(activity)) {
                    return;
                }
                ARouter.getInstance().build("/good/integral/integralMallActivity")
                        .withString("cate", id)
                        .withString("merchid", merchId)
                        .navigation();
                break;
            case "5":
                //秒杀活动
                ARouter.getInstance().build("/good/seckill/SecondKillActivity")
                        .withString("seckillId", "1")
                        .navigation();
                break;
            case "6":
                //新人专享
                ARouter.getInstance().build("/good/ExclusiveNewPeopleActivity")
                        .navigation();
                break;
            case "7":
                //全部商品
                ARouter.getInstance().build("/good/goodsListActivity")
                        .withInt("merchid", 139)
                        .navigation();
                break;
            case "8":
                //商品列表
                if ("1".equalsIgnoreCase(FixValues.fixStr2(linetype))) {
                    //带横幅的商品列表
                    ARouter.getInstance().build("/good/GoodsTypeBannerActivity")
                            .withString("searchKey", title)
                            .withString("cateId", id)
                            .withString("bgImg", bannerUrl)
                            .withString("bgColor", secondTypeColor)
                            .withString("startColor", headTypeStartColor)
                            .withString("endColor", headTypeEndColor)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/good/GoodsTypeListActivity")
                            .withString("searchKey", title)
                            .withString("cateId", id)
                            .withString("merchid", merchId)
                            .navigation();
                }
                break;
            case "9":
                //领券
                ARouter.getInstance().build("/mine/GetCouponActivity")
                        .navigation();
                break;
            case "10":
                //限时购
                ARouter.getInstance().build("/good/limitbuy/limitBuyActivity")
                        .navigation();
                break;
            case "11":
                //专辑
                ARouter.getInstance().build("/home/SuperValueActivity")
                        .withString("pid", id)
                        .withString("navname", title)
                        .navigation();
                break;
            case "13":
                //拼团
                ARouter.getInstance().build("/home/GroupMainActivity")
                        .navigation();
                break;
        }
    }

    /**
     * link_type is switched raw, so null throws NullPointerException; groupBuying_id is forwarded
     * as merchid for codes 8 and 2.
     */
    public static void startBannerActivity(String link_type, String id, String title, String groupBuying_id, String linkurl) {
        switch (link_type) {
            case "8":
                ARouter.getInstance().build("/good/GoodsTypeListActivity")
                        .withString("searchKey", title)
                        .withString("cateId", id)
                        .withString("merchid", groupBuying_id)
                        .navigation();
                break;
            case "2":
                // 商品详情
                ARouter.getInstance().build("/good/goodsDetailsActivity")
                        .withString("merchid", groupBuying_id)
                        .withString("goodsId", id)
                        .navigation();
                break;

            // Here code 3 opens the web page, while in startHomeActivityView code 3 opens the
            // HuoActivity route.
            case "3":
                //h5
                ARouter.getInstance().build("/common/CommonWebActivity")
                        .withString("title", title)
                        .withString("url", linkurl)
                        .navigation();
                break;
        }
    }
}
