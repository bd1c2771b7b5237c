/*
 * Reads a whole stream into a UTF-8 string, and asks the package manager whether a package is
 * installed, using the context in AppContextHolder.
 */
package lib.support.common.load.resource.util;

import android.content.pm.PackageManager;

import lib.core.AppContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AppUtils {

    public static String streamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        // read returns -1 at the end of the stream and may fill fewer than 4096 bytes, so only
        // count bytes are copied.
        while ((count = in.read(buffer)) != -1)
            out.write(buffer, 0, count);
        // Decoding once at the end keeps multibyte characters that span two buffers whole.
        return out.toString("UTF-8");
    }

    public static boolean isAppInstalled(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that isn't installed, and that
        // case returns false.
        try {
            AppContextHolder.getInstance().context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
}
