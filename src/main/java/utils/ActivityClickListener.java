/*
 * Wraps another click listener and passes every click straight to it, with the same view.
 */
package utils;

import android.view.View;

/**
 * Forwards each click to the listener it wraps.
 */
public class ActivityClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public ActivityClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A null listener passed to the constructor only fails here, on the first click.
        listener.onClick(v);
    }
}
