/*
 * Binds the track-share quotation picture: the ride time range, the mileage, the quotation text
 * and a QR-code footer that stays hidden until a code is shown.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

/**
 * Gives typed access to the views of layout_track_share_quotation. Both inflate overloads call
 * bind, which resolves each required id under the root and builds an instance only when all of
 * them are found. A missing id ends in a NullPointerException naming that id, so callers never
 * receive a partly bound object.
 */
public final class LayoutTrackShareQuotationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a plain reference. Nothing in this class changes its visibility, so showing the
   * footer is left to the caller.
   */
  @NonNull
  public final ConstraintLayout clQrCodeFooter;

  @NonNull
  public final AppCompatImageView ivQrCode;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvQuotation;

  private LayoutTrackShareQuotationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clQrCodeFooter,
      @NonNull AppCompatImageView ivQrCode,
      @NonNull TextView tvDateTime,
      @NonNull TextView tvMileage,
      @NonNull TextView tvQuotation) {
    this.rootView = rootView;
    this.clQrCodeFooter = clQrCodeFooter;
    this.ivQrCode = ivQrCode;
    this.tvDateTime = tvDateTime;
    this.tvMileage = tvMileage;
    this.tvQuotation = tvQuotation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackShareQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackShareQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind is given the layout's own root even when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_track_share_quotation, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackShareQuotationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null breaks out with id still holding the missing
    // view's id.
    missingId: {
      id = R.id.clQrCodeFooter;
      ConstraintLayout clQrCodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeFooter == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      id = R.id.tvQuotation;
      TextView tvQuotation = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotation == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed. A root of any other
      // type fails here with ClassCastException.
      return new LayoutTrackShareQuotationBinding((ConstraintLayout) rootView, clQrCodeFooter, ivQrCode, tvDateTime, tvMileage, tvQuotation);
    }
    // Turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
