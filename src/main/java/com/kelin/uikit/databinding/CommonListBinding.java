/*
 * Binds the common_list layout, whose root is a FixedRefreshLayout exposed both through getRoot
 * and as swipeRefreshLayout. Inflating always goes through bind, which only casts the root; no
 * child lookups happen, so no missing-id error is possible here.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kelin.uikit.R;
import com.kelin.uikit.widget.FixedRefreshLayout;

public final class CommonListBinding implements ViewBinding {
  @NonNull
  private final FixedRefreshLayout rootView;

  @NonNull
  public final FixedRefreshLayout swipeRefreshLayout;

  private CommonListBinding(@NonNull FixedRefreshLayout rootView,
      @NonNull FixedRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FixedRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException; the single-argument inflate passes false, so this never runs there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    FixedRefreshLayout swipeRefreshLayout = (FixedRefreshLayout) rootView;

    return new CommonListBinding((FixedRefreshLayout) rootView, swipeRefreshLayout);
  }
}
