/*
 * Pairs an activity, fixed at construction, with a swipe-back layout field that the constructor
 * leaves null.
 */
package app.core.swipe;

import android.app.Activity;

import com.sysazo.swipe.SwipeBackLayout;

public class SwipeBackHelper {
    public final Activity activity;
    public SwipeBackLayout swipeBackLayout;

    public SwipeBackHelper(Activity activity) {
        this.activity = activity;
    }
}
