/*
 * Binds the layout_commodity_share_image layout, a LinearLayout holding an AppCompatImageView, the
 * app's ScaleImageView, two TextViews and a RichTextView. Inflation creates the tree and hands it
 * to bind. bind checks each of the five ids in turn and builds the holder only when all of them
 * exist. The fields are public and final, so callers reach the views through them after binding,
 * and none of them is ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.ScaleImageView;

public final class LayoutCommodityShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAppletQrCode;

  @NonNull
  public final ScaleImageView ivCommodityImage;

  @NonNull
  public final TextView tvCommodityDesc;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final RichTextView tvPrice;

  private LayoutCommodityShareImageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivAppletQrCode, @NonNull ScaleImageView ivCommodityImage,
      @NonNull TextView tvCommodityDesc, @NonNull TextView tvCommodityName,
      @NonNull RichTextView tvPrice) {
    this.rootView = rootView;
    this.ivAppletQrCode = ivAppletQrCode;
    this.ivCommodityImage = ivCommodityImage;
    this.tvCommodityDesc = tvCommodityDesc;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommodityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommodityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_commodity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommodityShareImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order ivAppletQrCode, ivCommodityImage, tvCommodityDesc,
      // tvCommodityName, tvPrice. If both tvCommodityName and tvPrice are missing, the break at
      // tvCommodityName fires first and only that id is reported.
      id = R.id.ivAppletQrCode;
      AppCompatImageView ivAppletQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivAppletQrCode == null) {
        break missingId;
      }

      id = R.id.ivCommodityImage;
      // ScaleImageView is the app's own view class. The view with this id must be that class or
      // the assignment throws ClassCastException.
      ScaleImageView ivCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityImage == null) {
        break missingId;
      }

      id = R.id.tvCommodityDesc;
      TextView tvCommodityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityDesc == null) {
        break missingId;
      }

      id = R.id.tvCommodityName;
      TextView tvCommodityName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RichTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast requires a LinearLayout root.
      return new LayoutCommodityShareImageBinding((LinearLayout) rootView, ivAppletQrCode,
          ivCommodityImage, tvCommodityDesc, tvCommodityName, tvPrice);
    }
    // Builds the message from the id of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
