// Stand-in for the payment SDK callback interface: billing is not rebuilt here.
package paycallback;

import androidx.annotation.Nullable;

public interface PayCallback {
    void onSuccess();

    void onCancel();

    void onFailure(int code, @Nullable String msg);
}
