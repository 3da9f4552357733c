/*
 * Ties the two children of the fragment_cycling_statistical_wrapper layout to final fields: a
 * MagicIndicator and a ViewPager under a LinearLayout root. The inflate overloads inflate that
 * layout and pass the root to bind. bind finds both children by id and builds the binding, or
 * throws naming the first id it could not find.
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
 * Every instance comes from bind, so miIndicator and vpViewPage are never null once a binding
 * exists.
 */
public final class FragmentCyclingStatisticalWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager vpViewPage;

  private FragmentCyclingStatisticalWrapperBinding(@NonNull LinearLayout rootView,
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
  public static FragmentCyclingStatisticalWrapperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyclingStatisticalWrapperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which is what bind
    // expects. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_cycling_statistical_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyclingStatisticalWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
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

      // The LinearLayout cast fails if the layout root is of another type.
      return new FragmentCyclingStatisticalWrapperBinding((LinearLayout) rootView, miIndicator,
          vpViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
