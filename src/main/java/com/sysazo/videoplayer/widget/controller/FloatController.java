/*
 * FrameLayout subclass with only the context constructor and no behavior of its own.
 */
package com.sysazo.videoplayer.widget.controller;

import android.content.Context;
import android.widget.FrameLayout;

public class FloatController extends FrameLayout {

    public FloatController(Context context) {
        super(context);
    }
}
