package com.milario.common.net;

import com.socks.library.KLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 日志拦截器: logs each request (method, URL, form or JSON body) and the response (code, body).
 */
public class HttpLogInterceptor implements Interceptor {

    /**
     * Response bodies are peeked up to this many bytes, so the body stays readable for Retrofit.
     */
    private static final long MAX_LOGGED_BODY = 1024 * 1024;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        if (request.body() != null && !(request.body() instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        KLog.d("HTTP --> " + request.method() + " " + request.url() + (body.isEmpty() ? "" : " " + body));
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        long tookMs = (System.nanoTime() - start) / 1000000L;
        ResponseBody peek = response.peekBody(MAX_LOGGED_BODY);
        KLog.d("HTTP <-- " + response.code() + " " + request.url() + " (" + tookMs + "ms) " + peek.string());
        return response;
    }
}
