// Stand-in for TUIKit's voice message player: the stand-in chat has no voice messages, so nothing plays.
package com.tencent.qcloud.tim.uikit.component;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public void stopPlay() {
    }
}
