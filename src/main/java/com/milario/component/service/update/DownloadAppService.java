/*
 * Downloads an APK from the URL in the intent's "apkurl" extra into the cache directory, shows
 * percentage progress in a notification, then launches the system installer. onHandleIntent drives
 * the whole run. It creates the notification channel on Android O and later, builds the shared
 * mBuilder, streams the file while updateProgress reposts the notification, and finally calls
 * installAPk. Progress, failure and completion all use the one NOTIFICATION_ID, so each update
 * replaces the last, and success cancels it.
 */
package com.milario.component.service.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.milario.MApplication;
import com.milario.R;
import com.socks.library.KLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DownloadAppService extends IntentService {
    private static final int BUFFER_SIZE = 10 * 1024;
    private final static String TAG = "DownloadService";
    private static final int NOTIFICATION_ID = 0;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    public final static String CHANNEL_ID = "hsyx";
    private static final String CHANNEL_NAME = "霍氏优选";

    public DownloadAppService() {
        super("DownloadAppService");
    }

    /**
     * IntentService runs this on its worker thread, one intent at a time. That allows the blocking
     * network read here and keeps mNotifyManager and mBuilder from being used by two downloads at
     * once.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        mNotifyManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from API 26, and the channel must be made before the builder posts
        // to CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }
        mBuilder = getNotification();
        String urlStr;
        // A missing or empty URL does nothing, not even a notification.
        if(!TextUtils.isEmpty(urlStr = intent.getStringExtra("apkurl"))){
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(urlStr);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(false);
                urlConnection.setConnectTimeout(10 * 1000);
                urlConnection.setReadTimeout(10 * 1000);
                urlConnection.setRequestProperty("Connection", "Keep-Alive");
                urlConnection.setRequestProperty("Charset", "UTF-8");
                // Asks for an uncompressed body so the Content-Length matches the bytes read,
                // which the percentage depends on.
                urlConnection.setRequestProperty("Accept-Encoding", "identity");
                urlConnection.connect();

                // getContentLength gives -1 when the server sends no length; progress then stays
                // at 0 for the whole download.
                long bytetotal = urlConnection.getContentLength();
                long bytesum = 0;

                int byteread = 0;
                int progress = 0;
                in = urlConnection.getInputStream();
                // The timestamp gives each download its own file name, so earlier files are not
                // overwritten.
                File file = new File(getCacheDir() + File.separator, "clan" + System.currentTimeMillis() + ".apk");

                out = new FileOutputStream(file);
                byte[] buffer = new byte[BUFFER_SIZE];
                while ((byteread = in.read(buffer)) != -1) {
                    bytesum += byteread;
                    out.write(buffer, 0, byteread);
                    // For example, 500,000 of 2,000,000 bytes gives 50,000,000 / 2,000,000 = 25.
                    // The long multiply keeps large files from overflowing before the divide.
                    int tempProgress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : progress;
                    // Posting only when the whole percent changes limits the notification to about
                    // 100 updates instead of one per buffer.
                    if (tempProgress != progress) {
                        progress = tempProgress;
                        updateProgress(progress);
                    }
                }
                installAPk(file);
                // Runs after the installer is started and removes the progress notification. An
                // exception before this point leaves the failure text instead.
                mNotifyManager.cancel(NOTIFICATION_ID);
            } catch (Exception e) {
                e.printStackTrace();
                KLog.d(TAG, "download apk file error");
                // setProgress(0, 0, false) removes the bar so only the failure text shows.
                mBuilder.setContentText("下载失败").setProgress(0, 0, false);
                mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
            } finally {
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                    }
                if (in != null)
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
            }
        }

    }











    /**
     * Creates a default-importance channel with lights and vibration off, no sound, and hidden on
     * the lock screen. Each download calls this again with the same CHANNEL_ID, which leaves the
     * existing channel in place.
     */
    private void createNotificationChannel() {
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        channel.canBypassDnd();//可否绕过，请勿打扰模式
        channel.enableLights(false);//闪光
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);//锁屏不显示通知
        channel.setLightColor(Color.RED);//指定闪关是的灯光颜色
        channel.canShowBadge();//桌面launcher消息角标
        channel.enableVibration(false);//是否允许震动
        channel.getAudioAttributes();//获取系统通知响铃声音配置
        channel.getGroup();//获取通知渠道组
        channel.setBypassDnd(true);//设置可以绕过，请勿打扰模式
        channel.setVibrationPattern(new long[]{0});//设置震动模式
        channel.shouldShowLights();//是否会闪光
        try {
            channel.setSound(null,null);//设置静音
        } catch (Exception ignored) {
        }
        mNotifyManager.createNotificationChannel(channel);
    }

    public NotificationCompat.Builder getNotification() {
        NotificationCompat.Builder builder;
        // From API 26 the builder must name a channel; older versions take the priority set
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(getApplicationContext());
            builder.setPriority(Notification.PRIORITY_DEFAULT);
        }
        try {
            // Keeps the many progress reposts from sounding or vibrating again after the first.
            builder.setOnlyAlertOnce(true);
        } catch (Exception e) {
        }
        builder.setContentTitle(getString(getApplicationInfo().labelRes));
        builder.setSmallIcon(getApplicationInfo().icon);
        builder.setAutoCancel(true);

        return builder;
    }

    private void updateProgress(int progress) {
        //“正在下载”+进度
        mBuilder.setContentText(getString(R.string.android_auto_update_download_progress, progress))
                // 下载进度
                .setProgress(100, progress, false);
        // The pending intent wraps an empty Intent and is rebuilt on each update;
        // FLAG_CANCEL_CURRENT cancels the one made before.
        PendingIntent pendingintent = PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pendingintent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    private void installAPk(File file) {
        try {

            if (Build.VERSION.SDK_INT >= 24) {

                Uri uri = FileProvider.getUriForFile(this, "com.milario.fileProvider", file);//与Manifest里定义的provider的属性值一样

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 兼容处理
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                try {
                    //遍历所有能够安装 APK 的应用程序（即可以处理 Intent.ACTION_VIEW 动作和 application/vnd.android.package-archive 类型的应用程序）
                    List<ResolveInfo> resInfoList = MApplication.getAppContext().getPackageManager()
                            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    //授予 Uri 临时权限，以便这些应用程序可以访问新的 URI
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        MApplication.getAppContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                } catch (Exception e) {

                }
                // Failures in the grant loop are ignored, so the installer is still started. The
                // read-grant flag on the intent also gives the started activity read access.
                startActivity(intent);
            } else {
                try {
                    //修改APK权限  设为644  其他应用只读
                    String[] command = {"chmod", "644", file.toString()};
                    // The cache directory is private to the app, so the installer, being another
                    // app, could not read the file without this mode change.
                    new ProcessBuilder(command).start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }
}
