/*
 * Wraps the cell_common_grey_group layout, whose root is a single TextView. inflate creates it,
 * and bind checks for null and casts without searching for children.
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

public final class CellCommonGreyGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CellCommonGreyGroupBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonGreyGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonGreyGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false here so the parent only shapes layout params. The real attach is addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_grey_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonGreyGroupBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException.
    return new CellCommonGreyGroupBinding((TextView) rootView);
  }
}
