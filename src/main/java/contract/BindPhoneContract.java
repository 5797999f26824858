/*
 * View callback that receives the user returned after a phone is bound.
 */
package contract;

import com.dradadex.phcle.bean.UserInfo;

public interface BindPhoneContract {

    interface BindPhoneView {
        void onBindSuccess(UserInfo userInfo);
    }
}
