/*
 * Trial-offer screen that counts down from 10 to 1 with number images and starts an order when the
 * content area is tapped. onConfirmed loads the plan list, whose first id onMembersLoaded keeps in
 * payId. It also starts an 11-second timer that increments elapsedSeconds and swaps the number
 * image each second. The close icon simply finishes, and startPurchase hands the order number to
 * PayHelper, opening SplashTwoActivity only on success.
 */
package com.dradadex.phcle.twmanager.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dradadex.phcle.R;
import com.dradadex.phcle.SplashTwoActivity;
import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.bean.UserInfo;
import com.dradadex.phcle.member.bean.MemberInfo;
import com.dradadex.phcle.member.bean.UserAnswerBean;

import contract.MemberContract;

import e1.SpUtils;

import utils.ToastUtils;
import utils.ActivityClickListener;

import java.util.List;

import model.MemberModel;

import pay.PayHelper;

import paycallback.PayCallback;

import paymodel.PayChannel;
import paymodel.PayInfo;

import presenter.MemberPresenter;

public class VipTryActivity extends BaseActivity<MemberPresenter, MemberModel> implements View.OnClickListener, MemberContract.MemberView {


    public String payId;
    public CountDownTimer countdownTimer;//任务
    /**
     * Counts ticks since startCountdown; updateNumberImage shows the image for 11 minus this
     * value.
     */
    public int elapsedSeconds;// 已经过去的秒数
    public ImageView getImage;
    public ImageView numImage;




    @Override
    public void onUserInfoLoaded(UserInfo user) {

    }

    @Override
    public void onListLoaded(List<String> tips) {

    }

    @Override
    public void onMembersLoaded(List<MemberInfo> memberList) {
        // First plan only; an empty list throws from get(0), and until this runs the content tap
        // is ignored.
        payId = memberList.get(0).getId();
    }

    @Override
    public void onAnswerLoaded(UserAnswerBean answer) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_try;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initViews() {
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ActivityClickListener(this));
        FrameLayout flContent = findViewById(R.id.fl_content);
        flContent.setOnClickListener(new ActivityClickListener(this));
        getImage = findViewById(R.id.iv_get);
        numImage = findViewById(R.id.iv_num);
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
        getImage.setAnimation(scaleAnimation);

    }


    @Override
    public void onConfirmed() {
        presenter.loadMemberList();
        startCountdown();
    }

    /**
     * Maps elapsed ticks 1 to 10 onto the images for 10s down to 1s; for example, elapsedSeconds 3
     * shows tip_four_8s. At 0 or above 10 the image is left as it is, but anim_sf is still
     * reloaded and reapplied, so each tick restarts that animation.
     */
    public final void updateNumberImage() {
        if (elapsedSeconds == 1) {
            numImage.setImageResource(R.drawable.tip_four_10s);
        }
        if (elapsedSeconds == 2) {
            numImage.setImageResource(R.drawable.tip_four_9s);
        }
        if (elapsedSeconds == 3) {
            numImage.setImageResource(R.drawable.tip_four_8s);
        }
        if (elapsedSeconds == 4) {
            numImage.setImageResource(R.drawable.tip_four_7s);
        }
        if (elapsedSeconds == 5) {
            numImage.setImageResource(R.drawable.tip_four_6s);
        }
        if (elapsedSeconds == 6) {
            numImage.setImageResource(R.drawable.tip_four_5s);
        }
        if (elapsedSeconds == 7) {
            numImage.setImageResource(R.drawable.tip_four_4s);
        }
        if (elapsedSeconds == 8) {
            numImage.setImageResource(R.drawable.tip_four_3s);
        }
        if (elapsedSeconds == 9) {
            numImage.setImageResource(R.drawable.tip_four_2s);
        }
        if (elapsedSeconds == 10) {
            numImage.setImageResource(R.drawable.tip_four_1s);
        }
        Animation scaleAnimationTwo = AnimationUtils.loadAnimation(this, R.anim.anim_sf);
        numImage.setAnimation(scaleAnimationTwo);

    }


    public final void startCountdown() {
        // Runs 11 seconds with a tick each second. elapsedSeconds counts ticks rather than reading
        // millisUntilFinished and is not reset here, so a second onConfirmed continues from the
        // earlier count, and ticks past 10 leave the 1s image in place.
        countdownTimer = new CountDownTimer(1000 * 11, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedSeconds++;
                // The image swap goes through runOnUiThread so the views are touched only on the
                // UI thread.
                VipTryActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateNumberImage();
                    }
                });

            }

            @Override
            public void onFinish() {


            }
        };
        countdownTimer.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing finishes at once, and back is not overridden in this activity.
                finish();
                break;
            case R.id.fl_content:
                if (!TextUtils.isEmpty(payId)) {
                    // This screen stores paylocation 8 before the order is created; without payId
                    // the tap does nothing.
                    SpUtils.putString("paylocation", "8");
                    presenter.createOrder(payId, null, 1);
                }
                break;

        }

    }

    @Override
    public void startPurchase(String orderNo) {
        PayChannel channel = new PayChannel();
        PayInfo payInfo = new PayInfo();
        payInfo.setOrderInfo(orderNo);
        PayHelper.pay(channel, this, payInfo, new PayCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.show("支付成功");
                startActivity(SplashTwoActivity.class);
            }

            @Override
            public void onCancel() {
                ToastUtils.show("支付取消");
            }

            @Override
            public void onFailure(int code, @Nullable String msg) {
                ToastUtils.show("支付失败");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so updateNumberImage is not called on the views of a
        // destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (getImage != null) {
            getImage.clearAnimation();
        }
        if (numImage != null) {
            numImage.clearAnimation();
        }

    }

}
