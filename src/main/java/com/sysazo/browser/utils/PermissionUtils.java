/*
 * Opens the system app-details settings screen for this app, addressed by a package URI such as
 * package:com.wesing.downloader.
 */
package com.sysazo.browser.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtils {

    public static void gotoSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
