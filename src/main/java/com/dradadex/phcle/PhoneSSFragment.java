/*
 * Shows total storage with an animated free-storage bar, plus a list of cleaning entries that each
 * open their own screen when tapped. initView finds the views and gives every entry a click
 * listener built from this fragment, and onClick picks the target screen by view id. Each onResume
 * decides whether the touch overlay is shown, then animates the bar and label up to the
 * free-storage percentage after a short delay.
 */
package com.dradadex.phcle;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradadex.phcle.applock.LockEnableActivity;
import com.dradadex.phcle.applock.VerifyLockActivity;
import com.dradadex.phcle.base.BaseFragment;
import com.dradadex.phcle.battery.BatteryMainActivity;
import com.dradadex.phcle.bigfile.BigFileCleanActivity;
import com.dradadex.phcle.home.activity.BoosterActivity;
import com.dradadex.phcle.home.activity.ClearGarbageActivity;
import com.dradadex.phcle.home.activity.UninstallActivity;
import com.dradadex.phcle.home.activity.VirusScanActivity;
import com.dradadex.phcle.member.CleanVipActivity;
import com.dradadex.phcle.wechatclean.ChatAppCleanActivity;
import com.dradadex.phcle.widget.LockFrameLayout;
import com.dradadex.phcle.widget.line.LineProgress;

import e1.NetworkType;
import e1.SpUtils;
import e1.StorageUtils;

import utils.ActivityClickListener;

import o.UserSession;

