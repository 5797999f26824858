/*
 * Splits a BaseResponse answer three ways: success data goes to onData, a refusal toasts the
 * response's msg, and a call failure toasts its error text.
 */
package presenter;

import com.dradadex.phcle.twmanager.bean.BaseResponse;

import a1.ResultCallback;
import utils.ToastUtils;

/**
 * Hands a successful answer's data on; a refused answer or a failed call shows its message.
 */
abstract class ResponseCallback<T> extends ResultCallback<BaseResponse<T>> {

    /**
     * Package-private, so only presenters in this package can implement it; it is called only when
     * response.isSuccess() is true.
     */
    abstract void onData(T data);

    @Override
    public void onSuccess(BaseResponse<T> response) {
        // A null data field still reaches onData when isSuccess() is true.
        if (response.isSuccess()) {
            onData(response.data);
        } else {
            ToastUtils.show(response.msg);
        }
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.show(error);
    }
}
