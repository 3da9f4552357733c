/*
 * Binds the battery-cabinet map page: the map, the pin and its shadow, the side buttons, the
 * replace-battery header group and the function row. The cabinet details sit in an included
 * layout that bind hands to IncludeBatteryCabinetInfoBinding, reached through
 * batteryCabinetContainer.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obrinor.eride.R;

/**
 * Gives typed access to the views of fragment_map_battery_cabinet, so callers need no id lookups
 * of their own. Both inflate overloads end in bind. bind looks up each required id under the root
 * and then either builds an instance through the private constructor or throws, naming the first
 * id it could not find. An instance therefore exists only when every field was resolved to a
 * non-null view. getRoot hands back the same view that bind received, already cast to
 * ConstraintLayout.
 */
public final class FragmentMapBatteryCabinetBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this id is the included layout's root.
   * IncludeBatteryCabinetInfoBinding.bind runs its own lookups on it, so views inside the include
   * are reached through this object rather than through fields here.
   */
  @NonNull
  public final IncludeBatteryCabinetInfoBinding batteryCabinetContainer;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final ConstraintLayout clNormalFunction;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so the
   * replace-battery header can be shown or hidden with one call.
   */
  @NonNull
  public final Group gReplaceBatteryHeader;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final AppCompatImageView ivHiddenReplaceBatteryHeader;

  @NonNull
  public final AppCompatImageView ivListSwitcher;

  @NonNull
  public final AppCompatImageView ivMyLocation;

  @NonNull
  public final AppCompatImageView ivPin;

  @NonNull
  public final AppCompatImageView ivPinShadow;

  @NonNull
  public final AppCompatImageView ivReplaceBatteryHeader;

  @NonNull
  public final LinearLayout llCabinetInfo;

  /**
   * The AMap MapView needs its lifecycle calls (onCreate, onResume, onPause, onDestroy and the
   * like) forwarded by the hosting fragment. This binding only holds the reference and does none
   * of that.
   */
  @NonNull
  public final MapView mvMap;

  @NonNull
  public final TextView tvBuySetMeal;

  @NonNull
  public final TextView tvReplaceBattery;

  @NonNull
  public final TextView tvReportFix;

  @NonNull
  public final TextView tvReturnBattery;

  @NonNull
  public final TextView tvScanHelp;

  @NonNull
  public final TextView tvStore;

  /**
   * Private, so instances come only from bind after each argument was checked non-null. It stores
   * the arguments without checking them again.
   */
  private FragmentMapBatteryCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBatteryCabinetInfoBinding batteryCabinetContainer,
      @NonNull Button btnScan,
      @NonNull ConstraintLayout clNormalFunction,
      @NonNull Group gReplaceBatteryHeader,
      @NonNull AppCompatImageView ivCustomerService,
      @NonNull AppCompatImageView ivHiddenReplaceBatteryHeader,
      @NonNull AppCompatImageView ivListSwitcher,
      @NonNull AppCompatImageView ivMyLocation,
      @NonNull AppCompatImageView ivPin,
      @NonNull AppCompatImageView ivPinShadow,
      @NonNull AppCompatImageView ivReplaceBatteryHeader,
      @NonNull LinearLayout llCabinetInfo,
      @NonNull MapView mvMap,
      @NonNull TextView tvBuySetMeal,
      @NonNull TextView tvReplaceBattery,
      @NonNull TextView tvReportFix,
      @NonNull TextView tvReturnBattery,
      @NonNull TextView tvScanHelp,
      @NonNull TextView tvStore) {
    this.rootView = rootView;
    this.batteryCabinetContainer = batteryCabinetContainer;
    this.btnScan = btnScan;
    this.clNormalFunction = clNormalFunction;
    this.gReplaceBatteryHeader = gReplaceBatteryHeader;
    this.ivCustomerService = ivCustomerService;
    this.ivHiddenReplaceBatteryHeader = ivHiddenReplaceBatteryHeader;
    this.ivListSwitcher = ivListSwitcher;
    this.ivMyLocation = ivMyLocation;
    this.ivPin = ivPin;
    this.ivPinShadow = ivPinShadow;
    this.ivReplaceBatteryHeader = ivReplaceBatteryHeader;
    this.llCabinetInfo = llCabinetInfo;
    this.mvMap = mvMap;
    this.tvBuySetMeal = tvBuySetMeal;
    this.tvReplaceBattery = tvReplaceBattery;
    this.tvReportFix = tvReportFix;
    this.tvReturnBattery = tvReturnBattery;
    this.tvScanHelp = tvScanHelp;
    this.tvStore = tvStore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any
   * container, and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentMapBatteryCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBatteryCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching and adds the root by hand. This way the layout params are
    // still built from parent, yet bind receives the layout's root instead of the parent that
    // inflating with true would return.
    View root = inflater.inflate(R.layout.fragment_map_battery_cabinet, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBatteryCabinetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was absent, which
    // the message after the block uses.
    int id;
    // A labelled block: any lookup that returns null breaks out to the throw after it and skips
    // the constructor. Because the lookups run in field order, the error names the first missing
    // id in that order.
    missingId: {
      id = R.id.batteryCabinetContainer;
      View batteryCabinetContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryCabinetContainer == null) {
        break missingId;
      }
      // Throws its own NullPointerException when a view inside the included layout is absent,
      // before any later id here is looked up.
      IncludeBatteryCabinetInfoBinding binding_batteryCabinetContainer = IncludeBatteryCabinetInfoBinding.bind(batteryCabinetContainer);

      id = R.id.btnScan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.clNormalFunction;
      ConstraintLayout clNormalFunction = ViewBindings.findChildViewById(rootView, id);
      if (clNormalFunction == null) {
        break missingId;
      }

      id = R.id.gReplaceBatteryHeader;
      Group gReplaceBatteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (gReplaceBatteryHeader == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ivHiddenReplaceBatteryHeader;
      AppCompatImageView ivHiddenReplaceBatteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHiddenReplaceBatteryHeader == null) {
        break missingId;
      }

      id = R.id.ivListSwitcher;
      AppCompatImageView ivListSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivListSwitcher == null) {
        break missingId;
      }

      id = R.id.ivMyLocation;
      AppCompatImageView ivMyLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLocation == null) {
        break missingId;
      }

      id = R.id.ivPin;
      AppCompatImageView ivPin = ViewBindings.findChildViewById(rootView, id);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.ivPinShadow;
      AppCompatImageView ivPinShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivPinShadow == null) {
        break missingId;
      }

      id = R.id.ivReplaceBatteryHeader;
      AppCompatImageView ivReplaceBatteryHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivReplaceBatteryHeader == null) {
        break missingId;
      }

      id = R.id.llCabinetInfo;
      LinearLayout llCabinetInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCabinetInfo == null) {
        break missingId;
      }

      id = R.id.mvMap;
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.tvBuySetMeal;
      TextView tvBuySetMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySetMeal == null) {
        break missingId;
      }

      id = R.id.tvReplaceBattery;
      TextView tvReplaceBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceBattery == null) {
        break missingId;
      }

      id = R.id.tvReportFix;
      TextView tvReportFix = ViewBindings.findChildViewById(rootView, id);
      if (tvReportFix == null) {
        break missingId;
      }

      id = R.id.tvReturnBattery;
      TextView tvReturnBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnBattery == null) {
        break missingId;
      }

      id = R.id.tvScanHelp;
      TextView tvScanHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvScanHelp == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The arguments must follow the constructor's
      // parameter order: seven are AppCompatImageView and six are TextView, so swapping two of the
      // same type still compiles but binds the wrong views.
      return new FragmentMapBatteryCabinetBinding((ConstraintLayout) rootView, binding_batteryCabinetContainer, btnScan, clNormalFunction, gReplaceBatteryHeader, ivCustomerService, ivHiddenReplaceBatteryHeader, ivListSwitcher, ivMyLocation, ivPin, ivPinShadow, ivReplaceBatteryHeader, llCabinetInfo, mvMap, tvBuySetMeal, tvReplaceBattery, tvReportFix, tvReturnBattery, tvScanHelp, tvStore);
    }
    // getResourceName gives the full name in package:type/entry form, which is more readable in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, not later at the
    // first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
