/*
 * Builds the phone-binding request: phone and code go into a map, the map goes through
 * RequestSigner.sign and then signParams before the service call, and the answer is observed on
 * SchedulerProvider.mainThread().
 */
package model;

import com.dradadex.phcle.bean.UserInfo;
import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.HashMap;
import java.util.Map;

import a1.RequestSigner;
import a1.SchedulerProvider;
import io.reactivex.Observable;

public class BindPhoneModel {

    /**
     * Nothing is checked here, so null or blank values go into the map exactly as they are passed.
     */
    public Observable<BaseResponse<UserInfo>> bindPhone(String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        return RequestSigner.getService(2)
                .bindPhone(RequestSigner.signParams(RequestSigner.sign(params)))
                .observeOn(SchedulerProvider.mainThread());
    }
}
