/*
 * Supplies the startup tasks by name. The constructor passes a lambda that maps each name from
 * HsyxTask to a new task with its priority, and each nested Task subclass does one piece of setup
 * in run. StartTask does nothing and serves as the root that a project depends on. UiStatusTask
 * and UserInfoTask initialise the UI-state and user-info managers, ThirdTask sets up the push,
 * analytics, WeChat and BeeCloud SDKs with debug modes off, and ServiceTask initialises the JXIm
 * chat manager.
 */
package com.milario.component.service;

import android.content.Context;

import cn.beecloud.BeeCloud;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.milario.MApplication;
import com.milario.model.helper.UiStateManager;
import com.milario.model.helper.UserInfoManager;
import com.common.anchors.Project;
import com.common.anchors.Task;
import com.jxccp.im.chat.manager.JXImManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class HsyxTaskFactory extends Project.TaskFactory {
    public HsyxTaskFactory() {
        // Each call builds a fresh instance, so asking twice for one name gives two separate
        // tasks, and a name with no case returns null. The UI-state task gets priority 9 and user
        // info gets 8, both above the 1 given to the third-party and service tasks.
        super(name -> {
            switch (name) {
                case HsyxTask.UI_THREAD_TASK:
                    return new StartTask();
                case HsyxTask.UiStatusTask:
                    UiStatusTask uiStatusTask = new UiStatusTask();
                    uiStatusTask.setPriority(9);
                    return uiStatusTask;
                case HsyxTask.UserTask:
                    UserInfoTask userInfoTask = new UserInfoTask();
                    userInfoTask.setPriority(8);
                    return userInfoTask;
                case HsyxTask.ThirdTask:
                    ThirdTask thirdTask = new ThirdTask();
                    thirdTask.setPriority(1);
                    return thirdTask;
                case HsyxTask.ServiceTask:
                    ServiceTask edaSupportTask = new ServiceTask();
                    edaSupportTask.setPriority(1);
                    return edaSupportTask;
                default:
                    return null;
            }
        });
    }


    public static class UiStatusTask extends Task {
        public UiStatusTask() {
            super(HsyxTask.UiStatusTask);
        }

        @Override
        protected void run(String name) {
            UiStateManager.getInstance().init();
        }
    }

    public static class UserInfoTask extends Task {
        public UserInfoTask() {
            super(HsyxTask.UserTask);

        }

        @Override
        protected void run(String name) {
            UserInfoManager.initInstance();
        }

    }

    public static class ThirdTask extends Task {
        public ThirdTask() {
            super(HsyxTask.ThirdTask, true);

        }

        @Override
        protected void run(String name) {
            // Every SDK here is set up with the application context from MApplication, so this
            // task depends on that context being available when it runs.
            Context context = MApplication.getAppContext();
            JPushInterface.init(context);
            JPushInterface.setDebugMode(false);
            JAnalyticsInterface.init(context);
            JAnalyticsInterface.setDebugMode(false);
            IWXAPI api = WXAPIFactory.createWXAPI(context, null);
            api.registerApp("YOUR_WX_APP_ID");
            BeeCloud.setSandbox(false);
            BeeCloud.setAppIdAndSecret("YOUR_BEECLOUD_APP_ID", "YOUR_BEECLOUD_APP_SECRET");

        }
    }


    public static class ServiceTask extends Task {
        public ServiceTask() {
            super(HsyxTask.ServiceTask);
        }

        @Override
        protected void run(String name) {
            JXImManager.getInstance().init(MApplication.getAppContext(), "YOUR_JX_APP_KEY");
            JXImManager.getInstance().setDebugMode(false);
        }
    }

    public static class StartTask extends Task {
        public StartTask() {
            // Named with UI_THREAD_TASK, the same key the factory maps back to a new StartTask.
            super(HsyxTask.UI_THREAD_TASK);
        }

        @Override
        protected void run(String name) {
        }
    }
}
