/*
 * Robolectric tests of the bind-phone and purchase-history screens against the local backend:
 * binding and its input checks, listing and copying orders, reloading on EventBus messages, and
 * the refund action. Order data is made through MemberModel or changed directly in the server's
 * user maps, and the io scheduler is sometimes made synchronous so requests finish inside the
 * looper.
 */
package com.dradadex.phcle.mine.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.content.ClipboardManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import com.dradadex.phcle.R;
import com.dradadex.phcle.TestSupport;
import com.dradadex.phcle.member.ApplyRefundActivity;
import com.dradadex.phcle.mine.bean.PayHistoryInfo;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import java.util.*;
import common.EventMessage;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import model.MemberModel;
import o.UserSession;

@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends TestSupport {
    /**
     * Each entry is the message followed by vipState at the moment of delivery, such as
     * "update_user_info2".
     */
    List<String> posted = new ArrayList<>();

    @Subscribe
    public void on(EventMessage e) {
        posted.add(e.getMessage() + UserSession.vipState);
    }

    @After
    public void reset() {
        // Some tests make the io scheduler synchronous; resetting keeps that from reaching later
        // tests.
        RxJavaPlugins.reset();
    }

    String order() {
        String[] no = new String[1];
        // A null coupon is sent as the empty string; the order number arrives in the response
        // data.
        new MemberModel().createOrder("vip_month", null, 1).subscribe(r -> no[0] = r.data);
        await(() -> no[0] != null);
        return no[0];
    }

    static void click(BuyHistoryActivity a, int row, int id) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        a.historyRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
    }

    static void post(String m) {
        EventBus.getDefault().post(new EventMessage(m));
        // Running the looper lets the screen's reload, made synchronous by the test, finish before
        // asserting.
        advance(0);
    }

    /** Binds at backend, stores user, toasts, then posts update_user_info, closes at 800 ms. */
    @Test
    public void bindPhoneRecordsPhoneAndCloses() {
        var user = server.usersByToken.get(login());
        // Setting isVip on the server user lets the posted event show whether the session took the
        // user's state from the answer.
        user.put("isVip", 2);
        var a = launch(BindPhoneActivity.class);
        // Registering only after launch means only events from the bind itself are recorded.
        EventBus.getDefault().register(this);
        a.phoneEditText.setText("13800138000");
        a.codeEditText.setText("13800138000");
        a.bindButton.performClick();
        await(() -> !posted.isEmpty());
        EventBus.getDefault().unregister(this);
        assertEquals("13800138000", user.get("phone"));
        assertEquals(user.get("id"), UserSession.userInfo.getId());
        // One update_user_info event, sent with vipState already 2.
        assertEquals(List.of("update_user_info2"), posted);
        // The success toast uses the custom layout, so its text is read from toast_text.
        var t = (TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals(a.getString(R.string.commit_success), t.getText().toString());
        // The screen closes exactly at 800 ms: still open at 799 ms, finishing at 800 ms.
        advance(799);
        assertFalse(a.isFinishing());
        advance(1);
        assertTrue(a.isFinishing());
    }

    /** Checks run phone, repeat, equal, network (trimmed), each toasts, sends nothing; close_btn closes. */
    @Test
    public void bindPhoneChecksRunInOrder() {
        var user = server.usersByToken.get(login());
        // Requests would now run at once, so the check below that nothing was sent is reliable.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        var a = launch(BindPhoneActivity.class);
        shadowOf(a.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // The pairs fail in turn on phone format, the second check, unequal values, and no
        // network; the last pair is padded with spaces, so trimming must let it pass the earlier
        // checks.
        String[] in = {"1", "1", "13800138000", "1", "13800138000", "13900139000", " 13800138000", "13800138000 "};
        int[] toast = {R.string.sure_phone, R.string.re_mobile_empty, R.string.verify_desc, R.string.network_tip};
        for (int i = 0; i < 4; i++) {
            a.phoneEditText.setText(in[2 * i]);
            a.codeEditText.setText(in[2 * i + 1]);
            a.bindButton.performClick();
            assertEquals(a.getString(toast[i]), ShadowToast.getTextOfLatestToast());
        }
        // No bind reached the server, so the user has no phone stored.
        assertFalse(user.containsKey("phone"));
        a.closeButton.performClick();
        assertTrue(a.isFinishing());
    }

    /** Lists orders, copies an order number, reloads on update_order_info only, empty shows empty view. */
    @Test
    public void buyHistoryListsCopiesAndReloads() {
        var token = login();
        // The order exists before launch, so the first load lists it.
        var no = order();
        var a = launch(BuyHistoryActivity.class);
        await(() -> a.adapter.getItemCount() == 1);
        assertEquals(a.getString(R.string.open_record), a.titleBar.getCenterTextView().getText().toString());
        assertEquals(View.GONE, a.emptyContainer.getVisibility());
        click(a, 0, R.id.copy_order);
        // The copy button puts that row's order number on the clipboard.
        assertEquals(no, a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        order();
        // From here reloads run synchronously, so each post can be asserted right after.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        post("update_user_info");
        // update_user_info does not reload the list.
        assertEquals(1, a.adapter.getItemCount());
        post("update_order_info");
        assertEquals(2, a.adapter.getItemCount());
        ((List<?>) server.usersByToken.get(token).get("orders")).clear();
        post("update_order_info");
        assertEquals(View.VISIBLE, a.emptyContainer.getVisibility());
        // The default EventBus is shared by the whole process, so the activity is unregistered to
        // keep it from receiving later posts.
        EventBus.getDefault().unregister(a);
    }

    /** Refund opens ApplyRefundActivity with order, price, channel, reasons only for status 1. */
    @Test
    public void refundOpensOnlyForPaidOrder() {
        var token = login();
        order();
        var paid = order();
        ((Map) ((List) server.usersByToken.get(token).get("orders")).get(1)).put("status", 1);
        var a = launch(BuyHistoryActivity.class);
        // Unregistered before loading, so no EventBus post can reload the list during the test.
        EventBus.getDefault().unregister(a);
        await(() -> a.adapter.getItemCount() == 2);
        click(a, 0, R.id.refund_status);
        // An order without status 1 starts nothing.
        assertNull(next(a));
        click(a, 1, R.id.refund_status);
        var i = next(a);
        assertEquals(ApplyRefundActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(paid, i.getStringExtra("order_num"));
        assertEquals("19.9", i.getStringExtra("order_price"));
        assertEquals("支付宝", i.getStringExtra("channel_name"));
        // The extras carry the order's number, price, channel and reason list; the second reason
        // is checked.
        assertEquals("误购买", ((PayHistoryInfo.ReasonBean) i.getParcelableArrayListExtra("reason_list").get(1)).reason);
    }
}
