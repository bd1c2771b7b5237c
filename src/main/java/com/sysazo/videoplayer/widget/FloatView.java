/*
 * Frame with window-manager parameters for a floating window of its own. The constructor only
 * prepares wrap-content, non-focusable, translucent overlay parameters at (x, y); it does not add
 * the view. removeFromWindow takes the view off the window manager.
 */
package com.sysazo.videoplayer.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatView extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;

    public FloatView(Context context, int x, int y) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // With START|TOP gravity, x and y are offsets from the top-left corner of the screen.
        params.gravity = Gravity.START | Gravity.TOP;
        params.x = x;
        params.y = y;
    }

    public void removeFromWindow() {
        // Removes the view at once rather than on a later pass.
        windowManager.removeViewImmediate(this);
    }
}
