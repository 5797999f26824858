/*
 * Maps the stored language type to a display name and a Locale through two parallel arrays indexed
 * by type minus one. Type 1 is the first entry and the default when nothing is stored.
 */
package language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import e1.SpUtils;

/**
 * The app's language, stored as a type from 1 to 8.
 */
public class LanguageManager {
    private static final LanguageManager INSTANCE = new LanguageManager();
    private static final String[] NAMES = {"简体中文", "繁體中文", "English", "日本語", "한국어", "Français", "Deutsch", "Español"};
    private static final Locale[] LOCALES = {Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE, Locale.ENGLISH,
            Locale.JAPANESE, Locale.KOREAN, Locale.FRENCH, Locale.GERMAN, new Locale("es")};

    public static LanguageManager getInstance() {
        return INSTANCE;
    }

    public int getLanguageType() {
        return SpUtils.getInt("language_type", 1);
    }

    public String getLanguageName(int type) {
        // Type 3 reads NAMES[2]; a type outside 1 to 8 throws ArrayIndexOutOfBoundsException.
        return NAMES[type - 1];
    }

    /**
     * Stores the type and applies its Locale to the app's resources.
     */
    @SuppressWarnings("deprecation")
    public void setLanguage(Context context, int type) {
        SpUtils.putInt("language_type", type);
        Locale locale = LOCALES[type - 1];
        Locale.setDefault(locale);
        Context app = context.getApplicationContext();
        // Copies the live configuration before changing it, then pushes the copy to the
        // application's resources. Locale.setDefault also changes the formatting defaults for the
        // whole process.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(locale);
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
    }
}
