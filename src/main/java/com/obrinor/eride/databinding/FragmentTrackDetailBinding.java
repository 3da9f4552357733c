/*
 * Holds typed references to the views of the track detail layout (a map view, an info card and its
 * text views), found once so callers need no repeated findViewById. Either inflate builds the tree
 * from R.layout.fragment_track_detail and passes it to bind, or a caller hands bind a tree it
 * already has. bind checks every required id before constructing, so an instance exists only when
 * all nine views were found under a RelativeLayout root.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.obrinor.eride.R;

public final class FragmentTrackDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvTrackInfo;

  /**
   * Only the reference is held; nothing here forwards lifecycle calls to the map view.
   */
  @NonNull
  public final TextureMapView mvMap;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDeparture;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeRange;

  private FragmentTrackDetailBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvTrackInfo,
      @NonNull TextureMapView mvMap, @NonNull TextView tvBattery, @NonNull TextView tvDeparture,
      @NonNull TextView tvDestination, @NonNull TextView tvDuration, @NonNull TextView tvMileage,
      @NonNull TextView tvSpeed, @NonNull TextView tvTimeRange) {
    this.rootView = rootView;
    this.cvTrackInfo = cvTrackInfo;
    this.mvMap = mvMap;
    this.tvBattery = tvBattery;
    this.tvDeparture = tvDeparture;
    this.tvDestination = tvDestination;
    this.tvDuration = tvDuration;
    this.tvMileage = tvMileage;
    this.tvSpeed = tvSpeed;
    this.tvTimeRange = tvTimeRange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are resolved against it, while false keeps
    // inflate returning the new root instead of the parent; attaching by hand afterward yields the
    // same tree. When attachToParent is true the parent must be non-null, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_track_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, so when several views are missing the first one wins: with mvMap
    // and tvSpeed both absent, id still holds R.id.mvMap at the break.
    missingId: {
      id = R.id.cvTrackInfo;
      CardView cvTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvTrackInfo == null) {
        break missingId;
      }

      id = R.id.mvMap;
      TextureMapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvDeparture;
      TextView tvDeparture = ViewBindings.findChildViewById(rootView, id);
      if (tvDeparture == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new FragmentTrackDetailBinding((RelativeLayout) rootView, cvTrackInfo, mvMap, tvBattery,
          tvDeparture, tvDestination, tvDuration, tvMileage, tvSpeed, tvTimeRange);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
