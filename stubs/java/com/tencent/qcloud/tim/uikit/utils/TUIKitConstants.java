// Stand-in for TUIKit's constants: the custom message version.
package com.tencent.qcloud.tim.uikit.utils;

public class TUIKitConstants {
    public static final int version = 4;
}
