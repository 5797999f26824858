/*
 * Eager singleton that sends non-members to TipActivity: handle reads the shared
 * UserSession.vipState and, for any value except 2, starts that screen from the activity it is
 * given.
 */
package manager;

import android.app.Activity;
import android.content.Intent;

import com.dradadex.phcle.twmanager.ui.TipActivity;

import o.UserSession;

public class AppStateManager {
    private static final AppStateManager INSTANCE = new AppStateManager();

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the member offer unless the user is a member.
     */
    public void handle(Activity activity) {
        if (UserSession.vipState != 2) {
            activity.startActivity(new Intent(activity, TipActivity.class));
        }
    }
}
