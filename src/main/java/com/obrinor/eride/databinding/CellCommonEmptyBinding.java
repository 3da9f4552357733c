/*
 * Wraps the cell_common_empty layout, whose root is a lone TextView. inflate creates it, and bind
 * only guards against null before casting, since there are no child views to find.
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

public final class CellCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CellCommonEmptyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps parent-derived layout params. When
    // attachToParent is true, a null parent ends in NullPointerException.
    View root = inflater.inflate(R.layout.cell_common_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view handed in is not a TextView.
    return new CellCommonEmptyBinding((TextView) rootView);
  }
}
