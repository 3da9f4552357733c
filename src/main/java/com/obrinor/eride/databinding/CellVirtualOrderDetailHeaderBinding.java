/*
 * Binds the cell_virtual_order_detail_header layout and exposes two TextViews under a
 * ConstraintLayout root, named for order status and pickup time. Either inflate overload inflates
 * without attaching, attaches by hand if asked, then runs bind. bind looks up both children and
 * throws with the missing ID's resource name if either is absent. Callers then read the two fields
 * and never repeat the lookups.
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

public final class CellVirtualOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPickupTime;

  private CellVirtualOrderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPickupTime) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPickupTime = tvPickupTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVirtualOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVirtualOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below attaches it and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_virtual_order_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVirtualOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Checked only after tvOrderStatus was found, so when both are missing the error names
      // tvOrderStatus.
      id = R.id.tvPickupTime;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CellVirtualOrderDetailHeaderBinding((ConstraintLayout) rootView, tvOrderStatus,
          tvPickupTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
