// Stand-in for the payment SDK entry point: billing is not rebuilt here, so every payment is answered unpaid.
package pay;

import android.app.Activity;

import paycallback.PayCallback;
import paymodel.PayChannel;
import paymodel.PayInfo;

public final class PayHelper {
    public static boolean paidForTest = false;

    private PayHelper() {
    }

    public static void pay(PayChannel channel, Activity activity, PayInfo info, PayCallback callback) {
        if (paidForTest) {
            callback.onSuccess();
        } else {
            callback.onFailure(-1, "unpaid");
        }
    }
}
