/*
 * Feeds each platform entry point the response object or intent its SDK would hand it, then checks
 * what comes out: an EventBus event, a finished activity, a started activity or a listener
 * failure. Events is registered on the default bus before each test and unregistered after it.
 * JUnit makes a new test instance, and so a new Events, for each test, so index 0 of seen is
 * always that test's first event. The push test sends a broadcast and idles the main looper, and
 * the two payment tests call WelsaDexUtils directly.
 */
package com.milario.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.milario.Backend;
import com.milario.component.event.BaseEvent;
import com.milario.component.ui.mine.account.LoginOnlyActivity;
import com.milario.douyinapi.DouYinEntryActivity;
import com.milario.model.helper.UserInfoManager;
import com.milario.wxapi.WXEntryActivity;
import com.milario.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welsadex.mobilepayment.WelsaDexUtils;
import com.welsadex.mobilepayment.WelsadexSchemeActivity;
import com.welsadex.mobilepayment.bean.WelsaDexBodyRsp;
import com.welsadex.mobilepayment.util.JytAppException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Platform callbacks (WeChat, WeChat pay, Douyin) and push messages, as their SDKs deliver them. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    /** Collects the events the callbacks post. */
    public static class Events {
        /**
         * Events are kept in arrival order, and the tests read them by index, so an extra event
         * posted earlier would shift every index after it.
         */
        final List<Object> seen = new ArrayList<>();

        @Subscribe
        public void on(BaseEvent.WxLoginEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void on(BaseEvent.WeChatPayEvent e) {
            seen.add(e);
        }

        @Subscribe
        public void on(BaseEvent.ByteShareEvent e) {
            seen.add(e);
        }
    }

    private final Events events = new Events();

    @Before
    public void setUp() {
        Backend.start();
        // Registration happens before any entry activity is built, so events posted during setup
        // or from onResp are caught.
        EventBus.getDefault().register(events);
    }

    @After
    public void tearDown() {
        // Unregistering stops the default bus from holding on to this test's Events into the next
        // test.
        EventBus.getDefault().unregister(events);
    }

    @Test
    public void wechatSignInCallbackHandsTheCodeOnAndCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // errCode 0 is the WeChat SDK's success code, and the test expects the auth code to travel
        // on as the event's code with status 0.
        resp.errCode = 0;
        resp.code = "auth-code-1";
        entry.onResp(resp);
        BaseEvent.WxLoginEvent event = (BaseEvent.WxLoginEvent) events.seen.get(0);
        assertEquals("auth-code-1", event.getCode());
        assertEquals(0, event.getStatus());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void cancelledWechatPayReportsTheOrderUnpaid() {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // -2 is the SDK's user-cancel code, and extData "PAY_ORDER" tells which payment this
        // response belongs to; a cancelled order has to report the order-failure code.
        resp.errCode = -2;
        resp.extData = "PAY_ORDER";
        entry.onResp(resp);
        assertEquals(BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail,
                ((BaseEvent.WeChatPayEvent) events.seen.get(0)).getCode());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wechatGeneralErrorReportsSignInAndPaymentFailed() {
        SendAuth.Resp auth = new SendAuth.Resp();
        // -1 is the SDK's general error code, and for sign-in it is expected to come through
        // unchanged as the event status.
        auth.errCode = -1;
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(auth);
        assertEquals(-1, ((BaseEvent.WxLoginEvent) events.seen.get(0)).getStatus());
        PayResp pay = new PayResp();
        pay.errCode = -1;
        pay.extData = "PAY_ORDER";
        // A second entry activity posts to the same Events, so its event is at index 1.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(pay);
        assertEquals(BaseEvent.WeChatPayEvent.WeChat_Pay_ORDER_Fail,
                ((BaseEvent.WeChatPayEvent) events.seen.get(1)).getCode());
    }

    @Test
    public void failedDouyinShareIsReported() {
        // The Douyin result arrives as the launch intent's extras, and the activity handles them
        // during setup, so the event already exists when setup returns.
        Intent result = new Intent(RuntimeEnvironment.getApplication(), DouYinEntryActivity.class)
                .putExtra("type", 4).putExtra("errorCode", -1);
        DouYinEntryActivity entry = Robolectric.buildActivity(DouYinEntryActivity.class, result).setup().get();
        assertEquals(BaseEvent.ByteShareEvent.Byte_Share_Fail,
                ((BaseEvent.ByteShareEvent) events.seen.get(0)).getCode());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void tappedPushWhileLoggedOutOpensTheLogin() {
        // The user is cleared first, so the tapped push finds nobody signed in.
        UserInfoManager.clearUser();
        Robolectric.buildActivity(WXEntryActivity.class).setup();
        // The broadcast is scoped to the app's package, and its EXTRA is a JSON payload with a
        // code and a data id.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .setPackage("com.milario")
                .putExtra("cn.jpush.android.EXTRA", "{\"code\":12,\"data\":{\"id\":5}}");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        // sendBroadcast only queues delivery on the main looper, so idling the looper runs the
        // receiver before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginOnlyActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void alipayCodeUrlOpensInTheSchemePage() {
        // A bare Activity serves as the caller, so the intent startAliPay starts can be read from
        // its shadow.
        Activity payScreen = Robolectric.buildActivity(Activity.class).setup().get();
        WelsaDexUtils.startAliPay(payScreen, "alipays://platformapi/startapp?code=1");
        Intent page = shadowOf(payScreen).getNextStartedActivity();
        // The started intent becomes the scheme activity's launch intent, and its web view must
        // load the same alipays url unchanged.
        WelsadexSchemeActivity scheme = Robolectric.buildActivity(WelsadexSchemeActivity.class, page).setup().get();
        assertEquals("alipays://platformapi/startapp?code=1", shadowOf(scheme.mWebView).getLastLoadedUrl());
    }

    @Test
    public void paymentWithoutMerchantKeyFailsBeforeAnyRequest() {
        // A one-element array lets the anonymous listener store the exception, since a local
        // captured by it must be effectively final.
        JytAppException[] failed = new JytAppException[1];
        // The first key argument is empty, and failed[0] is read right after the call returns, so
        // onFail must run before startWelsaDex returns.
        WelsaDexUtils.startWelsaDex(RuntimeEnvironment.getApplication(), "", "key", "m1", new HashMap<>(),
                new WelsaDexUtils.OnWelsaDexListener() {
                    @Override
                    public void onSucceed(WelsaDexBodyRsp tradeRsp) {
                        // A success callback here fails the test outright.
                        fail();
                    }

                    @Override
                    public void onFail(JytAppException e) {
                        failed[0] = e;
                    }
                });
        // The expected message is the one for an empty certificate private key.
        assertEquals("证书私钥不能为空", failed[0].errorMessage);
    }
}
