/*
 * Binds an image cell of the post detail: a ConstraintLayout root holding a CardView container and
 * a VideoImageView. inflate loads cell_post_detail_images and delegates to bind. bind finds the
 * card first, then the image, and builds the holder only if both exist. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

/**
 * 帖子详情的图片布局控件的汇总类
 *
 */
public final class CellPostDetailImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdImageContainer;

  @NonNull
  public final VideoImageView ivImage;

  private CellPostDetailImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdImageContainer, @NonNull VideoImageView ivImage) {
    this.rootView = rootView;
    this.cdImageContainer = cdImageContainer;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostDetailImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostDetailImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is a separate addView call, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_post_detail_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostDetailImagesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The card is looked up before the image, so if both ids are absent the error names
    // cdImageContainer. Both are searched under rootView rather than under the card.
    missingId: {
      id = R.id.cdImageContainer;
      CardView cdImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cdImageContainer == null) {
        break missingId;
      }

      id = R.id.ivImage;
      VideoImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after both children were found.
      return new CellPostDetailImagesBinding((ConstraintLayout) rootView, cdImageContainer,
          ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
