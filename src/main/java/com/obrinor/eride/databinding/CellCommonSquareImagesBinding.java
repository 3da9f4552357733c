/*
 * Wraps the cell_common_square_images layout, whose root is itself a VideoImageView. There are no
 * child fields: bind only rejects null and casts, and getRoot exposes the view under its own type.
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

public final class CellCommonSquareImagesBinding implements ViewBinding {
  @NonNull
  private final VideoImageView rootView;

  private CellCommonSquareImagesBinding(@NonNull VideoImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VideoImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonSquareImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonSquareImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation. The later addView requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_square_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonSquareImagesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a VideoImageView throws ClassCastException here.
    return new CellCommonSquareImagesBinding((VideoImageView) rootView);
  }
}
