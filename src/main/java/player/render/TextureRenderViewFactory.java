/*
 * Factory that gives the player a new TextureRenderView on every createRenderView call.
 */
package player.render;

import android.content.Context;

import com.sysazo.videoplayer.render.TextureRenderView;

public class TextureRenderViewFactory extends RenderViewFactory {
    @Override
    public RenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
