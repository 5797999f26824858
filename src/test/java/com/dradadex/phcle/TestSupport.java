/*
 * Base class for the Robolectric tests: starts the backend for each test, resets the static app
 * state, and offers looper helpers, a direct login, fixed storage figures, and access to started
 * activities.
 */
package com.dradadex.phcle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import a1.RequestSigner;
import backend.BackendServer;
import e1.NetworkType;
import o.UserSession;

/**
 * Starts the backend stand-in on a free loopback port for each test and points the app at it.
 */
public abstract class TestSupport {
    /**
     * Each test gets a new server, so users, tokens and orders do not carry over between tests.
     */
    public BackendServer server;

    @Before
    public void startBackend() {
        // Port 0 takes a free port, which is then written into RequestSigner.baseUrl.
        server = BackendServer.start(0);
        RequestSigner.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        // These statics outlive a single test in the same JVM, so they are reset to non-member,
        // mode 0 and no token.
        NetworkType.appConfigMode = 0;
        UserSession.vipState = 0;
        UserSession.token = "";
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the condition holds; network answers arrive on it. */
    public static void await(BooleanSupplier condition) {
        // The 10 s limit is wall-clock time, because answers come from real threads and not from
        // the looper's clock.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // The short sleep gives background threads time to post their results before the
                // next idle.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void advance(long millis) {
        // Moves the looper clock forward and runs every task that falls due, so delays in the app
        // pass at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logs the user in at the backend, as the splash would. */
    public String login() {
        // Logs in as "device-1" and puts the token only in UserSession, not in SpUtils.
        String token = (String) server.login("device-1").get("token");
        UserSession.token = token;
        return token;
    }

    /** The data partition: 128 GB in all, 37 GB free. */
    public static void storage() {
        // Counts are in 4096-byte blocks: 1 GB is 262144 blocks, and 128 GB is 33554432, which
        // still fits in an int.
        long gb = 1024L * 1024 * 1024 / 4096;
        ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) (128 * gb), (int) (37 * gb), (int) (37 * gb));
    }

    public static <T extends Activity> T launch(Class<T> cls) {
        // setup() takes the activity through create, start and resume, so its views can be used at
        // once.
        return Robolectric.buildActivity(cls).setup().get();
    }

    /** The screen that the activity started last, or null. */
    public static Intent next(Activity activity) {
        // Each call removes the intent it returns, so two calls in a row give the last two starts.
        return shadowOf(activity).getNextStartedActivity();
    }
}
