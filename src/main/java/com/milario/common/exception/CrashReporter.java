/*
 * Replaces the process-wide uncaught-exception handler with a singleton that writes a crash report
 * to external storage and then kills the process. init stores the context and the previous default
 * handler. uncaughtException ignores finalizer-watchdog timeouts, passes the exception to the
 * previous handler only when handleException returns false, and otherwise sleeps briefly and
 * exits. The report holds app and device details, the entries in mInfos, and the stack trace
 * followed by each cause.
 */
package com.milario.common.exception;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * CrashHandler
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "CrashHandler";

    /**
     * The handler that was in place before init; it still receives the exceptions for which
     * handleException returns false.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;
    private static CrashReporter mCrashReporter;
    private Context mContext;
    private Map<String,String> mInfos= new HashMap<String, String>();
    /**
     * Gives each file name a timestamp in the form crash-yyyy-MM-dd-HH-mm-ss-<millis>.log.
     */
    private DateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    private static final String PATH = "/com.milario/log/";

    private CrashReporter(){

    }

    public static CrashReporter getInstance(){
        if (mCrashReporter == null){
            mCrashReporter = new CrashReporter();
        }
        return mCrashReporter;
    }

    /**
     * Must run before any crash: saveCrashInfo2File reads mContext, which stays null until this
     * method sets it.
     */
    public void init(Context context){
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A TimeoutException on the finalizer watchdog thread falls into this empty branch, so no
        // report is written and the process is not killed here.
        if (thread.getName().equals("FinalizerWatchdogDaemon")&& ex instanceof TimeoutException) {
            // watchdog timeouts are ignored
        }else if (!handleException(ex) && mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(thread, ex);
         }else {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }


    }

    private boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Starts a thread that prepares its own Looper and loops until the Looper is quit. Nothing
        // here quits it, so the thread lasts until the process is killed.
        new Thread() {
            public void run() {
                Looper.prepare();
                Looper.loop();
            }
        }.start();
        String fileName = saveCrashInfo2File(ex);
        upload(fileName);
        return true;
    }

    private void upload(final String fileName) {
        // TODO: Upload File



    }

    private String saveCrashInfo2File(Throwable ex) {
        StringBuffer sb = new StringBuffer();
        PackageManager pm = mContext.getPackageManager();

        try {
            // If the package lookup throws, the version line and every device line are skipped,
            // because they are all in this try block.
            PackageInfo pi = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            sb.append("App Version:=" + pi.versionName + "_" + pi.versionCode + "\n");
            sb.append("OS Version:=" + Build.VERSION.RELEASE + "_" + Build.VERSION.SDK_INT + "\n");
            sb.append("Vendor:=" + Build.MANUFACTURER + "\n");
            sb.append("Model:=" + Build.MODEL + "\n");
            sb.append("CPU ABI: =" + Build.CPU_ABI + "\n");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        for (Map.Entry<String,String> entry:mInfos.entrySet()){
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");
        }

        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        ex.printStackTrace(pw);
        for(Throwable cause=ex.getCause();cause!=null;cause=cause.getCause()){
            cause.printStackTrace(pw);
        }
        pw.close();
        sb.append(writer.toString());
        try {
            long timestamp = System.currentTimeMillis();
            String time = mFormatter.format(new Date());
            String fileName  = "crash-" + time + "-" + timestamp + ".log";
            // When storage is not mounted, nothing is written, but the file name is still
            // returned.
            if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
                String pathez = Environment.getExternalStorageDirectory()+PATH;
                File dir = new File(pathez);
                if (!dir.exists()){
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(pathez+fileName);
                try {
                    fos.write(sb.toString().getBytes());
                } finally {
                    fos.close();
                }

            }
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "an error occured while writing file...");
        }

        return null;
    }
}
