/*
 * Holds typed references to the views of the fragment_system_checker layout, so callers avoid
 * repeated id lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind looks up twelve child views by id in a fixed order and only then calls the private
 * constructor, so every public field of a returned binding is non-null. A missing view, or a root
 * that is not a ConstraintLayout, makes bind throw instead of returning a partial binding. getRoot
 * exposes the inflated root for the caller to attach or return.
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

import com.obrinor.eride.R;
import com.obrinor.eride.widget.CarGuardItemView;

/**
 * Implements ViewBinding only through getRoot; the views are final fields fixed at construction,
 * so one binding always reflects one inflated tree.
 */
public final class FragmentSystemCheckerBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFix;

  @NonNull
  public final CarGuardItemView cgBattery;

  @NonNull
  public final CarGuardItemView cgControl;

  @NonNull
  public final CarGuardItemView cgDisplay;

  @NonNull
  public final CarGuardItemView cgPower;

  @NonNull
  public final AppCompatImageView ivErrorBattery;

  @NonNull
  public final AppCompatImageView ivErrorControl;

  @NonNull
  public final AppCompatImageView ivErrorDisplay;

  @NonNull
  public final AppCompatImageView ivErrorPower;

  @NonNull
  public final AppCompatImageView ivSketchMap;

  @NonNull
  public final RelativeLayout rlBtnFix;

  @NonNull
  public final TextView tvItemsHeader;

  /**
   * Private so that bind is the only way in; it stores the views as given and does no checks of
   * its own.
   */
  private FragmentSystemCheckerBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFix,
      @NonNull CarGuardItemView cgBattery, @NonNull CarGuardItemView cgControl,
      @NonNull CarGuardItemView cgDisplay, @NonNull CarGuardItemView cgPower,
      @NonNull AppCompatImageView ivErrorBattery, @NonNull AppCompatImageView ivErrorControl,
      @NonNull AppCompatImageView ivErrorDisplay, @NonNull AppCompatImageView ivErrorPower,
      @NonNull AppCompatImageView ivSketchMap, @NonNull RelativeLayout rlBtnFix,
      @NonNull TextView tvItemsHeader) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.cgBattery = cgBattery;
    this.cgControl = cgControl;
    this.cgDisplay = cgDisplay;
    this.cgPower = cgPower;
    this.ivErrorBattery = ivErrorBattery;
    this.ivErrorControl = ivErrorControl;
    this.ivErrorDisplay = ivErrorDisplay;
    this.ivErrorPower = ivErrorPower;
    this.ivSketchMap = ivSketchMap;
    this.rlBtnFix = rlBtnFix;
    this.tvItemsHeader = tvItemsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent still supplies layout
    // params, and the inflater returns the new root rather than the parent, which is the view bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_system_checker, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemCheckerBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order and stop at the first null. If both btnFix and cgPower
      // were absent, id would hold R.id.btnFix and the message would name btnFix only.
      id = R.id.btnFix;
      Button btnFix = ViewBindings.findChildViewById(rootView, id);
      if (btnFix == null) {
        break missingId;
      }

      id = R.id.cgBattery;
      CarGuardItemView cgBattery = ViewBindings.findChildViewById(rootView, id);
      if (cgBattery == null) {
        break missingId;
      }

      id = R.id.cgControl;
      CarGuardItemView cgControl = ViewBindings.findChildViewById(rootView, id);
      if (cgControl == null) {
        break missingId;
      }

      id = R.id.cgDisplay;
      CarGuardItemView cgDisplay = ViewBindings.findChildViewById(rootView, id);
      if (cgDisplay == null) {
        break missingId;
      }

      id = R.id.cgPower;
      CarGuardItemView cgPower = ViewBindings.findChildViewById(rootView, id);
      if (cgPower == null) {
        break missingId;
      }

      id = R.id.ivErrorBattery;
      AppCompatImageView ivErrorBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorBattery == null) {
        break missingId;
      }

      id = R.id.ivErrorControl;
      AppCompatImageView ivErrorControl = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorControl == null) {
        break missingId;
      }

      id = R.id.ivErrorDisplay;
      AppCompatImageView ivErrorDisplay = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorDisplay == null) {
        break missingId;
      }

      id = R.id.ivErrorPower;
      AppCompatImageView ivErrorPower = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPower == null) {
        break missingId;
      }

      id = R.id.ivSketchMap;
      AppCompatImageView ivSketchMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSketchMap == null) {
        break missingId;
      }

      id = R.id.rlBtnFix;
      RelativeLayout rlBtnFix = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnFix == null) {
        break missingId;
      }

      id = R.id.tvItemsHeader;
      TextView tvItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsHeader == null) {
        break missingId;
      }

      // The cast assumes the passed root is the layout's top ConstraintLayout; any other root view
      // type throws ClassCastException here.
      return new FragmentSystemCheckerBinding((ConstraintLayout) rootView, btnFix, cgBattery,
          cgControl, cgDisplay, cgPower, ivErrorBattery, ivErrorControl, ivErrorDisplay,
          ivErrorPower, ivSketchMap, rlBtnFix, tvItemsHeader);
    }
    // getResourceName turns the int id into package:id/name form, so a missing tvItemsHeader
    // yields a message ending in id/tvItemsHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
