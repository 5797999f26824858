/*
 * FrameLayout that builds one centred TextView in code and exposes it, so callers set the title's
 * text and style.
 */
package com.dradadex.phcle.widget.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar with its title centred.
 */
public class CommonTitleBar extends FrameLayout {
    private final TextView centerTextView;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerTextView = new TextView(context);
        // This setter's unit is sp.
        centerTextView.setTextSize(18);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
