/*
 * Binds the banner_shop_category_big layout, a RelativeLayout root holding a single
 * AppCompatImageView. inflate loads the layout and passes the root to bind. bind either returns a
 * binding with the image view set or throws naming the missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class BannerShopCategoryBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivShopCategoryBanner;

  /**
   * Private, so the image view has always passed bind's null check.
   */
  private BannerShopCategoryBigBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivShopCategoryBanner) {
    this.rootView = rootView;
    this.ivShopCategoryBanner = ivShopCategoryBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerShopCategoryBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerShopCategoryBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own RelativeLayout. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.banner_shop_category_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerShopCategoryBigBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // With a single lookup, a break always leaves id equal to R.id.ivShopCategoryBanner.
    missingId: {
      id = R.id.ivShopCategoryBanner;
      AppCompatImageView ivShopCategoryBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivShopCategoryBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new BannerShopCategoryBigBinding((RelativeLayout) rootView, ivShopCategoryBanner);
    }
    // Converts the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
