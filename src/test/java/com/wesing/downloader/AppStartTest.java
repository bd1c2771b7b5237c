package com.wesing.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.wesing.downloader.activity.HomeActivity;
import com.wesing.downloader.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The start through SplashActivity, its permission outcome and its memory check. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Fakes the available memory and sets up SplashActivity, whose onCreate starts the memory
     * check and asks for the permission.
     */
    SplashActivity startSplash(int freeMegabytes) throws Exception {
        // Robolectric's data storage reads as empty: the storage check clears this cache and goes on.
        new File(RuntimeEnvironment.getApplication().getFilesDir(), "tab_image_cache_file").createNewFile();
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Megabytes to bytes: 60 gives 60*1024*1024 = 62914560; the long literal keeps larger
        // values from overflowing an int.
        info.availMem = freeMegabytes * 1024L * 1024L;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setMemoryInfo(info);
        // setupActivity runs create, start and resume, so the permission request has been made by
        // the time it returns.
        return Robolectric.setupActivity(SplashActivity.class);
    }

    void answer(SplashActivity splash, int result) {
        // Feeds a one-entry result with the same request code 1 that SplashActivity uses.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{result});
    }

    @Test
    public void startGrantedReachesHome() throws Exception {
        SplashActivity splash = startSplash(60);
        // The memory check goes on to the storage check, which logs low storage.
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("LogUtils").size() > 0);
        // No toast at 60 MB: the memory check let the start go on.
        assertNull(ShadowToast.getLatestToast());

        answer(splash, PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // HomeActivity built from the started intent has to stay open.
        assertFalse(Robolectric.buildActivity(HomeActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void deniedOpensSettingsAndFinishes() throws Exception {
        SplashActivity splash = startSplash(60);
        TestSupport.idleUntil(() -> ShadowLog.getLogsForTag("LogUtils").size() > 0);
        answer(splash, PackageManager.PERMISSION_DENIED);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        // The settings intent carries package: plus the app id as its data.
        assertEquals("package:com.wesing.downloader", next.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void lowMemoryToastsAndExits() throws Throwable {
        // At 40 MB the start is expected to exit; idleUntil with a condition that is never true
        // keeps the loop running until the exit.
        assertTrue(TestSupport.exits(() -> {
            startSplash(40);
            TestSupport.idleUntil(() -> false);
        }));
        // The toast shows before the exit, so it is the latest one.
        assertEquals("no enough memory", ShadowToast.getTextOfLatestToast());
    }
}
