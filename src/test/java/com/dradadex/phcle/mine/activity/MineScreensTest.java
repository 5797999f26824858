/*
 * Robolectric tests that drive the settings, about, agreement, language and feedback screens by
 * clicking views by id. Each test then checks the toasts, started intents, dialogs, stored SpUtils
 * values or what the backend received. The language tests depend on the SpUtils key
 * "language_type", which is read when the screen launches. The feedback tests depend on the state
 * of the shared server and, for the failure case, on the RxJava io scheduler.
 */
package com.dradadex.phcle.mine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradadex.phcle.MainActivity;
import com.dradadex.phcle.R;
import com.dradadex.phcle.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;
import java.util.Map;

import e1.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class MineScreensTest extends TestSupport {

    /** Settings: about, display settings, update toast. */
    @Test
    public void settingsRows() {
        SettingActivity a = launch(SettingActivity.class);
        a.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutActivity.class.getName(), next(a).getComponent().getClassName());
        a.findViewById(R.id.tv_size).performClick();
        // The display-size row leads to a system settings screen rather than an app activity, so
        // only the intent action is compared, not a component.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, next(a).getAction());
        a.findViewById(R.id.tv_update).performClick();
        // The update row starts nothing and is checked only through the app_update toast text.
        assertEquals(a.getString(R.string.app_update), ShadowToast.getTextOfLatestToast());
    }

    /** About: version text; tv_ys opens agreement 2, tv_yh agreement 1. */
    @Test
    public void aboutVersionAndPolicyLinks() {
        AboutActivity a = launch(AboutActivity.class);
        // The expected text is the version string resource followed directly by "1.0.0" with no
        // separator. The feedback test expects the same "1.0.0" as appVersion.
        assertEquals(a.getString(R.string.version) + "1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());
        a.findViewById(R.id.tv_ys).performClick();
        Intent i = next(a);
        assertEquals(AgreementActivity.class.getName(), i.getComponent().getClassName());
        // The getIntExtra default of 0 is not a valid agreement type, so a missing extra fails
        // this check instead of passing by chance.
        assertEquals(2, i.getIntExtra("agreement", 0));
        a.findViewById(R.id.tv_yh).performClick();
        assertEquals(1, next(a).getIntExtra("agreement", 0));
    }

    /** Agreement: page per type, none for another; destroy blanks and drops the WebView. */
    @Test
    public void agreementPagesAndRelease() {
        // The array is indexed by agreement type. Index 0 is null because the pass with t == 0
        // sends type 7, which has no page.
        String[] pages = {null, "agreement", "terms", "vip_policy"};
        for (int t = 0; t < 4; t++) {
            ActivityController<AgreementActivity> c = Robolectric.buildActivity(AgreementActivity.class,
                    new Intent().putExtra("agreement", t == 0 ? 7 : t)).setup();
            // The WebView is captured before destroy because destroy nulls the activity field,
            // while the shadow still reports the last URL afterwards.
            WebView web = c.get().webView;
            assertEquals(t == 0 ? null : "https://policy.example/" + pages[t] + ".html", shadowOf(web).getLastLoadedUrl());
            c.destroy();
            assertNull(c.get().webView);
            // Destroy must load about:blank even for type 7, where no page was ever loaded.
            assertEquals("about:blank", shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Language: eight named rows, current marked; cancel closes, confirm switches and restarts. */
    @Test
    public void languageSwitch() {
        LanguageActivity a = launch(LanguageActivity.class);
        // The names are in row order, and row i carries languageType i + 1. So English, at row 2,
        // is type 3, which the confirm step later expects in SpUtils.
        String[] names = "简体中文,繁體中文,English,日本語,한국어,Français,Deutsch,Español".split(",");
        assertEquals(8, a.adapter.getItemCount());
        for (int i = 0; i < 8; i++) {
            assertEquals(i + 1, a.adapter.getItem(i).languageType);
            assertEquals(names[i], ((TextView) row(a, i).findViewById(R.id.tv_name)).getText().toString());
            // With no stored language_type, only the first row, which is type 1, shows its check
            // mark.
            assertEquals(i == 0, row(a, i).findViewById(R.id.tv_check).getVisibility() == View.VISIBLE);
        }
        row(a, 2).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_cancel).performClick();
        assertFalse(d.isShowing());
        // The second tap opens a new dialog, so the latest dialog is fetched again rather than
        // reusing the dismissed one.
        row(a, 2).performClick();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.tv_confirm).performClick();
        assertFalse(d.isShowing());
        // Confirming row 2 stores type 3 and switches the default locale to English before
        // MainActivity is restarted.
        assertEquals(3, SpUtils.getInt("language_type", 1));
        assertEquals(Locale.ENGLISH, Locale.getDefault());
        Intent i = next(a);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        // Masking with f requires both flags to be set while ignoring any other flags the intent
        // carries.
        int f = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(f, i.getFlags() & f);
    }

    /** Language: tapping the current language opens no dialog. */
    @Test
    public void languageTapOnCurrentDoesNothing() {
        // Type 4 is row 3, so the tap below lands on the language that is already current.
        SpUtils.putInt("language_type", 4);
        LanguageActivity a = launch(LanguageActivity.class);
        row(a, 3).performClick();
        // A null result also shows that no dialog was opened earlier in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Feedback: good input is signed, kept by the backend, toasted and closed. */
    @Test
    public void feedbackSent() {
        // The padded content checks trimming: " slow " must arrive as "slow".
        FeedBackActivity a = submit(" slow ", "13812345678");
        // Sending is asynchronous, so the test waits for the screen to finish before it reads what
        // the server stored.
        await(a::isFinishing);
        Map<String, String> f = server.feedbacks.get(0);
        assertEquals("slow", f.get("content"));
        assertEquals("13812345678", f.get("contact"));
        assertEquals("1.0.0", f.get("appVersion"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    /** Feedback: blank content, empty or non-phone contact are refused; nothing sent. */
    @Test
    public void feedbackRefusesBadInput() {
        // Each case holds content, contact and the expected toast string id. "12812345678" has the
        // same length as the accepted number but starts with 12, so length alone does not make a
        // phone number pass.
        Object[][] cases = {{" ", "13812345678", R.string.feedBackContent}, {"x", "", R.string.sure_phone}, {"x", "12812345678", R.string.sure_phone}};
        for (Object[] c : cases) {
            FeedBackActivity a = submit((String) c[0], (String) c[1]);
            assertEquals(a.getString((Integer) c[2]), ShadowToast.getTextOfLatestToast());
            // A refused input must leave the screen open so the user can correct it.
            assertFalse(a.isFinishing());
        }
        // The extra second gives any stray asynchronous request time to arrive before the test
        // asserts that none did.
        advance(1000);
        assertTrue(server.feedbacks.isEmpty());
    }

    /** Feedback: a failed request leaves the screen open and shows its message. */
    @Test
    public void feedbackFailureKeepsScreen() {
        // With the server stopped, the request cannot connect. The trampoline io scheduler runs it
        // on the calling thread, and reset in finally restores the default schedulers for later
        // tests.
        server.stop();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        try {
            FeedBackActivity a = submit("x", "13812345678");
            advance(1000);
            assertFalse(a.isFinishing());
            assertNotNull(ShadowToast.getTextOfLatestToast());
            // Any toast other than the success text counts as the error message.
            assertNotEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Measuring and laying the list out forces RecyclerView to create and bind view holders, since
     * findViewHolderForAdapterPosition returns null before layout. The height of 5000 is enough
     * for all eight rows to be bound.
     */
    private static View row(LanguageActivity a, int i) {
        a.recyclerView.measure(0, 0);
        a.recyclerView.layout(0, 0, 1000, 5000);
        return a.recyclerView.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * The contact goes into etEmail, which the feedback screen validates as a phone number. The
     * method returns right after the tap without waiting for the request.
     */
    private static FeedBackActivity submit(String content, String contact) {
        FeedBackActivity a = launch(FeedBackActivity.class);
        a.etContent.setText(content);
        a.etEmail.setText(contact);
        a.tvCommit.performClick();
        return a;
    }
}
