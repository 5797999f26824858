/*
 * Static wrapper over one private SharedPreferences file, reached through App.instance, so it
 * works only after the Application's onCreate has run. Writes use apply, so a new value can be
 * read at once while the disk write happens in the background.
 */
package e1;

import android.content.Context;
import android.content.SharedPreferences;

import com.dradadex.phcle.App;

/**
 * The app's one preferences file.
 */
public class SpUtils {

    private static SharedPreferences sp() {
        return App.instance.getSharedPreferences("phcle", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        sp().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * Stores the value under the type it has; anything else is stored as its text.
     */
    public static void put(String key, Object value) {
        // Boolean, Integer and Long keep their type; anything else, such as a Float or null, is
        // stored as text. So put(k, 1.5f) stores "1.5" and put(k, null) stores "null", and reading
        // such a key with getInt throws ClassCastException.
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            putLong(key, (Long) value);
        } else {
            putString(key, String.valueOf(value));
        }
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
