/*
 * Binds the fragment_test_drive_apply_success layout, whose only required child is the
 * AppCompatImageView ivOfficialAccountsQrCode under a ConstraintLayout root. inflate creates the
 * tree and passes its root to bind, which builds the binding only when that view is found.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentTestDriveApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOfficialAccountsQrCode;

  /**
   * Private so that instances come only from bind, after the lookup has succeeded.
   */
  private FragmentTestDriveApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOfficialAccountsQrCode) {
    this.rootView = rootView;
    this.ivOfficialAccountsQrCode = ivOfficialAccountsQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDriveApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDriveApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test_drive_apply_success, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDriveApplySuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivOfficialAccountsQrCode;
      AppCompatImageView ivOfficialAccountsQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialAccountsQrCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentTestDriveApplySuccessBinding((ConstraintLayout) rootView,
          ivOfficialAccountsQrCode);
    }
    // If the image is absent, the message ends in id/ivOfficialAccountsQrCode, which
    // getResourceName produces from the kept int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
