/*
 * Binds the fragment_bind_external_device layout, exposing an operation button, a device info
 * block with icon, name and serial text, an image, and checking and failure tip texts. The private
 * constructor is reached only through bind, which both inflate overloads end in, so every instance
 * has all nine children resolved and non-null. A missing child makes bind throw with that child's
 * resource name.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentBindExternalDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final ConstraintLayout clDeviceInfo;

  @NonNull
  public final AppCompatImageView ivDeviceIcon;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvChecking;

  @NonNull
  public final TextView tvCheckingTip;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSN;

  @NonNull
  public final TextView tvFailedTip;

  private FragmentBindExternalDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOperation, @NonNull ConstraintLayout clDeviceInfo,
      @NonNull AppCompatImageView ivDeviceIcon, @NonNull AppCompatImageView ivImage,
      @NonNull TextView tvChecking, @NonNull TextView tvCheckingTip, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSN, @NonNull TextView tvFailedTip) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.clDeviceInfo = clDeviceInfo;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivImage = ivImage;
    this.tvChecking = tvChecking;
    this.tvCheckingTip = tvCheckingTip;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSN = tvDeviceSN;
    this.tvFailedTip = tvFailedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindExternalDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindExternalDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToRoot stays false so inflate returns this
    // layout's own root for bind, and attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_bind_external_device, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindExternalDeviceBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the failure message can report it after the block is
    // exited.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent; with btnOperation and
      // tvFailedTip both missing, only btnOperation appears.
      id = R.id.btnOperation;
      Button btnOperation = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.clDeviceInfo;
      ConstraintLayout clDeviceInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDeviceInfo == null) {
        break missingId;
      }

      id = R.id.ivDeviceIcon;
      AppCompatImageView ivDeviceIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A view present in the layout but set to gone still counts as found, since the lookup is by
      // id regardless of visibility.
      id = R.id.tvChecking;
      TextView tvChecking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChecking == null) {
        break missingId;
      }

      id = R.id.tvCheckingTip;
      TextView tvCheckingTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingTip == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceSN;
      TextView tvDeviceSN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSN == null) {
        break missingId;
      }

      id = R.id.tvFailedTip;
      TextView tvFailedTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTip == null) {
        break missingId;
      }

      // Constructed only after the ninth check passes; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new FragmentBindExternalDeviceBinding((ConstraintLayout) rootView, btnOperation,
          clDeviceInfo, ivDeviceIcon, ivImage, tvChecking, tvCheckingTip, tvDeviceName, tvDeviceSN,
          tvFailedTip);
    }
    // Reached only by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
