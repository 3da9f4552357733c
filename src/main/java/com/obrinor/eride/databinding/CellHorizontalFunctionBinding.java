/*
 * Wraps the cell_horizontal_function layout, a ConstraintLayout with an icon, a name and a
 * description, in typed fields. inflate creates the tree and passes it to bind, which finds the
 * three children in field order and throws with the first missing one's resource name. Only a full
 * set of views reaches the private constructor.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellHorizontalFunctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFunIcon;

  @NonNull
  public final TextView tvFunDesc;

  @NonNull
  public final TextView tvFunName;

  /**
   * Private, so bind is the only way to get an instance and every argument has already passed its
   * null check.
   */
  private CellHorizontalFunctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFunIcon, @NonNull TextView tvFunDesc,
      @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivFunIcon = ivFunIcon;
    this.tvFunDesc = tvFunDesc;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHorizontalFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHorizontalFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent below rather than by the inflater, so inflate keeps returning
    // the new root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_horizontal_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHorizontalFunctionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the first missing view; e.g. if
      // tvFunDesc is absent, tvFunName is never checked.
      id = R.id.ivFunIcon;
      AppCompatImageView ivFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.tvFunDesc;
      TextView tvFunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc == null) {
        break missingId;
      }

      id = R.id.tvFunName;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CellHorizontalFunctionBinding((ConstraintLayout) rootView, ivFunIcon, tvFunDesc,
          tvFunName);
    }
    // Converts the stored id into a resource name of the form package:id/entry, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
