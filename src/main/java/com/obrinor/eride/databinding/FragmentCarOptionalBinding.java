/*
 * Binds the fragment_car_optional layout, which pairs a MagicIndicator with a NoScrollViewPager
 * under a LinearLayout root. inflate produces the tree and bind resolves both children in order,
 * failing on the first one that is absent. The binding only holds the two views; nothing here
 * connects the indicator to the pager, so callers must do that after binding.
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

import com.obrinor.eride.R;
import com.obrinor.eride.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCarOptionalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final NoScrollViewPager vpViewPage;

  private FragmentCarOptionalBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull NoScrollViewPager vpViewPage) {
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
  public static FragmentCarOptionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only shapes the root's layout params, and the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_optional, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOptionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // miIndicator is checked before vpViewPage, so when both are missing the exception names
    // miIndicator.
    missingId: {
      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      NoScrollViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      // Runs after both lookups succeed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentCarOptionalBinding((LinearLayout) rootView, miIndicator, vpViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
