/*
 * Wraps the cell_helper_center layout, a ConstraintLayout row with an arrow icon, a RichTextView
 * title and an included horizontal parting line. inflate creates the tree and passes it to bind,
 * which finds each child in order, wraps the included line in its own binding, and constructs the
 * instance only when all three are present. A missing child makes bind throw with that child's
 * resource name.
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

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellHelperCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  /**
   * A nested binding from com.kelin.uikit rather than a raw View, so the included line's own views
   * are reached through this field.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding partingLine;

  @NonNull
  public final RichTextView tvHelperCenterTitle;

  private CellHelperCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull CommonHorizontalPartingLineBinding partingLine,
      @NonNull RichTextView tvHelperCenterTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.partingLine = partingLine;
    this.tvHelperCenterTitle = tvHelperCenterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHelperCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHelperCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the new root; attaching in this call would return
    // parent, and bind would then look up the children under the wrong view.
    View root = inflater.inflate(R.layout.cell_helper_center, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHelperCenterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.partingLine;
      // The included layout is first found as a plain View by its include id, and it is wrapped
      // only after the null check, so the nested bind never receives null.
      View partingLine = ViewBindings.findChildViewById(rootView, id);
      if (partingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_partingLine = CommonHorizontalPartingLineBinding.bind(partingLine);

      id = R.id.tvHelperCenterTitle;
      RichTextView tvHelperCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelperCenterTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CellHelperCenterBinding((ConstraintLayout) rootView, ivArrow, binding_partingLine,
          tvHelperCenterTitle);
    }
    // id still holds whichever lookup failed, e.g. R.id.partingLine if only that view is absent,
    // and it is turned into a name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
