/*
 * Binds a shop category banner cell: a BannerView paired with a LineIndicatorView under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds both
 * views by id before building the binding. If either is absent it throws, naming the first one it
 * could not find.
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

public final class CellShopCategoryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bvProductBanner;

  @NonNull
  public final LineIndicatorView pivIndicator;

  private CellShopCategoryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bvProductBanner, @NonNull LineIndicatorView pivIndicator) {
    this.rootView = rootView;
    this.bvProductBanner = bvProductBanner;
    this.pivIndicator = pivIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShopCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation; the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShopCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the cell root; the addView below is the only attaching
    // step.
    View root = inflater.inflate(R.layout.cell_shop_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShopCategoryBannerBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // bvProductBanner is looked up before pivIndicator, so it is named first when both are absent.
    missingId: {
      id = R.id.bvProductBanner;
      BannerView bvProductBanner = ViewBindings.findChildViewById(rootView, id);
      if (bvProductBanner == null) {
        break missingId;
      }

      id = R.id.pivIndicator;
      LineIndicatorView pivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pivIndicator == null) {
        break missingId;
      }

      // Both views are present here; a root that is not a ConstraintLayout still fails at this
      // cast.
      return new CellShopCategoryBannerBinding((ConstraintLayout) rootView, bvProductBanner,
          pivIndicator);
    }
    // getResourceName gives the full name of the missing view's id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
