/*
 * Shows short toasts from the application context held in App.instance, so they can be shown
 * without an activity.
 */
package utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dradadex.phcle.App;
import com.dradadex.phcle.R;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(App.instance, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the layout as the toast, its text view holding the text.
     */
    public static void showCustom(String msg, int layoutId) {
        // Inflated without a parent, so any layout params set on the layout's root are not
        // applied.
        View view = LayoutInflater.from(App.instance).inflate(layoutId, null);
        ((TextView) view.findViewById(R.id.toast_text)).setText(msg);
        Toast toast = new Toast(App.instance);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
