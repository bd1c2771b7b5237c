/*
 * Shows the privacy_policy string in a TextView built in code and wrapped in a ScrollView, so long
 * text can scroll. Its base class is SwipeBackActivity.
 */
package com.wesing.downloader.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysazo.swipe.SwipeBackActivity;
import com.wesing.downloader.R;

public class PrivacyPolicyDetailActivity extends SwipeBackActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.privacy_policy);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
