/*
 * Reads connectivity and the operator name from system services, turning null answers into empty
 * strings.
 */
package e1;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {

    /**
     * Whether a network is connected; records its kind in NetworkType.type.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, or one not yet connected, this returns false and leaves
        // NetworkType.type as it was.
        if (info == null || !info.isConnected()) {
            return false;
        }
        // getTypeName gives names such as "WIFI" or "MOBILE".
        String name = info.getTypeName();
        NetworkType.type = name == null ? "" : name;
        return true;
    }

    public static String getNetOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
