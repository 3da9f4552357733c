/*
 * Wraps the cell_card_commodity_item layout: a CornersView image container, an image view, a name
 * label and a RichTextView price. Inflation hands the root to bind, which looks up the four
 * children in order and returns the binding only once all are found. Each child's type is checked
 * only by the assignment's implied cast, so a child of the wrong type fails with
 * ClassCastException rather than the missing-view message.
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

public final class CellCardCommodityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CornersView, so the layout must use that class for this ID.
   */
  @NonNull
  public final CornersView cvImageContainer;

  @NonNull
  public final AppCompatImageView ivCommodityImage;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final RichTextView tvPrice;

  private CellCardCommodityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornersView cvImageContainer, @NonNull AppCompatImageView ivCommodityImage,
      @NonNull TextView tvCommodityName, @NonNull RichTextView tvPrice) {
    this.rootView = rootView;
    this.cvImageContainer = cvImageContainer;
    this.ivCommodityImage = ivCommodityImage;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCardCommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCardCommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root; a non-null parent is needed
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_card_commodity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCardCommodityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With all four IDs missing, only R.id.cvImageContainer is reported, because the first
      // failed lookup breaks out immediately.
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

      return new CellCardCommodityItemBinding((ConstraintLayout) rootView, cvImageContainer,
          ivCommodityImage, tvCommodityName, tvPrice);
    }
    // getResourceName turns the failed ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
