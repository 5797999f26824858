/*
 * Opens a dialog with no title bar from a layout and sizes its window from screen ratios before
 * showing it.
 */
package utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class DialogUtils {

    /**
     * Shows the layout in a dialog and returns it. Each ratio is a share of the screen's side; 0
     * wraps the content.
     */
    public static Dialog showCenterDialog(Activity activity, int layoutId, float widthRatio, float heightRatio, int gravity) {
        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android does not accept window features once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // Example: a screen 1080 px wide with a ratio of 0.8 gives 864 px; only an exact 0 selects
        // WRAP_CONTENT.
        params.width = widthRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (screenWidth * widthRatio);
        params.height = heightRatio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (screenHeight * heightRatio);
        params.gravity = gravity;
        // Attributes are set before show so the dialog first appears at this size and gravity.
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }
}
