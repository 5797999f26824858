/*
 * Binds the layout_member_view tree, whose one required child is member_time, to a typed object
 * with a LinearLayoutCompat root. FragmentMine1Binding.bind calls this bind on its included member
 * container, so a missing member_time there surfaces as this class's exception.
 */
package com.dradadex.phcle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.phcle.R;

public final class LayoutMemberViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView memberTime;

  public LayoutMemberViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView memberTime) {
    this.rootView = rootView;
    this.memberTime = memberTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_member_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup there is no ordering to track; the view passed in must itself be a
   * LinearLayoutCompat because it becomes the root.
   */
  @NonNull
  public static LayoutMemberViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.member_time;
      AppCompatTextView memberTime = ViewBindings.findChildViewById(rootView, id);
      if (memberTime == null) {
        break missingId;
      }

      return new LayoutMemberViewBinding((LinearLayoutCompat) rootView, memberTime);
    }
    // Runs only after the break; for example, a tree without member_time yields a message ending
    // in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
