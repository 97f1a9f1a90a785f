/*
 * Supplies a lazily created singleton built on HsyxTRTCCallImpl and overrides only sign-in.
 * Sign-in is routed through the IM kit's login, so the call and IM sessions use the same user.
 */
package com.milario.model.helper.trtc.impl;

import android.content.Context;

import com.milario.model.helper.trtc.TRTCCalling;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * The process's one {@link TRTCCalling}: {@link HsyxTRTCCallImpl}, signed in through the IM kit.
 */
public class TRTCCallingImpl extends HsyxTRTCCallImpl {
    /**
     * Set once by sharedInstance and kept for the process's lifetime.
     */
    private static TRTCCallingImpl sInstance;

    private TRTCCallingImpl(Context context) {
        super(context);
    }

    public static synchronized TRTCCalling sharedInstance(Context context) {
        if (sInstance == null) {
            // Only the application context is kept, so the singleton holds no activity. Contexts
            // passed on later calls are ignored.
            sInstance = new TRTCCallingImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack) {
        // Maps the kit's callback onto ActionCallBack, dropping the module name and the result
        // data. A null callBack is allowed.
        TUIKit.login(userId, userSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (callBack != null) {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (callBack != null) {
                    callBack.onError(errCode, errMsg);
                }
            }
        });
    }
}
