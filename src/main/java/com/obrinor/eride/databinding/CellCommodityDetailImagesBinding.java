/*
 * Wraps the cell_commodity_detail_images layout, whose root is itself a VideoImageView with no
 * looked-up children. Inflation passes that root to bind, which only checks and casts it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class CellCommodityDetailImagesBinding implements ViewBinding {
  @NonNull
  private final VideoImageView rootView;

  private CellCommodityDetailImagesBinding(@NonNull VideoImageView rootView) {
    this.rootView = rootView;
  }

  /**
   * Returns the VideoImageView itself, so callers use the root directly as the image view.
   */
  @Override
  @NonNull
  public VideoImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommodityDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommodityDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_commodity_detail_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommodityDetailImagesBinding bind(@NonNull View rootView) {
    // A null root throws with the message rootView; a non-null root of another type fails at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CellCommodityDetailImagesBinding((VideoImageView) rootView);
  }
}
