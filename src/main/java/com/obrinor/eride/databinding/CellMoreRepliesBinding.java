/*
 * Gives typed access to the reply count text of the more replies cell, whose root is a
 * RelativeLayout. Inflation loads the layout and passes its root to bind. bind needs that single
 * view and throws a NullPointerException naming it when it is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellMoreRepliesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvReplyCount;

  private CellMoreRepliesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvReplyCount) {
    this.rootView = rootView;
    this.tvReplyCount = tvReplyCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMoreRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMoreRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_more_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMoreRepliesBinding bind(@NonNull View rootView) {
    // With only one view to find, the check is inline, without the labelled block and running id
    // that the other bindings use.
    TextView tvReplyCount = ViewBindings.findChildViewById(rootView, R.id.tvReplyCount);
    if (tvReplyCount == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvReplyCount);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast to RelativeLayout; a layout with another root type gives a
    // ClassCastException instead.
    return new CellMoreRepliesBinding((RelativeLayout) rootView, tvReplyCount);
  }
}
