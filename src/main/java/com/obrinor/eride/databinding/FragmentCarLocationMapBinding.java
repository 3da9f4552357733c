/*
 * Binds the car location map layout, rooted in a RelativeLayout, to a MapView, three
 * AppCompatImageViews, a button, a ConstraintLayout info panel and three text fields. inflate
 * creates the tree and passes the root to bind. bind resolves the nine children in order and
 * constructs the binding only when all are present. The class only finds and holds these views;
 * behaviour such as map lifecycle or clicks is left to whoever owns the binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.obrinor.eride.R;

public final class FragmentCarLocationMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView btnLocation;

  @NonNull
  public final Button btnLookingCar;

  @NonNull
  public final ConstraintLayout cvCarInfo;

  @NonNull
  public final AppCompatImageView ivNaviIcon;

  @NonNull
  public final AppCompatImageView ivNavigationBack;

  @NonNull
  public final MapView mvMap;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDuration;

  private FragmentCarLocationMapBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView btnLocation, @NonNull Button btnLookingCar,
      @NonNull ConstraintLayout cvCarInfo, @NonNull AppCompatImageView ivNaviIcon,
      @NonNull AppCompatImageView ivNavigationBack, @NonNull MapView mvMap,
      @NonNull TextView tvAddress, @NonNull TextView tvCarName, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnLookingCar = btnLookingCar;
    this.cvCarInfo = cvCarInfo;
    this.ivNaviIcon = ivNaviIcon;
    this.ivNavigationBack = ivNavigationBack;
    this.mvMap = mvMap;
    this.tvAddress = tvAddress;
    this.tvCarName = tvCarName;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarLocationMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLocationMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the false flag makes the inflater return the layout's
    // own root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_car_location_map, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLocationMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.btnLocation;
      // btnLocation is looked up as an AppCompatImageView, not a Button. A view of another class
      // under this ID throws ClassCastException at this assignment.
      AppCompatImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnLookingCar;
      Button btnLookingCar = ViewBindings.findChildViewById(rootView, id);
      if (btnLookingCar == null) {
        break missingId;
      }

      id = R.id.cvCarInfo;
      ConstraintLayout cvCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvCarInfo == null) {
        break missingId;
      }

      id = R.id.ivNaviIcon;
      AppCompatImageView ivNaviIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNaviIcon == null) {
        break missingId;
      }

      id = R.id.ivNavigationBack;
      AppCompatImageView ivNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBack == null) {
        break missingId;
      }

      id = R.id.mvMap;
      // The MapView is only located and stored; nothing in this class forwards lifecycle calls to
      // it.
      MapView mvMap = ViewBindings.findChildViewById(rootView, id);
      if (mvMap == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCarLocationMapBinding((RelativeLayout) rootView, btnLocation,
          btnLookingCar, cvCarInfo, ivNaviIcon, ivNavigationBack, mvMap, tvAddress, tvCarName,
          tvDuration);
    }
    // For example, if cvCarInfo is absent, btnLocation and btnLookingCar are found, id is left at
    // R.id.cvCarInfo, and the six remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
