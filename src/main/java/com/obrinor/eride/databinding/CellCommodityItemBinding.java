/*
 * Wraps the cell_commodity_item layout: a CornersView image container, an image view, the
 * tvCommodityLabels and name labels, and a RichTextView price. Inflation hands the root to bind,
 * which looks up the five children in field order and returns the binding only when all are
 * present. Unlike CellCardCommodityItemBinding, it also requires tvCommodityLabels, so a layout
 * without that ID cannot be bound here.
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
import com.obrinor.eride.widget.CornersView;

public final class CellCommodityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornersView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivCommodityImage;

  /**
   * Required like the others: a layout lacking this ID makes bind throw rather than leave the
   * field null.
   */
  @NonNull
  public final TextView tvCommodityLabels;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final RichTextView tvPrice;

  private CellCommodityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersView cvImageContainer, @NonNull AppCompatImageView ivCommodityImage,
      @NonNull TextView tvCommodityLabels, @NonNull TextView tvCommodityName,
      @NonNull RichTextView tvPrice) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivCommodityImage = ivCommodityImage;
    this.tvCommodityLabels = tvCommodityLabels;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind sees this layout's root. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.cell_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cvImageContainer;
      CornersView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.ivCommodityImage;
      AppCompatImageView ivCommodityImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityImage == null) {
        break missingId;
      }

      // Checked third; if it is missing, id is R.id.tvCommodityLabels, and tvCommodityName and
      // tvPrice are never looked up.
      id = R.id.tvCommodityLabels;
      TextView tvCommodityLabels = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityLabels == null) {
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

      // All five views were found; the cast requires a ConstraintLayout root.
      return new CellCommodityItemBinding((ConstraintLayout) rootView, cvImageContainer,
          ivCommodityImage, tvCommodityLabels, tvCommodityName, tvPrice);
    }
    // Reached only through a break, with id naming the failed lookup. The exception message is the
    // fixed prefix followed by the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
