/*
 * Overlay that swallows every touch aimed at its children and tells an optional listener when a
 * gesture begins.
 */
package com.dradadex.phcle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Takes the touches meant for what it covers, and reports each gesture once, at its start.
 */
public class LockFrameLayout extends FrameLayout {
    private CallBack callBack;

    public interface CallBack {
        void onLockTouch(MotionEvent event);
    }

    public LockFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting means child views never receive touches.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && callBack != null) {
            callBack.onLockTouch(event);
        }
        // Returning true, above all for ACTION_DOWN, keeps the rest of each gesture coming here to
        // be consumed; with a null callback the touches are still consumed.
        return true;
    }
}
