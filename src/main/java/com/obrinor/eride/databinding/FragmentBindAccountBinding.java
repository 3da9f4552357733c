/*
 * Binds the fragment_bind_account layout: a send-code button, an account edit field, a clear icon
 * and an included parting line. Inflation and binding follow the same path as the other bindings,
 * with bind resolving each id in order and throwing on the first missing one. The included line is
 * exposed as its own nested binding instead of a bare view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class FragmentBindAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendAuthCode;

  @NonNull
  public final AppCompatEditText etAccount;

  @NonNull
  public final AppCompatImageView ivAccountClear;

  /**
   * Nested binding for an included layout; its own views are reached through this object, whose
   * root is the view found under vPhoneNumberPartingLine.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPhoneNumberPartingLine;

  private FragmentBindAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendAuthCode, @NonNull AppCompatEditText etAccount,
      @NonNull AppCompatImageView ivAccountClear,
      @NonNull CommonHorizontalPartingLineBinding vPhoneNumberPartingLine) {
    this.rootView = rootView;
    this.btnSendAuthCode = btnSendAuthCode;
    this.etAccount = etAccount;
    this.ivAccountClear = ivAccountClear;
    this.vPhoneNumberPartingLine = vPhoneNumberPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the root is added to parent only below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindAccountBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction and falls into the exception below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.btnSendAuthCode;
      Button btnSendAuthCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSendAuthCode == null) {
        break missingId;
      }

      id = R.id.etAccount;
      AppCompatEditText etAccount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.ivAccountClear;
      AppCompatImageView ivAccountClear = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAccountClear == null) {
        break missingId;
      }

      id = R.id.vPhoneNumberPartingLine;
      // Not cast here because the view is only the root of the included layout; the next step
      // wraps it.
      View vPhoneNumberPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPhoneNumberPartingLine == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, so that binding resolves its own children from the
      // included root; anything it throws propagates from here, not through the missingId message.
      CommonHorizontalPartingLineBinding binding_vPhoneNumberPartingLine = CommonHorizontalPartingLineBinding.bind(vPhoneNumberPartingLine);

      return new FragmentBindAccountBinding((ConstraintLayout) rootView, btnSendAuthCode, etAccount,
          ivAccountClear, binding_vPhoneNumberPartingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
