/*
 * Holds direct references to the views of the activity_bind_car_scan_qr_code layout, so callers
 * avoid repeated lookups. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up fifteen child views by id in a fixed order and hands them, with the root cast to
 * ConstraintLayout, to the private constructor. Every field is final and set once, so a binding
 * stays tied to the view tree it was built from. A layout that lacks any one of the ids makes bind
 * throw, so a partly filled binding is never returned.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obrinor.eride.R;

public final class ActivityBindCarScanQrCodeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and reached only through getRoot, whose return type
   * narrows ViewBinding's View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView bvBarcode;

  @NonNull
  public final AppCompatImageView ivBindCarIcon;

  @NonNull
  public final AppCompatImageView ivStep1Icon;

  @NonNull
  public final AppCompatImageView ivStep3Icon;

  @NonNull
  public final ProgressBar pbBindCarProgress;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final TextView tvCenterTitle;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvScanTip;

  @NonNull
  public final TextView tvScannerBorder;

  @NonNull
  public final TextView tvStep1Label;

  @NonNull
  public final TextView tvStep3Label;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before it calls here.
   */
  private ActivityBindCarScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvBarcode, @NonNull AppCompatImageView ivBindCarIcon,
      @NonNull AppCompatImageView ivStep1Icon, @NonNull AppCompatImageView ivStep3Icon,
      @NonNull ProgressBar pbBindCarProgress, @NonNull TextView subTitle,
      @NonNull Toolbar tbToolbar, @NonNull TextView tvCenterTitle, @NonNull TextView tvImage,
      @NonNull TextView tvInput, @NonNull TextView tvLight, @NonNull TextView tvScanTip,
      @NonNull TextView tvScannerBorder, @NonNull TextView tvStep1Label,
      @NonNull TextView tvStep3Label) {
    this.rootView = rootView;
    this.bvBarcode = bvBarcode;
    this.ivBindCarIcon = ivBindCarIcon;
    this.ivStep1Icon = ivStep1Icon;
    this.ivStep3Icon = ivStep3Icon;
    this.pbBindCarProgress = pbBindCarProgress;
    this.subTitle = subTitle;
    this.tbToolbar = tbToolbar;
    this.tvCenterTitle = tvCenterTitle;
    this.tvImage = tvImage;
    this.tvInput = tvInput;
    this.tvLight = tvLight;
    this.tvScanTip = tvScanTip;
    this.tvScannerBorder = tvScannerBorder;
    this.tvStep1Label = tvStep1Label;
    this.tvStep3Label = tvStep3Label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * must attach getRoot itself.
   */
  @NonNull
  public static ActivityBindCarScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, because inflate is always told not to attach.
   * Attaching is a separate step, and attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static ActivityBindCarScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_car_scan_qr_code, parent, false);
    // Adding the view by hand keeps root as the layout's own top view. With attachToRoot set to
    // true, inflate would return the parent instead, and bind's cast and lookups would act on the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all fifteen ids. The view itself must be a
   * ConstraintLayout, or the cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static ActivityBindCarScanQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each search, so after a break it names the view that failed. When
      // several views are absent, this order decides which one is reported.
      id = R.id.bvBarcode;
      DecoratedBarcodeView bvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (bvBarcode == null) {
        break missingId;
      }

      id = R.id.ivBindCarIcon;
      AppCompatImageView ivBindCarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBindCarIcon == null) {
        break missingId;
      }

      id = R.id.ivStep1Icon;
      AppCompatImageView ivStep1Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Icon == null) {
        break missingId;
      }

      id = R.id.ivStep3Icon;
      AppCompatImageView ivStep3Icon = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3Icon == null) {
        break missingId;
      }

      id = R.id.pbBindCarProgress;
      ProgressBar pbBindCarProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbBindCarProgress == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.tvCenterTitle;
      TextView tvCenterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterTitle == null) {
        break missingId;
      }

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvInput;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      id = R.id.tvScannerBorder;
      TextView tvScannerBorder = ViewBindings.findChildViewById(rootView, id);
      if (tvScannerBorder == null) {
        break missingId;
      }

      id = R.id.tvStep1Label;
      TextView tvStep1Label = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Label == null) {
        break missingId;
      }

      id = R.id.tvStep3Label;
      TextView tvStep3Label = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3Label == null) {
        break missingId;
      }

      return new ActivityBindCarScanQrCodeBinding((ConstraintLayout) rootView, bvBarcode,
          ivBindCarIcon, ivStep1Icon, ivStep3Icon, pbBindCarProgress, subTitle, tbToolbar,
          tvCenterTitle, tvImage, tvInput, tvLight, tvScanTip, tvScannerBorder, tvStep1Label,
          tvStep3Label);
    }
    // The block label and this local can share the name missingId because Java keeps labels in
    // their own namespace. For example, if ivStep1Icon is absent, the first two lookups succeed,
    // id holds R.id.ivStep1Icon, and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
