/*
 * Maps any request failure to an ApiException that carries a numeric code and a message for the
 * user, testing the exception types in a fixed order.
 */
package com.milario.common.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ExceptionHandle {

    public static final int UN_KNOWN_ERROR = 1000;
    public static final int ANALYTIC_SERVER_DATA_ERROR = 1001;
    public static final int ANALYTIC_CLIENT_DATA_ERROR = 1002;
    public static final int CONNECT_ERROR = 1003;
    public static final int TIME_OUT_ERROR = 1004;


    /**
     * Order matters: an ApiException whose message equals 用户未注册 is wrapped again with code 401
     * instead of being returned as it is, because the message test runs before the instanceof
     * ApiException check.
     */
    public static ApiException handleException(Exception e) {
        ApiException apiException;
        if (e instanceof HttpException) {
            //底层错误
            apiException = new ApiException(e, ((HttpException) e).code());
            apiException.setMsg("请检查网络连接设置");
            e.printStackTrace();
        } else if (e instanceof ServerException) {
            //开发者自定义错误
            apiException = new ApiException(e, ((ServerException) e).getCode());
            apiException.setMsg(((ServerException) e).getMsg());
        } else if (e instanceof JsonParseException || e instanceof JSONException
            || e instanceof ParseException || e instanceof MalformedJsonException) {
            apiException = new ApiException(e, ANALYTIC_SERVER_DATA_ERROR);
            apiException.setMsg("解析错误");

        } else if (e instanceof ConnectException) {
            apiException = new ApiException(e, CONNECT_ERROR);
            apiException.setMsg("连接失败");
        } else if (e instanceof SocketTimeoutException) {
            apiException = new ApiException(e, TIME_OUT_ERROR);
            apiException.setMsg("请检查网络连接设置");
        } else {
            // equalsIgnoreCase returns false for a null argument, so an exception with no message
            // moves on to the checks below.
            if ("用户未注册".equalsIgnoreCase(e.getMessage())) {
                apiException = new ApiException(e, 401);
                apiException.setMsg(e.getMessage());
            } else {
                if (e instanceof ApiException) {
                    apiException = (ApiException) e;
                } else {
                    // Any other exception gets code 1000 and keeps its own message, which can be
                    // null.
                    apiException = new ApiException(e, UN_KNOWN_ERROR);
                    apiException.setMsg(e.getMessage());
                }
            }

        }
        return apiException;
    }
}
