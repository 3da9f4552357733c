/*
 * Holds typed references to the views of the cell_my_battery_set_meal layout: a ConstraintLayout
 * root, three TextViews and two RichTextViews. Both inflate overloads create the tree and then
 * pass it to bind. bind resolves each id in field order and builds the binding only when all five
 * views exist. Otherwise it throws NullPointerException naming the first missing id, so callers
 * can use every field without null checks.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellMyBatterySetMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExpectedMileage;

  /**
   * Declared as RichTextView, so the generic result of findChildViewById is cast at the lookup; if
   * a different view class carries this id, bind throws ClassCastException there instead of
   * returning null.
   */
  @NonNull
  public final RichTextView tvQuantity;

  @NonNull
  public final TextView tvSetMealName;

  @NonNull
  public final TextView tvSurplusDurationLabel;

  @NonNull
  public final RichTextView tvSurplusValidity;

  private CellMyBatterySetMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExpectedMileage, @NonNull RichTextView tvQuantity,
      @NonNull TextView tvSetMealName, @NonNull TextView tvSurplusDurationLabel,
      @NonNull RichTextView tvSurplusValidity) {
    this.rootView = rootView;
    this.tvExpectedMileage = tvExpectedMileage;
    this.tvQuantity = tvQuantity;
    this.tvSetMealName = tvSetMealName;
    this.tvSurplusDurationLabel = tvSurplusDurationLabel;
    this.tvSurplusValidity = tvSurplusValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyBatterySetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyBatterySetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that root is the layout's own ConstraintLayout; it is added to parent
    // only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_my_battery_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyBatterySetMealBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.tvExpectedMileage;
      TextView tvExpectedMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedMileage == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      RichTextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSetMealName;
      TextView tvSetMealName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMealName == null) {
        break missingId;
      }

      id = R.id.tvSurplusDurationLabel;
      TextView tvSurplusDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusDurationLabel == null) {
        break missingId;
      }

      id = R.id.tvSurplusValidity;
      RichTextView tvSurplusValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplusValidity == null) {
        break missingId;
      }

      return new CellMyBatterySetMealBinding((ConstraintLayout) rootView, tvExpectedMileage,
          tvQuantity, tvSetMealName, tvSurplusDurationLabel, tvSurplusValidity);
    }
    // Reached only through a break; id still holds the last id tried, which is the one that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
