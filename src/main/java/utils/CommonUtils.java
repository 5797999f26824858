/*
 * Small helpers for checking phone number text and copying text to the system clipboard.
 */
package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CommonUtils {

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNumber(String text) {
        // matches checks the whole string, so "13800138000" passes while " 13800138000" or
        // "12800138000" fail.
        return text != null && text.matches("1[3-9]\\d{9}");
    }

    public static void copyText(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever clip is current; "text" is only the clip's label.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
