/*
 * Binds the forgot-password layout's views into final fields so callers can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and pass the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the instance only if every one is
 * present. The phone-number parting line is found as a plain view and wrapped in its own binding
 * object. Fields are set once in the private constructor, and getRoot always returns the
 * ConstraintLayout that was bound.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class FragmentForgetPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatImageView ivAccountClear;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvDistrictCode;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CommonHorizontalPartingLineBinding vPhoneNumberPartingLine;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentForgetPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNextStep,
      @NonNull AppCompatEditText etAccount, @NonNull AppCompatImageView ivAccountClear,
      @NonNull TextView tvAuthTitle, @NonNull TextView tvDistrictCode, @NonNull TextView tvTips,
      @NonNull CommonHorizontalPartingLineBinding vPhoneNumberPartingLine) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etAccount = etAccount;
    this.ivAccountClear = ivAccountClear;
    this.tvAuthTitle = tvAuthTitle;
    this.tvDistrictCode = tvDistrictCode;
    this.tvTips = tvTips;
    this.vPhoneNumberPartingLine = vPhoneNumberPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here because LayoutInflater returns the parent, not the new view, when it
    // attaches. Adding the view afterwards keeps root pointing at the inflated layout while parent
    // still supplies layout params. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forget_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPswBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.etAccount;
      AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivAccountClear;
      AppCompatImageView ivAccountClear = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvDistrictCode;
      TextView tvDistrictCode = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrictCode == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberPartingLine;
      View vPhoneNumberPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberPartingLine == null) {
        break missingId;
      }
      // The included parting line is kept as its own binding, so its children are reached through
      // that object rather than through this root.
      CommonHorizontalPartingLineBinding binding_vPhoneNumberPartingLine = CommonHorizontalPartingLineBinding.bind(vPhoneNumberPartingLine);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentForgetPswBinding((ConstraintLayout) rootView, btnNextStep, etAccount,
          ivAccountClear, tvAuthTitle, tvDistrictCode, tvTips, binding_vPhoneNumberPartingLine);
    }
    // getResourceName turns the numeric id into a readable package:id/name string. Because checks
    // stop at the first absent view, a layout missing both tvTips and vPhoneNumberPartingLine
    // reports only tvTips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
