/*
 * Frame that owns a MediaPlayer and a texture render view. The render view calls
 * onSurfaceAvailable, which hands the new Surface to the player. release frees the player and the
 * render surfaces, then logs.
 */
package com.sysazo.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;
import android.widget.FrameLayout;

import lib.core.player.engine.RenderCallback;

import player.log.PlayerLog;
import player.render.RenderView;
import player.render.TextureRenderViewFactory;

public class VideoView extends FrameLayout implements RenderCallback {
    public final MediaPlayer player = new MediaPlayer();
    public final RenderView renderView;

    public VideoView(Context context) {
        super(context);
        renderView = new TextureRenderViewFactory().createRenderView(context);
        // Set before the view joins a window, so the callback is in place before the texture can
        // become available.
        renderView.setRenderCallback(this);
        addView(renderView.getView());
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        player.setSurface(surface);
    }

    public void release() {
        // The player lets go of the surface before the render view frees it.
        player.release();
        renderView.release();
        PlayerLog.log("VideoView released");
    }
}
