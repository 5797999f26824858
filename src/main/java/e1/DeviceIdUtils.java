/*
 * Gives a stable device id: the first call stores the chosen id, so later calls return the same
 * value even if ANDROID_ID changes.
 */
package e1;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceIdUtils {

    /**
     * The id stored under "user_deviceid", else ANDROID_ID (or a random UUID), stored there.
     */
    public static String getDeviceId(Context context) {
        String id = SpUtils.getString("user_deviceid", "");
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // A random UUID differs on every try, so storing it is what keeps the id stable.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
            }
            SpUtils.putString("user_deviceid", id);
        }
        return id;
    }
}
