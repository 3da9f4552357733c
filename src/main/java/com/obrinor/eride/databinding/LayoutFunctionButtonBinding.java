/*
 * Binds the layout_function_button layout, a LinearLayout root holding two AppCompatImageViews, a
 * nested LinearLayout llName and three TextViews. inflate creates the tree and delegates to bind.
 * bind finds all six children by id in a fixed order and, only if every one exists, passes them to
 * the private constructor. A missing child ends binding with a NullPointerException that names its
 * id, so the holder never carries a null field.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutFunctionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFunctionIcon;

  @NonNull
  public final AppCompatImageView ivIconRight;

  /**
   * A LinearLayout found by id under the root, separate from rootView even though it has the same
   * type.
   */
  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView tvFunctionArrow;

  @NonNull
  public final TextView tvFunctionDesc;

  @NonNull
  public final TextView tvFunctionName;

  private LayoutFunctionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFunctionIcon, @NonNull AppCompatImageView ivIconRight,
      @NonNull LinearLayout llName, @NonNull TextView tvFunctionArrow,
      @NonNull TextView tvFunctionDesc, @NonNull TextView tvFunctionName) {
    this.rootView = rootView;
    this.ivFunctionIcon = ivFunctionIcon;
    this.ivIconRight = ivIconRight;
    this.llName = llName;
    this.tvFunctionArrow = tvFunctionArrow;
    this.tvFunctionDesc = tvFunctionDesc;
    this.tvFunctionName = tvFunctionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFunctionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the caller must attach getRoot() and the root has no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFunctionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so attaching happens only through the addView below, and
    // only for a non-null parent.
    View root = inflater.inflate(R.layout.layout_function_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFunctionButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups run in the order the fields are declared. If both ivIconRight and
      // tvFunctionName are missing, only ivIconRight is reported, because the break at the second
      // lookup skips the rest.
      id = R.id.ivFunctionIcon;
      AppCompatImageView ivFunctionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunctionIcon == null) {
        break missingId;
      }

      id = R.id.ivIconRight;
      AppCompatImageView ivIconRight = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRight == null) {
        break missingId;
      }

      id = R.id.llName;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.tvFunctionArrow;
      TextView tvFunctionArrow = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionArrow == null) {
        break missingId;
      }

      id = R.id.tvFunctionDesc;
      TextView tvFunctionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionDesc == null) {
        break missingId;
      }

      id = R.id.tvFunctionName;
      TextView tvFunctionName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionName == null) {
        break missingId;
      }

      // Reached only when all six children exist. The cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutFunctionButtonBinding((LinearLayout) rootView, ivFunctionIcon, ivIconRight,
          llName, tvFunctionArrow, tvFunctionDesc, tvFunctionName);
    }
    // getResourceName resolves id through the root's resources, and the message joins the fixed
    // prefix with a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
