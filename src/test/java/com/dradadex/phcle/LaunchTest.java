/*
 * End-to-end run of the first launch: the splash shows its dialog, the user agrees, the app logs
 * in against the local backend, then reaches MainActivity and its home fragment. Each step checks
 * shared state: stored preferences against the server's users, the reported events, the loading
 * animation, and the storage figures.
 */
package com.dradadex.phcle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import e1.SpUtils;

/**
 * The program's start (README): the launcher under the backend stand-in, agree on the first-run
 * dialog, and every screen reached, down to what the home tab shows.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends TestSupport {

    @Test
    public void launcherAgreesLogsInAndReachesHomeTab() {
        // Fixes storage so the home tab's figures at the end are known.
        storage();
        SplashTwoActivity splash = launch(SplashTwoActivity.class);
        System.out.println("screen: SplashTwoActivity, backend on port " + server.port());
        // The first-run dialog is the latest dialog; agreeing starts the login flow.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        System.out.println("tapped agree on the first-run dialog");
        advance(1000);
        // The login answer comes back on another thread, so the main looper is polled until the
        // splash marks itself ready.
        await(() -> splash.ready);
        Map<String, Object> user = server.usersByToken.get(SpUtils.getString("user_token", ""));
        // The stored token must map to a user on the server whose id matches the stored user_id.
        assertEquals(user.get("id"), SpUtils.getString("user_id", ""));
        System.out.println("logged in as user " + user.get("id"));
        await(() -> !server.events.isEmpty());
        // The first event the server receives must be the splash event.
        assertEquals("ap_splash", server.events.get(0).get("event"));
        assertTrue(splash.progressBar.progress > 0);
        String dots = splash.loadingText.getText().toString();
        advance(300);
        // The loading dots change within 300 ms and always stay at zero to three dots.
        assertNotEquals(dots, splash.loadingText.getText().toString());
        assertTrue(splash.loadingText.getText().toString().matches("\\.{0,3}"));
        // Gives the splash enough looper time to navigate on its own.
        advance(15_000);

        Intent intent = next(splash);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is built from the splash's own intent so any extras reach it.
        Activity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        System.out.println("screen: " + main.getClass().getSimpleName());
        PhoneSSFragment home = (PhoneSSFragment) ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.container);
        // The home fragment must be the one in the container and already resumed.
        assertTrue(home.isResumed());
        advance(3000);
        TextView size = main.findViewById(R.id.tv_sd_size);
        TextView progress = main.findViewById(R.id.tv_progress);
        System.out.println("home tab: PhoneSSFragment, storage " + size.getText() + ", free " + progress.getText());
        assertEquals("128GB", size.getText().toString());
        // 128 GB total and 28% free follow from storage(): 37 of 128 is 28.9%.
        assertEquals("28%", progress.getText().toString());
    }
}
