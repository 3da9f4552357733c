/*
 * Wraps the cell_car_users_group_title layout, a LinearLayout with the tvGroupDesc and
 * tvGroupNameCount labels. Inflation hands the root to bind, which finds both labels and returns
 * the binding, or throws naming the first one absent.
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

public final class CellCarUsersGroupTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupDesc;

  @NonNull
  public final TextView tvGroupNameCount;

  private CellCarUsersGroupTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGroupDesc, @NonNull TextView tvGroupNameCount) {
    this.rootView = rootView;
    this.tvGroupDesc = tvGroupDesc;
    this.tvGroupNameCount = tvGroupNameCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarUsersGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarUsersGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, sets layout parameters only. addView below attaches the view, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.cell_car_users_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarUsersGroupTitleBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the success path. A break skips the return and falls through to the error
    // code, with id naming the lookup that failed.
    missingId: {
      id = R.id.tvGroupDesc;
      TextView tvGroupDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupDesc == null) {
        break missingId;
      }

      id = R.id.tvGroupNameCount;
      TextView tvGroupNameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNameCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching the return type of getRoot.
      return new CellCarUsersGroupTitleBinding((LinearLayout) rootView, tvGroupDesc,
          tvGroupNameCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
