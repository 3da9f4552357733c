/*
 * Binds the include_battery_cabinet_info layout, a ConstraintLayout holding seven required
 * TextView widgets. inflate builds the tree and passes its root to bind. bind exposes that root
 * twice, as getRoot() and as clCabinetInfo, and looks up each TextView by ID. The lookups run in
 * field order and stop at the first miss, which is reported by resource name in a
 * NullPointerException. Because bind accepts any existing View, it also serves a tree inflated
 * elsewhere, provided its root is a ConstraintLayout.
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

public final class IncludeBatteryCabinetInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It has no lookup of its own, so it can never be the view reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout clCabinetInfo;

  @NonNull
  public final TextView tvBatteryCabinetName;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvCabinetAddress;

  @NonNull
  public final TextView tvCabinetTag1;

  @NonNull
  public final TextView tvCabinetTag2;

  @NonNull
  public final TextView tvCabinetTag3;

  @NonNull
  public final TextView tvDistance;

  private IncludeBatteryCabinetInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCabinetInfo, @NonNull TextView tvBatteryCabinetName,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvCabinetAddress,
      @NonNull TextView tvCabinetTag1, @NonNull TextView tvCabinetTag2,
      @NonNull TextView tvCabinetTag3, @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.clCabinetInfo = clCabinetInfo;
    this.tvBatteryCabinetName = tvBatteryCabinetName;
    this.tvBusinessHours = tvBusinessHours;
    this.tvCabinetAddress = tvCabinetAddress;
    this.tvCabinetTag1 = tvCabinetTag1;
    this.tvCabinetTag2 = tvCabinetTag2;
    this.tvCabinetTag3 = tvCabinetTag3;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBatteryCabinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBatteryCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_battery_cabinet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below the given view and skips the view itself. That
   * is why clCabinetInfo is taken from rootView by a cast instead of by ID.
   */
  @NonNull
  public static IncludeBatteryCabinetInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the cabinet info container.
      ConstraintLayout clCabinetInfo = (ConstraintLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a ConstraintLayout fails with
      // a ClassCastException before any missing TextView is reported.
      id = R.id.tvBatteryCabinetName;
      TextView tvBatteryCabinetName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCabinetName == null) {
        break missingId;
      }

      id = R.id.tvBusinessHours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvCabinetAddress;
      TextView tvCabinetAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetAddress == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag1;
      TextView tvCabinetTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag1 == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag2;
      TextView tvCabinetTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag2 == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag3;
      TextView tvCabinetTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag3 == null) {
        break missingId;
      }

      // The last lookup. If only tvDistance is absent, the six TextView lookups before it succeed
      // and the error names tvDistance.
      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clCabinetInfo, as the container field.
      return new IncludeBatteryCabinetInfoBinding((ConstraintLayout) rootView, clCabinetInfo,
          tvBatteryCabinetName, tvBusinessHours, tvCabinetAddress, tvCabinetTag1, tvCabinetTag2,
          tvCabinetTag3, tvDistance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
