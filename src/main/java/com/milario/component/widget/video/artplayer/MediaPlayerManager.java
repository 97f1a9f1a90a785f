package com.milario.component.widget.video.artplayer;

import android.content.Context;

/** One player for the app: the VideoView that plays now, and the engine it plays with. */
public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();
    private SystemMediaPlayer mediaPlayer = new SystemMediaPlayer();
    private VideoView currentVideoView;

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public void setMediaPlayer(SystemMediaPlayer mediaPlayer) {
        if (this.mediaPlayer != null && this.mediaPlayer != mediaPlayer) this.mediaPlayer.release();
        this.mediaPlayer = mediaPlayer;
    }

    public SystemMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public VideoView getCurrentVideoView() {
        return currentVideoView;
    }

    void play(VideoView videoView) {
        currentVideoView = videoView;
        mediaPlayer.prepare(videoView.getContext(), videoView.getUrl(), videoView.getSurface());
    }

    public void pause() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    /** Stops playback and lets go of the view when it belongs to the closing screen. */
    public void releasePlayerAndView(Context context) {
        if (currentVideoView == null || currentVideoView.getContext() == context) {
            if (mediaPlayer != null) mediaPlayer.release();
            currentVideoView = null;
        }
    }
}
