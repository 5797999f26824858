/*
 * Reports one analytics event as a signed JSON body and subscribes at once, so the call returns
 * nothing to wait on and a failure is only logged.
 */
package c1;

import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import a1.RequestSigner;
import a1.ResultCallback;
import e1.LogUtils;

public class AnalyticsTracker {

    /**
     * Sends the event to the backend; a failure is only logged.
     */
    public static void report(String event, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("key", key);
        params.put("value", value);
        // sign adds timestamp and sign to a copy of the map, and signParams turns that copy into
        // the body. With no observeOn, the callbacks run on the IO thread.
        RequestSigner.getService(2)
                .report(RequestSigner.signParams(RequestSigner.sign(params)))
                .subscribe(new ResultCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                    }

                    @Override
                    public void onFailure(String error) {
                        LogUtils.log("-report-", "report onFailure==>" + error);
                    }
                });
    }
}
