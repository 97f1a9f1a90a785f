// Stand-in for TUIKit's settings: the stand-in kit has none.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
}
