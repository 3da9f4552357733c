/*
 * Binds the three text views of a battery-replacement order list cell, rooted at a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind must find
 * tvCabinetName, tvElectricQuantity and tvOrderTime before it returns a binding. The first one
 * missing raises an exception instead, so callers either get all three views or nothing.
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

import com.obrinor.eride.R;

public final class CellReplaceBatteryOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCabinetName;

  @NonNull
  public final TextView tvElectricQuantity;

  @NonNull
  public final TextView tvOrderTime;

  private CellReplaceBatteryOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCabinetName, @NonNull TextView tvElectricQuantity,
      @NonNull TextView tvOrderTime) {
    this.rootView = rootView;
    this.tvCabinetName = tvCabinetName;
    this.tvElectricQuantity = tvElectricQuantity;
    this.tvOrderTime = tvOrderTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReplaceBatteryOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the new root stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReplaceBatteryOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields the cell's own root while still using the
    // parent for layout params.
    View root = inflater.inflate(R.layout.cell_replace_battery_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReplaceBatteryOrderListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Lookups follow field order; if only tvOrderTime is absent, the first two succeed and the
    // break leaves id at tvOrderTime.
    missingId: {
      id = R.id.tvCabinetName;
      TextView tvCabinetName = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetName == null) {
        break missingId;
      }

      id = R.id.tvElectricQuantity;
      TextView tvElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvElectricQuantity == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is unchecked before this line; a different root type fails
      // here rather than at a lookup.
      return new CellReplaceBatteryOrderListBinding((ConstraintLayout) rootView, tvCabinetName,
          tvElectricQuantity, tvOrderTime);
    }
    // Turns the id of the failed lookup into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
