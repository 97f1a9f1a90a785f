// Stand-in for KLog (com.socks.library): static log calls on android.util.Log, tagged with the calling class.
package com.socks.library;

import android.util.Log;

public final class KLog {
    private KLog() {
    }

    public static void d(Object msg) {
        log(Log.DEBUG, null, msg);
    }

    public static void d(String tag, Object msg) {
        log(Log.DEBUG, tag, msg);
    }

    public static void i(Object msg) {
        log(Log.INFO, null, msg);
    }

    public static void i(String tag, Object msg) {
        log(Log.INFO, tag, msg);
    }

    public static void w(Object msg) {
        log(Log.WARN, null, msg);
    }

    public static void e(Object msg) {
        log(Log.ERROR, null, msg);
    }

    public static void e(String tag, Object msg) {
        log(Log.ERROR, tag, msg);
    }

    public static void a(Object msg) {
        log(Log.ASSERT, null, msg);
    }

    /** Logs "[(File.java:line)#method] msg", tagged with the caller's simple class name unless a tag is given. */
    private static void log(int priority, String tag, Object msg) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String className = caller.getClassName();
        if (tag == null) {
            tag = className.substring(className.lastIndexOf('.') + 1);
            int inner = tag.indexOf('$');
            if (inner > 0) {
                tag = tag.substring(0, inner);
            }
        }
        String text = msg == null ? "Log with null object" : msg.toString();
        // The text goes out in one call, while KLog splits messages longer than 4000 characters
        // over several log lines.
        Log.println(priority, tag, "[(" + caller.getFileName() + ":" + caller.getLineNumber() + ")#" + caller.getMethodName() + "] " + text);
    }
}
