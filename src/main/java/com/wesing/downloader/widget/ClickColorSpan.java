/*
 * Clickable text span drawn in a fixed color that passes each click to its own one-method
 * listener.
 */
package com.wesing.downloader.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickColorSpan extends ClickableSpan {
    public final int color;
    public final OnClickListener listener;

    public ClickColorSpan(int color, OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // The tapped widget is passed through unchanged.
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // super applies the link style first, including the underline, and the fixed color then
        // overrides the link color.
        super.updateDrawState(paint);
        paint.setColor(color);
    }

    public interface OnClickListener {
        void onClick(View view);
    }
}
