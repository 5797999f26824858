/*
 * Joins the bind-phone view to its model: bindPhone sends the request through the model and hands
 * the returned user to the view, while refused answers and failed calls only show a toast through
 * ResponseCallback.
 */
package presenter;

import com.dradadex.phcle.bean.UserInfo;

import contract.BindPhoneContract;
import model.BindPhoneModel;

public class BindPhonePresenter {
    private BindPhoneContract.BindPhoneView view;
    private BindPhoneModel model;

    /**
     * attach must be called before bindPhone, because both fields start as null.
     */
    public void attach(BindPhoneContract.BindPhoneView view, BindPhoneModel model) {
        this.view = view;
        this.model = model;
    }

    public void bindPhone(String phone, String code) {
        model.bindPhone(phone, code).subscribe(new ResponseCallback<UserInfo>() {
            @Override
            void onData(UserInfo userInfo) {
                view.onBindSuccess(userInfo);
            }
        });
    }
}
