/*
 * Builds ResponseBean envelopes by hand and runs each through the two RxSchedulerHelper result
 * transformers, checking which come out unchanged and which become errors with a given code and
 * message. It also checks the form strings NetUtils.encrypt builds from a map, and that a GET
 * repeated with no active network returns the same body as the online one. Each envelope is
 * wrapped in Flowable.just and composed with a transformer, so what came out is read from a
 * TestSubscriber.
 */
package com.milario.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.milario.common.entity.ResponseBean;
import com.google.gson.Gson;
import com.milario.Backend;
import com.milario.common.exception.ApiException;
import com.milario.common.net.NetUtils;
import com.milario.common.net.RetrofitManager;
import com.milario.common.rx.RxSchedulerHelper;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The envelope checks every network job goes through, and the form body the shop receives. */
@RunWith(RobolectricTestRunner.class)
public class EnvelopeRulesTest {

    /**
     * Sets only the three envelope fields the assertions vary; passing null leaves a field unset,
     * as the zero-code failure case does with both status and msg.
     */
    private static ResponseBean<Object> bean(String code, String status, String msg) {
        ResponseBean<Object> bean = new ResponseBean<>();
        bean.code = code;
        bean.status = status;
        bean.msg = msg;
        return bean;
    }

    /**
     * Sends one bean through a transformer and returns the subscriber, whose values() or errors()
     * list shows what came out.
     */
    private static TestSubscriber<ResponseBean<Object>> run(FlowableTransformer<ResponseBean<Object>, ResponseBean<Object>> rule,
                                                            ResponseBean<Object> bean) {
        return Flowable.just(bean).compose(rule).test();
    }

    @Test
    public void shopEnvelopePassesOnAnyFieldOfOne() {
        ResponseBean<Object> ok = bean("0", "1", "");
        // assertSame rather than assertEquals: the envelope passed on must be the very object sent
        // in.
        assertSame(ok, run(RxSchedulerHelper.handleResultErr(), ok).values().get(0));
    }

    @Test
    public void shopEnvelopeFailuresCarryCodeAndText() {
        // Code 112 is expected to turn into the re-login message whatever msg text it carries.
        TestSubscriber<ResponseBean<Object>> relogin = run(RxSchedulerHelper.handleResultErr(), bean("112", null, "x"));
        assertEquals("请重新登录", relogin.errors().get(0).getMessage());

        // The string code "2" is expected as the int 2 on ApiException, with the msg text carried
        // through unchanged.
        ApiException coded = (ApiException) run(RxSchedulerHelper.handleResultErr(), bean("2", null, "库存不足")).errors().get(0);
        assertEquals(2, coded.getCode());
        assertEquals("库存不足", coded.getMsg());

        // A bean with code "0" but no status or msg fails this transformer with code 1000.
        ApiException silent = (ApiException) run(RxSchedulerHelper.handleResultErr(), bean("0", null, null)).errors().get(0);
        assertEquals(1000, silent.getCode());
    }

    @Test
    public void huoEnvelopePassesOnlyOnZero() {
        ResponseBean<Object> ok = bean("0", null, null);
        // The other transformer passes this same bean, code "0" with status null, which
        // handleResultErr fails above.
        run(RxSchedulerHelper.handleResult(), ok).assertValue(ok);
        assertEquals("已下架", run(RxSchedulerHelper.handleResult(), bean("1", null, "已下架")).errors().get(0).getMessage());
    }

    @Test
    public void formBodyIsPlainPairsWithPhpArrays() {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("openid", "u 1");
        map.put("page", "1");
        // The space in "u 1" becomes "+" under form encoding, and the LinkedHashMap keeps
        // insertion order so the expected string is fixed.
        assertEquals("openid=u+1&page=1", NetUtils.encrypt(map));
        assertEquals("openid=u+1&page=1&ids[]=3&ids[]=4", NetUtils.encrypt(map, "ids", Arrays.asList("3", "4")));
        // A null list adds nothing at all, not an empty ids[] pair.
        assertEquals("openid=u+1&page=1", NetUtils.encrypt(map, "ids", null));
    }

    @Test
    public void offlineRequestsAnswerFromTheLastResponse() {
        Backend.start();
        String url = NetUtils.getClientBaseUrl() + "citys";
        // The online answer is turned into JSON with Gson so the offline one can be compared with
        // it field for field.
        String online = new Gson().toJson(RetrofitManager.getSingleton().Apiservice().sendGet(url).blockingFirst());
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network info makes the app see no connection before the second
        // identical GET.
        shadowOf(network).setActiveNetworkInfo(null);
        assertEquals(online, new Gson().toJson(RetrofitManager.getSingleton().Apiservice().sendGet(url).blockingFirst()));
    }
}
