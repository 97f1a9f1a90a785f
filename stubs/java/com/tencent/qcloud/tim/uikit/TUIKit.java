// Stand-in for Tencent's TUIKit chat UI kit: there is no IM server here, so login succeeds locally.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void login(String userId, String userSig, IUIKitCallBack callBack) {
        callBack.onSuccess(null);
    }
}
