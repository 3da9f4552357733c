/*
 * Binds the cell_virtual_order_sku_info layout, whose ConstraintLayout root holds an image, a
 * price view and two TextViews for name and spec. Either inflate overload inflates without
 * attaching, attaches by hand if asked, then calls bind. bind looks up the four children in order
 * and throws with the first missing ID's resource name, so an instance always carries all four
 * views.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellVirtualOrderSkuInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatImageView, so the layout must use that class or a subclass of it under this
   * ID, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivSkuImage;

  /**
   * Typed as RichTextView rather than TextView; a plain TextView under this ID fails the cast in
   * bind.
   */
  @NonNull
  public final RichTextView tvPrice;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSpec;

  private CellVirtualOrderSkuInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSkuImage, @NonNull RichTextView tvPrice,
      @NonNull TextView tvSkuName, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivSkuImage = ivSkuImage;
    this.tvPrice = tvPrice;
    this.tvSkuName = tvSkuName;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVirtualOrderSkuInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVirtualOrderSkuInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only supplies layout params; addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_virtual_order_sku_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVirtualOrderSkuInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The image is checked first, so if it and tvSpec are both missing, only ivSkuImage is
      // reported.
      id = R.id.ivSkuImage;
      AppCompatImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RichTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CellVirtualOrderSkuInfoBinding((ConstraintLayout) rootView, ivSkuImage, tvPrice,
          tvSkuName, tvSpec);
    }
    // id still holds the ID whose lookup returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
