/*
 * Binds the layout_track_share_img_map view tree: a CardView root plus eighteen typed children,
 * namely three image views, a nested CardView, a ConstraintLayout, five LinearLayouts, two
 * RichTextViews and six TextViews. Both inflate overloads end in bind. bind looks up the children
 * one id at a time in a fixed order and builds the binding only after all of them are found. The
 * private constructor just stores the references, so adding a view means adding a field, a
 * constructor parameter, a lookup and a constructor argument together.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class LayoutTrackShareImgMapBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clQrCodeFooter;

  /**
   * A second CardView inside the root; lookups search descendants, so nested containers like this
   * are found the same way as leaf views.
   */
  @NonNull
  public final CardView cvQrCode;

  @NonNull
  public final AppCompatImageView ivMap;

  @NonNull
  public final AppCompatImageView ivPaiLogo;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final LinearLayout llCarbon;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final LinearLayout llPowerConsumption;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llTrackDuration;

  @NonNull
  public final RichTextView rtvAvSpeed;

  @NonNull
  public final RichTextView rtvPowerConsumption;

  @NonNull
  public final TextView tvCarbon;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvQrCodeText;

  @NonNull
  public final TextView tvRideData;

  @NonNull
  public final TextView tvRideDuration;

  /**
   * Takes the root followed by the eighteen children, in the same order as bind looks them up and
   * passes them. Because several parameters share a type, swapping two arguments of the same type
   * would compile yet wire views to the wrong fields.
   */
  private LayoutTrackShareImgMapBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clQrCodeFooter, @NonNull CardView cvQrCode,
      @NonNull AppCompatImageView ivMap, @NonNull AppCompatImageView ivPaiLogo,
      @NonNull AppCompatImageView ivQrCode, @NonNull LinearLayout llCarbon,
      @NonNull LinearLayout llMileage, @NonNull LinearLayout llPowerConsumption,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llTrackDuration,
      @NonNull RichTextView rtvAvSpeed, @NonNull RichTextView rtvPowerConsumption,
      @NonNull TextView tvCarbon, @NonNull TextView tvDateTime, @NonNull TextView tvMileage,
      @NonNull TextView tvQrCodeText, @NonNull TextView tvRideData,
      @NonNull TextView tvRideDuration) {
    this.rootView = rootView;
    this.clQrCodeFooter = clQrCodeFooter;
    this.cvQrCode = cvQrCode;
    this.ivMap = ivMap;
    this.ivPaiLogo = ivPaiLogo;
    this.ivQrCode = ivQrCode;
    this.llCarbon = llCarbon;
    this.llMileage = llMileage;
    this.llPowerConsumption = llPowerConsumption;
    this.llSpeed = llSpeed;
    this.llTrackDuration = llTrackDuration;
    this.rtvAvSpeed = rtvAvSpeed;
    this.rtvPowerConsumption = rtvPowerConsumption;
    this.tvCarbon = tvCarbon;
    this.tvDateTime = tvDateTime;
    this.tvMileage = tvMileage;
    this.tvQrCodeText = tvQrCodeText;
    this.tvRideData = tvRideData;
    this.tvRideDuration = tvRideDuration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackShareImgMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackShareImgMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a root added through attachToParent is appended to
    // parent by addView and still reaches bind.
    View root = inflater.inflate(R.layout.layout_track_share_img_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackShareImgMapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // With eighteen lookups, the labeled block keeps one error path: each null result breaks out
    // with id holding the id just tried, skipping every later lookup.
    missingId: {
      id = R.id.clQrCodeFooter;
      // The generic return takes the assignment target's type, so a view with this id that is not
      // a ConstraintLayout throws ClassCastException rather than returning null.
      ConstraintLayout clQrCodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeFooter == null) {
        break missingId;
      }

      id = R.id.cvQrCode;
      CardView cvQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cvQrCode == null) {
        break missingId;
      }

      id = R.id.ivMap;
      AppCompatImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivPaiLogo;
      AppCompatImageView ivPaiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiLogo == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llCarbon;
      LinearLayout llCarbon = ViewBindings.findChildViewById(rootView, id);
      if (llCarbon == null) {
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

      id = R.id.rtvAvSpeed;
      // The two RichTextView lookups differ from the TextView ones only in their target type; a
      // plain TextView with this id would fail the cast.
      RichTextView rtvAvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (rtvAvSpeed == null) {
        break missingId;
      }

      id = R.id.rtvPowerConsumption;
      RichTextView rtvPowerConsumption = ViewBindings.findChildViewById(rootView, id);
      if (rtvPowerConsumption == null) {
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

      id = R.id.tvQrCodeText;
      TextView tvQrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (tvQrCodeText == null) {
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

      // Casting the root to CardView requires the inflated or passed root to be a CardView;
      // otherwise ClassCastException follows even though all eighteen children were found.
      return new LayoutTrackShareImgMapBinding((CardView) rootView, clQrCodeFooter, cvQrCode, ivMap,
          ivPaiLogo, ivQrCode, llCarbon, llMileage, llPowerConsumption, llSpeed, llTrackDuration,
          rtvAvSpeed, rtvPowerConsumption, tvCarbon, tvDateTime, tvMileage, tvQrCodeText, tvRideData,
          tvRideDuration);
    }
    // Example: if only tvRideDuration is absent, seventeen lookups pass, id ends as
    // R.id.tvRideDuration, and the NullPointerException message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
