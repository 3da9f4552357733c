/*
 * Binds the uikit_state_layout_retry layout, a ConstraintLayout root holding a button, an icon, a
 * title and a subtitle. bind looks up the four children by id in a fixed order and throws with the
 * resource name of the first missing one, building the binding only when all exist.
 * clCommonStateLayout is the root itself rather than a child, so it and getRoot are one view.
 * inflate just creates the tree and delegates to bind.
 */
package com.kelin.uikit.databinding;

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

import com.kelin.uikit.R;

public final class UikitStateLayoutRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatePageButton;

  /**
   * Same object as rootView; set by a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout clCommonStateLayout;

  @NonNull
  public final AppCompatImageView ivStatePageIcon;

  @NonNull
  public final TextView tvStatePageSubTitle;

  @NonNull
  public final TextView tvStatePageTitle;

  private UikitStateLayoutRetryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStatePageButton, @NonNull ConstraintLayout clCommonStateLayout,
      @NonNull AppCompatImageView ivStatePageIcon, @NonNull TextView tvStatePageSubTitle,
      @NonNull TextView tvStatePageTitle) {
    this.rootView = rootView;
    this.btnStatePageButton = btnStatePageButton;
    this.clCommonStateLayout = clCommonStateLayout;
    this.ivStatePageIcon = ivStatePageIcon;
    this.tvStatePageSubTitle = tvStatePageSubTitle;
    this.tvStatePageTitle = tvStatePageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UikitStateLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UikitStateLayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the ConstraintLayout root, not the parent, is returned; the
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.uikit_state_layout_retry, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UikitStateLayoutRetryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnStatePageButton;
      Button btnStatePageButton = ViewBindings.findChildViewById(rootView, id);
      if (btnStatePageButton == null) {
        break missingId;
      }

      // Cannot trigger the missing-id path; at this point id still holds btnStatePageButton's id
      // and is overwritten next.
      ConstraintLayout clCommonStateLayout = (ConstraintLayout) rootView;

      id = R.id.ivStatePageIcon;
      AppCompatImageView ivStatePageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatePageIcon == null) {
        break missingId;
      }

      id = R.id.tvStatePageSubTitle;
      TextView tvStatePageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatePageSubTitle == null) {
        break missingId;
      }

      // Order matters for the message: with both the subtitle and title absent,
      // tvStatePageSubTitle is reported because it is checked first.
      id = R.id.tvStatePageTitle;
      TextView tvStatePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatePageTitle == null) {
        break missingId;
      }

      return new UikitStateLayoutRetryBinding((ConstraintLayout) rootView, btnStatePageButton,
          clCommonStateLayout, ivStatePageIcon, tvStatePageSubTitle, tvStatePageTitle);
    }
    // Always follows a break, so id names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
