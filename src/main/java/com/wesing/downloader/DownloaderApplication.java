/*
 * At start, stores the application as the shared context, then runs AdRegistry.checkInstalledApps.
 */
package com.wesing.downloader;

import android.app.Application;

import lib.core.AppContextHolder;

import ads.AdRegistry;

public class DownloaderApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.getInstance().context = this;
        AdRegistry.checkInstalledApps();
    }
}
