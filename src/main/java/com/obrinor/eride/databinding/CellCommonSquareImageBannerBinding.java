/*
 * Binds the cell_common_square_image_banner layout: a ConstraintLayout containing a BannerView and
 * a LineIndicatorView. inflate builds the tree and delegates to bind. bind resolves the banner
 * before the indicator and builds the binding only when both are found, so both fields are always
 * non-null.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.banner.view.BannerView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.LineIndicatorView;

public final class CellCommonSquareImageBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bvImageBanner;

  @NonNull
  public final LineIndicatorView pivIndicator;

  private CellCommonSquareImageBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bvImageBanner, @NonNull LineIndicatorView pivIndicator) {
    this.rootView = rootView;
    this.bvImageBanner = bvImageBanner;
    this.pivIndicator = pivIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonSquareImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonSquareImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching happens in addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_square_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonSquareImageBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup. If the banner is found but the indicator is missing, id holds
    // R.id.pivIndicator when the block is left, and the exception names it.
    missingId: {
      id = R.id.bvImageBanner;
      BannerView bvImageBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvImageBanner == null) {
        break missingId;
      }

      id = R.id.pivIndicator;
      // The result is typed as LineIndicatorView. A view of another class under this ID fails with
      // ClassCastException instead of yielding null.
      LineIndicatorView pivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pivIndicator == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new CellCommonSquareImageBannerBinding((ConstraintLayout) rootView, bvImageBanner,
          pivIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
