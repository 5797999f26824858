/*
 * Reports data-partition sizes from StatFs in whole GB, and returns the device serial.
 */
package e1;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

/**
 * Sizes of the data partition in whole GB.
 */
public class StorageUtils {
    private static final long GB = 1024L * 1024 * 1024;

    public static int getTotalStorage() {
        // Integer division rounds down: 63.9 GB of bytes gives 63, and anything under 1 GB gives
        // 0.
        return (int) (new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes() / GB);
    }

    public static int getFreeStorage() {
        return (int) (new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes() / GB);
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceSerial() {
        return Build.SERIAL;
    }
}
