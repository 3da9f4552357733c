/*
 * Binds fragment_add_time_member, which holds text inputs for an invitee's name and mobile number,
 * each paired with its own clear icon. It also holds a FormView for the key time range, a
 * save-and-notify button and a car image, all under a LinearLayout root. inflate builds the tree
 * and calls bind. bind resolves all seven children in a fixed order and returns a binding only
 * when every one exists, otherwise it throws, naming the first missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentAddTimeMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveAndNotify;

  @NonNull
  public final AppCompatEditText etInviteeMobile;

  @NonNull
  public final AppCompatEditText etInviteeName;

  /**
   * A view class from the uikit library; this binding only holds the reference.
   */
  @NonNull
  public final FormView fvKeyTimeRange;

  @NonNull
  public final AppCompatImageView ivCarImage;

  /**
   * Clear icon for the mobile input; ivInviteeNameClear below plays the same role for the name
   * input.
   */
  @NonNull
  public final AppCompatImageView ivInviteeMobileClear;

  @NonNull
  public final AppCompatImageView ivInviteeNameClear;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private FragmentAddTimeMemberBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSaveAndNotify, @NonNull AppCompatEditText etInviteeMobile,
      @NonNull AppCompatEditText etInviteeName, @NonNull FormView fvKeyTimeRange,
      @NonNull AppCompatImageView ivCarImage, @NonNull AppCompatImageView ivInviteeMobileClear,
      @NonNull AppCompatImageView ivInviteeNameClear) {
    this.rootView = rootView;
    this.btnSaveAndNotify = btnSaveAndNotify;
    this.etInviteeMobile = etInviteeMobile;
    this.etInviteeName = etInviteeName;
    this.fvKeyTimeRange = fvKeyTimeRange;
    this.ivCarImage = ivCarImage;
    this.ivInviteeMobileClear = ivInviteeMobileClear;
    this.ivInviteeNameClear = ivInviteeNameClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTimeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTimeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params. A null parent
    // with attachToParent true throws a NullPointerException on addView.
    View root = inflater.inflate(R.layout.fragment_add_time_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTimeMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: if both the button and the mobile input
      // were missing, only btnSaveAndNotify would be named.
      id = R.id.btnSaveAndNotify;
      Button btnSaveAndNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndNotify == null) {
        break missingId;
      }

      id = R.id.etInviteeMobile;
      AppCompatEditText etInviteeMobile = ViewBindings.findChildViewById(rootView, id);
      if (etInviteeMobile == null) {
        break missingId;
      }

      id = R.id.etInviteeName;
      AppCompatEditText etInviteeName = ViewBindings.findChildViewById(rootView, id);
      if (etInviteeName == null) {
        break missingId;
      }

      id = R.id.fvKeyTimeRange;
      // The value is cast to FormView on assignment, so a view of another type with this id throws
      // ClassCastException instead of breaking out of the block.
      FormView fvKeyTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (fvKeyTimeRange == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ivInviteeMobileClear;
      AppCompatImageView ivInviteeMobileClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteeMobileClear == null) {
        break missingId;
      }

      id = R.id.ivInviteeNameClear;
      AppCompatImageView ivInviteeNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteeNameClear == null) {
        break missingId;
      }

      // The given view must be a LinearLayout, or this cast throws ClassCastException after all
      // seven lookups have passed.
      return new FragmentAddTimeMemberBinding((LinearLayout) rootView, btnSaveAndNotify,
          etInviteeMobile, etInviteeName, fvKeyTimeRange, ivCarImage, ivInviteeMobileClear,
          ivInviteeNameClear);
    }
    // For example, if only ivInviteeNameClear is absent, six lookups pass, id ends as
    // R.id.ivInviteeNameClear, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
