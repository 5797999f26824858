/*
 * CountDownTimer for the exit dialog. It counts by ticks rather than by the remaining milliseconds
 * and saves each new value so a later dialog resumes from it.
 */
package com.dradadex.phcle.twmanager.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

import e1.SpUtils;

public class TipCountdown extends CountDownTimer {
    public final TipActivity activity;
    public final TextView textView;

    public TipCountdown(TipActivity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Decrements the shared field once per tick and saves it; the text itself is set on the UI
        // thread through TipCountdownUpdater.
        activity.remainingSeconds--;
        SpUtils.putInt("vipdowntimelast", activity.remainingSeconds);
        activity.runOnUiThread(new TipCountdownUpdater(this));
    }

    @Override
    public void onFinish() {

    }
}
