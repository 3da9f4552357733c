/*
 * Wraps the cell_car_parts_folding layout, a ConstraintLayout containing a part image, a
 * RadioButton and two TextViews for name and price. Both inflate forms end in bind. bind finds the
 * four children in a fixed sequence and creates the holder only when all exist. The exposed
 * rbCheck is the RadioButton itself, so callers read or set its checked state through the binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCarPartsFoldingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPartsImage;

  /**
   * Typed as RadioButton, so the layout must use that class or a subclass for rbCheck.
   */
  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvPartsName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind constructs instances, so the non-null field annotations are guaranteed.
   */
  private CellCarPartsFoldingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPartsImage, @NonNull RadioButton rbCheck,
      @NonNull TextView tvPartsName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivPartsImage = ivPartsImage;
    this.rbCheck = rbCheck;
    this.tvPartsName = tvPartsName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarPartsFoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating unattached and then adding manually means the root is added to parent at most once,
   * and only when attachToParent is true.
   */
  @NonNull
  public static CellCarPartsFoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_parts_folding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarPartsFoldingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The sequence is ivPartsImage, rbCheck, tvPartsName, tvPrice. The first null wins. With
    // rbCheck and tvPrice both missing, only rbCheck is reported.
    missingId: {
      id = R.id.ivPartsImage;
      AppCompatImageView ivPartsImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPartsImage == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvPartsName;
      TextView tvPartsName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartsName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise the cast throws.
      return new CellCarPartsFoldingBinding((ConstraintLayout) rootView, ivPartsImage, rbCheck,
          tvPartsName, tvPrice);
    }
    // Runs only after a break; getResourceName gives the full name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
