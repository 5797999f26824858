/*
 * Robolectric tests of the paid-promotion screens: the tip, uninstall-retain, VIP-try and Uis
 * screens. Most tests log in and wait until the screen has a payId. They then tap pay views and
 * check the "paylocation" stored in SpUtils and the order the backend created for the user's
 * token. The static PayHelper.paidForTest decides whether a payment succeeds and is cleared after
 * every test. SpUtils values such as tiptype and vipdowntimelast carry state from one launch to
 * the next within a test.
 */
package com.dradadex.phcle.twmanager.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.dradadex.phcle.R;
import com.dradadex.phcle.SplashTwoActivity;
import com.dradadex.phcle.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import e1.SpUtils;
import o.UserSession;
import pay.PayHelper;

@RunWith(RobolectricTestRunner.class)
public class PromoScreensTest extends TestSupport {

    @After
    public void unpaid() {
        // paidForTest is static and outlives the test, so clearing it keeps later tests on the
        // failing-payment path.
        PayHelper.paidForTest = false;
    }

    /**
     * The pay view is tapped after create but before start and resume, and the tap must store no
     * paylocation. The activity is then brought to visible and returned for the real taps.
     */
    private <T extends Activity> T early(Class<T> cls, int pay) {
        ActivityController<T> c = Robolectric.buildActivity(cls).create();
        c.get().findViewById(pay).performClick();
        assertNull(SpUtils.getString("paylocation", null));
        return c.start().resume().visible().get();
    }

    @SuppressWarnings("unchecked")
    private void pay(View v, String location, int n) {
        // Resetting first means the await below sees a failure toast from this tap, not one left
        // over from an earlier tap.
        ShadowToast.reset();
        v.performClick();
        assertEquals(location, SpUtils.getString("paylocation", null));
        // While paidForTest is false, PayHelper.pay reports a failure, so the failure toast marks
        // the end of the pay flow.
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // n counts the orders made so far in this test, so only the newest order is checked. Its
        // status is still 0 because no payment succeeded.
        List<Map<String, Object>> orders = (List<Map<String, Object>>) server.usersByToken.get(UserSession.token).get("orders");
        assertEquals(n, orders.size());
        assertEquals("vip_month", orders.get(n - 1).get("planId"));
        assertEquals(0, orders.get(n - 1).get("status"));
    }

