/*
 * Holds the two required views of the fragment_view_pager_indicator layout, a MagicIndicator and a
 * ViewPager, under a LinearLayout root. Both inflate overloads route through bind, which finds
 * miIndicator first and vpViewPage second and throws with the resource name of whichever is absent
 * first. The class only locates the two views and does not connect them to each other.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrinor.eride.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 用于存放MagicIndicator和ViewPager
 */
public final class FragmentViewPagerIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.miIndicator. If it is absent, vpViewPage is never looked up.
   */
  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager vpViewPage;

  private FragmentViewPagerIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull ViewPager vpViewPage) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.vpViewPage = vpViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewPagerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the returned View is the layout root even when a parent is given. The
    // parent supplies only layout params unless attachToParent adds the root to it.
    View root = inflater.inflate(R.layout.fragment_view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewPagerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      ViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      return new FragmentViewPagerIndicatorBinding((LinearLayout) rootView, miIndicator,
          vpViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
