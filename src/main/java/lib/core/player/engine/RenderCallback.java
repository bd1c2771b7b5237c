/*
 * Callback a render view uses to hand over its Surface once the texture is ready.
 */
package lib.core.player.engine;

import android.view.Surface;

public interface RenderCallback {

    void onSurfaceAvailable(Surface surface);
}
