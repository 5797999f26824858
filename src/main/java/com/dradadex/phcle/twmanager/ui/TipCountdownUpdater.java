/*
 * Runnable posted on each tick that writes the activity's remaining seconds, formatted by
 * TimeUtils, into the countdown TextView.
 */
package com.dradadex.phcle.twmanager.ui;

import util.TimeUtils;

public class TipCountdownUpdater implements Runnable {
    private final TipCountdown countdown;

    public TipCountdownUpdater(TipCountdown countdown) {
        this.countdown = countdown;
    }

    @Override
    public void run() {
        countdown.textView.setText(TimeUtils.formatSeconds(countdown.activity.remainingSeconds));
    }
}
