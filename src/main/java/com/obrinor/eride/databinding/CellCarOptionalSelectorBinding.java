/*
 * Binds the cell_car_optional_selector layout, a ConstraintLayout with an image view, a product
 * name TextView and a tvShowDetail TextView. inflate creates the tree and hands it to bind. bind
 * resolves the three ids in order and returns an immutable holder or throws. Fields are final and
 * public, so callers update the views directly through the binding.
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

public final class CellCarOptionalSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvShowDetail;

  /**
   * Private, leaving bind as the single entry point that checks every reference before storing it.
   */
  private CellCarOptionalSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull TextView tvProductName,
      @NonNull TextView tvShowDetail) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.tvProductName = tvProductName;
    this.tvShowDetail = tvShowDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_width and layout_height attributes are not applied.
   */
  @NonNull
  public static CellCarOptionalSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarOptionalSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_optional_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarOptionalSelectorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Three sequential lookups. If ivCarImage is missing, the other two are skipped and the
    // message names ivCarImage.
    missingId: {
      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The last required child; a null here still reports tvShowDetail even though the first two
      // were found.
      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      return new CellCarOptionalSelectorBinding((ConstraintLayout) rootView, ivCarImage,
          tvProductName, tvShowDetail);
    }
    // The message is built from the resource name rather than the integer id, so it is readable in
    // a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
