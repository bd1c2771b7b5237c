package com.wesing.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.function.ThrowingRunnable;

import java.security.Permission;
import java.util.function.BooleanSupplier;

/** Test helpers: catching System.exit, and waiting for background work. */
public class TestSupport {

    /** Runs the action with System.exit turned into a SecurityException; true when it was reached. */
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

    /** Runs the main looper's tasks until done is true, or for half a second. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
