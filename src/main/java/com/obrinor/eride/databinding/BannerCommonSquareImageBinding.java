/*
 * Binds the banner_common_square_image layout: a VideoImageView and a LinearLayout with two text
 * views. inflate loads the layout and calls bind. bind resolves the four ids in order and builds
 * the binding, or throws naming the first missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class BannerCommonSquareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VideoImageView ivBannerImage;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private. Instances come only from bind, after every view has been found.
   */
  private BannerCommonSquareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoImageView ivBannerImage, @NonNull LinearLayout llTitle,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
    this.llTitle = llTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCommonSquareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a list or pager supplies parent with attachToParent false, the root gets that container's
   * layout params but is not added. Passing true needs a non-null parent.
   */
  @NonNull
  public static BannerCommonSquareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_common_square_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCommonSquareImageBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so the code after the block knows which one failed. For
    // example, with tvSubTitle absent, ivBannerImage and llTitle are found and the error names
    // tvSubTitle.
    missingId: {
      id = R.id.ivBannerImage;
      VideoImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, and all four views are non-null here.
      return new BannerCommonSquareImageBinding((ConstraintLayout) rootView, ivBannerImage,
          llTitle, tvSubTitle, tvTitle);
    }
    // The resource name makes the thrown message point at the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
