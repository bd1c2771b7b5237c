/*
 * Contract for a view that renders video: it takes scale, size and rotation settings, exposes its
 * Android View, and reports through a render callback.
 */
package player.render;

import android.view.View;

import androidx.annotation.NonNull;

import lib.core.player.engine.RenderCallback;

public interface RenderView {

    void setScaleType(int scaleType);

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoRotation(int degree);

    View getView();

    void release();

    void setRenderCallback(@NonNull RenderCallback callback);

}
