/*
 * Binds the retry state page layout to typed fields. Its ConstraintLayout root, also exposed as
 * clCommonStateLayout, holds a button, an icon, a title and a subtitle. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the button, icon, subtitle and title
 * in that order and builds the holder only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class StateLayoutRetryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStatePageButton;

  @NonNull
  public final ConstraintLayout clCommonStateLayout;

  @NonNull
  public final AppCompatImageView ivStatePageIcon;

  @NonNull
  public final TextView tvStatePageSubTitle;

  @NonNull
  public final TextView tvStatePageTitle;

  private StateLayoutRetryBinding(@NonNull ConstraintLayout rootView,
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
  public static StateLayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateLayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only sets layout params. The one addView below runs for attachToParent true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.state_layout_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateLayoutRetryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id holds the id of the lookup in progress, so a break reports it. For example, with the
    // button and icon found but no subtitle, the block exits with R.id.tvStatePageSubTitle, and
    // the title is never searched.
    missingId: {
      id = R.id.btnStatePageButton;
      Button btnStatePageButton = ViewBindings.findChildViewById(rootView, id);
      if (btnStatePageButton == null) {
        break missingId;
      }

      // The state layout is the root itself, so this step does no lookup, leaves id as the
      // button's id and never breaks. A non-ConstraintLayout root throws ClassCastException here.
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

      id = R.id.tvStatePageTitle;
      TextView tvStatePageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatePageTitle == null) {
        break missingId;
      }

      // All four children were found. getRoot() and clCommonStateLayout are the same
      // ConstraintLayout.
      return new StateLayoutRetryBinding((ConstraintLayout) rootView, btnStatePageButton,
          clCommonStateLayout, ivStatePageIcon, tvStatePageSubTitle, tvStatePageTitle);
    }
    // Maps the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
