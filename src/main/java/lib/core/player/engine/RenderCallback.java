package lib.core.player.engine;

import android.view.Surface;

/**
 * Receives the Surface once the render view's surface is ready.
 */
public interface RenderCallback {

    void onSurfaceAvailable(Surface surface);
}
