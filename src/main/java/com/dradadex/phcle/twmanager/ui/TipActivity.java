/*
 * Shows one of six rotating upsell layouts and an exit dialog with a saved countdown, and starts a
 * payment when a buy area is tapped. Each opening advances a stored index, so repeated openings
 * cycle through the layouts. onConfirmed records display counters and asks the presenter for the
 * member list. onMembersLoaded keeps the first member's id in payId, and both buy handlers require
 * it before calling presenter.createOrder. TipCountdown decrements remainingSeconds here and saves
 * it, so the dialog countdown resumes across openings.
 */
package com.dradadex.phcle.twmanager.ui;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import utils.DialogUtils;

import java.util.List;

import model.MemberModel;

import pay.PayHelper;

import paycallback.PayCallback;

import paymodel.PayChannel;
import paymodel.PayInfo;

import presenter.MemberPresenter;

import stat.DailyCountUtils;

public class TipActivity extends BaseActivity<MemberPresenter, MemberModel> implements View.OnClickListener, MemberContract.MemberView {

    public ImageView image98;
    public ImageView guangquanImage;
    public ImageView yfqTwoImage;
    public ImageView jgThreeImage;
    public ImageView yfqSixImage;
    /**
     * Seconds left on the exit-dialog countdown. TipCountdown decrements it on each tick and
     * TipCountdownUpdater reads it to render the text, so all three classes share this field.
     */
    public int remainingSeconds;
    public CountDownTimer countdownTimer;//任务
    public String payId;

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
    public void onConfirmed() {
        // Bumps the lifetime counter (an absent key reads 0, so the first display stores 1), the
        // daily counter and the last-shown time. It then loads the plans, because buy clicks are
        // ignored until onMembersLoaded sets payId.
        SpUtils.putInt("jllockscreenallnum", SpUtils.getInt("jllockscreenallnum", 0) + 1);
        DailyCountUtils.increase("jllockscreendaynum");
        SpUtils.putLong("jllockscreenshowtime", System.currentTimeMillis());//页面开启时间
        presenter.loadMemberList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tip;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initViews() {
        // Reads this opening's layout index and stores the next one, wrapping 5 back to 0. Stored
        // 2 shows layout three and saves 3; stored 5 shows layout seven and saves 0. A stored
        // value outside 0 to 5 is reset to 0 but matches no branch below, so no layout becomes
        // visible that time.
        int tipType = SpUtils.getInt("tiptype", 0);
        if (tipType >= 5) {
            SpUtils.putInt("tiptype", 0);
        } else {
            SpUtils.putInt("tiptype", tipType + 1);
        }

        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new ActivityClickListener(this));
        // At most one branch below matches. Each one wires its own buy area to onClick and reveals
        // its layout, and some also attach an animation to an image.
        if (tipType == 0) {
            LinearLayout llPayOne = findViewById(R.id.ll_tw_pay_one);
            llPayOne.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_one);
            tipLayout.setVisibility(View.VISIBLE);

            image98 = findViewById(R.id.iv_98);
            Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
            image98.setAnimation(scaleAnimation);
        }

        if (tipType == 1) {
            LinearLayout llPayTwo = findViewById(R.id.ll_tw_pay_two);
            llPayTwo.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_two);
            tipLayout.setVisibility(View.VISIBLE);

