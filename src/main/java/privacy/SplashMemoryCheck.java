/*
 * Checks free memory and storage and ends the process when either is too low. Memory under 50 MB
 * exits at once. On API 18 and later, data storage under 100 MB first tries to clear the image
 * cache file and exits only if that fails. Each exit is posted to the UI thread after a toast.
 */
package privacy;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import lib.core.AppContextHolder;
import lib.core.utils.LogUtils;

import com.wesing.downloader.activity.SplashActivity;
import com.wesing.downloader.widget.XToast;

import java.io.File;
import java.io.IOException;

public class SplashMemoryCheck implements Runnable {
    public final SplashActivity activity;

    public SplashMemoryCheck(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ActivityManager memoryManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        memoryManager.getMemoryInfo(memoryInfo);

        // Integer division truncates: 52,428,800 bytes of available memory gives exactly 50 and
        // passes, while 52,428,799 bytes gives 49 and exits.
        long MB = 1024 * 1024;
        long availableMB = memoryInfo.availMem / MB;

        if (availableMB < 50) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    XToast.showToast("no enough memory");
                    System.exit(0);
                }
            });
            // Skips the storage check once the exit has been posted.
            return;
        }

        // The long-returning StatFs getters used below exist from API 18, so older devices skip
        // the storage check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // For example, 20,000 free blocks of 4,096 bytes is 81,920,000 bytes, which divides
            // down to 78 MB and triggers the cleanup.
            if (availableBlocks * blockSize / MB < 100) {
                LogUtils.debug("TTT storage less than 100MB");

                // Low storage clears the image cache file; when it can't be cleared, the exit toast
                // is posted.
                try {
                    // resolve and clear the image cache file below the app's files directory
                    File file = AppContextHolder.getInstance().context.getFilesDir();
                    if (file == null) {
                        throw new NullPointerException("directory must not be null");
                    }
                    file = new File(file, "tab_image_cache_file");
                    // delete also returns false when the file does not exist, so a missing cache
                    // file ends in the exit toast too.
                    if (!file.delete()) {
                        throw new IOException("cannot clear " + file);
                    }
                } catch (Exception ex) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            XToast.showToast("Not enough storage available");
                            System.exit(0);
                        }
                    });
                }
            }
        }
    }
}
