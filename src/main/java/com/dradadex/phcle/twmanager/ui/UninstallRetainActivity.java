/*
 * Retention screen with two buy paths and a non-cancelable dialog that intercepts back. Tapping
 * tv_xz on the page or pressing back opens the dialog. The dialog's close icon and its own tv_xz
 * both dismiss it and finish the activity, while its animated pay text starts an order.
 * onConfirmed loads the plans, onMembersLoaded stores the first plan's id in payId, and both buy
 * paths do nothing until payId is non-empty.
 */
package com.dradadex.phcle.twmanager.ui;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public class UninstallRetainActivity extends BaseActivity<MemberPresenter, MemberModel> implements View.OnClickListener, MemberContract.MemberView {

    public TextView retainText;

    public FrameLayout payFrame;
    public String payId;
    /**
     * Kept as a field so onDestroy can dismiss it; each showRetainDialog call replaces it with a
     * new dialog.
     */
    public Dialog retainDialog;
    public TextView payText;

    @Override
    public void onUserInfoLoaded(UserInfo user) {

    }

    @Override
    public void onListLoaded(List<String> tips) {

    }

    @Override
    public void onMembersLoaded(List<MemberInfo> memberList) {
        // Only the first plan is read; an empty list throws from get(0).
        payId = memberList.get(0).getId();
    }

    @Override
    public void onAnswerLoaded(UserAnswerBean answer) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_uninstall_retain;
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }

    @Override
    public void initViews() {
        retainText = findViewById(R.id.tv_xz);
        payFrame = findViewById(R.id.fl_yfq);
        // The id tv_xz exists both on the page and in the dialog. The page's view routes to
        // onClick and opens the dialog, while the dialog's view is wired separately to close.
        retainText.setOnClickListener(new ActivityClickListener(this));
        payFrame.setOnClickListener(new ActivityClickListener(this));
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
                // Only success leaves this screen, by opening SplashTwoActivity; cancel and
                // failure just show a toast.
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
    public void onBackPressed() {
        showRetainDialog();
    }

    public final void showRetainDialog() {
        retainDialog = DialogUtils.showCenterDialog(this, R.layout.dialog_show_xz_wl, 0, 0, Gravity.CENTER);
        // Non-cancelable, so back cannot dismiss it. The close icon and tv_xz both dismiss it and
        // finish the activity.
        retainDialog.setCancelable(false);
        ImageView ivClose = retainDialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retainDialog.dismiss();
                finish();
            }
        });

        TextView xzText = retainDialog.findViewById(R.id.tv_xz);
        xzText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retainDialog.dismiss();
                finish();
            }
        });
        payText = retainDialog.findViewById(R.id.tv_pay);
        Animation scaleAnimation = AnimationUtils.loadAnimation(UninstallRetainActivity.this, R.anim.scale_animation);
        payText.setAnimation(scaleAnimation);

        payText.setOnClickListener(new ActivityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(payId)) {
                    // Dialog purchases store paylocation 10 and page purchases store 9, so each
                    // entry point leaves a different value before createOrder.
                    SpUtils.putString("paylocation", "10");
                    presenter.createOrder(payId, null, 1);
                }
            }
        }));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_xz:
                showRetainDialog();
                break;
            case R.id.fl_yfq:
                if (!TextUtils.isEmpty(payId)) {
                    SpUtils.putString("paylocation", "9");
                    presenter.createOrder(payId, null, 1);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from leaking once the activity is destroyed;
        // the scale animation on payText is cleared as well.
        if (retainDialog != null) {
            retainDialog.dismiss();
            retainDialog = null;
        }
        if (payText != null) {
            payText.clearAnimation();
        }

    }

    @Override
    public void onConfirmed() {
        presenter.loadMemberList();
    }
}
