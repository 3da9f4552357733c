/*
 * Gives typed access to the send-auth-code button and the account and verify-type text views of
 * fragment_account_verify. Callers either inflate the layout, optionally attaching it to a parent,
 * or pass an existing root straight to bind. Both routes end in bind, which requires all three
 * children and a ConstraintLayout root before returning an instance.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentAccountVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendAuthCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvVerifyType;

  private FragmentAccountVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendAuthCode, @NonNull TextView tvAccount, @NonNull TextView tvVerifyType) {
    this.rootView = rootView;
    this.btnSendAuthCode = btnSendAuthCode;
    this.tvAccount = tvAccount;
    this.tvVerifyType = tvVerifyType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_account_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order: button, then account, then verify type. If both text views
      // were missing, only tvAccount would be named.
      id = R.id.btnSendAuthCode;
      Button btnSendAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAuthCode == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvVerifyType;
      TextView tvVerifyType = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new FragmentAccountVerifyBinding((ConstraintLayout) rootView, btnSendAuthCode,
          tvAccount, tvVerifyType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