public class PhoneSSFragment extends BaseFragment implements View.OnClickListener {
    public TextView sdSizeText;
    public TextView progressText;
    public LineProgress progressBar;
    /**
     * Overlay whose touch callback, set in initView, opens CleanVipActivity; onResume shows or
     * hides it.
     */
    public LockFrameLayout touchLayout;
    /**
     * Current animated value of the bar and label. Nothing resets it between resumes, so a later
     * resume starts from where the previous animation stopped rather than from zero.
     */
    public float progressValue = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_ss;
    }

    @Override
    public void initView() {
        sdSizeText = rootView.findViewById(R.id.tv_sd_size);
        progressText = rootView.findViewById(R.id.tv_progress);
        touchLayout = rootView.findViewById(R.id.view_touch);
        progressBar = rootView.findViewById(R.id.progress);
        LinearLayout ll_tpsp = rootView.findViewById(R.id.ll_tpsp);
        ll_tpsp.setOnClickListener(new ActivityClickListener(this));
        AppCompatTextView ll_wxzq = rootView.findViewById(R.id.ll_wxzq);
        ll_wxzq.setOnClickListener(new ActivityClickListener(this));
        LinearLayout ll_cdwj = rootView.findViewById(R.id.ll_cdwj);
        ll_cdwj.setOnClickListener(new ActivityClickListener(this));
        LinearLayout ll_cfwj = rootView.findViewById(R.id.ll_cfwj);
        ll_cfwj.setOnClickListener(new ActivityClickListener(this));
        FrameLayout ll_qqzq = rootView.findViewById(R.id.ll_qqzq);
        ll_qqzq.setOnClickListener(new ActivityClickListener(this));
        LinearLayout ll_spql = rootView.findViewById(R.id.ll_spql);
        ll_spql.setOnClickListener(new ActivityClickListener(this));

        FrameLayout fl_xzyy = rootView.findViewById(R.id.fl_xzyy);
        fl_xzyy.setOnClickListener(new ActivityClickListener(this));
        FrameLayout fl_xzql = rootView.findViewById(R.id.fl_xzql);
        fl_xzql.setOnClickListener(new ActivityClickListener(this));
        FrameLayout fl_wdql = rootView.findViewById(R.id.fl_wdql);
        fl_wdql.setOnClickListener(new ActivityClickListener(this));
        FrameLayout fl_yyss = rootView.findViewById(R.id.fl_yyss);
        fl_yyss.setOnClickListener(new ActivityClickListener(this));
        // Any touch the overlay reports first stores the value 13 under the paylocation key, then
        // opens CleanVipActivity.
        touchLayout.setCallBack(new LockFrameLayout.CallBack() {
            @Override
            public void onLockTouch(MotionEvent event) {
                SpUtils.put("paylocation", "13");
                startActivity(CleanVipActivity.class);
            }
        });
        AppCompatTextView ll_ncjs = rootView.findViewById(R.id.ll_ncjs);
        ll_ncjs.setOnClickListener(new ActivityClickListener(this));
        AppCompatTextView ll_sjyh = rootView.findViewById(R.id.ll_sjyh);
        ll_sjyh.setOnClickListener(new ActivityClickListener(this));
        AppCompatTextView ll_bdql = rootView.findViewById(R.id.ll_bdql);
        ll_bdql.setOnClickListener(new ActivityClickListener(this));
    }
    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        // Several ids share one target through fall-through cases: three open ClearGarbageActivity
        // and three open BigFileCleanActivity. An id not listed here does nothing.
        switch (v.getId()) {
            case R.id.ll_wxzq:// 微信专清
                // The chat-clean screen gets a type string, wx here and qq in the case below, and
                // launchApp also gets the package name of the matching app.
                Bundle bundle = new Bundle();
                bundle.putString("type", "wx");
                launchApp(ChatAppCleanActivity.class,bundle,"com.tencent.mm");
                break;
            case R.id.ll_cfwj:
            case R.id.fl_wdql:
            case R.id.fl_xzql:
                startActivity(ClearGarbageActivity.class);
                break;
            case R.id.ll_qqzq:// qq专清
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "qq");
                launchApp(ChatAppCleanActivity.class,bundle1,"com.tencent.mobileqq");
                break;
            case R.id.ll_spql:
            case R.id.ll_tpsp:
            case R.id.ll_cdwj:
                startFeatureActivity(BigFileCleanActivity.class);
                break;
            case R.id.ll_ncjs:
                startFeatureActivity(BoosterActivity.class);
                break;
            case R.id.ll_sjyh:
                startFeatureActivity(BatteryMainActivity.class);
                break;
            case R.id.fl_xzyy:
                startFeatureActivity(UninstallActivity.class);
                break;
            case R.id.ll_bdql:
                startFeatureActivity(VirusScanActivity.class);
                break;
            case R.id.fl_yyss:
                // A stored non-empty lock_app_string sends the user to VerifyLockActivity. When
                // the key is empty or absent, the empty default applies and LockEnableActivity
                // opens instead.
                if (!TextUtils.isEmpty(SpUtils.getString("lock_app_string", ""))) {
                    startFeatureActivity(VerifyLockActivity.class);
                } else {
                    startFeatureActivity(LockEnableActivity.class);
                }
                break;
        }
    }

    @Override
    public void initObserve() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The overlay shows only when appConfigMode is 1 and vipState is anything but 2; in every
        // other case it is hidden. Because this runs on each resume, a vipState change made
        // elsewhere takes effect when the user returns.
        if (NetworkType.appConfigMode == 1) {
            if (UserSession.vipState == 2) {
                touchLayout.setVisibility(View.GONE);
            } else {
                touchLayout.setVisibility(View.VISIBLE);
            }
        } else {
            touchLayout.setVisibility(View.GONE);
        }
        int totalStorage = StorageUtils.getTotalStorage();
        int freeStorage = StorageUtils.getFreeStorage();
        // A total of zero skips the whole block, which avoids dividing by zero; the size label and
        // bar then keep whatever they showed before.
        if (totalStorage != 0) {
            // Free share in whole percent, truncated by int division. For example, 37 free of 128
            // gives 3700 / 128 = 28.
            float percent = freeStorage * 100 / totalStorage;
            sdSizeText.setText(totalStorage + "GB");
            // Runs 2 seconds with 20 ms ticks, about 100 ticks, and each tick adds one ninetieth
            // of the target. The target is reached after about 90 ticks and the clamp holds it
            // there. With percent 28, each step is about 0.311, so after ten ticks the label shows
            // the rounded 3%.
            CountDownTimer timer = new CountDownTimer(2000, 20) {
                @Override
                public void onTick(long millisUntilFinished) {
                    progressValue = progressValue + percent / 90;
                    if (progressValue > percent) {
                        progressValue = percent;
                    }
                    progressText.setText(Math.round(progressValue) + "%");
                    progressBar.setProgress(progressValue);
                }

                @Override
                public void onFinish() {
                }
            };
            // The timer starts 700 ms after onResume and is posted on the size label, so it starts
            // on the main thread. Each resume creates and starts another timer.
            sdSizeText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timer.start();
                }
            }, 700);
        }
    }
}
