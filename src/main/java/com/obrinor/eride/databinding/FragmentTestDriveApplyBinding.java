/*
 * Binds the fragment_test_drive_apply layout. inflate creates the view tree with a LinearLayout
 * root and delegates to bind. bind resolves eleven child views by id, including BannerView and
 * FormView widgets and a Guideline, before building the immutable binding. Because the constructor
 * is private and runs only after every lookup succeeds, callers can use each field without null
 * checks. Any absent id, or a root other than LinearLayout, ends in an exception from bind rather
 * than a partially filled object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.banner.view.BannerView;
import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.FlowLayout;
import com.obrinor.eride.widget.LineIndicatorView;

/**
 * One instance corresponds to one inflated tree; each new tree needs its own inflate or bind call.
 */
public final class FragmentTestDriveApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyTestDrive;

  @NonNull
  public final BannerView bvCarBanner;

  @NonNull
  public final FlowLayout flAttentionPoint;

  @NonNull
  public final FormView fvProductName;

  @NonNull
  public final FormView fvTestCity;

  @NonNull
  public final FormView fvTesterMobile;

  @NonNull
  public final FormView fvTesterName;

  /**
   * Even a layout helper like this Guideline is a required view: bind fails if its id is absent.
   */
  @NonNull
  public final Guideline glGuideline;

  @NonNull
  public final LinearLayout llFromContainer;

  @NonNull
  public final LineIndicatorView pivIndicator;

  @NonNull
  public final TextView tvTestDriveLabel;

  /**
   * Receives views only from bind, in the same order as the fields.
   */
  private FragmentTestDriveApplyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyTestDrive, @NonNull BannerView bvCarBanner,
      @NonNull FlowLayout flAttentionPoint, @NonNull FormView fvProductName,
      @NonNull FormView fvTestCity, @NonNull FormView fvTesterMobile,
      @NonNull FormView fvTesterName, @NonNull Guideline glGuideline,
      @NonNull LinearLayout llFromContainer, @NonNull LineIndicatorView pivIndicator,
      @NonNull TextView tvTestDriveLabel) {
    this.rootView = rootView;
    this.btnApplyTestDrive = btnApplyTestDrive;
    this.bvCarBanner = bvCarBanner;
    this.flAttentionPoint = flAttentionPoint;
    this.fvProductName = fvProductName;
    this.fvTestCity = fvTestCity;
    this.fvTesterMobile = fvTesterMobile;
    this.fvTesterName = fvTesterName;
    this.glGuideline = glGuideline;
    this.llFromContainer = llFromContainer;
    this.pivIndicator = pivIndicator;
    this.tvTestDriveLabel = tvTestDriveLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestDriveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestDriveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated LinearLayout; passing true would
    // return parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_test_drive_apply, parent, false);
    // Here parent must be non-null, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestDriveApplyBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnApplyTestDrive;
      Button btnApplyTestDrive = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyTestDrive == null) {
        break missingId;
      }

      id = R.id.bvCarBanner;
      BannerView bvCarBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvCarBanner == null) {
        break missingId;
      }

      id = R.id.flAttentionPoint;
      FlowLayout flAttentionPoint = ViewBindings.findChildViewById(rootView, id);
      if (flAttentionPoint == null) {
        break missingId;
      }

      id = R.id.fvProductName;
      FormView fvProductName = ViewBindings.findChildViewById(rootView, id);
      if (fvProductName == null) {
        break missingId;
      }

      // Suppose this lookup fails after the four above succeeded. Then id still equals
      // R.id.fvTestCity when the block is left, so the exception names fvTestCity and the later
      // views go unchecked.
      id = R.id.fvTestCity;
      FormView fvTestCity = ViewBindings.findChildViewById(rootView, id);
      if (fvTestCity == null) {
        break missingId;
      }

      id = R.id.fvTesterMobile;
      FormView fvTesterMobile = ViewBindings.findChildViewById(rootView, id);
      if (fvTesterMobile == null) {
        break missingId;
      }

      id = R.id.fvTesterName;
      FormView fvTesterName = ViewBindings.findChildViewById(rootView, id);
      if (fvTesterName == null) {
        break missingId;
      }

      id = R.id.glGuideline;
      Guideline glGuideline = ViewBindings.findChildViewById(rootView, id);
      if (glGuideline == null) {
        break missingId;
      }

      id = R.id.llFromContainer;
      LinearLayout llFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFromContainer == null) {
        break missingId;
      }

      id = R.id.pivIndicator;
      LineIndicatorView pivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pivIndicator == null) {
        break missingId;
      }

      id = R.id.tvTestDriveLabel;
      TextView tvTestDriveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDriveLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's top LinearLayout; another type throws
      // ClassCastException.
      return new FragmentTestDriveApplyBinding((LinearLayout) rootView, btnApplyTestDrive,
          bvCarBanner, flAttentionPoint, fvProductName, fvTestCity, fvTesterMobile, fvTesterName,
          glGuideline, llFromContainer, pivIndicator, tvTestDriveLabel);
    }
    // Converts the kept id into its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
