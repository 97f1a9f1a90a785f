// Stand-in for the camera QR scanner: there is no camera here, so startScanner opens nothing; a result comes back only through onActivityResult.
package com.qrcore.util;

import android.app.Activity;
import android.content.Intent;

public class QRScannerHelper {
    public static final int REQUEST_CODE = 0x0514;
    public static final String EXTRA_RESULT = "result";

    public interface OnScannerCallBack {
        void onScannerBack(String result);
    }

    private OnScannerCallBack callBack;

    public QRScannerHelper(Activity activity) {
    }

    public void setCallBack(OnScannerCallBack callBack) {
        this.callBack = callBack;
    }

    public void startScanner() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && callBack != null) {
            callBack.onScannerBack(data.getStringExtra(EXTRA_RESULT));
        }
    }
}
