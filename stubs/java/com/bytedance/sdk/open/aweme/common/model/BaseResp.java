// Stand-in for the Douyin open SDK's response base: its type and error fields, read from the result intent's extras.
package com.bytedance.sdk.open.aweme.common.model;

import android.os.Bundle;

public class BaseResp {
    public int errorCode;
    public String errorMsg;

    public int getType() {
        return 0;
    }

    public void fromBundle(Bundle bundle) {
        errorCode = bundle.getInt("errorCode");
        errorMsg = bundle.getString("errorMsg");
    }
}
