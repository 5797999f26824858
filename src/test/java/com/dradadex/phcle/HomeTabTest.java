/*
 * Robolectric tests of the home tab on MainActivity: the storage gauge, the tiles that open other
 * screens, the touch overlay for non-members in config mode 1, and the chat cleaners that depend
 * on an installed app. Each test relies on TestSupport to start the backend and reset the shared
 * statics, and on next() to read the started screens one at a time.
 */
package com.dradadex.phcle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.dradadex.phcle.applock.LockEnableActivity;
import com.dradadex.phcle.applock.VerifyLockActivity;
import com.dradadex.phcle.home.activity.ClearGarbageActivity;
import com.dradadex.phcle.member.CleanVipActivity;
import com.dradadex.phcle.wechatclean.ChatAppCleanActivity;
import com.dradadex.phcle.widget.line.LineProgress;

import e1.NetworkType;
import e1.SpUtils;
import o.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest extends TestSupport {

    /** The gauge fills to the free share, and a tile opens its screen, which shows its name. */
    @Test
    public void gaugeAndTiles() {
        // Fixes the data partition at 128 GB with 37 GB free, so the gauge value can be predicted.
        storage();
        MainActivity main = launch(MainActivity.class);
        // Lets 3 s of scheduled main-looper work run before the gauge is read.
        advance(3000);
        // 37/128 is 28.9%, and exactly 28 is expected, so the fraction is dropped rather than
        // rounded.
        assertEquals(28f, ((LineProgress) main.findViewById(R.id.progress)).progress, 0f);

        main.findViewById(R.id.ll_cfwj).performClick();
        Intent intent = next(main);
        assertEquals(ClearGarbageActivity.class.getName(), intent.getComponent().getClassName());
        // Building the started screen from the same intent checks that the intent alone is enough
        // to set up its title.
        assertEquals("垃圾清理", Robolectric.buildActivity(ClearGarbageActivity.class, intent).setup().get().getTitle());

        main.findViewById(R.id.fl_yyss).performClick();
        // With no lock_app_string stored, the lock tile opens the screen that enables the lock.
        assertEquals(LockEnableActivity.class.getName(), next(main).getComponent().getClassName());
        SpUtils.putString("lock_app_string", "1234");
        // Once a value is stored, the same tile opens the verify screen instead.
        main.findViewById(R.id.fl_yyss).performClick();
        assertEquals(VerifyLockActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** In mode 1 a non-member's touch lands on the overlay: paylocation 13 and one member screen. */
    @Test
    public void overlayCoversTilesForNonMembers() {
        // vipState is 0 here because TestSupport resets it, so the user counts as a non-member.
        NetworkType.appConfigMode = 1;
        MainActivity main = launch(MainActivity.class);
        View overlay = main.findViewById(R.id.view_touch);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // The whole gesture goes to the content root at (10, 10), so the overlay must be the
            // view that takes it rather than a tile beneath.
            main.findViewById(android.R.id.content).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, 10, 0));
        }
        assertEquals("13", SpUtils.getString("paylocation", ""));
        assertEquals(CleanVipActivity.class.getName(), next(main).getComponent().getClassName());
        // A second null shows that the gesture started exactly one screen.
        assertNull(next(main));

        UserSession.vipState = 2;
        // A member launching a new MainActivity gets the overlay hidden.
        assertEquals(View.GONE, launch(MainActivity.class).findViewById(R.id.view_touch).getVisibility());
    }

    /** The chat cleaners open only for an installed app, with its type; else a toast. */
    @Test
    public void chatCleanNeedsTheApp() {
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.ll_wxzq).performClick();
        // Without the package installed, no screen starts and a toast explains why.
        assertNull(next(main));
        assertEquals(main.getString(R.string.app_not_installed), ShadowToast.getTextOfLatestToast());

        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        // Registers the package that this tile checks for with the shadow package manager.
        shadowOf(main.getPackageManager()).installPackage(info);
        main.findViewById(R.id.ll_wxzq).performClick();
        Intent intent = next(main);
        assertEquals(ChatAppCleanActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("wx", intent.getStringExtra("type"));
    }
}
