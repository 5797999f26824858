/*
 * Gives typed, final references to the views of the fragment_mine1 layout, so callers use fields
 * instead of id lookups. Both inflate overloads end in bind. bind searches the tree for fourteen
 * required child ids in a fixed order and wraps the two included containers in their own binding
 * classes. It then either constructs the object or throws for the first id it cannot find. The
 * constructor only stores what bind found, so a binding mirrors the one view tree it was made
 * from.
 */
package com.dradadex.phcle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradadex.phcle.R;
import com.dradadex.phcle.widget.LockFrameLayout;

public final class FragmentMine1Binding implements ViewBinding {
  /**
   * The object handed to bind itself, cast rather than looked up, so the layout's outermost view
   * must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView applyRefund;

  @NonNull
  public final AppCompatTextView bindPhone;

  @NonNull
  public final AppCompatTextView buyHistory;

  @NonNull
  public final AppCompatTextView contactUs;

  @NonNull
  public final LinearLayout llQyOne;

  @NonNull
  public final LinearLayout llQyTwo;

  /**
   * A nested binding, not a View: bind wraps the found container with
   * LayoutMemberViewBinding.bind, so its child is reached as memberContainer.memberTime.
   */
  @NonNull
  public final LayoutMemberViewBinding memberContainer;

  @NonNull
  public final AppCompatTextView memberPolicy;

  /**
   * Likewise a nested binding, built by LayoutNoMemberViewBinding.bind from the view with id
   * open_member_container.
   */
  @NonNull
  public final LayoutNoMemberViewBinding openMemberContainer;

  @NonNull
  public final LockFrameLayout scrollContainer;

  @NonNull
  public final AppCompatImageView setting;

  @NonNull
  public final AppCompatTextView suggestIdea;

  @NonNull
  public final AppCompatImageView userHeader;

  @NonNull
  public final AppCompatTextView userId;

  /**
   * Stores references without checking them; the non-null guarantee comes from bind, which calls
   * this only after every lookup succeeded.
   */
  public FragmentMine1Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView applyRefund, @NonNull AppCompatTextView bindPhone,
      @NonNull AppCompatTextView buyHistory, @NonNull AppCompatTextView contactUs,
      @NonNull LinearLayout llQyOne, @NonNull LinearLayout llQyTwo,
      @NonNull LayoutMemberViewBinding memberContainer, @NonNull AppCompatTextView memberPolicy,
      @NonNull LayoutNoMemberViewBinding openMemberContainer,
      @NonNull LockFrameLayout scrollContainer, @NonNull AppCompatImageView setting,
      @NonNull AppCompatTextView suggestIdea, @NonNull AppCompatImageView userHeader,
      @NonNull AppCompatTextView userId) {
    this.rootView = rootView;
    this.applyRefund = applyRefund;
    this.bindPhone = bindPhone;
    this.buyHistory = buyHistory;
    this.contactUs = contactUs;
    this.llQyOne = llQyOne;
    this.llQyTwo = llQyTwo;
    this.memberContainer = memberContainer;
    this.memberPolicy = memberPolicy;
    this.openMemberContainer = openMemberContainer;
    this.scrollContainer = scrollContainer;
    this.setting = setting;
    this.suggestIdea = suggestIdea;
    this.userHeader = userHeader;
    this.userId = userId;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived layout
   * parameters and is attached nowhere.
   */
  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMine1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, passing parent only for layout parameters; addView below does
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search below rootView in the order written. For example, with bind_phone and user_id
   * both absent, id still holds R.id.bind_phone when the block is left, so only bind_phone is
   * named.
   */
  @NonNull
  public static FragmentMine1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apply_refund;
      AppCompatTextView applyRefund = ViewBindings.findChildViewById(rootView, id);
      if (applyRefund == null) {
        break missingId;
      }

      id = R.id.bind_phone;
      AppCompatTextView bindPhone = ViewBindings.findChildViewById(rootView, id);
      if (bindPhone == null) {
        break missingId;
      }

      id = R.id.buy_history;
      AppCompatTextView buyHistory = ViewBindings.findChildViewById(rootView, id);
      if (buyHistory == null) {
        break missingId;
      }

      id = R.id.contact_us;
      AppCompatTextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.ll_qy_one;
      LinearLayout llQyOne = ViewBindings.findChildViewById(rootView, id);
      if (llQyOne == null) {
        break missingId;
      }

      id = R.id.ll_qy_two;
      LinearLayout llQyTwo = ViewBindings.findChildViewById(rootView, id);
      if (llQyTwo == null) {
        break missingId;
      }

      id = R.id.member_container;
      View memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }
      // The nested bind runs before member_policy is looked up, so a container lacking member_time
      // throws from LayoutMemberViewBinding.bind even if later ids are missing too.
      LayoutMemberViewBinding binding_memberContainer = LayoutMemberViewBinding.bind(memberContainer);

      id = R.id.member_policy;
      AppCompatTextView memberPolicy = ViewBindings.findChildViewById(rootView, id);
      if (memberPolicy == null) {
        break missingId;
      }

      id = R.id.open_member_container;
      View openMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (openMemberContainer == null) {
        break missingId;
      }
      LayoutNoMemberViewBinding binding_openMemberContainer = LayoutNoMemberViewBinding.bind(openMemberContainer);

      id = R.id.scroll_container;
      LockFrameLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.suggest_idea;
      AppCompatTextView suggestIdea = ViewBindings.findChildViewById(rootView, id);
      if (suggestIdea == null) {
        break missingId;
      }

      id = R.id.user_header;
      AppCompatImageView userHeader = ViewBindings.findChildViewById(rootView, id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_id;
      AppCompatTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; a root that is not a NestedScrollView
      // still fails here with ClassCastException.
      return new FragmentMine1Binding((NestedScrollView) rootView, applyRefund, bindPhone,
          buyHistory, contactUs, llQyOne, llQyTwo, binding_memberContainer, memberPolicy,
          binding_openMemberContainer, scrollContainer, setting, suggestIdea, userHeader, userId);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
