/*
 * Detaches a view from its parent when that parent is a ViewGroup; a null or other parent leaves
 * it alone.
 */
package lib.core.utils;

import android.view.View;
import android.view.ViewGroup;

public class VideoViewUtils {

    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }
}
