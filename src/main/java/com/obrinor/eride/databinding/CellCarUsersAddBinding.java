/*
 * Wraps the cell_car_users_add layout, whose root RelativeLayout is the only view exposed; there
 * are no child lookups. Inflation passes the root to bind, which just checks and casts it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;

public final class CellCarUsersAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private CellCarUsersAddBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarUsersAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarUsersAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_users_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarUsersAddBinding bind(@NonNull View rootView) {
    // There is no child lookup that could fail first, so a null root is checked here. It throws
    // NullPointerException with the message rootView instead of reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a RelativeLayout throws ClassCastException.
    return new CellCarUsersAddBinding((RelativeLayout) rootView);
  }
}
