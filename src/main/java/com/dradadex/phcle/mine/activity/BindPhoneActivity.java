/*
 * Lets the user enter a phone number twice and bind it to the account through BindPhonePresenter.
 * onClick checks the two fields locally and only then calls presenter.bindPhone. The presenter
 * reports back through onBindSuccess, which writes the returned user into the static UserSession
 * fields and posts an EventBus update. initPresenter must attach the view and model before any tap
 * reaches bindPhone.
 */
package com.dradadex.phcle.mine.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;
import com.dradadex.phcle.bean.UserInfo;

import common.EventMessage;
import o.UserSession;

import contract.BindPhoneContract;

import e1.NetworkUtils;

import model.BindPhoneModel;

import org.greenrobot.eventbus.EventBus;

import presenter.BindPhonePresenter;

import utils.ActivityClickListener;
import utils.CommonUtils;
import utils.ToastUtils;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter, BindPhoneModel> implements View.OnClickListener, BindPhoneContract.BindPhoneView {
    public ActivityClickListener clickListener;
    public AppCompatEditText phoneEditText;
    public AppCompatEditText codeEditText;
    public AppCompatTextView bindButton;
    public AppCompatImageView closeButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        clickListener = new ActivityClickListener(this);
        phoneEditText = findViewById(R.id.et_phone);
        codeEditText = findViewById(R.id.et_code);
        bindButton = findViewById(R.id.bind_phone);
        closeButton = findViewById(R.id.close_btn);
        bindButton.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
    }

    @Override
    public void initPresenter() {
        presenter.attach(this, model);
    }


    @Override
    public void onBindSuccess(UserInfo userInfo) {
        // Both session fields are set before the update_user_info event is posted, so any
        // subscriber that reacts to it sees the new user.
        UserSession.userInfo = userInfo;
        UserSession.vipState = userInfo.getIsVip();
        // 提交成功
        ToastUtils.showCustom(getString(R.string.commit_success), R.layout.commit_toast_view);
        EventBus.getDefault().post(new EventMessage("update_user_info"));
        // The screen closes 800 ms later instead of at once, leaving the success toast on display.
        runDelayed(this::finish, 800);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bind_phone) {
            String phone = phoneEditText.getText().toString().trim();
            String code = codeEditText.getText().toString().trim();
            // The checks run in order and stop at the first failure. The first field must be a
            // phone number, the second must pass the same check, and the two must match exactly
            // after trimming. For example, two valid numbers that differ by one digit end at the
            // verify_desc toast.
            if (!CommonUtils.isPhoneNumber(phone)) {
                ToastUtils.show(getString(R.string.sure_phone));
                return;
            }
            if (!CommonUtils.isPhoneNumber(code)) {
                ToastUtils.show(getString(R.string.re_mobile_empty));
                return;
            }
            if (!phone.equals(code)) {
                ToastUtils.show(getString(R.string.verify_desc));
                return;
            }
            if (!NetworkUtils.isNetworkAvailable(this)) {
                ToastUtils.show(getString(R.string.network_tip));
                return;
            }
            presenter.bindPhone(phone, code);
        } else if (id == R.id.close_btn) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
