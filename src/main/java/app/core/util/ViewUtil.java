/*
 * Inflates a layout with no parent, using the context in AppContextHolder, which has to be set
 * before the first call.
 */
package app.core.util;

import android.view.LayoutInflater;
import android.view.View;

import lib.core.AppContextHolder;

public class ViewUtil {

    public static View inflate(int layoutId) {
        return LayoutInflater.from(AppContextHolder.getInstance().context).inflate(layoutId, null);
    }
}
