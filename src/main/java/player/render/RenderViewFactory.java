/*
 * Abstract factory that lets the player choose which RenderView to create for a context.
 */
package player.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract RenderView createRenderView(Context context);
}
