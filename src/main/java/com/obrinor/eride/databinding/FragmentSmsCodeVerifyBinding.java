/*
 * Binds the SMS code verification fragment layout: a ConstraintLayout with three TextViews for the
 * account, the title and resend, plus a VerifyCodeView for the code itself. inflate creates the
 * tree and bind collects the four views in declaration order. The private constructor runs only
 * after all four lookups succeed, so the public fields are never null on a returned instance.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.verify.VerifyCodeView;

public final class FragmentSmsCodeVerifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvResend;

  /**
   * The view with id vcSmsCode must be a VerifyCodeView or a subclass, or the typed lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final VerifyCodeView vcSmsCode;

  private FragmentSmsCodeVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAccount, @NonNull TextView tvAuthTitle, @NonNull TextView tvResend,
      @NonNull VerifyCodeView vcSmsCode) {
    this.rootView = rootView;
    this.tvAccount = tvAccount;
    this.tvAuthTitle = tvAuthTitle;
    this.tvResend = tvResend;
    this.vcSmsCode = vcSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmsCodeVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is this layout's root even when a parent is passed, and the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_sms_code_verify, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so a break always leaves it on the view that was not
    // found.
    missingId: {
      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = R.id.vcSmsCode;
      VerifyCodeView vcSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (vcSmsCode == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if bind receives a root of another
      // type.
      return new FragmentSmsCodeVerifyBinding((ConstraintLayout) rootView, tvAccount, tvAuthTitle,
          tvResend, vcSmsCode);
    }
    // For example, with tvAccount and tvAuthTitle found but tvResend missing, the third check
    // breaks and the message carries tvResend's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
