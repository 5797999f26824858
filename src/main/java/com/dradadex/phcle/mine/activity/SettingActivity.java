/*
 * Settings screen with three entries: About opens AboutActivity, the size entry opens the system
 * display settings, and update shows an app_update toast. initView creates the click listener and
 * finds the views, and initData attaches that listener to them, so initData depends on initView
 * having run first.
 */
package com.dradadex.phcle.mine.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;

import utils.ActivityClickListener;
import utils.ToastUtils;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    public AppCompatTextView updateView, aboutView, sizeView;
    public ActivityClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        updateView.setOnClickListener(clickListener);
        aboutView.setOnClickListener(clickListener);
        sizeView.setOnClickListener(clickListener);
        refreshViews();
    }

    @Override
    public void initView() {
        clickListener = new ActivityClickListener(this);
        updateView = findViewById(R.id.tv_update);
        aboutView = findViewById(R.id.tv_about);
        sizeView = findViewById(R.id.tv_size);
    }

    @Override
    public void initPresenter() {

    }

    public final void refreshViews() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_about) {
            startActivity(AboutActivity.class);
        } else if (id == R.id.tv_size) {
            // This opens the platform's display settings screen, not an in-app size picker.
            Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
            startActivity(intent);
        } else if (id == R.id.tv_update) {
            ToastUtils.show(getString(R.string.app_update));
        }
    }
}
