/*
 * Ties the fragment_energy_center layout, which has a FixedRefreshLayout root, to sixteen views
 * and the binding of an included parting line. inflate inflates the layout and hands the root to
 * bind. bind looks up each child by id in declaration order and binds the included section through
 * CommonListPartingLineBinding.bind. It then either builds the binding or throws, naming the first
 * missing id. The root appears twice in the result, as rootView and as the public refreshLayout
 * field.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.FixedRefreshLayout;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.BatteryChargingView;

/**
 * All fields are final and non-null, and only bind fills them, through the private constructor.
 */
public final class FragmentEnergyCenterBinding implements ViewBinding {
  @NonNull
  private final FixedRefreshLayout rootView;

  @NonNull
  public final BatteryChargingView bcvCarCharging;

  @NonNull
  public final LinearLayout llChargeDuration;

  @NonNull
  public final LinearLayout llChargeStartTime;

  @NonNull
  public final LinearLayout llChargeValue;

  @NonNull
  public final ProgressBar pbBatteryValue;

  @NonNull
  public final RadioButton rbChargeDuration;

  @NonNull
  public final RadioButton rbChargeStartTime;

  @NonNull
  public final RadioButton rbChargeValue;

  /**
   * Refers to the same object as rootView. This field is public, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final FixedRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvBatteryValue;

  @NonNull
  public final TextView tvChargeStartTime;

  @NonNull
  public final TextView tvChargeValue;

  @NonNull
  public final TextView tvChargingDuration;

  @NonNull
  public final TextView tvEnergyCenter;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvMileageUnit;

  /**
   * Holds the nested binding of the included parting line, not its root view.
   */
  @NonNull
  public final CommonListPartingLineBinding vPartingLine;

  private FragmentEnergyCenterBinding(@NonNull FixedRefreshLayout rootView,
      @NonNull BatteryChargingView bcvCarCharging, @NonNull LinearLayout llChargeDuration,
      @NonNull LinearLayout llChargeStartTime, @NonNull LinearLayout llChargeValue,
      @NonNull ProgressBar pbBatteryValue, @NonNull RadioButton rbChargeDuration,
      @NonNull RadioButton rbChargeStartTime, @NonNull RadioButton rbChargeValue,
      @NonNull FixedRefreshLayout refreshLayout, @NonNull TextView tvBatteryValue,
      @NonNull TextView tvChargeStartTime, @NonNull TextView tvChargeValue,
      @NonNull TextView tvChargingDuration, @NonNull TextView tvEnergyCenter,
      @NonNull TextView tvMileage, @NonNull TextView tvMileageUnit,
      @NonNull CommonListPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.bcvCarCharging = bcvCarCharging;
    this.llChargeDuration = llChargeDuration;
    this.llChargeStartTime = llChargeStartTime;
    this.llChargeValue = llChargeValue;
    this.pbBatteryValue = pbBatteryValue;
    this.rbChargeDuration = rbChargeDuration;
    this.rbChargeStartTime = rbChargeStartTime;
    this.rbChargeValue = rbChargeValue;
    this.refreshLayout = refreshLayout;
    this.tvBatteryValue = tvBatteryValue;
    this.tvChargeStartTime = tvChargeStartTime;
    this.tvChargeValue = tvChargeValue;
    this.tvChargingDuration = tvChargingDuration;
    this.tvEnergyCenter = tvEnergyCenter;
    this.tvMileage = tvMileage;
    this.tvMileageUnit = tvMileageUnit;
    this.vPartingLine = vPartingLine;
  }

  /**
   * Narrows ViewBinding's View return type to FixedRefreshLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FixedRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnergyCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnergyCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root itself comes back for bind. The parent, if any, only
    // shapes the root's layout params. A true attachToParent then needs that parent to be non-null
    // for addView.
    View root = inflater.inflate(R.layout.fragment_energy_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnergyCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves this block past the return. For example, if the three radio buttons are found
    // but tvBatteryValue is not, the throw reports tvBatteryValue and no later text view is looked
    // up.
    missingId: {
      id = R.id.bcvCarCharging;
      BatteryChargingView bcvCarCharging = ViewBindings.findChildViewById(rootView, id);
      if (bcvCarCharging == null) {
        break missingId;
      }

      id = R.id.llChargeDuration;
      LinearLayout llChargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (llChargeDuration == null) {
        break missingId;
      }

      id = R.id.llChargeStartTime;
      LinearLayout llChargeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llChargeStartTime == null) {
        break missingId;
      }

      id = R.id.llChargeValue;
      LinearLayout llChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (llChargeValue == null) {
        break missingId;
      }

      id = R.id.pbBatteryValue;
      ProgressBar pbBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (pbBatteryValue == null) {
        break missingId;
      }

      id = R.id.rbChargeDuration;
      RadioButton rbChargeDuration = ViewBindings.findChildViewById(rootView, id);
      if (rbChargeDuration == null) {
        break missingId;
      }

      id = R.id.rbChargeStartTime;
      RadioButton rbChargeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rbChargeStartTime == null) {
        break missingId;
      }

      id = R.id.rbChargeValue;
      RadioButton rbChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (rbChargeValue == null) {
        break missingId;
      }

      // refreshLayout is the root itself, so it is taken by casting rootView rather than by an id
      // lookup, and it can never be missing. A root of another type fails here with
      // ClassCastException before the remaining lookups run.
      FixedRefreshLayout refreshLayout = (FixedRefreshLayout) rootView;

      id = R.id.tvBatteryValue;
      TextView tvBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryValue == null) {
        break missingId;
      }

      id = R.id.tvChargeStartTime;
      TextView tvChargeStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStartTime == null) {
        break missingId;
      }

      id = R.id.tvChargeValue;
      TextView tvChargeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeValue == null) {
        break missingId;
      }

      id = R.id.tvChargingDuration;
      TextView tvChargingDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvChargingDuration == null) {
        break missingId;
      }

      id = R.id.tvEnergyCenter;
      TextView tvEnergyCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyCenter == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvMileageUnit;
      TextView tvMileageUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMileageUnit == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Found as a plain View because only the included section's root is needed; its children are
      // resolved by the nested bind on the next step.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Reached only once the included root exists. The vPartingLine field keeps the resulting
      // binding, not the view.
      CommonListPartingLineBinding binding_vPartingLine = CommonListPartingLineBinding.bind(vPartingLine);

      // The root is cast again here for the rootView parameter. The same object was already cast
      // to refreshLayout, so this cast cannot fail at this point.
      return new FragmentEnergyCenterBinding((FixedRefreshLayout) rootView, bcvCarCharging,
          llChargeDuration, llChargeStartTime, llChargeValue, pbBatteryValue, rbChargeDuration,
          rbChargeStartTime, rbChargeValue, refreshLayout, tvBatteryValue, tvChargeStartTime,
          tvChargeValue, tvChargingDuration, tvEnergyCenter, tvMileage, tvMileageUnit,
          binding_vPartingLine);
    }
    // getResourceName converts the id left by the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
