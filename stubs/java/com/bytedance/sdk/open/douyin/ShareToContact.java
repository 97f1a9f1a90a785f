// Stand-in for the Douyin open SDK's share-to-contact messages: the response type only.
package com.bytedance.sdk.open.douyin;

import com.bytedance.sdk.open.aweme.common.model.BaseResp;

public class ShareToContact {
    public static class Response extends BaseResp {
    }
}
