/*
 * Wraps one android.media.MediaPlayer at a time. prepare throws away the previous instance, sets
 * up a looping player on the given surface, and starts it from the prepared callback. pause and
 * isPlaying catch the IllegalStateException that a player in the wrong state raises.
 */
package com.milario.component.widget.video.artplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

/** The player engine on android.media.MediaPlayer: prepares the url and starts once prepared. */
public class SystemMediaPlayer {
    private MediaPlayer mediaPlayer;

    public void prepare(Context context, String url, Surface surface) {
        // Releasing first means a second prepare never leaves an earlier player running alongside
        // the new one.
        release();
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            if (surface != null) mediaPlayer.setSurface(surface);
            mediaPlayer.setLooping(true);
            // prepareAsync returns at once, so prepare never blocks its caller; playback begins in
            // this callback once preparation completes.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // an unplayable source leaves the view showing its panel only
            release();
        }
    }

    public void start() {
        if (mediaPlayer != null) mediaPlayer.start();
    }

    public void pause() {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) mediaPlayer.pause();
        } catch (IllegalStateException ignored) {
        }
    }

    public boolean isPlaying() {
        try {
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    /**
     * Nulling the field lets release be called repeatedly, and makes start, pause and isPlaying
     * treat a released player as absent.
     */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
