/*
 * Posts feedback through a newly built service. The request runs on the IO scheduler once a caller
 * subscribes, and results arrive on the main thread.
 */
package api;

import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.Map;

import a1.RequestSigner;
import a1.SchedulerProvider;
import io.reactivex.Observable;

public class ApiClient {

    /**
     * Sends the signed params; the answer comes on the main thread.
     */
    public static Observable<BaseResponse> submitFeedback(Map<String, String> params) {
        return RequestSigner.getService(2)
                .submitFeedback(RequestSigner.signParams(params))
                .observeOn(SchedulerProvider.mainThread());
    }
}
