/*
 * Checks the generated view bindings: inflate must give fields that are the views found by their
 * ids, with included layouts as nested bindings, and bind on a layout that lacks a view must throw
 * naming the first missing id.
 */
package com.dradadex.phcle.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.dradadex.phcle.R;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The inflater uses AppTheme so theme attributes in the layouts resolve.
     */
    LayoutInflater inf = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Each binding's fields are the views of their ids, nested bindings the included layouts. */
    @Test
    public void inflateBindsEveryLayout() {
        FragmentPhoneSsBinding p = FragmentPhoneSsBinding.inflate(inf);
        assertSame(p.getRoot().findViewById(R.id.view_touch), p.viewTouch);
        assertSame(p.getRoot().findViewById(R.id.progress), p.progress);
        FragmentOptimizationLayoutBinding o = FragmentOptimizationLayoutBinding.inflate(inf);
        assertSame(o.getRoot().findViewById(R.id.progress_view), o.progressView);
        FragmentMine1Binding m = FragmentMine1Binding.inflate(inf);
        assertSame(m.getRoot().findViewById(R.id.user_id), m.userId);
        // A nested binding's root is the view that carries the include's id.
        assertSame(m.getRoot().findViewById(R.id.member_container), m.memberContainer.getRoot());
        assertSame(m.memberContainer.getRoot().findViewById(R.id.member_time), m.memberContainer.memberTime);
        assertSame(m.getRoot().findViewById(R.id.open_member_container), m.openMemberContainer.getRoot());
        LayoutMemberViewBinding l = LayoutMemberViewBinding.inflate(inf);
        // member_time must be the first child of the layout's root.
        assertSame(l.getRoot().getChildAt(0), l.memberTime);
    }

    /** bind() on a layout missing a view throws naming the first missing id, nested ones too. */
    @Test
    public void bindNamesMissingId() {
        View phone = FragmentPhoneSsBinding.inflate(inf).getRoot();
        View touch = phone.findViewById(R.id.view_touch);
        ((ViewGroup) touch.getParent()).removeView(touch);
        missing(() -> FragmentPhoneSsBinding.bind(phone), "view_touch");
        View mine = FragmentMine1Binding.inflate(inf).getRoot();
        ((ViewGroup) mine.findViewById(R.id.member_container)).removeAllViews();
        missing(() -> FragmentMine1Binding.bind(mine), "member_time");
        // A different layout lacks every view, so the error names the first id that bind looks up.
        missing(() -> FragmentOptimizationLayoutBinding.bind(inf.inflate(R.layout.layout_member_view, null)), "apply_encryption");
    }

    void missing(Runnable r, String id) {
        try {
            r.run();
            // fail() throws an AssertionError, which the catch below does not take, so a bind that
            // succeeds fails the test.
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.dradadex.phcle:id/" + id, e.getMessage());
        }
    }
}
