/*
 * Adapts the library's permission callback to a PermissionListener tied to an activity. On denial
 * it first calls a helper class's static gotoSettings with the activity, loaded by reflection, and
 * then notifies the listener. On grant it only notifies.
 */
package app.manager;

import android.app.Activity;

import java.lang.reflect.Method;

import lib.core.permission.PermissionCallbackBase;

public final class PermissionRequest extends PermissionCallbackBase {

    public final PermissionListener callback;
    public final Activity activity;

    public PermissionRequest(PermissionListener callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onDenied(String permission) {
        try {

            // Reflection failures are printed and swallowed, so the listener still hears about the
            // denial.
            Class<?> permissionUtils = Class.forName("com.sysazo.browser.utils.PermissionUtils");
            Method method = permissionUtils.getMethod("gotoSettings", Activity.class);

            method.invoke(null, activity);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (callback != null)
            callback.onDenied();
    }

    @Override
    public void onGranted() {
        if (callback != null)
            callback.onGranted();
    }
}
