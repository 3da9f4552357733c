/*
 * Holds typed references to the views of the quotation-style track share layout: a logo, mileage
 * and carbon rows, a date line and a quotation text. inflate builds the tree from
 * R.layout.fragment_track_share_quotation and passes it to bind, or bind takes a tree the caller
 * already has. bind requires all six views under a RelativeLayout root and otherwise throws, so
 * every field of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentTrackShareQuotationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivPaiLogo;

  @NonNull
  public final LinearLayout llCarbon;

  @NonNull
  public final LinearLayout llMileage;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvQuotation;

  /**
   * Private; instances come only from bind, after every lookup returned a view.
   */
  private FragmentTrackShareQuotationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivPaiLogo, @NonNull LinearLayout llCarbon,
      @NonNull LinearLayout llMileage, @NonNull TextView tvDateTime, @NonNull TextView tvMileage,
      @NonNull TextView tvQuotation) {
    this.rootView = rootView;
    this.ivPaiLogo = ivPaiLogo;
    this.llCarbon = llCarbon;
    this.llMileage = llMileage;
    this.tvDateTime = tvDateTime;
    this.tvMileage = tvMileage;
    this.tvQuotation = tvQuotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackShareQuotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackShareQuotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from it yet returns the root itself;
    // the manual addView afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track_share_quotation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackShareQuotationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The checks run in field order, so if ivPaiLogo and tvQuotation are both missing only
    // ivPaiLogo is reported.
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

      id = R.id.llMileage;
      LinearLayout llMileage = ViewBindings.findChildViewById(rootView, id);
      if (llMileage == null) {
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

      // Casting throws ClassCastException unless the top view is a RelativeLayout.
      return new FragmentTrackShareQuotationBinding((RelativeLayout) rootView, ivPaiLogo, llCarbon,
          llMileage, tvDateTime, tvMileage, tvQuotation);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
