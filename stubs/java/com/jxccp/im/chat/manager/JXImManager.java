// Stand-in for the Jiaxin customer-service SDK: there is no service here, so set-up calls do nothing.
package com.jxccp.im.chat.manager;

import android.content.Context;

public class JXImManager {
    private static final JXImManager INSTANCE = new JXImManager();

    public static JXImManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey) {
    }

    public void setDebugMode(boolean debug) {
    }
}
