/*
 * Keeps a per-key count in SpUtils next to a key+"_day" entry holding the day of the last
 * increase; the first increase on a new day starts again from 1.
 */
package stat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import e1.SpUtils;

/**
 * A counter that starts again each day.
 */
public class DailyCountUtils {

    public static void increase(String key) {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Example: if the stored day is yesterday and the count is 5, count becomes 0 and 1 is
        // stored.
        int count = today.equals(SpUtils.getString(key + "_day", "")) ? SpUtils.getInt(key, 0) : 0;
        SpUtils.putString(key + "_day", today);
        SpUtils.putInt(key, count + 1);
    }
}
