/*
 * Runs the launch screen: it gets agreement to the user terms, signs the user in, animates a
 * loading bar and then moves on to the first real screen. startFlow shows the agreement dialog
 * until agreement is stored. Once agreed, it refreshes a stored token with requestUserInfo or
 * calls loginApp, and then starts two timers. A successful network reply sets ready, which lets
 * the progress timer leave early; otherwise it leaves when it runs out. A network failure cancels
 * the bar through showRetryDialog, whose confirm button runs startFlow again, and goMain picks the
 * next screen once from session and stored flags and then closes this screen.
 */
package com.dradadex.phcle;

import a1.RequestSigner;
import a1.ResultCallback;
import a1.SchedulerProvider;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import c1.AnalyticsTracker;
import c1.SessionManager;

import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.bean.UserInfo;
import com.dradadex.phcle.detection.DetectionPhoneActivity;
import com.dradadex.phcle.mine.activity.AgreementActivity;
import com.dradadex.phcle.twmanager.bean.BaseResponse;
import com.dradadex.phcle.twmanager.utils.AppLogType;
import com.dradadex.phcle.widget.line.LineProgress;

import e1.DeviceIdUtils;
import e1.LogUtils;
import e1.NetworkType;
import e1.NetworkUtils;
import e1.SpUtils;
import e1.StorageUtils;

import utils.DialogUtils;
import f1.SignUtils;

import java.util.HashMap;

import o.UserSession;

public class SplashTwoActivity extends BaseActivity {

