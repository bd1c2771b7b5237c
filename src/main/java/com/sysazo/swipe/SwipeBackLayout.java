/*
 * attachToActivity takes the decor view's first child into this layout and puts the layout in the
 * decor, so a drag moves the whole screen content. dragging and downX carry state from a gesture's
 * down event to its moves and its up event.
 */
package com.sysazo.swipe;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the activity's content; a drag that starts at the left edge moves it with the finger, and
 * released past a third of the width it finishes the activity, otherwise the content goes back.
 */
public class SwipeBackLayout extends FrameLayout {
    /**
     * Width of the edge zone in dp. At density 2 it is 40 px, so a down at x=39 can start a drag
     * and one at x=40 can't.
     */
    public static final int EDGE_SIZE_DP = 20;
    public Activity activity;
    public View contentView;
    public boolean enableGesture = true;
    public boolean dragging;
    public float downX;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run after the activity has a decor view with content.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decor.getChildAt(0);
        // A view can have only one parent, so the content leaves the decor before it joins this
        // layout.
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    public void setEnableGesture(boolean enable) {
        enableGesture = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only an edge down is intercepted, so children keep every other touch; once intercepted,
        // the rest of the gesture comes to onTouchEvent.
        return startsDrag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Decided on the down, so the moves and the up of the same gesture follow it; a
                // down outside the edge clears it.
                dragging = startsDrag(event);
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging)
                    contentView.setTranslationX(Math.max(0, event.getX() - downX));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a width of 900 the threshold is 300: released at 301 px the activity
                // finishes; at 300 the content animates back to 0.
                if (dragging && contentView.getTranslationX() > getWidth() / 3f)
                    activity.finish();
                else if (dragging)
                    contentView.animate().translationX(0);
                // Cleared on both up and cancel, so the next gesture starts from a clean state.
                dragging = false;
                return true;
        }
        // After a down, returning dragging claims the gesture only when it began at the edge.
        return dragging;
    }

    public boolean startsDrag(MotionEvent event) {
        // Only an ACTION_DOWN can start a drag, and only while the gesture is enabled.
        return enableGesture && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && event.getX() < EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
    }
}