            yfqTwoImage = findViewById(R.id.iv_yfq_two);
            guangquanImage = findViewById(R.id.iv_two_guangquan);
            Animation rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_xz_yunsu);
            // Set in code so the ring turns at a constant rate.
            rotateAnimation.setInterpolator(new LinearInterpolator());
            guangquanImage.setAnimation(rotateAnimation);
            Animation scaleAnimationOne = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
            yfqTwoImage.setAnimation(scaleAnimationOne);
        }

        if (tipType == 2) {
            LinearLayout llPayThree = findViewById(R.id.ll_tw_pay_three);
            llPayThree.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_three);
            tipLayout.setVisibility(View.VISIBLE);
            jgThreeImage = findViewById(R.id.iv_jg_three);
            Animation alphaAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
            jgThreeImage.setAnimation(alphaAnimation);
        }

        if (tipType == 3) {
            LinearLayout llPayFive = findViewById(R.id.ll_tw_pay_five);
            llPayFive.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_five);
            tipLayout.setVisibility(View.VISIBLE);
        }

        if (tipType == 4) {
            LinearLayout llPaySix = findViewById(R.id.ll_tw_pay_six);
            llPaySix.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_six);
            tipLayout.setVisibility(View.VISIBLE);

            yfqSixImage = findViewById(R.id.iv_yfq_six);
            Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_animation);
            yfqSixImage.setAnimation(scaleAnimation);
        }

        if (tipType == 5) {
            LinearLayout llPaySeven = findViewById(R.id.ll_tw_pay_seven);
            llPaySeven.setOnClickListener(new ActivityClickListener(this));
            LinearLayout tipLayout = findViewById(R.id.tip_layout_seven);
            tipLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnswerLoaded(UserAnswerBean answer) {

    }

    @Override
    public void onUserInfoLoaded(UserInfo user) {

    }

    @Override
    public void onListLoaded(List<String> tips) {

    }

    @Override
    public void onMembersLoaded(List<MemberInfo> memberList) {
        // Only the first plan is used; an empty list makes get(0) throw IndexOutOfBoundsException.
        payId = memberList.get(0).getId();
    }

    @Override
    public void onBackPressed() {
        // Back opens the retention dialog instead of calling super, so the activity does not close
        // on back.
        showExitDialog();
    }

    public final void showExitDialog() {
        final Dialog dialog = DialogUtils.showCenterDialog(this, R.layout.dialog_show_001_wl, 0, 0, Gravity.CENTER);
        // Non-cancelable, so back presses and outside touches cannot dismiss it. Its close icon
        // dismisses it and finishes the activity.
        dialog.setCancelable(false);
        ImageView ivGone = dialog.findViewById(R.id.iv_close);
        ivGone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        FrameLayout flPay = dialog.findViewById(R.id.fl_pay);
        flPay.setOnClickListener(new ActivityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same purchase path as the page's buy areas, but it stores paylocation 6 instead
                // of 5 before the order is created.
                if (!TextUtils.isEmpty(payId)) {
                    SpUtils.putString("paylocation", "6");
                    presenter.createOrder(payId, null, 1);
                }
            }
        }));
        TextView tvTime = dialog.findViewById(R.id.tv_vip_time);
        startCountdown(tvTime);
    }


    public final void startCountdown(TextView textView) {
        // Starts from the saved remainder when one exists, otherwise from vipdowntime (default
        // 3600). For example, with nothing saved the countdown runs 3600 seconds; after 25 ticks
        // 3575 is saved and the next dialog starts there. A saved 0 counts as nothing saved, so a
        // finished countdown restarts from the full length.
        int num = SpUtils.getInt("vipdowntime", 3600);
        int lastNum = SpUtils.getInt("vipdowntimelast", 0);
        // 优先使用上次保存的剩余秒数
        if (lastNum == 0) {
            remainingSeconds = num;
        } else {
            remainingSeconds = lastNum;
        }

        // The 1000L forces long arithmetic for the duration (3600 becomes 3,600,000 ms), with one
        // tick per second.
        countdownTimer = new TipCountdown(this, remainingSeconds * 1000L, 1000, textView);

        countdownTimer.start();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                showExitDialog();
                break;
            case R.id.ll_tw_pay_one:
            case R.id.ll_tw_pay_two:
            case R.id.ll_tw_pay_three:
            case R.id.ll_tw_pay_five:
            case R.id.ll_tw_pay_six:
            case R.id.ll_tw_pay_seven:
                // All six page-level buy areas share this path; without a loaded payId the tap is
                // ignored.
                if (!TextUtils.isEmpty(payId)) {
                    SpUtils.putString("paylocation", "5");
                    presenter.createOrder(payId, null, 1);
                }
                break;
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁时取消倒计时任务
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        // These fields are assigned only in the branch for the shown layout, so the others stay
        // null, hence the checks.
        if (image98 != null) {
            image98.clearAnimation();
        }
        if (guangquanImage != null) {
            guangquanImage.clearAnimation();
        }
        if (jgThreeImage != null) {
            jgThreeImage.clearAnimation();
        }
        if (yfqSixImage != null) {
            yfqSixImage.clearAnimation();
        }


    }

}