    /** Tip: records the showing, pays from the page ("5") and the exit dialog ("6"), paid opens the splash, close finishes. */
    @Test
    public void tipPaysFromPageAndExitDialog() {
        login();
        TipActivity a = early(TipActivity.class, R.id.ll_tw_pay_one);
        await(() -> a.payId != null);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tip_layout_one).getVisibility());
        // The first showing sets both the total and the daily show counters to 1 and stores a
        // nonzero show time in the "phcle" preferences.
        assertEquals(1, SpUtils.getInt("jllockscreenallnum", 0));
        assertEquals(1, SpUtils.getInt("jllockscreendaynum", 0));
        assertTrue(a.getSharedPreferences("phcle", 0).getLong("jllockscreenshowtime", 0) > 0);
        pay(a.findViewById(R.id.ll_tw_pay_one), "5", 1);
        // Back opens the exit dialog instead of finishing; that dialog's fl_pay then pays with
        // location "6".
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        pay(d.findViewById(R.id.fl_pay), "6", 2);
        // With the flag set, the same button's payment succeeds, and the test waits for the
        // asynchronous start of SplashTwoActivity.
        PayHelper.paidForTest = true;
        d.findViewById(R.id.fl_pay).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SplashTwoActivity.class.getName(), next(a).getComponent().getClassName());
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
    }

    /** Uninstall retain: fl_yfq pays "9", tv_xz opens the retain dialog paying "10", its tv_xz and close (via back) finish. */
    @Test
    public void uninstallRetainPaysAndRetainDialogFinishes() {
        login();
        UninstallRetainActivity a = early(UninstallRetainActivity.class, R.id.fl_yfq);
        await(() -> a.payId != null);
        pay(a.findViewById(R.id.fl_yfq), "9", 1);
        // tv_xz on the page opens the retain dialog, whose own tv_xz later closes both the dialog
        // and the screen.
        a.findViewById(R.id.tv_xz).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        pay(d.findViewById(R.id.tv_pay), "10", 2);
        d.findViewById(R.id.tv_xz).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        // A fresh instance covers the other route to the dialog: back opens it, and its close
        // button finishes the screen.
        UninstallRetainActivity b = launch(UninstallRetainActivity.class);
        b.onBackPressed();
        d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.iv_close).performClick();
        assertFalse(d.isShowing());
        assertTrue(b.isFinishing());
    }

    /** VIP try: the image counts 10s down to 1s a second each, fl_content pays "8", close finishes. */
    @Test
    public void vipTryCountsDownAndPays() {
        login();
        VipTryActivity a = early(VipTryActivity.class, R.id.fl_content);
        await(() -> a.payId != null);
        int[] imgs = {R.drawable.tip_four_10s, R.drawable.tip_four_9s, R.drawable.tip_four_8s, R.drawable.tip_four_7s,
                R.drawable.tip_four_6s, R.drawable.tip_four_5s, R.drawable.tip_four_4s, R.drawable.tip_four_3s,
                R.drawable.tip_four_2s, R.drawable.tip_four_1s};
        // Each of the ten images is checked and then the clock is advanced by one second.
        for (int img : imgs) {
            assertEquals(img, shadowOf(a.numImage.getDrawable()).getCreatedFromResId());
            advance(1000);
        }
        // After the tenth advance the image is still 1s, so the countdown stops there instead of
        // going past it.
        assertEquals(R.drawable.tip_four_1s, shadowOf(a.numImage.getDrawable()).getCreatedFromResId());
        pay(a.findViewById(R.id.fl_content), "8", 1);
        a.findViewById(R.id.iv_close).performClick();
        assertTrue(a.isFinishing());
    }

    /** Uis hands a non-member to TipActivity, a member to nothing, and closes either way. */
    @Test
    public void uisOpensTipForNonMemberAndCloses() {
        UisActivity a = launch(UisActivity.class);
        assertEquals(TipActivity.class.getName(), next(a).getComponent().getClassName());
        assertTrue(a.isFinishing());
        // vipState 2 counts as a member, so the second launch starts nothing and simply closes.
        UserSession.vipState = 2;
        a = launch(UisActivity.class);
        assertNull(next(a));
        assertTrue(a.isFinishing());
    }

    /** The stored tiptype picks the block and stores the next, wrapping from the sixth back to the first. */
    @Test
    public void tipTypeRotates() {
        // The array lists the six blocks in order and then the first block again. The extra pass
        // checks that the stored tiptype wraps back to 0 after 5.
        int[] blocks = {R.id.tip_layout_one, R.id.tip_layout_two, R.id.tip_layout_three, R.id.tip_layout_five,
                R.id.tip_layout_six, R.id.tip_layout_seven, R.id.tip_layout_one};
        for (int k = 0; k < blocks.length; k++) {
            TipActivity a = launch(TipActivity.class);
            for (int b : blocks) {
                assertEquals(b == blocks[k], a.findViewById(b).getVisibility() == View.VISIBLE);
            }
            // Worked example: at k == 5 the seventh layout shows and 0 is stored, so the k == 6
            // launch shows block one again. The k == 0 pass also shows that an unset tiptype
            // behaves as 0.
            assertEquals((k + 1) % 6, SpUtils.getInt("tiptype", -1));
        }
    }

    /** The exit countdown starts from vipdowntime, saves each tick, and a later dialog resumes from the saved value. */
    @Test
    public void tipCountdownSavesAndResumes() {
        // 3700 seconds is 01:01:40. The first tick shows 3699 as 01:01:39, and two more seconds
        // leave 3697, which is both shown and saved.
        SpUtils.putInt("vipdowntime", 3700);
        ActivityController<TipActivity> c = Robolectric.buildActivity(TipActivity.class).setup();
        // The close icon opens the same exit dialog that back does, and that dialog holds the
        // countdown.
        c.get().findViewById(R.id.iv_close).performClick();
        TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_time);
        advance(0);
        assertEquals("01:01:39", t.getText().toString());
        advance(2000);
        assertEquals("01:01:37", t.getText().toString());
        assertEquals(3697, SpUtils.getInt("vipdowntimelast", 0));
        // Destroying the activity stops the countdown, but vipdowntimelast keeps 3697. The next
        // dialog therefore resumes from it and its first tick shows 3696, which is 01:01:36.
        c.destroy();
        launch(TipActivity.class).onBackPressed();
        t = ShadowDialog.getLatestDialog().findViewById(R.id.tv_vip_time);
        advance(0);
        assertEquals("01:01:36", t.getText().toString());
    }
}
