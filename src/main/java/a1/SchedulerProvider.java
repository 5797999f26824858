/*
 * Gives the Android main-thread scheduler for observing results on the UI.
 */
package a1;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SchedulerProvider {

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
