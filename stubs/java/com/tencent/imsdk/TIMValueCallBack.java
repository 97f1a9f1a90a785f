// Stand-in for the Tencent IM SDK's result callback (the SDK needs its native library; the IM service is not rebuilt).
package com.tencent.imsdk;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
