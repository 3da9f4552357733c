/*
 * Wraps the cell_helper_center_qa_group layout, a ConstraintLayout with an arrow icon and a title
 * text, in typed fields. inflate creates the tree and delegates to bind, which resolves both ids
 * in order and throws with the first missing view's resource name. The constructor is private, so
 * every instance has both fields set.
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

public final class CellHelperCenterQaGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id name as the arrow in CellHelperCenterBinding, which causes no conflict
   * because each bind only searches under the root it is given.
   */
  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final TextView tvUserManualTitle;

  private CellHelperCenterQaGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull TextView tvUserManualTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvUserManualTitle = tvUserManualTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHelperCenterQaGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHelperCenterQaGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, which is what bind needs; parent is
    // still used for layout params, and when attachToParent is true it must be non-null.
    View root = inflater.inflate(R.layout.cell_helper_center_qa_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHelperCenterQaGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the missing view; e.g. if
      // only tvUserManualTitle is absent, id holds R.id.tvUserManualTitle.
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvUserManualTitle;
      TextView tvUserManualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserManualTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CellHelperCenterQaGroupBinding((ConstraintLayout) rootView, ivArrow,
          tvUserManualTitle);
    }
    // Converts the stored id into a resource name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
