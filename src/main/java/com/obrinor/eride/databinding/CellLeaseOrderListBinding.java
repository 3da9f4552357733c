/*
 * Gives typed access to the views of the lease order list cell, so callers reach them without
 * repeated id lookups. Both inflate overloads load the layout and hand the new root to bind. bind
 * looks up each required child by id in a fixed order and builds the binding only when every one
 * is found. The parting line child is wrapped in its own CommonHorizontalPartingLine2Binding, so
 * its views are reachable as well. If any child is missing, a NullPointerException names the first
 * id that was not found.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellLeaseOrderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final RichTextView tvAmount;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvEBike;

  @NonNull
  public final TextView tvLeaseTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTenancyTerm;

  /**
   * Holds a nested binding rather than a View; the included layout's root view is reached through
   * its getRoot.
   */
  @NonNull
  public final CommonHorizontalPartingLine2Binding vPartingLine;

  private CellLeaseOrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull RichTextView tvAmount,
      @NonNull TextView tvCarName, @NonNull TextView tvEBike, @NonNull TextView tvLeaseTime,
      @NonNull TextView tvStatus, @NonNull TextView tvTenancyTerm,
      @NonNull CommonHorizontalPartingLine2Binding vPartingLine) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.tvAmount = tvAmount;
    this.tvCarName = tvCarName;
    this.tvEBike = tvEBike;
    this.tvLeaseTime = tvLeaseTime;
    this.tvStatus = tvStatus;
    this.tvTenancyTerm = tvTenancyTerm;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLeaseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so no parent layout params are applied and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLeaseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the root is added by hand below, so the
    // returned binding wraps the layout's own root and never the parent; the parent only supplies
    // layout params. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.cell_lease_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up only after inflation, so a layout missing a required id fails here
    // rather than when a field is first used.
    return bind(root);
  }

  @NonNull
  public static CellLeaseOrderListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      RichTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvEBike;
      TextView tvEBike = ViewBindings.findChildViewById(rootView, id);
      if (tvEBike == null) {
        break missingId;
      }

      id = R.id.tvLeaseTime;
      TextView tvLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTenancyTerm;
      TextView tvTenancyTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTenancyTerm == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Wraps the found child in its own binding, so the included layout's views are reached
      // through vPartingLine instead of by a second lookup.
      CommonHorizontalPartingLine2Binding binding_vPartingLine = CommonHorizontalPartingLine2Binding.bind(vPartingLine);

      // The cast expects the layout root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException instead of the missing-view error.
      return new CellLeaseOrderListBinding((ConstraintLayout) rootView, ivCarImage, tvAmount,
          tvCarName, tvEBike, tvLeaseTime, tvStatus, tvTenancyTerm, binding_vPartingLine);
    }
    // This line runs only after a break, so id still holds the lookup that failed. For example, if
    // tvStatus is absent, the four earlier lookups succeed and the message carries the resource
    // name of tvStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
