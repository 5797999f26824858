/*
 * View binding for a layout whose only bound view is its LinearLayoutCompat root. inflate always
 * inflates the view detached and adds it itself when asked, and every path ends in bind, which
 * casts the root.
 */
package com.dradadex.phcle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.dradadex.phcle.R;

/**
 * Binding for R.layout.layout_no_member_view, whose root alone is bound. FragmentMine1Binding.bind
 * also builds it from its open_member_container view.
 */
public final class LayoutNoMemberViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutNoMemberViewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent. When
    // attachToParent is true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.layout_no_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayoutCompat, or this throws ClassCastException.
   */
  @NonNull
  public static LayoutNoMemberViewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because the @NonNull annotation alone enforces nothing at run
    // time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutNoMemberViewBinding((LinearLayoutCompat) rootView);
  }
}
