/*
 * Sends a POST with a form content type and a token header to the given URL and returns the
 * response body as one string, or null on any exception.
 */
package com.milario.component.service.update;

import android.os.Build;

import com.socks.library.KLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUpdateRequest {

    private  static  final String TAG = "HttpUpdateRequest";

    public static String get(String url) {
        URL serverUrl = null;
        HttpURLConnection conn = null;
        InputStream in = null;
        BufferedReader reader = null;
        try {
            serverUrl = new URL(url);
            conn = (HttpURLConnection) serverUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-type", "application/x-www-form-urlencoded; charset=utf-8");
            conn.addRequestProperty("token", "YOUR_API_TOKEN");
            if (Build.VERSION.SDK_INT > 13 && Build.VERSION.SDK_INT < 19) {
                conn.setRequestProperty("Connection", "close");
            }
            in = conn.getInputStream();
            reader = new BufferedReader(new InputStreamReader(in));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine drops line breaks, so a body of several lines comes back joined into one
            // line.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(TAG, "http post error");
        } finally {
            // These also run after the return above, closing the reader, the stream and the
            // connection whatever the outcome.
            CloseUtils.closeQuietly(reader);
            CloseUtils.closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only after an exception, which covers bad URLs, I/O errors, and HTTP error codes
        // that make getInputStream throw.
        return null;
    }
}
