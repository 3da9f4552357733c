/*
 * Holds typed references to the views of the layout_batter_charging_view layout, so callers need
 * no id lookups. Either inflate overload builds the view tree and passes it to bind, which finds
 * each required child by id and builds the holder through the private constructor. bind can also
 * be called on a tree that was inflated elsewhere. The fields never change after construction, and
 * getRoot returns the same ConstraintLayout that was passed to bind.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutBatterChargingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is found by id under the root, so it is a separate view from rootView even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clCarCharging;

  @NonNull
  public final AppCompatImageView ivBatteryChargingAnim;

  @NonNull
  public final AppCompatImageView ivCarCharging;

  @NonNull
  public final AppCompatImageView ivChargingBattery;

  @NonNull
  public final RelativeLayout rlBatteryChargingParent;

  private LayoutBatterChargingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCarCharging, @NonNull AppCompatImageView ivBatteryChargingAnim,
      @NonNull AppCompatImageView ivCarCharging, @NonNull AppCompatImageView ivChargingBattery,
      @NonNull RelativeLayout rlBatteryChargingParent) {
    this.rootView = rootView;
    this.clCarCharging = clCarCharging;
    this.ivBatteryChargingAnim = ivBatteryChargingAnim;
    this.ivCarCharging = ivCarCharging;
    this.ivChargingBattery = ivChargingBattery;
    this.rlBatteryChargingParent = rlBatteryChargingParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBatterChargingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is attached nowhere, so
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBatterChargingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a non-null parent still supplies
    // layout params for the root, then attaches by hand below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_batter_charging_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBatterChargingViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and id is reassigned before each one, so on failure it names
    // the first missing view. For example, if ivCarCharging is absent, the two earlier lookups
    // succeed, id stays R.id.ivCarCharging, and the exception names that resource.
    missingId: {
      id = R.id.clCarCharging;
      ConstraintLayout clCarCharging = ViewBindings.findChildViewById(rootView, id);
      if (clCarCharging == null) {
        break missingId;
      }

      id = R.id.ivBatteryChargingAnim;
      AppCompatImageView ivBatteryChargingAnim = ViewBindings.findChildViewById(rootView, id);
      if (ivBatteryChargingAnim == null) {
        break missingId;
      }

      id = R.id.ivCarCharging;
      AppCompatImageView ivCarCharging = ViewBindings.findChildViewById(rootView, id);
      if (ivCarCharging == null) {
        break missingId;
      }

      id = R.id.ivChargingBattery;
      AppCompatImageView ivChargingBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingBattery == null) {
        break missingId;
      }

      id = R.id.rlBatteryChargingParent;
      RelativeLayout rlBatteryChargingParent = ViewBindings.findChildViewById(rootView, id);
      if (rlBatteryChargingParent == null) {
        break missingId;
      }

      // This line is reached only when all five lookups found a view. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutBatterChargingViewBinding((ConstraintLayout) rootView, clCarCharging,
          ivBatteryChargingAnim, ivCarCharging, ivChargingBattery, rlBatteryChargingParent);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
