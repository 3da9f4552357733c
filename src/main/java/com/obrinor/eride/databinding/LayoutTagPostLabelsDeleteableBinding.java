/*
 * Wraps the layout_tag_post_labels_deleteable view tree, whose root is a RelativeLayout holding an
 * AppCompatImageView and a TextView. inflate and bind share one path: bind finds ivDeleter, then
 * tvLabelName, and constructs the binding only when both exist. As a result, the public fields are
 * never null.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutTagPostLabelsDeleteableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleter;

  @NonNull
  public final TextView tvLabelName;

  private LayoutTagPostLabelsDeleteableBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDeleter, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.ivDeleter = ivDeleter;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed as RelativeLayout rather than
    // View.
    return rootView;
  }

  @NonNull
  public static LayoutTagPostLabelsDeleteableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTagPostLabelsDeleteableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tag_post_labels_deleteable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTagPostLabelsDeleteableBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivDeleter;
      // The lookup searches the root's descendants by id; a null result sends control to the error
      // path with id left as R.id.ivDeleter.
      AppCompatImageView ivDeleter = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleter == null) {
        break missingId;
      }

      id = R.id.tvLabelName;
      TextView tvLabelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelName == null) {
        break missingId;
      }

      return new LayoutTagPostLabelsDeleteableBinding((RelativeLayout) rootView, ivDeleter,
          tvLabelName);
    }
    // Reached only through a break. getResourceName resolves the last id tried, for example
    // R.id.tvLabelName when ivDeleter was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
