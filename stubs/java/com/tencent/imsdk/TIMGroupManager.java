// Stand-in for the Tencent IM SDK's group manager: the IM service is not rebuilt; the signed-in user counts as a member of every group.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupSelfInfo;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getSelfInfo(String groupId, TIMValueCallBack<TIMGroupSelfInfo> callBack) {
        callBack.onSuccess(new TIMGroupSelfInfo());
    }
}
