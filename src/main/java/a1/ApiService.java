/*
 * Declares the backend's POST endpoints for Retrofit, and RequestSigner.getService builds the
 * implementation. Each relative path is resolved against baseUrl, and the given body is sent as
 * is. Every method returns a cold Observable, so nothing is sent until a caller subscribes, and
 * the reply's JSON is read into a BaseResponse wrapper.
 */
package a1;

import com.dradadex.phcle.bean.UserInfo;
import com.dradadex.phcle.member.bean.MemberInfo;
import com.dradadex.phcle.mine.bean.PayHistoryInfo;
import com.dradadex.phcle.twmanager.bean.BaseResponse;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The backend's calls. Each body is made by RequestSigner.signParams.
 */
public interface ApiService {
    @POST("user/login")
    Observable<BaseResponse<UserInfo>> loginApp(@Body RequestBody body);

    @POST("user/info")
    Observable<BaseResponse<UserInfo>> getUserInfo(@Body RequestBody body);

    @POST("user/bindPhone")
    Observable<BaseResponse<UserInfo>> bindPhone(@Body RequestBody body);

    @POST("member/list")
    Observable<BaseResponse<List<MemberInfo>>> getMemberList(@Body RequestBody body);

    /** Answers the order number. */
    @POST("order/create")
    Observable<BaseResponse<String>> createOrder(@Body RequestBody body);

    @POST("order/history")
    Observable<BaseResponse<PayHistoryInfo>> getPayHistory(@Body RequestBody body);

    @POST("feedback")
    Observable<BaseResponse> submitFeedback(@Body RequestBody body);

    @POST("event/report")
    Observable<BaseResponse> report(@Body RequestBody body);
}
