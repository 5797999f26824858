/*
 * Builds the two member requests, the plan list and order creation, the same way: a parameter map
 * is signed, then passed through signParams, then sent through the service from getService(2), and
 * the answer is observed on SchedulerProvider.mainThread().
 */
package model;

import com.dradadex.phcle.member.bean.MemberInfo;
import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import a1.RequestSigner;
import a1.SchedulerProvider;
import io.reactivex.Observable;

public class MemberModel {

    public Observable<BaseResponse<List<MemberInfo>>> loadMemberList() {
        return RequestSigner.getService(2)
                .getMemberList(RequestSigner.signParams(RequestSigner.sign(new HashMap<>())))
                .observeOn(SchedulerProvider.mainThread());
    }

    /**
     * On success the data string carries the new order's number, which MemberPresenter passes on
     * to the view to start paying.
     */
    public Observable<BaseResponse<String>> createOrder(String planId, String coupon, int payType) {
        Map<String, String> params = new HashMap<>();
        params.put("planId", planId);
        // A null coupon becomes the empty string, so the map never holds null and the coupon
        // parameter is always sent.
        params.put("coupon", coupon == null ? "" : coupon);
        // The pay type is sent as its decimal text, so 1 goes out as "1".
        params.put("payType", String.valueOf(payType));
        return RequestSigner.getService(2)
                .createOrder(RequestSigner.signParams(RequestSigner.sign(params)))
                .observeOn(SchedulerProvider.mainThread());
    }
}
