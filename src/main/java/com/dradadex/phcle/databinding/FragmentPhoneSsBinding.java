/*
 * Maps the fragment_phone_ss layout, rooted at a FrameLayout, onto eighteen final typed view
 * fields. inflate creates the tree detached, attaches it itself when asked, and then calls bind.
 * bind resolves each id in a fixed order and constructs the binding only once all are present. The
 * first id that cannot be found stops the search and is reported in a NullPointerException, so
 * callers either get a fully populated binding or none.
 */
package com.dradadex.phcle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.phcle.R;
import com.dradadex.phcle.widget.LockFrameLayout;
import com.dradadex.phcle.widget.line.LineProgress;

public final class FragmentPhoneSsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout rather than looked up, and the value getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWdql;

  @NonNull
  public final FrameLayout flXzql;

  @NonNull
  public final FrameLayout flXzyy;

  @NonNull
  public final FrameLayout flYyss;

  @NonNull
  public final AppCompatTextView llBdql;

  @NonNull
  public final LinearLayout llCdwj;

  @NonNull
  public final LinearLayout llCfwj;

  @NonNull
  public final AppCompatTextView llNcjs;

  @NonNull
  public final FrameLayout llQqzq;

  @NonNull
  public final AppCompatTextView llSjyh;

  @NonNull
  public final LinearLayout llSpql;

  @NonNull
  public final LinearLayout llTpsp;

  @NonNull
  public final AppCompatTextView llWxzq;

  @NonNull
  public final AppCompatImageView optimizationBroom;

  @NonNull
  public final LineProgress progress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvSdSize;

  @NonNull
  public final LockFrameLayout viewTouch;

  /**
   * Only copies the arguments into fields; the guarantee that none is null comes from bind, which
   * invokes this after every lookup passed.
   */
  public FragmentPhoneSsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWdql,
      @NonNull FrameLayout flXzql, @NonNull FrameLayout flXzyy, @NonNull FrameLayout flYyss,
      @NonNull AppCompatTextView llBdql, @NonNull LinearLayout llCdwj,
      @NonNull LinearLayout llCfwj, @NonNull AppCompatTextView llNcjs,
      @NonNull FrameLayout llQqzq, @NonNull AppCompatTextView llSjyh, @NonNull LinearLayout llSpql,
      @NonNull LinearLayout llTpsp, @NonNull AppCompatTextView llWxzq,
      @NonNull AppCompatImageView optimizationBroom, @NonNull LineProgress progress,
      @NonNull TextView tvProgress, @NonNull TextView tvSdSize,
      @NonNull LockFrameLayout viewTouch) {
    this.rootView = rootView;
    this.flWdql = flWdql;
    this.flXzql = flXzql;
    this.flXzyy = flXzyy;
    this.flYyss = flYyss;
    this.llBdql = llBdql;
    this.llCdwj = llCdwj;
    this.llCfwj = llCfwj;
    this.llNcjs = llNcjs;
    this.llQqzq = llQqzq;
    this.llSjyh = llSjyh;
    this.llSpql = llSpql;
    this.llTpsp = llTpsp;
    this.llWxzq = llWxzq;
    this.optimizationBroom = optimizationBroom;
    this.progress = progress;
    this.tvProgress = tvProgress;
    this.tvSdSize = tvSdSize;
    this.viewTouch = viewTouch;
  }

  /**
   * Narrows ViewBinding's View return to FrameLayout; the same final root is returned on each
   * call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the root's layout parameters are not generated
   * from any container.
   */
  @NonNull
  public static FragmentPhoneSsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneSsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; parent still shapes the root's layout
    // parameters, and attachToParent true relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.fragment_phone_ss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eighteen lookups run in written order. For example, if only view_touch is missing, all
   * seventeen earlier lookups succeed and the block is left with id set to R.id.view_touch.
   */
  @NonNull
  public static FragmentPhoneSsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_wdql;
      FrameLayout flWdql = ViewBindings.findChildViewById(rootView, id);
      if (flWdql == null) {
        break missingId;
      }

      id = R.id.fl_xzql;
      FrameLayout flXzql = ViewBindings.findChildViewById(rootView, id);
      if (flXzql == null) {
        break missingId;
      }

      id = R.id.fl_xzyy;
      FrameLayout flXzyy = ViewBindings.findChildViewById(rootView, id);
      if (flXzyy == null) {
        break missingId;
      }

      id = R.id.fl_yyss;
      FrameLayout flYyss = ViewBindings.findChildViewById(rootView, id);
      if (flYyss == null) {
        break missingId;
      }

      id = R.id.ll_bdql;
      AppCompatTextView llBdql = ViewBindings.findChildViewById(rootView, id);
      if (llBdql == null) {
        break missingId;
      }

      id = R.id.ll_cdwj;
      LinearLayout llCdwj = ViewBindings.findChildViewById(rootView, id);
      if (llCdwj == null) {
        break missingId;
      }

      id = R.id.ll_cfwj;
      LinearLayout llCfwj = ViewBindings.findChildViewById(rootView, id);
      if (llCfwj == null) {
        break missingId;
      }

      id = R.id.ll_ncjs;
      AppCompatTextView llNcjs = ViewBindings.findChildViewById(rootView, id);
      if (llNcjs == null) {
        break missingId;
      }

      id = R.id.ll_qqzq;
      FrameLayout llQqzq = ViewBindings.findChildViewById(rootView, id);
      if (llQqzq == null) {
        break missingId;
      }

      id = R.id.ll_sjyh;
      AppCompatTextView llSjyh = ViewBindings.findChildViewById(rootView, id);
      if (llSjyh == null) {
        break missingId;
      }

      id = R.id.ll_spql;
      LinearLayout llSpql = ViewBindings.findChildViewById(rootView, id);
      if (llSpql == null) {
        break missingId;
      }

      id = R.id.ll_tpsp;
      LinearLayout llTpsp = ViewBindings.findChildViewById(rootView, id);
      if (llTpsp == null) {
        break missingId;
      }

      id = R.id.ll_wxzq;
      AppCompatTextView llWxzq = ViewBindings.findChildViewById(rootView, id);
      if (llWxzq == null) {
        break missingId;
      }

      // The same R.id.optimization_broom is used by FragmentOptimizationLayoutBinding; ids are
      // app-wide constants, but this lookup searches only the tree given to this bind.
      id = R.id.optimization_broom;
      AppCompatImageView optimizationBroom = ViewBindings.findChildViewById(rootView, id);
      if (optimizationBroom == null) {
        break missingId;
      }

      id = R.id.progress;
      // Assigning the generic result to LineProgress inserts a cast, so a view of another class
      // under this id throws ClassCastException instead of the missing-view exception.
      LineProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_sd_size;
      TextView tvSdSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSdSize == null) {
        break missingId;
      }

      id = R.id.view_touch;
      LockFrameLayout viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Runs after all eighteen checks; a root that is not a FrameLayout fails on this cast with
      // ClassCastException.
      return new FragmentPhoneSsBinding((FrameLayout) rootView, flWdql, flXzql, flXzyy, flYyss,
          llBdql, llCdwj, llCfwj, llNcjs, llQqzq, llSjyh, llSpql, llTpsp, llWxzq, optimizationBroom,
          progress, tvProgress, tvSdSize, viewTouch);
    }
    // Only reached via a break; getResourceName expands the numeric id into the full resource name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, never as a null return, so no partial
    // binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
