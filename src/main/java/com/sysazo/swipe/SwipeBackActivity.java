/*
 * Activity base that creates a SwipeBackHelper and inflates its SwipeBackLayout in onCreate. It
 * then attaches the layout in onPostCreate, after subclasses have set their content. View lookups
 * fall back to that layout.
 */
package com.sysazo.swipe;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.core.swipe.SwipeBackable;
import app.core.swipe.SwipeBackHelper;
import app.core.util.ViewUtil;

import com.sysazo.core.R;

@SuppressWarnings("ALL")
public class SwipeBackActivity extends FragmentActivity implements SwipeBackable {
    public SwipeBackHelper swipeHelper;

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeHelper.swipeBackLayout;
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Before onPostCreate attaches the layout, views inside it are not in the window, so
        // lookups that miss are retried there.
        if (view == null && swipeHelper != null) {
            if (swipeHelper.swipeBackLayout != null) {
                return swipeHelper.swipeBackLayout.findViewById(id);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper exists only from here on; getSwipeBackLayout and setSwipeGestureEnabled throw
        // if called before onCreate.
        swipeHelper = new SwipeBackHelper(this);
        // clear window and decor backgrounds
        swipeHelper.activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        swipeHelper.activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeHelper.swipeBackLayout = (SwipeBackLayout) ViewUtil.inflate(R.layout.swipeback_layout);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart, so the subclass's onCreate content is already set when
        // the layout attaches.
        swipeHelper.swipeBackLayout.attachToActivity(swipeHelper.activity);
    }

    public void setSwipeGestureEnabled(boolean enabled) {
        getSwipeBackLayout().setEnableGesture(enabled);
    }

}
