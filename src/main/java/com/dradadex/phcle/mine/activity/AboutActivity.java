/*
 * Shows the app version and two links that open AgreementActivity, passing an "agreement" code in
 * the extras that picks which page it loads. Both text views send their taps through an
 * ActivityClickListener to onClick here.
 */
package com.dradadex.phcle.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;

import utils.ActivityClickListener;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public ActivityClickListener clickListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        clickListener = new ActivityClickListener(this);
        TextView tvYs = findViewById(R.id.tv_ys);
        TextView tvYh = findViewById(R.id.tv_yh);
        tvYs.setOnClickListener(clickListener);
        tvYh.setOnClickListener(clickListener);
        TextView tvVer = findViewById(R.id.tv_version);
        // The label is the version string resource followed by the literal 1.0.0, not a value read
        // from the installed package.
        String version = getString(R.string.version) + "1.0.0";
        tvVer.setText(version);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // tv_ys sends code 2 and tv_yh sends code 1. AgreementActivity loads terms.html for 2 and
        // agreement.html for 1, and it loads no page for any other code.
        switch (id) {
            case R.id.tv_ys:
                Bundle bundle = new Bundle();
                bundle.putInt("agreement", 2);
                startActivity(AgreementActivity.class, bundle);
                break;
            case R.id.tv_yh:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("agreement", 1);
                startActivity(AgreementActivity.class, bundle1);
                break;
        }
    }
}
