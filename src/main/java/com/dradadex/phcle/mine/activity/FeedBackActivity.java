/*
 * Collects feedback text and a contact entry, checks them, and posts them with device and app
 * details to the feedback endpoint. A tap on the commit button goes through onClick to
 * checkAndSubmit, which calls postFeedback only when both fields pass. postFeedback builds a flat
 * string map, passes it to RequestSigner.sign and submits the signed map through ApiClient.
 */
package com.dradadex.phcle.mine.activity;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import api.ApiClient;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.twmanager.bean.BaseResponse;

import e1.DeviceIdUtils;
import helper.DeviceInfoUtils;
import e1.NetworkType;
import e1.NetworkUtils;
import e1.SpUtils;

import java.util.HashMap;
import java.util.Map;

import a1.RequestSigner;
import a1.ResultCallback;

import utils.CommonUtils;
import utils.ToastUtils;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {
    public EditText etContent, etEmail;
    public TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        etContent = findViewById(R.id.me_sub_content);
        etEmail = findViewById(R.id.et_email);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Empty content stops at the feedBackContent toast. The contact must be non-empty and pass
     * CommonUtils.isPhoneNumber; any other value, including an empty one, shows the sure_phone
     * toast and nothing is sent.
     */
    public final void checkAndSubmit() {
        String content = etContent.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(getString(R.string.feedBackContent));
            return;
        }
        if (!TextUtils.isEmpty(email) && CommonUtils.isPhoneNumber(email)) {
            postFeedback(this, content, email);
        } else {
            ToastUtils.show(getString(R.string.sure_phone));
        }
    }

    public final void postFeedback(Context context, String content, String contact) {
        // Every value is a string. Device fields come from Build, helper utilities and stored
        // preferences, and oaid falls back to an empty string when none is stored.
        Map<String, String> originalParams = new HashMap<>();
        originalParams.put("content", content);
        originalParams.put("contact", contact);
        originalParams.put("appChannel", "quickclean");
        originalParams.put("appVersion", "1.0.0");
        originalParams.put("appPackageName", "com.example.cleaner");
        originalParams.put("deviceBrand", Build.BRAND);
        originalParams.put("deviceModel", Build.MODEL);
        originalParams.put("deviceVersion", Build.VERSION.RELEASE);
        originalParams.put("deviceId", DeviceIdUtils.getDeviceId(context));
        originalParams.put("imei", DeviceInfoUtils.getImei(context));
        originalParams.put("oaid", SpUtils.getString("user_oaid", ""));
        originalParams.put("androidId", DeviceInfoUtils.getAndroidId());
        // NetworkType.type is read as a static field at call time, so it holds whatever value was
        // last stored there.
        originalParams.put("network", NetworkType.type);
        originalParams.put("netOperator", NetworkUtils.getNetOperator(context));
        // The map returned by sign, not originalParams, is what gets sent, so any new field must
        // be put into originalParams before this call to pass through sign.
        Map<String, String> finalParams = RequestSigner.sign(originalParams);
        // A failed or refused request shows its message and the screen stays open. Only success
        // shows the toast and closes the screen.
        ApiClient.submitFeedback(finalParams).subscribe(new ResultCallback<BaseResponse>() {
            @Override
            public void onFailure(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (!response.isSuccess()) {
                    ToastUtils.show(response.msg);
                    return;
                }
                Toast.makeText(FeedBackActivity.this, "反馈成功", Toast.LENGTH_LONG).show();
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the commit button is registered with this listener in initView.
        int id = view.getId();
        if (id == R.id.tv_commit) {
            checkAndSubmit();
        }
    }
}
