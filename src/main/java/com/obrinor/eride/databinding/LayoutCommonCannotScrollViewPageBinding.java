/*
 * Binds the layout_common_cannot_scroll_view_page layout, whose whole tree is a single
 * NoScrollViewPager. Nothing is looked up by id: bind only checks for null and casts the root, so
 * rootView and nvpPager refer to the same pager.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.NoScrollViewPager;

public final class LayoutCommonCannotScrollViewPageBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager nvpPager;

  private LayoutCommonCannotScrollViewPageBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager nvpPager) {
    this.rootView = rootView;
    this.nvpPager = nvpPager;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonCannotScrollViewPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonCannotScrollViewPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_common_cannot_scroll_view_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonCannotScrollViewPageBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException with the message rootView instead of failing
    // later. This file has no missing-view path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a NoScrollViewPager.
    NoScrollViewPager nvpPager = (NoScrollViewPager) rootView;

    return new LayoutCommonCannotScrollViewPageBinding((NoScrollViewPager) rootView, nvpPager);
  }
}
