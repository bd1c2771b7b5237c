/*
 * Shows a short toast with the context in AppContextHolder, which has to be set before the first
 * call.
 */
package com.wesing.downloader.widget;

import android.widget.Toast;

import lib.core.AppContextHolder;

public class XToast {

    public static void showToast(String text) {
        Toast.makeText(AppContextHolder.getInstance().context, text, Toast.LENGTH_SHORT).show();
    }
}
