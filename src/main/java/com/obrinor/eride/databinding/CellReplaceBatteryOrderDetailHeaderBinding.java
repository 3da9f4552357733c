/*
 * Binds the header of a battery-replacement order detail: five FormView rows, two text views and
 * an included parting line, under a ConstraintLayout root. inflate builds the tree and passes its
 * root to bind. bind looks up each child by id in field order. The parting line is found as a
 * plain View and wrapped in its own CommonListPartingLineBinding before this binding is built. The
 * first view not found ends the lookup with an exception naming its id.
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

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class CellReplaceBatteryOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormView fvCabinetName;

  @NonNull
  public final FormView fvElectricQuantity;

  @NonNull
  public final FormView fvInBatteryNo;

  @NonNull
  public final FormView fvOrderTime;

  @NonNull
  public final FormView fvOutBatteryNo;

  @NonNull
  public final TextView tvOrderInfoLabel;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Unlike the other fields, this holds a nested binding for an included layout; its views are
   * reached through vPartingLine, not directly from this class.
   */
  @NonNull
  public final CommonListPartingLineBinding vPartingLine;

  private CellReplaceBatteryOrderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormView fvCabinetName, @NonNull FormView fvElectricQuantity,
      @NonNull FormView fvInBatteryNo, @NonNull FormView fvOrderTime,
      @NonNull FormView fvOutBatteryNo, @NonNull TextView tvOrderInfoLabel,
      @NonNull TextView tvOrderStatus, @NonNull CommonListPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.fvCabinetName = fvCabinetName;
    this.fvElectricQuantity = fvElectricQuantity;
    this.fvInBatteryNo = fvInBatteryNo;
    this.fvOrderTime = fvOrderTime;
    this.fvOutBatteryNo = fvOutBatteryNo;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReplaceBatteryOrderDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the header detached from any parent; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReplaceBatteryOrderDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false, so the view returned is always this header and
    // never the parent.
    View root = inflater.inflate(R.layout.cell_replace_battery_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReplaceBatteryOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Eight lookups run in order, from fvCabinetName through vPartingLine. With fvOrderTime and
    // tvOrderStatus both missing, the error names fvOrderTime, because it is checked first.
    missingId: {
      id = R.id.fvCabinetName;
      FormView fvCabinetName = ViewBindings.findChildViewById(rootView, id);
      if (fvCabinetName == null) {
        break missingId;
      }

      id = R.id.fvElectricQuantity;
      FormView fvElectricQuantity = ViewBindings.findChildViewById(rootView, id);
      if (fvElectricQuantity == null) {
        break missingId;
      }

      id = R.id.fvInBatteryNo;
      FormView fvInBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (fvInBatteryNo == null) {
        break missingId;
      }

      id = R.id.fvOrderTime;
      FormView fvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (fvOrderTime == null) {
        break missingId;
      }

      id = R.id.fvOutBatteryNo;
      FormView fvOutBatteryNo = ViewBindings.findChildViewById(rootView, id);
      if (fvOutBatteryNo == null) {
        break missingId;
      }

      id = R.id.tvOrderInfoLabel;
      TextView tvOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Found as a plain View because the nested binding, not this class, decides the included
      // layout's concrete type.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // This call sits outside the missing-id path, so anything it throws passes straight out of
      // bind without the missing-view message.
      CommonListPartingLineBinding binding_vPartingLine = CommonListPartingLineBinding.bind(vPartingLine);

      return new CellReplaceBatteryOrderDetailHeaderBinding((ConstraintLayout) rootView,
          fvCabinetName, fvElectricQuantity, fvInBatteryNo, fvOrderTime, fvOutBatteryNo,
          tvOrderInfoLabel, tvOrderStatus, binding_vPartingLine);
    }
    // Resolves the failed id into its resource name, for example one ending in id/fvInBatteryNo,
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
