/*
 * Binds the views inside a post search result under a ConstraintLayout root: rich title and
 * content texts, a VideoImageView and an included parting line. It is used on its own, by
 * inflating cell_post_list_search_result_group, and also nested, when
 * CellPostListSearchResultBinding passes its container view to bind. bind checks each child in
 * order and returns a holder only when all four are present.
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

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

/**
 * 用于 帖子列表-搜索结果项的布局控件汇总类
 *
 */
public final class CellPostListSearchResultGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RichTextView rtvPostContent;

  @NonNull
  public final RichTextView rtvPostTitle;

  /**
   * Holder of the included parting-line layout rather than the bare view.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  @NonNull
  public final VideoImageView vivImage;

  private CellPostListSearchResultGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RichTextView rtvPostContent, @NonNull RichTextView rtvPostTitle,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine, @NonNull VideoImageView vivImage) {
    this.rootView = rootView;
    this.rtvPostContent = rtvPostContent;
    this.rtvPostTitle = rtvPostTitle;
    this.vPartingLine = vPartingLine;
    this.vivImage = vivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostListSearchResultGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostListSearchResultGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate: parent gives layout params only, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cell_post_list_search_result_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostListSearchResultGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is rtvPostContent, rtvPostTitle, vPartingLine, vivImage. With rtvPostTitle and
    // vivImage both missing, the error names rtvPostTitle.
    missingId: {
      id = R.id.rtvPostContent;
      RichTextView rtvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvPostContent == null) {
        break missingId;
      }

      id = R.id.rtvPostTitle;
      RichTextView rtvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (rtvPostTitle == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // The included holder is built before vivImage is checked.
      // CommonHorizontalPartingLineBinding.bind therefore runs, and may throw its own error, even
      // when vivImage later turns out to be missing.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      id = R.id.vivImage;
      VideoImageView vivImage = ViewBindings.findChildViewById(rootView, id);
      if (vivImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, including when this is called from the nested
      // search-result bind.
      return new CellPostListSearchResultGroupBinding((ConstraintLayout) rootView, rtvPostContent,
          rtvPostTitle, binding_vPartingLine, vivImage);
    }
    // When reached through CellPostListSearchResultBinding.bind, this exception passes out of that
    // method unchanged, still naming this layout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
