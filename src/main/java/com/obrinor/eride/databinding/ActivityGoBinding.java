/*
 * Gives typed access to the views of the activity_go layout, including an AMap TextureMapView and
 * a NextTurnTipView. Each inflate overload loads the layout and passes its root to bind. bind
 * resolves ten ids in a fixed order and builds the binding through the private constructor, or
 * throws naming the first id it could not find. The fields are final, so the binding reflects only
 * the tree it was bound to.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.amap.api.navi.view.NextTurnTipView;
import com.obrinor.eride.R;

public final class ActivityGoBinding implements ViewBinding {
  /**
   * Top of the tree. It is exposed through getRoot as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFinish;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final AppCompatImageView ivNavigationBack;

  @NonNull
  public final LinearLayout llNavigationTitleBar;

  @NonNull
  public final TextureMapView mapNavigatorView;

  @NonNull
  public final NextTurnTipView ntTurnTip;

  @NonNull
  public final RelativeLayout rlAimlessTitleBar;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvNextRoadDistance;

  @NonNull
  public final TextView tvNextRoadName;

  /**
   * Private, so callers must go through bind, where each argument has already been checked for
   * null.
   */
  private ActivityGoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivFinish,
      @NonNull AppCompatImageView ivLocation, @NonNull AppCompatImageView ivNavigationBack,
      @NonNull LinearLayout llNavigationTitleBar, @NonNull TextureMapView mapNavigatorView,
      @NonNull NextTurnTipView ntTurnTip, @NonNull RelativeLayout rlAimlessTitleBar,
      @NonNull RelativeLayout rlSearchBar, @NonNull TextView tvNextRoadDistance,
      @NonNull TextView tvNextRoadName) {
    this.rootView = rootView;
    this.ivFinish = ivFinish;
    this.ivLocation = ivLocation;
    this.ivNavigationBack = ivNavigationBack;
    this.llNavigationTitleBar = llNavigationTitleBar;
    this.mapNavigatorView = mapNavigatorView;
    this.ntTurnTip = ntTurnTip;
    this.rlAimlessTitleBar = rlAimlessTitleBar;
    this.rlSearchBar = rlSearchBar;
    this.tvNextRoadDistance = tvNextRoadDistance;
    this.tvNextRoadName = tvNextRoadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the caller is responsible for adding getRoot
   * to a container or setting it as content.
   */
  @NonNull
  public static ActivityGoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to inflate only for layout params and never lets inflate attach. Passing
   * attachToParent as true therefore requires a non-null parent.
   */
  @NonNull
  public static ActivityGoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_go, parent, false);
    // Attaching here instead of through inflate keeps root as the layout's own top view, which is
    // what bind expects to cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout that contains every listed id, or bind throws.
   */
  @NonNull
  public static ActivityGoBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report exactly which view
      // failed. Lookups stop at the first miss.
      id = R.id.ivFinish;
      AppCompatImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivLocation;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.ivNavigationBack;
      AppCompatImageView ivNavigationBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBack == null) {
        break missingId;
      }

      id = R.id.llNavigationTitleBar;
      LinearLayout llNavigationTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (llNavigationTitleBar == null) {
        break missingId;
      }

      // Looked up by id like the plain widgets, and cast to the declared TextureMapView type by
      // findChildViewById.
      id = R.id.mapNavigatorView;
      TextureMapView mapNavigatorView = ViewBindings.findChildViewById(rootView, id);
      if (mapNavigatorView == null) {
        break missingId;
      }

      id = R.id.ntTurnTip;
      NextTurnTipView ntTurnTip = ViewBindings.findChildViewById(rootView, id);
      if (ntTurnTip == null) {
        break missingId;
      }

      id = R.id.rlAimlessTitleBar;
      RelativeLayout rlAimlessTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (rlAimlessTitleBar == null) {
        break missingId;
      }

      id = R.id.rlSearchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.tvNextRoadDistance;
      TextView tvNextRoadDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRoadDistance == null) {
        break missingId;
      }

      id = R.id.tvNextRoadName;
      TextView tvNextRoadName = ViewBindings.findChildViewById(rootView, id);
      if (tvNextRoadName == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new ActivityGoBinding((ConstraintLayout) rootView, ivFinish, ivLocation,
          ivNavigationBack, llNavigationTitleBar, mapNavigatorView, ntTurnTip, rlAimlessTitleBar,
          rlSearchBar, tvNextRoadDistance, tvNextRoadName);
    }
    // For example, if rlSearchBar is missing, id still holds R.id.rlSearchBar, and the exception
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
