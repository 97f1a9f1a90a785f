/*
 * Connects a WebView's page to Java handlers. The constructor enables JavaScript and exposes a
 * JavascriptBridge as WVJBInterface, and onPageFinished injects BRIDGE_JS after every page load. A
 * page call sends handlerName, data and callbackId as JSON to notice, which posts dispatch to the
 * web view's thread. dispatch finds the named handler and gives it a callback that calls
 * _handleMessageFromJava, and that function then runs and removes the stored JavaScript callback.
 */
package com.milario.component.widget.web;

import android.annotation.SuppressLint;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * JavaScript bridge of a web view: the page calls WebViewJavascriptBridge.callHandler(name, data, callback),
 * which reaches the handler registered here under that name; the handler's answer goes back to the callback.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String TAG = "WVJBWebViewClient";
    /**
     * The window guard keeps an existing bridge and its pending callbacks if the script runs twice
     * on one page. Callback ids count up per page, such as cb_1 and cb_2.
     */
    private static final String BRIDGE_JS = "if(!window.WebViewJavascriptBridge){window.WebViewJavascriptBridge={"
            + "_cbs:{},_id:0,"
            + "callHandler:function(n,d,cb){var id='cb_'+(++this._id);if(cb){this._cbs[id]=cb;}"
            + "WVJBInterface.notice(JSON.stringify({handlerName:n,data:d,callbackId:id}));},"
            + "_handleMessageFromJava:function(m){var cb=this._cbs[m.responseId];if(cb){delete this._cbs[m.responseId];cb(m.responseData);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));}";

    protected final WebView webView;
    /**
     * One handler per name; registering a name again replaces the earlier handler.
     */
    private final Map<String, WVJBHandler> messageHandlers = new HashMap<>();
    private boolean logging;

    public interface WVJBResponseCallback {
        void callback(Object data);
    }

    public interface WVJBHandler {
        void request(Object data, WVJBResponseCallback callback);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JavascriptBridge(), "WVJBInterface");
    }

    public void enableLogging() {
        logging = true;
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Because the script is injected only when loading finishes, page code must wait for the
        // WebViewJavascriptBridgeReady event it dispatches before calling the bridge.
        view.loadUrl("javascript:" + BRIDGE_JS);
    }

    /** Hands a message of the page to its handler, on the web view's thread. */
    void dispatch(String json) {
        if (logging) {
            Log.d(TAG, "receive: " + json);
        }
        try {
            JSONObject message = new JSONObject(json);
            // An unknown or missing handler name drops the message, so the page's stored callback
            // never runs.
            WVJBHandler handler = messageHandlers.get(message.optString("handlerName"));
            if (handler == null) {
                return;
            }
            final String callbackId = message.optString("callbackId");
            handler.request(message.opt("data"), data -> {
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                    // The response object's string form is a JSON object literal, which is a valid
                    // JavaScript argument for _handleMessageFromJava.
                    webView.loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromJava(" + response + ")");
                } catch (JSONException e) {
                    Log.e(TAG, "response", e);
                }
            });
        } catch (JSONException e) {
            Log.e(TAG, "message", e);
        }
    }

    private class JavascriptBridge {
        @JavascriptInterface
        public void notice(final String json) {
            // JavascriptInterface methods run on a WebView background thread; posting moves
            // dispatch onto the thread where handlers and loadUrl may use the web view.
            webView.post(() -> dispatch(json));
        }
    }
}
