package com.dradadex.phcle.mine.activity;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.base.BaseActivity;

public class AgreementActivity extends BaseActivity {
    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // A missing or unknown "agreement" value (0 by default) matches no case, so the WebView
        // stays empty.
        int agreement = getIntent().getIntExtra("agreement", 0);
        webView = findViewById(R.id.web);
        // A closed agreement page paused the process's WebView timers; this page runs them again.
        webView.resumeTimers();
        switch (agreement) {
            case 1:
                webView.loadUrl("https://policy.example/agreement.html");
                break;
            case 2:
                webView.loadUrl("https://policy.example/terms.html");
                break;
            case 3:
                webView.loadUrl("https://policy.example/vip_policy.html");
                break;
        }
    }

    @Override
    public void initPresenter() {

    }

    /**
     * pauseTimers pauses timers for every WebView in the process, not only this one; the next
     * agreement page resumes them. The WebView is then destroyed and the field cleared, so a
     * second call does nothing.
     */
    public final void releaseWebView() {
        if (webView != null) {
            webView.removeAllViews();
            webView.clearHistory();
            webView.clearCache(true);
            webView.loadUrl("about:blank");
            webView.pauseTimers();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }
}
