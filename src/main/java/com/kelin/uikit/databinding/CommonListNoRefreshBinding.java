/*
 * Binds the common_list_no_refresh layout, whose root FixedRecyclerView is the only bound view,
 * returned by getRoot and held in listView. Callers either inflate, which builds the view and then
 * calls bind, or call bind on a view they already have.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kelin.uikit.R;
import com.kelin.uikit.widget.statelayout.FixedRecyclerView;

public final class CommonListNoRefreshBinding implements ViewBinding {
  @NonNull
  private final FixedRecyclerView rootView;

  @NonNull
  public final FixedRecyclerView listView;

  private CommonListNoRefreshBinding(@NonNull FixedRecyclerView rootView,
      @NonNull FixedRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FixedRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params for the root, so the container it is
    // later added to supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListNoRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list_no_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListNoRefreshBinding bind(@NonNull View rootView) {
    // Fails fast on null; the cast below would let null through into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FixedRecyclerView listView = (FixedRecyclerView) rootView;

    return new CommonListNoRefreshBinding((FixedRecyclerView) rootView, listView);
  }
}
