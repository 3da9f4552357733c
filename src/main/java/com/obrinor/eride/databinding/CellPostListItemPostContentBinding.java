/*
 * Binds the content part of a post list item: a LinearLayout root with a FlowLayout of labels, the
 * post title and the post content text. inflate loads cell_post_list_item_post_content and calls
 * bind. bind looks up flPostLabels, tvPostContent and tvPostTitle in that order and creates the
 * holder only when all three are found. Otherwise it throws, naming the first missing one.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.FlowLayout;

/**
 * 帖子列表项-帖子内容布局 所有控件的汇总类
 *
 */
public final class CellPostListItemPostContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FlowLayout from com.obrinor.eride.widget. The holder only exposes it and adds no label views
   * itself.
   */
  @NonNull
  public final FlowLayout flPostLabels;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPostTitle;

  private CellPostListItemPostContentBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout flPostLabels, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostTitle) {
    this.rootView = rootView;
    this.flPostLabels = flPostLabels;
    this.tvPostContent = tvPostContent;
    this.tvPostTitle = tvPostTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostListItemPostContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostListItemPostContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; an attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.cell_post_list_item_post_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostListItemPostContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order is flPostLabels, tvPostContent, tvPostTitle. If content and title are both
    // absent, the exception reports tvPostContent.
    missingId: {
      id = R.id.flPostLabels;
      FlowLayout flPostLabels = ViewBindings.findChildViewById(rootView, id);
      if (flPostLabels == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Requires a LinearLayout root; this cast is reached only when all three children exist.
      return new CellPostListItemPostContentBinding((LinearLayout) rootView, flPostLabels,
          tvPostContent, tvPostTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
