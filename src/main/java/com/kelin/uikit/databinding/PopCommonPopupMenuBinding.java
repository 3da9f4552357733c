/*
 * Binds the pop_common_popup_menu layout, a LinearLayout root with a triangle image and an inner
 * llMenuRoot LinearLayout. bind finds ivTriangle and then llMenuRoot by id and throws naming the
 * first one missing; llContentGroup is the root itself, so it needs no lookup. inflate creates the
 * views and hands them to bind.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.R;

public final class PopCommonPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTriangle;

  /**
   * Always the same view as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llContentGroup;

  @NonNull
  public final LinearLayout llMenuRoot;

  private PopCommonPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTriangle, @NonNull LinearLayout llContentGroup,
      @NonNull LinearLayout llMenuRoot) {
    this.rootView = rootView;
    this.ivTriangle = ivTriangle;
    this.llContentGroup = llContentGroup;
    this.llMenuRoot = llMenuRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCommonPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root LinearLayout is what gets bound; passing parent only gives it
    // matching layout params.
    View root = inflater.inflate(R.layout.pop_common_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCommonPopupMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivTriangle;
      AppCompatImageView ivTriangle = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangle == null) {
        break missingId;
      }

      // Cannot fail with a missing id since no lookup happens; a non-LinearLayout root would throw
      // ClassCastException here.
      LinearLayout llContentGroup = (LinearLayout) rootView;

      // Checked after ivTriangle, so a layout missing both reports ivTriangle.
      id = R.id.llMenuRoot;
      LinearLayout llMenuRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMenuRoot == null) {
        break missingId;
      }

      return new PopCommonPopupMenuBinding((LinearLayout) rootView, ivTriangle, llContentGroup,
          llMenuRoot);
    }
    // id is always the last one assigned before a break, naming the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
