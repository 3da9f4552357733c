/*
 * Gives typed access to the three required views of the fragment_unregister_applying layout: a
 * Button, an AppCompatImageView and a TextView under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind returns a binding only when all three views are found; otherwise it
 * throws and names the first absent one.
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

public final class FragmentUnregisterApplyingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageView ivSuccessIcon;

  @NonNull
  public final TextView tvSuccessTip;

  private FragmentUnregisterApplyingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancel, @NonNull AppCompatImageView ivSuccessIcon,
      @NonNull TextView tvSuccessTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvSuccessTip = tvSuccessTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnregisterApplyingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnregisterApplyingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unregister_applying, parent, false);
    // Attaching here, after inflating with attach set to false, keeps root as the returned view.
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnregisterApplyingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // If btnCancel is found but ivSuccessIcon is absent, control breaks at the next check with
      // id holding ivSuccessIcon, and tvSuccessTip is never looked up.
      id = R.id.ivSuccessIcon;
      AppCompatImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvSuccessTip;
      TextView tvSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTip == null) {
        break missingId;
      }

      return new FragmentUnregisterApplyingBinding((ConstraintLayout) rootView, btnCancel,
          ivSuccessIcon, tvSuccessTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
