/*
 * Callback pair that receives the outcome of a permission request, one method per result.
 */
package app.manager;

public interface PermissionListener {

    void onDenied();

    void onGranted();
}
