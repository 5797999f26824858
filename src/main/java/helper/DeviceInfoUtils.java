/*
 * Reads device identifiers, giving "" whenever a value is missing or may not be read.
 */
package helper;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.dradadex.phcle.App;

public class DeviceInfoUtils {

    /**
     * The IMEI, or "" when the phone state may not be read.
     */
    public static String getImei(Context context) {
        // Without READ_PHONE_STATE granted, the phone is never asked.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        try {
            @SuppressWarnings("deprecation")
            String imei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getAndroidId() {
        // Uses App.instance rather than a passed context, so the Application must already be
        // created.
        String id = Settings.Secure.getString(App.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
