/*
 * Wraps the cell_horizontal_recycler_view layout, whose only view is a FixedRecyclerView at its
 * root, so no child lookups are needed. inflate builds the view and passes it to bind, which
 * checks for null, casts the root, and returns a binding that holds the same view in two fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kelin.uikit.widget.statelayout.FixedRecyclerView;
import com.obrinor.eride.R;

public final class CellHorizontalRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final FixedRecyclerView rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final FixedRecyclerView rvRecyclerView;

  private CellHorizontalRecyclerViewBinding(@NonNull FixedRecyclerView rootView,
      @NonNull FixedRecyclerView rvRecyclerView) {
    this.rootView = rootView;
    this.rvRecyclerView = rvRecyclerView;
  }

  @Override
  @NonNull
  public FixedRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHorizontalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHorizontalRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_horizontal_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHorizontalRecyclerViewBinding bind(@NonNull View rootView) {
    // With no child lookup there is no call that would dereference rootView, and casting null
    // succeeds, so without this check a null root would produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires the layout's root element to be a FixedRecyclerView or a subclass; any other type
    // fails here with ClassCastException.
    FixedRecyclerView rvRecyclerView = (FixedRecyclerView) rootView;

    return new CellHorizontalRecyclerViewBinding((FixedRecyclerView) rootView, rvRecyclerView);
  }
}
