/*
 * Custom view that draws a rounded track and, from the left, a rounded fill whose width is the
 * progress share of the view's width.
 */
package com.dradadex.phcle.widget.line;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar: the background colour across, the progress colour over the first progress percent.
 * Both colours start as the splash's, grey track under blue progress.
 */
public class LineProgress extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 to 100. */
    public float progress;

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The splash's two colours, for a caller that sets none.
        bgPaint.setColor(Color.parseColor("#DEDEDE"));
        progressPaint.setColor(Color.parseColor("#325BFD"));
    }

    public void setBgColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps to 0 to 100, so 150 becomes 100 and -5 becomes 0, then redraws.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives pill-shaped ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, bgPaint);
        // The fill width is width times progress over 100; at 300 px wide and progress 40 it
        // covers 120 px.
        canvas.drawRoundRect(0, 0, getWidth() * progress / 100, getHeight(), radius, radius, progressPaint);
    }
}
