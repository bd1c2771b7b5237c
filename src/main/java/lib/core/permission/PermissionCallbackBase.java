/*
 * Abstract pair of permission callbacks; a denial carries the permission name.
 */
package lib.core.permission;

public abstract class PermissionCallbackBase {

    public abstract void onDenied(String permission);

    public abstract void onGranted();
}
