/*
 * Both entry points ignore a null activity and start a CheckUpdateTask. checkForUpdate runs it
 * quietly, without the progress dialog or the no-update toast, while checkForUpdateWithDialog
 * shows both.
 */
package com.milario.component.service.update;

import com.milario.common.base.BaseActivity;
import com.socks.library.KLog;

/**
 * UpdateChecker 实现了检查应用更新的功能。
 * 依次检查版本更新的方法为：
 * 1、先获取服务端返回的最新版本号；
 * 2、比较获取的版本号与当前应用的版本号；
 * 3、弹出 dialog，提示用户更新；
 *
 */

public class UpdateChecker {

    private static final String TAG = "UpdateChecker";

    public static void checkForUpdate(BaseActivity context) {
        if (context == null) {
            KLog.d(TAG, "The arg context is null");
            return;
        }
        try {
            // Only this quiet variant catches exceptions thrown by execute.
            new CheckUpdateTask(context, false).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void checkForUpdateWithDialog(BaseActivity context) {
        if (context == null) {
            KLog.d(TAG, "The arg context is null");
            return;
        }
        new CheckUpdateTask(context, true).execute();
    }

}
