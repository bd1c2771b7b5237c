/*
 * TextureView that wraps its SurfaceTexture in a Surface for a RenderCallback and sizes itself to
 * the video. setVideoSize and setScaleType only store values and request layout. onMeasure then
 * applies them, keeping the video's aspect ratio in FIT mode, and records the size it picks in
 * renderSize. release frees the Surface and SurfaceTexture kept from onSurfaceTextureAvailable.
 */
package com.sysazo.videoplayer.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

import lib.core.player.engine.RenderCallback;

import player.render.RenderSize;
import player.render.RenderView;

public class TextureRenderView extends TextureView implements RenderView, TextureView.SurfaceTextureListener {
    public static final int SCALE_TYPE_FIT = 0;
    public static final int SCALE_TYPE_FILL = 1;

    public final RenderSize renderSize = new RenderSize();
    public int scaleType = SCALE_TYPE_FIT;
    public RenderCallback callback;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        // Listening to itself, the view learns when its texture surface is ready.
        setSurfaceTextureListener(this);
    }

    @Override
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
        requestLayout();
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        renderSize.videoWidth = videoWidth;
        renderSize.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void setVideoRotation(int degree) {
        // Rotates the whole view, not the picture inside it.
        setRotation(degree);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void release() {
        // Both stay null until onSurfaceTextureAvailable has run, so each is checked before
        // release.
        if (surface != null)
            surface.release();
        if (surfaceTexture != null)
            surfaceTexture.release();
    }

    @Override
    public void setRenderCallback(@NonNull RenderCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int videoWidth = renderSize.videoWidth;
        int videoHeight = renderSize.videoHeight;
        // In FILL mode, or while the video size is 0 (not yet known), the view takes the full size
        // it is offered.
        if (scaleType == SCALE_TYPE_FIT && videoWidth > 0 && videoHeight > 0) {
            // Compares aspect ratios by cross-multiplying, with no division. For a 1080x1920 box
            // and a 1920x1080 video, 1920*1920 > 1080*1080, so height = 1080*1080/1920 = 607. For
            // a 1080x600 box and a 1280x720 video, 768000 is not greater than 777600, so width =
            // 600*1280/720 = 1066.
            if (videoWidth * height > width * videoHeight)
                height = width * videoHeight / videoWidth;
            else
                width = height * videoWidth / videoHeight;
        }
        renderSize.width = width;
        renderSize.height = height;
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        this.surfaceTexture = surfaceTexture;
        // A new Surface wraps each texture the view hands over.
        surface = new Surface(surfaceTexture);
        // With no callback set yet, the surface is only kept in the field.
        if (callback != null)
            callback.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false means the framework leaves this SurfaceTexture alone; release() here
        // frees it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
