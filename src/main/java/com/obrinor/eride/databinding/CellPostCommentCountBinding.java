/*
 * Wraps the cell_post_comment_count layout, whose root is itself the comment-count TextView. bind
 * does no child lookups: it checks for null, then exposes the same view both as the root and as
 * tvCommentValue.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;

public final class CellPostCommentCountBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommentValue;

  private CellPostCommentCountBinding(@NonNull TextView rootView,
      @NonNull TextView tvCommentValue) {
    this.rootView = rootView;
    this.tvCommentValue = tvCommentValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostCommentCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostCommentCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_post_comment_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostCommentCountBinding bind(@NonNull View rootView) {
    // With no id lookup to catch a null view, this explicit guard does; the message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvCommentValue are one object, so text set through either field shows in the
    // same view. A root that is not a TextView throws ClassCastException here.
    TextView tvCommentValue = (TextView) rootView;

    return new CellPostCommentCountBinding((TextView) rootView, tvCommentValue);
  }
}
