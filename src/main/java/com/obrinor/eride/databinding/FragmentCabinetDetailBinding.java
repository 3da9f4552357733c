/*
 * Binds the fragment_cabinet_detail layout, which has a RelativeLayout root holding a cabinet info
 * block, a photo, a back icon, and text views for name, hours, address, distance and four tag
 * labels. Both inflate overloads create the tree and pass it to bind, which resolves all eleven
 * children in a fixed order and stores them in final public fields. Callers then read and update
 * those views through the fields; the binding keeps no other state. If any child id is absent,
 * bind throws a NullPointerException naming it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCabinetDetailBinding implements ViewBinding {
  /**
   * RelativeLayout here, unlike the ConstraintLayout roots of the sibling bindings, so getRoot
   * returns RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clCabinetInfo;

  @NonNull
  public final AppCompatImageView ivCabinetPhoto;

  @NonNull
  public final AppCompatImageView ivNavigationBack;

  @NonNull
  public final TextView tvBatteryCabinetName;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvCabinetAddress;

  /**
   * tvCabinetTag and tvCabinetTag1 to tvCabinetTag3 are four distinct required ids, each looked up
   * and checked on its own.
   */
  @NonNull
  public final TextView tvCabinetTag;

  @NonNull
  public final TextView tvCabinetTag1;

  @NonNull
  public final TextView tvCabinetTag2;

  @NonNull
  public final TextView tvCabinetTag3;

  @NonNull
  public final TextView tvDistance;

  private FragmentCabinetDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clCabinetInfo, @NonNull AppCompatImageView ivCabinetPhoto,
      @NonNull AppCompatImageView ivNavigationBack, @NonNull TextView tvBatteryCabinetName,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvCabinetAddress,
      @NonNull TextView tvCabinetTag, @NonNull TextView tvCabinetTag1,
      @NonNull TextView tvCabinetTag2, @NonNull TextView tvCabinetTag3,
      @NonNull TextView tvDistance) {
    this.rootView = rootView;
    this.clCabinetInfo = clCabinetInfo;
    this.ivCabinetPhoto = ivCabinetPhoto;
    this.ivNavigationBack = ivNavigationBack;
    this.tvBatteryCabinetName = tvBatteryCabinetName;
    this.tvBusinessHours = tvBusinessHours;
    this.tvCabinetAddress = tvCabinetAddress;
    this.tvCabinetTag = tvCabinetTag;
    this.tvCabinetTag1 = tvCabinetTag1;
    this.tvCabinetTag2 = tvCabinetTag2;
    this.tvCabinetTag3 = tvCabinetTag3;
    this.tvDistance = tvDistance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCabinetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCabinetDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached guarantees root is this layout's RelativeLayout, which bind casts;
    // attaching happens afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cabinet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCabinetDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup and read only on the failure path, so the message names the first
    // missing view.
    int id;
    missingId: {
      id = R.id.clCabinetInfo;
      ConstraintLayout clCabinetInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCabinetInfo == null) {
        break missingId;
      }

      id = R.id.ivCabinetPhoto;
      AppCompatImageView ivCabinetPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetPhoto == null) {
        break missingId;
      }

      id = R.id.ivNavigationBack;
      AppCompatImageView ivNavigationBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavigationBack == null) {
        break missingId;
      }

      id = R.id.tvBatteryCabinetName;
      TextView tvBatteryCabinetName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCabinetName == null) {
        break missingId;
      }

      id = R.id.tvBusinessHours;
      TextView tvBusinessHours = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvCabinetAddress;
      TextView tvCabinetAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetAddress == null) {
        break missingId;
      }

      // Tag lookups run in numeric order after tvCabinetTag; for example, a layout lacking
      // tvCabinetTag2 and tvDistance reports tvCabinetTag2, because the break fires there first.
      id = R.id.tvCabinetTag;
      TextView tvCabinetTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag1;
      TextView tvCabinetTag1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag1 == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag2;
      TextView tvCabinetTag2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag2 == null) {
        break missingId;
      }

      id = R.id.tvCabinetTag3;
      TextView tvCabinetTag3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetTag3 == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      // Reached only after all eleven checks pass; casting rootView to RelativeLayout throws
      // ClassCastException if a different root is passed to bind.
      return new FragmentCabinetDetailBinding((RelativeLayout) rootView, clCabinetInfo,
          ivCabinetPhoto, ivNavigationBack, tvBatteryCabinetName, tvBusinessHours,
          tvCabinetAddress, tvCabinetTag, tvCabinetTag1, tvCabinetTag2, tvCabinetTag3, tvDistance);
    }
    // getResourceName gives the full resource name of id, which is concatenated into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
