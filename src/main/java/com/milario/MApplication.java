package com.milario;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.milario.common.exception.CrashReporter;
import com.milario.component.widget.videocache.HttpProxyCacheServer;
import com.milario.component.widget.videocache.file.Md5FileNameGenerator;
import com.milario.component.widget.videocache.file.UnlimitedDiskUsage;
import com.milario.component.widget.videocache.headers.EmptyHeadersInjector;
import com.milario.component.widget.videocache.sourcestorage.NoSourceInfoStorage;

import java.io.File;

import java.lang.reflect.Method;

/**
 * The application: keeps the app context for static callers, counts live activities, and
 * registers the ARouter route indexes before ARouter starts. The SDKs that need the user's
 * consent are started by StartPageActivity, not here.
 */
public class MApplication extends Application {

    /** The route indexes ARouter's build plugin would register: its own and the app's. */
    private static final String[] ROUTE_INDEXES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static MApplication instance;
    private static Context appContext;
    private static int activityCount;
    private HttpProxyCacheServer proxy;

    @Override
    public void onCreate() {
        super.onCreate();
        // ConstantValues reads the context in its static initialisers, so it is set first.
        instance = this;
        appContext = getApplicationContext();
        CrashReporter.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityCounter());
        registerRoutes();
        ARouter.init(this);
    }

    /** Registers the route indexes the way ARouter's build plugin does, so init needs no dex scan. */
    private static void registerRoutes() {
        try {
            Method register = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter")
                    .getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String index : ROUTE_INDEXES) {
                register.invoke(null, index);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route registration failed", e);
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    public static MApplication getInstance() {
        return instance;
    }

    public static MApplication instance() {
        return instance;
    }

    /** The video cache proxy, built on first use; videos are cached under the app's cache folder. */
    public static HttpProxyCacheServer getProxy(Context context) {
        MApplication app = (MApplication) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer.Builder(app)
                    .cacheDirectory(new File(app.getCacheDir(), "video-cache"))
                    .fileNameGenerator(new Md5FileNameGenerator())
                    .diskUsage(new UnlimitedDiskUsage())
                    .headerInjection(new EmptyHeadersInjector())
                    .sourceInfoStorage(new NoSourceInfoStorage())
                    .build();
        }
        return app.proxy;
    }

    /** Activities created and not yet destroyed. */
    public static int getActivityCount() {
        return activityCount;
    }

    private static class ActivityCounter implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activityCount++;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activityCount--;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    }
}
