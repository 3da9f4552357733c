/*
 * Holds typed references to the views of the cell_my_battery_lease layout: a ConstraintLayout
 * root, nine TextViews and an included parting line. Both inflate overloads build the view tree
 * and then pass its root to bind. bind looks up every child by id and only builds the object once
 * all of them are found, so a binding never holds a null field. The parting line is wrapped in its
 * own CommonHorizontalPartingLineBinding, so its inner views are reached through vPartingLine.
 * getRoot hands back the same root view that bind received.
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

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class CellMyBatteryLeaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView tvBatteryCode;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvInstallTime;

  @NonNull
  public final TextView tvLeaseNo;

  @NonNull
  public final TextView tvLeaseStatus;

  @NonNull
  public final TextView tvThrowLeaseTime;

  /**
   * This is a nested binding, not a View; call getRoot on it to reach the line's own view.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private CellMyBatteryLeaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBatteryCapacity, @NonNull TextView tvBatteryCode,
      @NonNull TextView tvBatteryVoltage, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDueDate, @NonNull TextView tvInstallTime, @NonNull TextView tvLeaseNo,
      @NonNull TextView tvLeaseStatus, @NonNull TextView tvThrowLeaseTime,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryCode = tvBatteryCode;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvCreateTime = tvCreateTime;
    this.tvDueDate = tvDueDate;
    this.tvInstallTime = tvInstallTime;
    this.tvLeaseNo = tvLeaseNo;
    this.tvLeaseStatus = tvLeaseStatus;
    this.tvThrowLeaseTime = tvThrowLeaseTime;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyBatteryLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyBatteryLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the call returns the layout's own
    // root and not the parent; the root is then added by hand. Passing parent still lets layout
    // params be built for it. If attachToParent is true with a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_my_battery_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyBatteryLeaseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.tvBatteryCapacity;
      TextView tvBatteryCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCapacity == null) {
        break missingId;
      }

      id = R.id.tvBatteryCode;
      TextView tvBatteryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCode == null) {
        break missingId;
      }

      id = R.id.tvBatteryVoltage;
      TextView tvBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvInstallTime;
      TextView tvInstallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallTime == null) {
        break missingId;
      }

      id = R.id.tvLeaseNo;
      TextView tvLeaseNo = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseNo == null) {
        break missingId;
      }

      id = R.id.tvLeaseStatus;
      TextView tvLeaseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseStatus == null) {
        break missingId;
      }

      id = R.id.tvThrowLeaseTime;
      TextView tvThrowLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvThrowLeaseTime == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Fetched as a plain View because the root type of the included layout is set by that
      // layout; CommonHorizontalPartingLineBinding.bind then checks the include's own children.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      return new CellMyBatteryLeaseBinding((ConstraintLayout) rootView, tvBatteryCapacity,
          tvBatteryCode, tvBatteryVoltage, tvCreateTime, tvDueDate, tvInstallTime, tvLeaseNo,
          tvLeaseStatus, tvThrowLeaseTime, binding_vPartingLine);
    }
    // Turns the numeric id into its resource name, such as package:id/tvDueDate, so the message
    // names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
