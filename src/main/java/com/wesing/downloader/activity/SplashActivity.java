/*
 * Start screen that launches a SplashMemoryCheck on a new thread, then asks for
 * WRITE_EXTERNAL_STORAGE on Android M and later, or goes straight on below M. The permission
 * result goes to a PermissionRequest with this activity as listener. onGranted opens HomeActivity
 * and finishes; onDenied finishes.
 */
package com.wesing.downloader.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.manager.PermissionListener;
import app.manager.PermissionRequest;

import privacy.SplashMemoryCheck;

public class SplashActivity extends Activity implements PermissionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Started before the permission request, so the check runs while the system dialog is up.
        new Thread(new SplashMemoryCheck(this)).start();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        else
            onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequest request = new PermissionRequest(this, this);
        // An empty result array, which the platform sends when the request is interrupted, counts
        // as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            request.onGranted();
        else
            request.onDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onGranted() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing keeps the splash screen off the back stack, so Back from Home does not land
        // here.
        finish();
    }

    @Override
    public void onDenied() {
        finish();
    }
}
