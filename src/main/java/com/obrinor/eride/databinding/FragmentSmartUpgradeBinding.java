/*
 * Binds the smart upgrade fragment layout: a ConstraintLayout holding two buttons, an icon and
 * four TextViews for the current version, the target version, the upgrade time and the
 * description. Callers either inflate a new tree, optionally adding it to a parent, or pass an
 * existing root straight to bind. bind walks the seven ids in field order and stops at the first
 * one that is absent. An instance therefore exists only when all seven views were found under the
 * same root, and getRoot hands back that root.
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

public final class FragmentSmartUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnStroke;

  @NonNull
  public final AppCompatImageView ivUpgradeIcon;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvTargetVersion;

  @NonNull
  public final TextView tvTimeUpgradeAt;

  @NonNull
  public final TextView tvUpgradeDesc;

  private FragmentSmartUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnStroke,
      @NonNull AppCompatImageView ivUpgradeIcon, @NonNull TextView tvCurrentVersion,
      @NonNull TextView tvTargetVersion, @NonNull TextView tvTimeUpgradeAt,
      @NonNull TextView tvUpgradeDesc) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnStroke = btnStroke;
    this.ivUpgradeIcon = ivUpgradeIcon;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvTargetVersion = tvTargetVersion;
    this.tvTimeUpgradeAt = tvTimeUpgradeAt;
    this.tvUpgradeDesc = tvUpgradeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root receives no parent-generated layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done separately so
    // the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.fragment_smart_upgrade, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before looking the view up, so whenever a break happens id identifies
    // the view that failed.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnStroke;
      Button btnStroke = ViewBindings.findChildViewById(rootView, id);
      if (btnStroke == null) {
        break missingId;
      }

      id = R.id.ivUpgradeIcon;
      // The generic lookup casts to the declared type on assignment, so a view with this id of an
      // unrelated class throws ClassCastException here instead of reaching the missing-view path.
      AppCompatImageView ivUpgradeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradeIcon == null) {
        break missingId;
      }

      id = R.id.tvCurrentVersion;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tvTargetVersion;
      TextView tvTargetVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetVersion == null) {
        break missingId;
      }

      id = R.id.tvTimeUpgradeAt;
      TextView tvTimeUpgradeAt = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUpgradeAt == null) {
        break missingId;
      }

      id = R.id.tvUpgradeDesc;
      TextView tvUpgradeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeDesc == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; btnConfirm and btnStroke
      // share a type, and so do the four TextViews, so swapping any of them would still compile.
      return new FragmentSmartUpgradeBinding((ConstraintLayout) rootView, btnConfirm, btnStroke,
          ivUpgradeIcon, tvCurrentVersion, tvTargetVersion, tvTimeUpgradeAt, tvUpgradeDesc);
    }
    // If only tvUpgradeDesc is missing, six lookups succeed, the seventh breaks, and the thrown
    // message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
