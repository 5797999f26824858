/*
 * Binds the fragment_optimization_layout tree to eleven final, typed view fields plus its
 * NestedScrollView root. inflate builds the tree without attaching it, optionally adds it to the
 * parent, and delegates to bind. bind looks the ids up in declaration order and returns an
 * instance only when every one is found; otherwise it throws, naming the first missing id. Nothing
 * is shared between instances, so each inflate or bind call yields an independent binding.
 */
package com.dradadex.phcle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.phcle.R;

public final class FragmentOptimizationLayoutBinding implements ViewBinding {
  /**
   * Not found by id: it is the argument given to bind, cast to NestedScrollView, so it is also
   * what getRoot returns.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayoutCompat applyEncryption;

  @NonNull
  public final LinearLayoutCompat functionGroup;

  @NonNull
  public final LinearLayoutCompat functionList;

  @NonNull
  public final LinearLayoutCompat largeFileHandling;

  @NonNull
  public final AppCompatImageView optimizationBroom;

  @NonNull
  public final ConstraintLayout progressGroup;

  @NonNull
  public final AppCompatTextView progressSize;

  @NonNull
  public final AppCompatTextView progressTv;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final LinearLayoutCompat qqCleaning;

  @NonNull
  public final LinearLayoutCompat redundantApplication;

  /**
   * Plain assignment of already-found views; calling it directly skips the presence checks that
   * bind performs.
   */
  public FragmentOptimizationLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayoutCompat applyEncryption, @NonNull LinearLayoutCompat functionGroup,
      @NonNull LinearLayoutCompat functionList, @NonNull LinearLayoutCompat largeFileHandling,
      @NonNull AppCompatImageView optimizationBroom, @NonNull ConstraintLayout progressGroup,
      @NonNull AppCompatTextView progressSize, @NonNull AppCompatTextView progressTv,
      @NonNull ProgressBar progressView, @NonNull LinearLayoutCompat qqCleaning,
      @NonNull LinearLayoutCompat redundantApplication) {
    this.rootView = rootView;
    this.applyEncryption = applyEncryption;
    this.functionGroup = functionGroup;
    this.functionList = functionList;
    this.largeFileHandling = largeFileHandling;
    this.optimizationBroom = optimizationBroom;
    this.progressGroup = progressGroup;
    this.progressSize = progressSize;
    this.progressTv = progressTv;
    this.progressView = progressView;
    this.qqCleaning = qqCleaning;
    this.redundantApplication = redundantApplication;
  }

  /**
   * Returns the stored root, narrowing ViewBinding's View return type to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that neither gives the root layout parameters from a parent nor attaches
   * it.
   */
  @NonNull
  public static FragmentOptimizationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptimizationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and the addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_optimization_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success all eleven views come from the given tree. For example, if only
   * redundant_application is absent, all ten earlier lookups still run before the block is left
   * with that id.
   */
  @NonNull
  public static FragmentOptimizationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apply_encryption;
      LinearLayoutCompat applyEncryption = ViewBindings.findChildViewById(rootView, id);
      if (applyEncryption == null) {
        break missingId;
      }

      id = R.id.function_group;
      LinearLayoutCompat functionGroup = ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }

      id = R.id.function_list;
      LinearLayoutCompat functionList = ViewBindings.findChildViewById(rootView, id);
      if (functionList == null) {
        break missingId;
      }

      id = R.id.large_file_handling;
      LinearLayoutCompat largeFileHandling = ViewBindings.findChildViewById(rootView, id);
      if (largeFileHandling == null) {
        break missingId;
      }

      id = R.id.optimization_broom;
      AppCompatImageView optimizationBroom = ViewBindings.findChildViewById(rootView, id);
      if (optimizationBroom == null) {
        break missingId;
      }

      id = R.id.progress_group;
      // findChildViewById is generic, so assigning to ConstraintLayout inserts a cast: a view of
      // another class under progress_group throws ClassCastException, not the missing-view
      // message.
      ConstraintLayout progressGroup = ViewBindings.findChildViewById(rootView, id);
      if (progressGroup == null) {
        break missingId;
      }

      id = R.id.progress_size;
      AppCompatTextView progressSize = ViewBindings.findChildViewById(rootView, id);
      if (progressSize == null) {
        break missingId;
      }

      id = R.id.progress_tv;
      AppCompatTextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.qq_cleaning;
      LinearLayoutCompat qqCleaning = ViewBindings.findChildViewById(rootView, id);
      if (qqCleaning == null) {
        break missingId;
      }

      id = R.id.redundant_application;
      LinearLayoutCompat redundantApplication = ViewBindings.findChildViewById(rootView, id);
      if (redundantApplication == null) {
        break missingId;
      }

      // The root cast is checked last, after all lookups, and throws ClassCastException for a root
      // that is not a NestedScrollView.
      return new FragmentOptimizationLayoutBinding((NestedScrollView) rootView, applyEncryption,
          functionGroup, functionList, largeFileHandling, optimizationBroom, progressGroup,
          progressSize, progressTv, progressView, qqCleaning, redundantApplication);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
