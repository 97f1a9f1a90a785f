/*
 * A frame layout that stacks a TextureView and an optional control panel. The texture's Surface is
 * created when the texture becomes available and released when it is destroyed. start() hands this
 * view to MediaPlayerManager, which prepares the view's url on that surface. If no surface exists
 * yet, startWhenReady records the request and the availability callback replays it.
 */
package com.milario.component.widget.video.artplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

/** Video surface with a control panel on top; start() plays the url through MediaPlayerManager. */
public class VideoView extends FrameLayout {
    private String url;
    private Surface surface;
    private View controlPanel;
    /**
     * True only when the last start() ran before a surface existed; the availability callback
     * reads it to replay that start.
     */
    private boolean startWhenReady;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextureView textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                surface = new Surface(texture);
                // Replays a start() that came too early; by now the surface is set, so start()
                // clears the flag and plays if a url is set.
                if (startWhenReady) start();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                if (surface != null) surface.release();
                surface = null;
                // Returning true lets the TextureView release the SurfaceTexture itself, after
                // this view has dropped its own Surface.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    Surface getSurface() {
        return surface;
    }

    public void setControlPanel(View controlPanel) {
        // Removing the old panel keeps a single overlay. Because the panel is added after the
        // texture view, it draws above the video.
        if (this.controlPanel != null) removeView(this.controlPanel);
        this.controlPanel = controlPanel;
        addView(controlPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public View getControlPanel() {
        return controlPanel;
    }

    /** Plays now if the surface is there, else as soon as it is. */
    public void start() {
        // Recomputed on every call, so a start() made while a surface exists cancels a pending
        // one. With a surface but no url, nothing plays and nothing stays pending.
        startWhenReady = surface == null;
        if (url != null && surface != null) MediaPlayerManager.instance().play(this);
    }
}
