/*
 * Requests the pay history with no parameters of its own; the empty map still goes through sign
 * and signParams, and the answer is delivered on SchedulerProvider.mainThread().
 */
package model;

import com.dradadex.phcle.mine.bean.PayHistoryInfo;
import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.HashMap;

import a1.RequestSigner;
import a1.SchedulerProvider;
import io.reactivex.Observable;

public class BuyHistoryModel {

    public Observable<BaseResponse<PayHistoryInfo>> loadPayHistory() {
        return RequestSigner.getService(2)
                .getPayHistory(RequestSigner.signParams(RequestSigner.sign(new HashMap<>())))
                .observeOn(SchedulerProvider.mainThread());
    }
}
