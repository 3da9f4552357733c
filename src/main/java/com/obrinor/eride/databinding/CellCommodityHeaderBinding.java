/*
 * Wraps the cell_commodity_header layout: a banner and its point indicator, name and description
 * labels, the tvCommodityPoint label, and a RichTextView price. Both inflate overloads create the
 * tree and hand its root to bind, which can also be used alone on an existing tree. bind looks up
 * the six children in field order and builds the binding only when all exist. Otherwise it throws
 * a NullPointerException naming the first missing ID.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.banner.view.BannerView;
import com.kelin.banner.view.PointIndicatorView;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellCommodityHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind stores the banner and the indicator as separate fields and does not connect them to each
   * other.
   */
  @NonNull
  public final BannerView bvCommodityBanner;

  @NonNull
  public final PointIndicatorView pivIndicator;

  @NonNull
  public final TextView tvCommodityDesc;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCommodityPoint;

  @NonNull
  public final RichTextView tvPrice;

  private CellCommodityHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bvCommodityBanner, @NonNull PointIndicatorView pivIndicator,
      @NonNull TextView tvCommodityDesc, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCommodityPoint, @NonNull RichTextView tvPrice) {
    this.rootView = rootView;
    this.bvCommodityBanner = bvCommodityBanner;
    this.pivIndicator = pivIndicator;
    this.tvCommodityDesc = tvCommodityDesc;
    this.tvCommodityName = tvCommodityName;
    this.tvCommodityPoint = tvCommodityPoint;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommodityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout's own root comes back; the parent then only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.cell_commodity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommodityHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id on the view that was not
    // found. For example, if the banner and indicator exist but tvCommodityDesc does not, the name
    // and the later views are never searched.
    missingId: {
      id = R.id.bvCommodityBanner;
      BannerView bvCommodityBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvCommodityBanner == null) {
        break missingId;
      }

      id = R.id.pivIndicator;
      PointIndicatorView pivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pivIndicator == null) {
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

      id = R.id.tvCommodityPoint;
      TextView tvCommodityPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommodityPoint == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RichTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new CellCommodityHeaderBinding((ConstraintLayout) rootView, bvCommodityBanner,
          pivIndicator, tvCommodityDesc, tvCommodityName, tvCommodityPoint, tvPrice);
    }
    // Error path shared by every break; getResourceName gives the readable name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
