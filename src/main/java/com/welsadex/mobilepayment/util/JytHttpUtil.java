/*
 * Sends a form-encoded POST on its own thread and delivers the reply text to an Android Handler,
 * so the caller never blocks on the network. sendRequestWithPost starts the thread, and post
 * builds the form, writes it and reads the body as UTF-8. An IOException or a non-200 status
 * becomes "", which the receiver cannot tell apart from an empty body.
 */
package com.welsadex.mobilepayment.util;

import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 竣银通 HTTP 工具类
 */
public class JytHttpUtil {

    /**
     * Used for both connect and read, so connecting may wait up to 30 000 ms and each blocking
     * read up to another 30 000 ms.
     */
    private static final int TIMEOUT_MS = 30 * 1000;

    /**
     * Posts params as a form on a background thread and hands the reply text to handler as
     * msg.obj; a failed or timed-out request hands over "".
     */
    public static void sendRequestWithPost(Map<String, String> params, String urlPath, Handler handler) {
        new Thread(() -> {
            String reply;
            try {
                reply = post(params, urlPath);
            } catch (IOException e) {
                reply = "";
            }
            // The message has what 0 and obj set to the reply; sendToTarget queues it, so
            // handleMessage runs on the Looper thread that owns handler.
            handler.obtainMessage(0, reply).sendToTarget();
        }, "jyt-http").start();
    }

    private static String post(Map<String, String> params, String urlPath) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The separator goes only between pairs: a map {a=1, b=2} gives a=1&b=2, in the map's
            // iteration order.
            if (form.length() > 0) {
                form.append('&');
            }
            // Keys and values are both URL-encoded, with a space becoming '+'; a null value is
            // sent as an empty one, giving key=.
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(urlPath).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200, 204 included, returns "" without reading the error
            // stream.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on every path out of the try, including the early return and thrown exceptions.
            connection.disconnect();
        }
    }
}
