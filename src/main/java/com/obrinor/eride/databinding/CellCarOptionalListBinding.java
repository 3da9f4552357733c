/*
 * Holds typed references for the cell_car_optional_list layout: one image view and two text views
 * inside a ConstraintLayout. Creation always flows through bind, either directly on an existing
 * view or via one of the inflate overloads. bind verifies the three children in order and throws a
 * NullPointerException naming the first missing one.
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

public final class CellCarOptionalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  /**
   * Only bind calls this, after confirming all three views exist.
   */
  private CellCarOptionalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarOptionalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching keeps the parent's layout params for the root. The
   * optional addView then attaches it exactly once.
   */
  @NonNull
  public static CellCarOptionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_optional_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarOptionalListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order is ivCarImage, tvProductDesc, tvProductName. With two views missing, only the earlier
    // one appears in the error.
    missingId: {
      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element of the layout is not a ConstraintLayout.
      return new CellCarOptionalListBinding((ConstraintLayout) rootView, ivCarImage,
          tvProductDesc, tvProductName);
    }
    // Reached only via a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
