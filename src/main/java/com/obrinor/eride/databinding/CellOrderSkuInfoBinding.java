/*
 * Binds the views of the cell_order_sku_info layout to typed fields: image, header, footer, name,
 * spec, piece count, pre-sell tag, price and a bottom parting line. inflate builds the tree and
 * hands the root to bind. bind checks each required child in order and fails fast with the
 * resource name of the first one absent. The parting line is an included layout, so it is exposed
 * through its own nested binding rather than as a raw view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellOrderSkuInfoBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivSkuImage;

  public final TextView tvFooter;

  public final TextView tvHeader;

  public final TextView tvPiece;

  public final TextView tvPreSellTag;

  public final RichTextView tvPrice;

  public final TextView tvSkuName;

  public final TextView tvSpec;

  /**
   * Holds a nested binding, so the included line's own views are reached as vBottomPartingLine's
   * fields.
   */
  public final CommonHorizontalPartingLineBinding vBottomPartingLine;

  private CellOrderSkuInfoBinding(ConstraintLayout rootView, AppCompatImageView ivSkuImage,
      TextView tvFooter, TextView tvHeader, TextView tvPiece, TextView tvPreSellTag,
      RichTextView tvPrice, TextView tvSkuName, TextView tvSpec,
      CommonHorizontalPartingLineBinding vBottomPartingLine) {
    this.rootView = rootView;
    this.ivSkuImage = ivSkuImage;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvPiece = tvPiece;
    this.tvPreSellTag = tvPreSellTag;
    this.tvPrice = tvPrice;
    this.tvSkuName = tvSkuName;
    this.tvSpec = tvSpec;
    this.vBottomPartingLine = vBottomPartingLine;
  }

  /**
   * Without a parent the root receives no container layout params; use the other overload when
   * inserting into a known ViewGroup.
   */
  public static CellOrderSkuInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellOrderSkuInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned root as the inflated
    // view itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_order_sku_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOrderSkuInfoBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so after any break the shared id names exactly the child
    // that was missing. Lookup order therefore decides which view is reported when several are
    // absent.
    missingId: {
      id = R.id.ivSkuImage;
      AppCompatImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.tvFooter;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPiece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tvPreSellTag;
      TextView tvPreSellTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSellTag == null) {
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

      id = R.id.vBottomPartingLine;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by the nested bind call below.
      View vBottomPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vBottomPartingLine = CommonHorizontalPartingLineBinding.bind(vBottomPartingLine);

      // The ConstraintLayout cast fails with ClassCastException if the layout root is of another
      // type.
      return new CellOrderSkuInfoBinding((ConstraintLayout) rootView, ivSkuImage, tvFooter,
          tvHeader, tvPiece, tvPreSellTag, tvPrice, tvSkuName, tvSpec, binding_vBottomPartingLine);
    }
    // Only reached after a break; getResourceName gives a package:id/name string, so the exception
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
