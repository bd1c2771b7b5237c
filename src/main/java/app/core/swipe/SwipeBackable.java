/*
 * Contract for screens exposing a swipe-back layout and a switch for its gesture.
 */
package app.core.swipe;

import com.sysazo.swipe.SwipeBackLayout;

public interface SwipeBackable {

    SwipeBackLayout getSwipeBackLayout();

    void setSwipeGestureEnabled(boolean enabled);
}
