/*
 * Binds the views of the cell_order_sku_piece_info layout to typed fields: image, header, footer,
 * name, spec, piece count and a bottom parting line. inflate builds the tree and forwards the root
 * to bind. bind verifies each required child in order and throws with the first missing one's
 * name. The parting line is an included layout exposed through its own nested binding.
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
import com.obrinor.eride.R;

public final class CellOrderSkuPieceInfoBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivSkuImage;

  public final TextView tvFooter;

  public final TextView tvHeader;

  public final TextView tvPiece;

  public final TextView tvSkuName;

  public final TextView tvSpec;

  /**
   * Nested binding for the included line; its inner views are reached through this object.
   */
  public final CommonHorizontalPartingLineBinding vBottomPartingLine;

  private CellOrderSkuPieceInfoBinding(ConstraintLayout rootView, AppCompatImageView ivSkuImage,
      TextView tvFooter, TextView tvHeader, TextView tvPiece, TextView tvSkuName, TextView tvSpec,
      CommonHorizontalPartingLineBinding vBottomPartingLine) {
    this.rootView = rootView;
    this.ivSkuImage = ivSkuImage;
    this.tvFooter = tvFooter;
    this.tvHeader = tvHeader;
    this.tvPiece = tvPiece;
    this.tvSkuName = tvSkuName;
    this.tvSpec = tvSpec;
    this.vBottomPartingLine = vBottomPartingLine;
  }

  /**
   * A null parent means the root keeps no container-specific layout params.
   */
  public static CellOrderSkuPieceInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellOrderSkuPieceInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added afterwards so the returned root is
    // the inflated layout. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_order_sku_piece_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOrderSkuPieceInfoBinding bind(View rootView) {
    int id;
    // id is set before each lookup so the error path can report which child was missing; the first
    // absent view in this order is the one named.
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
      // Looked up as a plain View since it is the root of an included layout, then wrapped by the
      // nested bind.
      View vBottomPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vBottomPartingLine = CommonHorizontalPartingLineBinding.bind(vBottomPartingLine);

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new CellOrderSkuPieceInfoBinding((ConstraintLayout) rootView, ivSkuImage, tvFooter,
          tvHeader, tvPiece, tvSkuName, tvSpec, binding_vBottomPartingLine);
    }
    // Converts the stored id into its package:id/name form for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
