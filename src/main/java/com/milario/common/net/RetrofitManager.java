/*
 * Builds one shared Retrofit client on first use, over an OkHttpClient that logs each call, adds a
 * token header and picks the network or the disk cache by connectivity. The client is built inside
 * the private constructor, so the first getSingleton call needs MApplication's context already
 * set, since the cache folder is read from it. Apiservice then turns ApiService into a callable
 * proxy against the shop base URL.
 */
package com.milario.common.net;

import com.milario.MApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: Retrofit请求管理者 (单例模式)
 */
public class RetrofitManager {

    /**
     * 读取超时 (单位:分钟)
     */
    private static final int READ_TIMEOUT = 30;
    /**
     * 连接超时 (单位:秒)
     */
    private static final int CONN_TIMEOUT = 30;
    /**
     * 缓存大小 (单位:字节)
     */
    private static final int CACHE_SIZE = 10 * 1024 * 1024;

    private Retrofit retrofit;
    /**
     * Volatile so a thread that skips the lock in getSingleton sees a fully built manager, not a
     * half-initialised one.
     */
    private volatile static RetrofitManager retrofitManager;


    /**
     * 方法描述： 获取RetrofitManager 单例
     *
     * @return RetrofitManager单例
     */
    public static RetrofitManager getSingleton() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                // Checked again under the lock, so two threads racing past the first check build
                // only one manager.
                if (retrofitManager == null) {
                    retrofitManager = new RetrofitManager();
                }
            }
        }
        return retrofitManager;
    }


    /**
     * 方法描述：构造函数
     */
    private RetrofitManager() {
        initRetrofitManager();
    }

    /**
     * 方法描述：初始化RetrofitManager
     */
    private void initRetrofitManager() {

        // 日志拦截器
        HttpLogInterceptor httpLogInterceptor = new HttpLogInterceptor();
        // header拦截器
        Interceptor headerFiledInterceptor = chain -> {

            // Runs after the log interceptor, since OkHttp runs interceptors in the order they
            // were added, so logged requests show neither the token nor the cache control.
            Request originalRequest = chain.request();
            Boolean isNetworkReachable = NetUtils.isNetworkReachable(MApplication.getAppContext());
            Request.Builder builder;
            if (isNetworkReachable) {
                builder = originalRequest.newBuilder()
                        // 设置请求头
                        .addHeader("token", "YOUR_API_TOKEN")
                        // 有网络时强制走网络
                        .cacheControl(CacheControl.FORCE_NETWORK);
            } else {
                // Offline, only the 10 MB disk cache can answer; OkHttp returns a 504 when nothing
                // cached fits the request.
                builder = originalRequest.newBuilder()
                        // 设置请求头
                        .addHeader("token", "YOUR_API_TOKEN")
                        // 无网络时强制读缓存
                        .cacheControl(CacheControl.FORCE_CACHE);
            }
            Request modifiedRequest = builder.build();
            return chain.proceed(modifiedRequest);
        };
        // 获取OkHttpClient对象
        OkHttpClient httpClient = new OkHttpClient()
                .newBuilder()
                .addInterceptor(httpLogInterceptor)
                .addInterceptor(headerFiledInterceptor)
                .readTimeout(READ_TIMEOUT, TimeUnit.MINUTES)
                .connectTimeout(CONN_TIMEOUT, TimeUnit.SECONDS)
                .cache(new Cache(new File(MApplication.getAppContext().getCacheDir(), "http"), CACHE_SIZE))
                .build();

        // 重新构建Retrofit
        retrofit = new Retrofit.Builder()
                // 设置OKHttpClient
                .client(httpClient)
                // 设置baseUrl
                .baseUrl(NetUtils.getBaseUrl())
                // 使用Rxjava
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    /**
     * 方法描述： http请求接口
     */
    public ApiService Apiservice() {
        // The base URL was read from NetUtils when the manager was built, so a later change to
        // milario.backend does not reach these calls.
        return retrofit.create(ApiService.class);
    }
}
