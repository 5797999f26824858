/*
 * Extends the raw BaseActivity, so presenter and model stay null. initView swaps a new
 * PhoneSSFragment into the container at once through commitNow.
 */
package com.dradadex.phcle;

import com.dradadex.phcle.base.BaseActivity;

/**
 * Hosts the home tab.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new PhoneSSFragment())
                .commitNow();
    }
}
