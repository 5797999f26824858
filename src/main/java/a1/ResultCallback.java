/*
 * Adapts an RxJava Observer to two callbacks, ignoring subscription and completion, and passes
 * each emitted item to onSuccess.
 */
package a1;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a call's answer to onSuccess, or its error's message to onFailure.
 */
public abstract class ResultCallback<T> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFailure(String error);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // A null error message is passed on as the text "null".
        onFailure(String.valueOf(e.getMessage()));
    }

    @Override
    public void onComplete() {
    }
}
