/*
 * Checks and requests runtime permissions by first reducing the asked-for list to those not yet
 * granted, then acting only on that remainder. The check path passes the denied list to one of
 * three callbacks. The request path hands it to the system, whose answer arrives in the activity's
 * onRequestPermissionsResult under the same request code. Requests and rationale lookups need an
 * Activity: with any other Context a request does nothing, and a check that finds denials always
 * reports the don't-ask outcome.
 */
package com.milario.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks and requests.
 * A check reports onHasPermission when all are granted; otherwise onUserHasAlreadyTurnedDown when
 * the user refused before (the system suggests explaining why), or else
 * onUserHasAlreadyTurnedDownAndDontAsk (never asked yet, or refused for good).
 */
public class PermissionUtils {

    public interface PermissionCheckCallBack {
        void onHasPermission();

        /**
         * Both refusal callbacks receive only the permissions still denied, not the full list
         * asked for; e.g. asking for camera and storage with camera already granted passes just
         * storage.
         */
        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    public interface PermissionRequestSuccessCallBack {
        void onHasPermission();
    }

    public static void checkPermission(Context context, String permission, PermissionCheckCallBack callBack) {
        checkMorePermissions(context, new String[]{permission}, callBack);
    }

    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        String[] denied = deniedPermissions(context, permissions);
        if (denied.length == 0) {
            callBack.onHasPermission();
        } else if (shouldExplain(context, denied)) {
            callBack.onUserHasAlreadyTurnedDown(denied);
        } else {
            callBack.onUserHasAlreadyTurnedDownAndDontAsk(denied);
        }
    }

    public static void requestPermission(Context context, String permission, int requestCode) {
        requestMorePermissions(context, new String[]{permission}, requestCode);
    }

    /**
     * The system dialog needs an Activity; with any other Context nothing happens and no callback
     * follows.
     */
    public static void requestMorePermissions(Context context, String[] permissions, int requestCode) {
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        }
    }

    /**
     * Requests the permissions not granted yet; when all are granted already, callBack runs at once.
     */
    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode,
                                                      PermissionRequestSuccessCallBack callBack) {
        String[] denied = deniedPermissions(context, permissions);
        if (denied.length == 0) {
            if (callBack != null) {
                callBack.onHasPermission();
            }
        } else {
            // Only the denied subset is requested, so granted permissions are not asked again;
            // callBack is not run on this branch, and the outcome has to be read in
            // onRequestPermissionsResult.
            requestMorePermissions(context, denied, requestCode);
        }
    }

    public static void checkAndRequestMorePermissions(Context context, String[] permissions, int requestCode) {
        checkAndRequestMorePermissions(context, permissions, requestCode, null);
    }

    /**
     * For onRequestPermissionsResult: the same three outcomes as a check, now after the request.
     */
    public static void onRequestMorePermissionsResult(Context context, String[] permissions,
                                                      PermissionCheckCallBack callBack) {
        // Re-reads the current grant state instead of the result arrays, so the three outcomes
        // reflect what is granted now.
        checkMorePermissions(context, permissions, callBack);
    }

    public static boolean isPermissionRequestSuccess(int[] grantResults) {
        // An empty array counts as failure, which covers a request the system cancelled before the
        // user answered.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens this app's page in the system settings, where the user can grant permissions.
     */
    public static void toAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Starting an activity from a non-Activity Context needs a new task, else the system
        // refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String[] deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    private static boolean shouldExplain(Context context, String[] permissions) {
        // Without an Activity no rationale can be looked up, so the caller falls through to the
        // don't-ask branch.
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }
}
