// Stand-in for the UnionPay payment plug-in: there is no plug-in here, so no payment starts (unpaid).
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
