/*
 * Binds the fragment_battery_info_history layout, holding typed references to the battery info
 * block, header image, histogram, dimensional background and several text views. A caller inflates
 * through inflate or hands an existing view to bind. bind resolves every required child once, in a
 * fixed order, and builds an immutable holder, so later code reads fields instead of repeating
 * lookups. Any missing id aborts the whole binding with an exception naming that id.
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
import com.obrinor.eride.widget.DimensionalView;
import com.obrinor.eride.widget.histogram.HistogramView;

public final class FragmentBatteryInfoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBatteryInfo;

  @NonNull
  public final DimensionalView dvBgDayEleQuantity;

  @NonNull
  public final HistogramView hvBatteryHistory;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerPercent;

  /**
   * Held as a plain View because bind does not cast this lookup, so any view type with that id is
   * accepted.
   */
  @NonNull
  public final View vBottomPoint;

  @NonNull
  public final TextView vTopSpace;

  private FragmentBatteryInfoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBatteryInfo, @NonNull DimensionalView dvBgDayEleQuantity,
      @NonNull HistogramView hvBatteryHistory, @NonNull AppCompatImageView ivHeaderBg,
      @NonNull TextView tvBattery, @NonNull TextView tvMileage, @NonNull TextView tvPower,
      @NonNull TextView tvPowerPercent, @NonNull View vBottomPoint, @NonNull TextView vTopSpace) {
    this.rootView = rootView;
    this.clBatteryInfo = clBatteryInfo;
    this.dvBgDayEleQuantity = dvBgDayEleQuantity;
    this.hvBatteryHistory = hvBatteryHistory;
    this.ivHeaderBg = ivHeaderBg;
    this.tvBattery = tvBattery;
    this.tvMileage = tvMileage;
    this.tvPower = tvPower;
    this.tvPowerPercent = tvPowerPercent;
    this.vBottomPoint = vBottomPoint;
    this.vTopSpace = vTopSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBatteryInfoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBatteryInfoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so the root gets the
    // parent's layout params without being added; the explicit addView below does the attaching,
    // which makes parent required in that case.
    View root = inflater.inflate(R.layout.fragment_battery_info_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBatteryInfoHistoryBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when the labeled block is left early, it still names the
    // view that could not be found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception. The lookups run top to bottom, so only the first missing id is
    // reported; for example, if both tvMileage and tvPower are absent, the message names
    // tvMileage.
    missingId: {
      id = R.id.clBatteryInfo;
      ConstraintLayout clBatteryInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clBatteryInfo == null) {
        break missingId;
      }

      id = R.id.dvBgDayEleQuantity;
      DimensionalView dvBgDayEleQuantity = (DimensionalView) ViewBindings.findChildViewById(rootView, id);
      if (dvBgDayEleQuantity == null) {
        break missingId;
      }

      id = R.id.hvBatteryHistory;
      HistogramView hvBatteryHistory = (HistogramView) ViewBindings.findChildViewById(rootView, id);
      if (hvBatteryHistory == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      AppCompatImageView ivHeaderBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tvPowerPercent;
      TextView tvPowerPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPowerPercent == null) {
        break missingId;
      }

      id = R.id.vBottomPoint;
      View vBottomPoint = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPoint == null) {
        break missingId;
      }

      id = R.id.vTopSpace;
      TextView vTopSpace = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; casting rootView to ConstraintLayout
      // throws ClassCastException if the layout's root is another type.
      return new FragmentBatteryInfoHistoryBinding((ConstraintLayout) rootView, clBatteryInfo,
          dvBgDayEleQuantity, hvBatteryHistory, ivHeaderBg, tvBattery, tvMileage, tvPower, tvPowerPercent, vBottomPoint, vTopSpace);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
