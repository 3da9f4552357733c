/*
 * Binds the cell_car_optional_version layout, a ConstraintLayout containing an image, a nested
 * LinearLayout named llVersionInfo and three TextViews for name, price and selling points. The
 * inflate overloads feed bind. bind resolves the five ids in order and then calls the private
 * constructor. A missing id ends binding with a NullPointerException that carries the id's
 * resource name, so a layout edit that drops a view fails at bind time instead of later.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCarOptionalVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  /**
   * A LinearLayout nested under the ConstraintLayout root, exposed so callers can reach the
   * container itself as well as its siblings.
   */
  @NonNull
  public final LinearLayout llVersionInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSellingPoints;

  /**
   * Five child references plus the root, assigned once. bind passes them in lookup order.
   */
  private CellCarOptionalVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull LinearLayout llVersionInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName,
      @NonNull TextView tvSellingPoints) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.llVersionInfo = llVersionInfo;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSellingPoints = tvSellingPoints;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarOptionalVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The view is added after inflation, so
   * bind runs on a view that may already be attached.
   */
  @NonNull
  public static CellCarOptionalVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_optional_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarOptionalVersionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run ivCarImage, llVersionInfo, tvPrice, tvProductName, tvSellingPoints. For example,
    // if only tvPrice is absent, two lookups succeed, the third breaks, and the error names
    // tvPrice.
    missingId: {
      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.llVersionInfo;
      // The generic result is cast to LinearLayout. An element with this id but a different class
      // throws ClassCastException instead of taking the missing-view path.
      LinearLayout llVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (llVersionInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSellingPoints;
      TextView tvSellingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingPoints == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout.
      return new CellCarOptionalVersionBinding((ConstraintLayout) rootView, ivCarImage, llVersionInfo,
          tvPrice, tvProductName, tvSellingPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
