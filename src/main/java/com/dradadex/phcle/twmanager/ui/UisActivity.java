/*
 * Activity with no view setup or presenter; its only action is in onConfirmed, where it passes
 * itself to the shared AppStateManager and then finishes.
 */
package com.dradadex.phcle.twmanager.ui;

import manager.AppStateManager;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;

public class UisActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_uis;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onConfirmed() {
        AppStateManager.getInstance().handle(this);
        finish();
    }
}
