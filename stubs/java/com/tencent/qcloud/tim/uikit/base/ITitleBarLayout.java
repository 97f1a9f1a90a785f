// Stand-in for TUIKit's title bar type: the title positions.
package com.tencent.qcloud.tim.uikit.base;

public interface ITitleBarLayout {
    enum POSITION {
        LEFT,
        MIDDLE,
        RIGHT
    }
}
