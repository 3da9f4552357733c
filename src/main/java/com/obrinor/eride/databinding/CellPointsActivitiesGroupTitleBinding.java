/*
 * Holds the title row of a points-activity group, made of a LinearLayout root and its
 * tvActivityGroupName text. Callers either inflate the cell_points_activities_group_title layout,
 * which then passes through bind, or call bind directly on a view they already have. bind resolves
 * the single child and builds the immutable holder.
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

/**
 * 积分中心-活动分组标题的布局控件汇总类
 *
 */
public final class CellPointsActivitiesGroupTitleBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so the layout's root must be
   * of that type or a ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvActivityGroupName;

  private CellPointsActivitiesGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvActivityGroupName) {
    this.rootView = rootView;
    this.tvActivityGroupName = tvActivityGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPointsActivitiesGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPointsActivitiesGroupTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, and parent only supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.cell_points_activities_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPointsActivitiesGroupTitleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tvActivityGroupName;
      TextView tvActivityGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityGroupName == null) {
        break missingId;
      }

      return new CellPointsActivitiesGroupTitleBinding((LinearLayout) rootView,
          tvActivityGroupName);
    }
    // id still holds the last id tried, which is the first one not found. getResourceName turns it
    // into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
