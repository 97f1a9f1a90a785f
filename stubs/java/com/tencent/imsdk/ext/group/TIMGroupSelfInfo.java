// Stand-in for the Tencent IM SDK's own membership in a group (the SDK needs its native library).
package com.tencent.imsdk.ext.group;

public class TIMGroupSelfInfo {
}
