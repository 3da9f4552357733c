/*
 * Holds typed references to the views of the map-based track share layout: a map, a switch, rows
 * of ride statistics with their text and rich text views, a date line and a logo. inflate builds
 * the tree from R.layout.fragment_track_share_map and passes it to bind, or bind is called on an
 * existing tree. bind looks up all sixteen required views in turn and throws naming the first
 * absent id, so a binding never holds a null field. The root must be a RelativeLayout, and the
 * class neither sets values nor reacts to the switch; it only exposes the views.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class FragmentTrackShareMapBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPaiLogo;

  @NonNull
  public final LinearLayout llCarbon;

  @NonNull
  public final LinearLayout llMapToggle;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llPowerConsumption;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTrackDuration;

  /**
   * Only the reference is held; nothing here forwards lifecycle calls to the map view.
   */
  @NonNull
  public final TextureMapView mvMap;

  @NonNull
  public final RichTextView rtvAvSpeed;

  @NonNull
  public final RichTextView rtvPowerConsumption;

  /**
   * No listener is set here; the switch starts in whatever state the layout gives it.
   */
  @NonNull
  public final SwitchCompat scSwitcher;

  @NonNull
  public final TextView tvCarbon;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvRideData;

  @NonNull
  public final TextView tvRideDuration;

  /**
   * Private, so the only way to get an instance is through bind after every lookup succeeded.
   */
  private FragmentTrackShareMapBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPaiLogo, @NonNull LinearLayout llCarbon,
      @NonNull LinearLayout llMapToggle, @NonNull LinearLayout llMileage,
      @NonNull LinearLayout llPowerConsumption, @NonNull LinearLayout llSpeed,
      @NonNull LinearLayout llTrackDuration, @NonNull TextureMapView mvMap,
      @NonNull RichTextView rtvAvSpeed, @NonNull RichTextView rtvPowerConsumption,
      @NonNull SwitchCompat scSwitcher, @NonNull TextView tvCarbon, @NonNull TextView tvDateTime,
      @NonNull TextView tvMileage, @NonNull TextView tvRideData, @NonNull TextView tvRideDuration) {
    this.rootView = rootView;
    this.ivPaiLogo = ivPaiLogo;
    this.llCarbon = llCarbon;
    this.llMapToggle = llMapToggle;
    this.llMileage = llMileage;
    this.llPowerConsumption = llPowerConsumption;
    this.llSpeed = llSpeed;
    this.llTrackDuration = llTrackDuration;
    this.mvMap = mvMap;
    this.rtvAvSpeed = rtvAvSpeed;
    this.rtvPowerConsumption = rtvPowerConsumption;
    this.scSwitcher = scSwitcher;
    this.tvCarbon = tvCarbon;
    this.tvDateTime = tvDateTime;
    this.tvMileage = tvMileage;
    this.tvRideData = tvRideData;
    this.tvRideDuration = tvRideDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackShareMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is neither attached nor given layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackShareMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params come from it, while false keeps inflate returning the
    // root rather than the parent; attachToParent true then calls addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_track_share_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackShareMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null, so with llSpeed and tvCarbon both
    // absent the message names llSpeed only; fixing one missing id can reveal the next.
    missingId: {
      id = R.id.ivPaiLogo;
      AppCompatImageView ivPaiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiLogo == null) {
        break missingId;
      }

      id = R.id.llCarbon;
      LinearLayout llCarbon = ViewBindings.findChildViewById(rootView, id);
      if (llCarbon == null) {
        break missingId;
      }

      id = R.id.llMapToggle;
      LinearLayout llMapToggle = ViewBindings.findChildViewById(rootView, id);
      if (llMapToggle == null) {
        break missingId;
      }

      id = R.id.llMileage;
      LinearLayout llMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMileage == null) {
        break missingId;
      }

      id = R.id.llPowerConsumption;
      LinearLayout llPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llPowerConsumption == null) {
        break missingId;
      }

      id = R.id.llSpeed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.llTrackDuration;
      LinearLayout llTrackDuration = ViewBindings.findChildViewById(rootView, id);
      if (llTrackDuration == null) {
        break missingId;
      }

      id = R.id.mvMap;
      TextureMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.rtvAvSpeed;
      // The view under this id must be a RichTextView, since the result is assigned without a
      // check; a view of another type fails with ClassCastException.
      RichTextView rtvAvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rtvAvSpeed == null) {
        break missingId;
      }

      id = R.id.rtvPowerConsumption;
      RichTextView rtvPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (rtvPowerConsumption == null) {
        break missingId;
      }

      id = R.id.scSwitcher;
      SwitchCompat scSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scSwitcher == null) {
        break missingId;
      }

      id = R.id.tvCarbon;
      TextView tvCarbon = ViewBindings.findChildViewById(rootView, id);
      if (tvCarbon == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvRideData;
      TextView tvRideData = ViewBindings.findChildViewById(rootView, id);
      if (tvRideData == null) {
        break missingId;
      }

      id = R.id.tvRideDuration;
      TextView tvRideDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRideDuration == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a RelativeLayout.
      return new FragmentTrackShareMapBinding((RelativeLayout) rootView, ivPaiLogo, llCarbon,
          llMapToggle, llMileage, llPowerConsumption, llSpeed, llTrackDuration, mvMap, rtvAvSpeed,
          rtvPowerConsumption, scSwitcher, tvCarbon, tvDateTime, tvMileage, tvRideData,
          tvRideDuration);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