    /**
     * Guards goMain so the next screen opens only once, although both the early exit in onTick and
     * onFinish call it.
     */
    public boolean entered = false;
    /**
     * Retry dialog. startCountdowns and showRetryDialog check whether it is showing, to avoid
     * starting timers behind it or stacking a second one.
     */
    public Dialog tipDialog;
    public Dialog agreementDialog;
    public Dialog exitDialog;
    public TextView loadingText;
    public LineProgress progressBar;
    /**
     * Value fed to the bar; startCountdowns resets it to zero.
     */
    public float progress;
    public CountDownTimer progressTimer;
    public CountDownTimer dotsTimer;
    /**
     * Set to true by a successful user-info or login reply, and the timers read it to finish
     * early. Nothing in this class sets it back to false.
     */
    public boolean ready;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_one;
    }

    @Override
    public void initView() {
        loadingText = findViewById(R.id.tv_load);
        progressBar = findViewById(R.id.progress);
        progressBar.setBgColor(Color.parseColor("#DEDEDE"));
        progressBar.setProgressColor(Color.parseColor("#325BFD"));
    }

    @Override
    public void initData() {

    }

    /**
     * Reached on launch and again from the retry dialog. The isFinishing check keeps a closing
     * screen from opening dialogs or requests, but the splash event is reported in every case.
     */
    @Override
    public void startFlow() {
        if (!isFinishing()) {
            boolean agreed = SpUtils.getBoolean("xieyi", false);
            if (!agreed) {
                showAgreementDialog();
            } else {
                // Requests are issued before the timers start. This order matters because an
                // immediate network failure shows the retry dialog, and startCountdowns then
                // declines to run.
                String userToken = SpUtils.getString("user_token", "");
                if (!TextUtils.isEmpty(userToken)) {
                    UserSession.token = userToken;
                    requestUserInfo();
                } else {
                    loginApp();
                }
                startCountdowns();
            }
        }
        AnalyticsTracker.report(AppLogType.ap_splash.getEventName(),"S1","1");
    }

    /**
     * Fetches user info for the current device. Reply code 400 removes the token from both the
     * session and preferences and falls back to loginApp. A successful reply with data stores the
     * user and VIP state and sets ready; any other reply, a transport failure or no network shows
     * the retry dialog.
     */
    public final void requestUserInfo() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryDialog();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appChannel", "quickclean");
        params.put("appVersion", "1.0.0");
        UserSession.deviceId = DeviceIdUtils.getDeviceId(this);
        LogUtils.log("-main-", "UserSession.deviceId==>" + UserSession.deviceId);
        params.put("deviceId", UserSession.deviceId);
        params.put("timestamp", System.currentTimeMillis());
        // The signature is computed before the sign key is added, so it covers the four fields put
        // above and not itself.
        String sign = SignUtils.buildSign(params);
        params.put("sign", sign);
        RequestSigner.getService(2)
                .getUserInfo(RequestSigner.signParams(params))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ResultCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        LogUtils.log("-main-", "getUserInfo onSuccess==>" + response.toString());
                        if (response.code == 400) {
                            UserSession.token = "";
                            SpUtils.remove("user_token");
                            //登录
                            loginApp();
                            return;
                        }
                        if (response.isSuccess() && response.data != null) {
                            UserSession.userInfo = response.data;
                            //会员信息
                            UserSession.vipState = response.data.getIsVip();
                            SpUtils.putInt("uservipstate", response.data.getIsVip());

                            ready = true;
                        } else {
                            showRetryDialog();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showRetryDialog();
                        LogUtils.log("-main-", "getUserInfo onFailure==>" + error);
                    }
                });
    }

    /**
     * Records agreement so later launches skip the dialogs, then logs in. This path always uses
     * loginApp, never requestUserInfo. When channelMode is 1 the device serial is captured first,
     * and the session manager is reset before any login.
     */
    public final void agreeAndProceed() {
        SpUtils.putBoolean("xieyi", true);
        if (NetworkType.channelMode == 1){
            NetworkType.deviceSerial = StorageUtils.getDeviceSerial();
        }
        SessionManager.reset();
        String userDeviceId = SpUtils.getString("user_deviceid", null);
        // When no user_deviceid preference exists, login and the timers wait one second; otherwise
        // they run at once.
        if (TextUtils.isEmpty(userDeviceId)) {
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    //登录
                    loginApp();
                    startCountdowns();
                }
            }, 1000);
        } else {
            //登录
            loginApp();
            startCountdowns();
        }
    }

    /**
     * Posted to the UI thread because it starts an activity and finishes this one. For example,
     * with appConfigMode 1, vipState other than 2 and wind_first false or unset,
     * DetectionPhoneActivity opens; every other combination opens MainActivity.
     */
    public final void goMain() {
        if (!entered) {
            entered = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Log.e("-main-", "NetworkType.appConfigMode==>" + NetworkType.appConfigMode);
                    if (NetworkType.appConfigMode != 1) {
                        startActivity(MainActivity.class);
                    } else {//1:开 展示自己的
                        if (UserSession.vipState == 2) {
                            startActivity(MainActivity.class);
                        } else {
                            boolean wind_first = SpUtils.getBoolean("wind_first", false);
                            if (!wind_first) {
                                startActivity(DetectionPhoneActivity.class);
                            } else {
                                startActivity(MainActivity.class);
                            }
                        }
                    }
                    // finish follows either start, so the splash does not stay behind the screen
                    // it opened.
                    finish();
                }
            });
        }
    }

    /**
     * Signs in by device id, also sending the device model and brand, and signs the fields with
     * buildSignWithDevice. On success the token, user and VIP state go into the session. The token
     * and user id are also saved, so a later launch that finds a non-empty token takes the
     * requestUserInfo path.
     */
    public final void loginApp() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showRetryDialog();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("appChannel", "quickclean");
        params.put("appVersion", "1.0.0");
        UserSession.deviceId = DeviceIdUtils.getDeviceId(this);
        LogUtils.log("-main-", "UserSession.deviceId==>" + UserSession.deviceId);
        params.put("deviceId", UserSession.deviceId);
        params.put("timestamp", System.currentTimeMillis());
        // Release and model are joined with no separator between them; for example, release 12
        // with model ABC gives Android 12ABC.
        params.put("device_model", "Android " + Build.VERSION.RELEASE + Build.MODEL);
        params.put("device_version", Build.BRAND + Build.MODEL);
        String sign = SignUtils.buildSignWithDevice(params);
        params.put("sign", sign);
        RequestSigner.getService(2)
                .loginApp(RequestSigner.signParams(params))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(new ResultCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onSuccess(BaseResponse<UserInfo> response) {
                        LogUtils.log("-main-", "LoginApp onSuccess==>" + response.toString());
                        if (response.isSuccess() && response.data != null) {
                            UserSession.token = response.data.getToken();
                            UserSession.userInfo = response.data;

                            //会员信息
                            UserSession.vipState = response.data.getIsVip();
                            SpUtils.putInt("uservipstate", response.data.getIsVip());

                            SpUtils.put("user_token", response.data.getToken());
                            SpUtils.put("user_id", response.data.getId());
                            ready = true;
                        } else {
                            showRetryDialog();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showRetryDialog();
                        LogUtils.log("-main-", "LoginApp onFailure==>" + error);
                    }
                });
    }

    /**
     * Shows at most one retry dialog at a time, so a second failure while it is open does nothing.
     * Opening it cancels the progress timer so goMain is not reached behind it, while the dots
     * timer keeps running until startCountdowns replaces it. Close ends the activity; confirm
     * reruns startFlow from the top.
     */
    public final void showRetryDialog() {
        if (tipDialog == null || !tipDialog.isShowing()) {
            if (progressTimer != null) {
                progressTimer.cancel();
            }
            tipDialog = DialogUtils.showCenterDialog(this, R.layout.dialog_tip_layout, 0.8f, 0.0f, Gravity.CENTER);
            AppCompatImageView closeBtn = tipDialog.findViewById(R.id.close_btn);
            AppCompatTextView sureBtn = tipDialog.findViewById(R.id.sure);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    finish();
                }
            });
            sureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    startFlow();
                }
            });
        }
    }

    /**
     * Built anew each time it is shown, and the user can leave it only through its two buttons.
     * Disagreeing opens the exit dialog rather than closing the app; agreeing goes straight to
     * agreeAndProceed.
     */
    public final void showAgreementDialog() {
        agreementDialog = DialogUtils.showCenterDialog(this, R.layout.dialog_xy, 0.9f, 0.0f, Gravity.CENTER);
        TextView title = agreementDialog.findViewById(R.id.tv_title);
        TextView content = agreementDialog.findViewById(R.id.tv_xy);
        TextView tvAgree = agreementDialog.findViewById(R.id.tv_confirm);
        TextView tvDisagree = agreementDialog.findViewById(R.id.tv_cancel);
        title.getPaint().setFakeBoldText(true);
        // If building the title throws, the exception is ignored and the layout's own title text
        // stays.
        try {
            title.setText("欢迎您使用" + getResources().getString(R.string.app_name));
        } catch (Exception e) {
        }
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                showExitDialog();
            }
        });

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreementDialog.dismiss();
                agreeAndProceed();
            }
        });
        // The dialog consumes every key so it cannot be dismissed without a choice
        agreementDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String string = "欢迎您使用我们的app，我们依据最新的法律法规、监管政策要求，更新了《用户协议》和《隐私政策》。";
        ssb.append(string);
        // Span offsets are UTF-16 positions in the sentence. Positions 34 to 40 cover the first
        // bracketed title including both brackets, and 41 to 47 cover the second, leaving the
        // joining character at 40 plain. Any change to the sentence means recounting them.
        ssb.setSpan(new UserAgreementSpan(), 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new PrivacySpan(), 41, 47, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // ClickableSpan receives taps only when the TextView uses LinkMovementMethod, and the
        // transparent highlight hides the colour drawn behind a pressed link.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setHighlightColor(getResources().getColor(R.color.color_transparent));
        content.setText(ssb);
    }

    /**
     * Final prompt after a refusal: cancel closes the activity, and confirm records agreement
     * exactly as the agreement dialog's confirm does.
     */
    public final void showExitDialog() {
        exitDialog = DialogUtils.showCenterDialog(this, R.layout.dialog_xy_sce, 0.7f, 0.0f, Gravity.CENTER);
        TextView title = exitDialog.findViewById(R.id.tv_title);
        TextView tvAgree = exitDialog.findViewById(R.id.tv_confirm);
        TextView tvDisagree = exitDialog.findViewById(R.id.tv_cancel);
        title.getPaint().setFakeBoldText(true);
        tvDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                //同意协议
                agreeAndProceed();
            }
        });
        // Swallows every key, as the agreement dialog does, so back cannot close it.
        exitDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    /**
     * Inner class so the click can use the activity's startActivity helper. It opens the agreement
     * screen with value 1, while the privacy span below passes 2.
     */
    public class UserAgreementSpan extends ClickableSpan {
        public UserAgreementSpan() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement", 1); //1 用户协议  2隐私政策
            startActivity(AgreementActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0091FF"));    //设置文字颜色
            ds.setUnderlineText(false);      //设置下划线
        }
    }

    public class PrivacySpan extends ClickableSpan {
        public PrivacySpan() {
        }

        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putInt("agreement", 2); //1 用户协议  2隐私政策
            startActivity(AgreementActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#0091FF"));    //设置文字颜色
            ds.setUnderlineText(false);      //设置下划线
        }
    }

    /**
     * Dismisses any dialog still showing, which avoids a leaked window when the activity goes
     * away. It also cancels both timers, so no later tick touches the destroyed views or calls
     * goMain.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (dotsTimer != null) {
            dotsTimer.cancel();
            dotsTimer = null;
        }
    }

    /**
     * Back is consumed for the whole splash, leaving the dialog buttons and goMain as the only
     * ways out; other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void startCountdowns() {
        // A request that failed at once has the retry dialog up, so no countdown starts; its retry
        // runs the flow again. A retry's countdowns replace the old ones from an empty bar.
        if (tipDialog != null && tipDialog.isShowing()) {
            return;
        }
        if (dotsTimer != null) {
            dotsTimer.cancel();
        }
        progress = 0;
        // Runs 15 seconds with 20 ms ticks, about 750 ticks. When appConfigMode is not 0, each
        // tick adds 0.5. Once ready is set and less than 10000 ms remain (so at least 5 seconds,
        // about 250 ticks, with the bar near 125), the timer cancels itself and calls goMain. In
        // mode 0 each tick adds 0.2, and the only exit is onFinish.
        progressTimer = new CountDownTimer(15000, 20) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (NetworkType.appConfigMode != 0) {
                    progress = progress + 0.5f;
                } else {
                    progress = progress + 0.2f;
                }
                progressBar.setProgress(progress);
                if (NetworkType.appConfigMode != 0) {
                    if (ready && millisUntilFinished < 10000) {
                        progressTimer.cancel();
                        goMain();
                    }
                }
            }

            @Override
            public void onFinish() {
                // Reached after the full 15 seconds in every mode, whether or not ready was set,
                // unless showRetryDialog cancelled the timer first.
                goMain();
            }
        };
        progressTimer.start();
        // Cycles the label through empty, one, two and three dots every 300 ms. Any other
        // non-empty text is left unchanged, so the cycle runs only if the label starts empty or
        // dotted. It stops under the same early-exit condition as the progress timer.
        dotsTimer = new CountDownTimer(15000, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (NetworkType.appConfigMode != 0) {
                    if (ready && millisUntilFinished < 10000) {
                        dotsTimer.cancel();
                    }
                }
                String text = loadingText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    if (text.equals(".")) {
                        loadingText.setText("..");
                    } else if (text.equals("..")) {
                        loadingText.setText("...");
                    } else if (text.equals("...")) {
                        loadingText.setText("");
                    }
                } else {
                    loadingText.setText(".");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        dotsTimer.start();
    }

    /**
     * Adds nothing to the base class. Timers and pending requests carry on while the screen is
     * stopped, and end only through onDestroy, the retry dialog or the timers' own exits.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
}
