/*
 * Binds a cell for a battery set-meal offer: a ConstraintLayout root with a RichTextView for the
 * price and text views for expected mileage, quantity and set-meal name. inflate creates the cell
 * and forwards it to bind. bind looks up the four children in order and returns a holder with
 * final references. If a child is missing, it throws and names the first one it could not find.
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

public final class CellBuyBatterySetMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The price view is a RichTextView from com.kelin.uikit rather than a plain TextView. The layout
   * must declare that exact type or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final RichTextView rtvPrice;

  @NonNull
  public final TextView tvExpectedMileage;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSetMealName;

  private CellBuyBatterySetMealBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextView rtvPrice, @NonNull TextView tvExpectedMileage,
      @NonNull TextView tvQuantity, @NonNull TextView tvSetMealName) {
    this.rootView = rootView;
    this.rtvPrice = rtvPrice;
    this.tvExpectedMileage = tvExpectedMileage;
    this.tvQuantity = tvQuantity;
    this.tvSetMealName = tvSetMealName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBuyBatterySetMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBuyBatterySetMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if attachToParent is true, in which
    // case parent must be non-null.
    View root = inflater.inflate(R.layout.cell_buy_battery_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBuyBatterySetMealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rtvPrice;
      RichTextView rtvPrice = (RichTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvPrice == null) {
        break missingId;
      }

      id = R.id.tvExpectedMileage;
      TextView tvExpectedMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedMileage == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvSetMealName;
      TextView tvSetMealName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSetMealName == null) {
        break missingId;
      }

      return new CellBuyBatterySetMealBinding((ConstraintLayout) rootView, rtvPrice,
          tvExpectedMileage, tvQuantity, tvSetMealName);
    }
    // Reached only through a break, when id still holds the ID of the missing view.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
