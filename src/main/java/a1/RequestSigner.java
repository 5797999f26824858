/*
 * Turns param maps into JSON request bodies and builds the Retrofit service those bodies are
 * posted through. sign can first add a timestamp and an MD5 sign. The shared OkHttp client stamps
 * each request with the session token at send time, so a token set after the service was built
 * still goes out.
 */
package a1;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import f1.SignUtils;
import io.reactivex.schedulers.Schedulers;
import o.UserSession;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's API and its signed request bodies.
 */
public class RequestSigner {
    /** The backend's address: the one setting that points the app at its server. */
    public static String baseUrl = "http://127.0.0.1:8080/";
    private static final Gson GSON = new Gson();
    /** One client for every call; it reads the session token as each request leaves. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", UserSession.token == null ? "" : UserSession.token)
                    .build()))
            .build();

    /**
     * The API at the current baseUrl, its calls running on the IO scheduler and carrying the
     * session token.
     */
    public static ApiService getService(int type) {
        // A new Retrofit and service proxy is built on every call, reading baseUrl at that moment;
        // Retrofit rejects a base URL that does not end in '/'. Requests subscribe on the IO
        // scheduler, so callers only choose where results are observed.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(ApiService.class);
    }

    /**
     * The request body made of the params.
     */
    public static RequestBody signParams(Map<String, ?> params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GSON.toJson(params));
    }

    /**
     * A copy of the params with timestamp and sign added.
     */
    public static Map<String, String> sign(Map<String, String> params) {
        Map<String, String> signed = new HashMap<>(params);
        // The timestamp is added before signing so the sign covers it; the sign itself is added
        // afterwards and so never feeds its own hash.
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        signed.put("sign", SignUtils.buildSign(signed));
        return signed;
    }
}
