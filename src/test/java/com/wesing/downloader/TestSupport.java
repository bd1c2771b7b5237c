package com.wesing.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.function.ThrowingRunnable;

import java.security.Permission;
import java.util.function.BooleanSupplier;

public class TestSupport {

    /** True when the action reaches System.exit, which is turned into a SecurityException. */
    public static boolean exits(ThrowingRunnable action) throws Throwable {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit");
            }
        });
        try {
            action.run();
            return false;
        } catch (SecurityException exit) {
            return true;
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Runs the main looper until done, or for half a second. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
