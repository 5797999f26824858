/*
 * Robolectric tests of SplashTwoActivity's branches: a stored token the server rejects, the retry
 * dialog for no network or a refused sign, agreeing while offline, declining the agreement, and
 * goMain routing. Network state is changed through the shadow ConnectivityManager, and the
 * server's signKey is changed to make it refuse requests.
 */
package com.dradadex.phcle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.dradadex.phcle.detection.DetectionPhoneActivity;

import e1.NetworkType;
import e1.SpUtils;
import o.UserSession;

@RunWith(RobolectricTestRunner.class)
public class SplashTest extends TestSupport {

    /** A stored token the backend does not know (400) is dropped and a fresh login runs. */
    @Test
    public void unknownTokenFallsBackToLogin() {
        // Marks the agreement as given, so the flow starts without the first-run dialog.
        SpUtils.putBoolean("xieyi", true);
        SpUtils.putString("user_token", "stale");
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        await(() -> splash.ready);
        String token = SpUtils.getString("user_token", "");
        assertNotEquals("stale", token);
        assertTrue(server.usersByToken.containsKey(token));
        // The fresh token must be stored in preferences, known to the server, and held in
        // UserSession.
        assertEquals(token, UserSession.token);
    }

    /** No network, then a refused sign: the retry dialog; retry runs the flow again, close finishes. */
    @Test
    public void failuresShowRetryDialog() {
        SpUtils.putBoolean("xieyi", true);
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored for the retry.
        NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        assertTrue(splash.tipDialog.isShowing());
        // Even after 16 s with no network the splash neither finishes nor navigates.
        advance(16000);
        assertFalse(splash.isFinishing());
        assertNull(next(splash));
        // Back is consumed while the retry dialog is up.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        shadowOf(cm).setActiveNetworkInfo(network);
        // A different key makes the server refuse the signature, so the retried flow fails again.
        server.signKey = "another key";
        Dialog first = splash.tipDialog;
        first.findViewById(R.id.sure).performClick();
        // The retry must show a new dialog instance, not reuse the first one.
        await(() -> splash.tipDialog != first && splash.tipDialog.isShowing());
        assertFalse(splash.ready);

        splash.tipDialog.findViewById(R.id.close_btn).performClick();
        assertTrue(splash.isFinishing());
    }

    /** Agreeing offline with a stored device id: the retry dialog stays and nothing navigates. */
    @Test
    public void offlineAgreeWaitsOnRetry() {
        // A stored device id is present, yet with no network the flow still waits on the retry
        // dialog.
        SpUtils.putString("user_deviceid", "device-1");
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        advance(16000);
        assertTrue(splash.tipDialog.isShowing());
        assertFalse(splash.isFinishing());
        assertNull(next(splash));
    }

    /** Declining opens the second chance; its cancel finishes without storing agreement. */
    @Test
    public void declineThenCancelFinishes() {
        // No agreement is stored, so the first-run dialog appears; its cancel opens exitDialog.
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.exitDialog.isShowing());
        splash.exitDialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        // Declining must leave no stored agreement.
        assertFalse(SpUtils.getBoolean("xieyi", false));
    }

    /** appConfigMode 1 sends a non-member to detection until wind_first, a member home; once only. */
    @Test
    public void goMainRoutes() {
        NetworkType.appConfigMode = 1;
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        // Calling goMain twice must still start only one screen.
        splash.goMain();
        splash.goMain();
        // Runs any work that is due now, so the navigation has happened before next() is read.
        advance(0);
        assertEquals(DetectionPhoneActivity.class.getName(), next(splash).getComponent().getClassName());
        assertNull(next(splash));

        UserSession.vipState = 2;
        // A member with the same config mode is sent to MainActivity.
        SplashTwoActivity member = launch(SplashTwoActivity.class);
        member.goMain();
        advance(0);
        assertEquals(MainActivity.class.getName(), next(member).getComponent().getClassName());
    }
}
