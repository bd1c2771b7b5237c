/*
 * Frame that shows a centered spinner over a hidden ListView backed by a MarketAdapter. The
 * constructor starts an AdLoadTask with this view, so loading begins as soon as the view is
 * created. The Home test waits for the list to turn visible and the spinner to go.
 */
package com.plus.adx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import ads.AdLoadTask;
import ads.MarketItem;

import java.util.ArrayList;
import java.util.List;

public class MarketView extends FrameLayout {
    public final ProgressBar loadingView;
    public final ListView contentView;
    public final MarketAdapter adapter;
    public final List<MarketItem> items = new ArrayList<MarketItem>();

    public MarketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        contentView = new ListView(context);
        // The list starts out GONE, so only the spinner shows until the list's visibility is
        // changed.
        contentView.setVisibility(GONE);
        addView(contentView);
        adapter = new MarketAdapter(context);
        contentView.setAdapter(adapter);
        // Started last, so the task gets a view whose spinner, list and adapter already exist.
        new AdLoadTask(this).execute();
    }
}
