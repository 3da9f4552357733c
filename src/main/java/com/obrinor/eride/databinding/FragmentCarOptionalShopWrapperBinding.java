/*
 * Binds the fragment_car_optional_shop_wrapper layout: a ConstraintLayout root holding a Toolbar,
 * a ViewPager, two indicator views, an image view and a button. inflate builds the tree and passes
 * it to bind. bind resolves the six children one after another and builds the binding only when
 * all of them are present; otherwise it throws a NullPointerException naming the first missing id.
 * The fields are public and final, and nothing here links the pager to either indicator, so
 * callers must wire them up after binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kelin.banner.view.PointIndicatorView;
import com.obrinor.eride.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentCarOptionalShopWrapperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is set once in the constructor and is never null, because bind does not construct
   * the binding if any lookup fails.
   */
  @NonNull
  public final Button btnBindCar;

  @NonNull
  public final AppCompatImageView ivCheckAll;

  @NonNull
  public final MagicIndicator miCarIndicator;

  @NonNull
  public final PointIndicatorView pivIndicator;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final ViewPager vpViewPager;

  private FragmentCarOptionalShopWrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBindCar, @NonNull AppCompatImageView ivCheckAll,
      @NonNull MagicIndicator miCarIndicator, @NonNull PointIndicatorView pivIndicator,
      @NonNull Toolbar tbToolbar, @NonNull ViewPager vpViewPager) {
    this.rootView = rootView;
    this.btnBindCar = btnBindCar;
    this.ivCheckAll = ivCheckAll;
    this.miCarIndicator = miCarIndicator;
    this.pivIndicator = pivIndicator;
    this.tbToolbar = tbToolbar;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarOptionalShopWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOptionalShopWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params and attaching is done by hand below, so a null
    // parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.fragment_car_optional_shop_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOptionalShopWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, from btnBindCar through vpViewPager. If pivIndicator is the
    // first missing view, id equals R.id.pivIndicator when the break fires, and tbToolbar and
    // vpViewPager are never looked up.
    missingId: {
      id = R.id.btnBindCar;
      Button btnBindCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBindCar == null) {
        break missingId;
      }

      id = R.id.ivCheckAll;
      AppCompatImageView ivCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.miCarIndicator;
      MagicIndicator miCarIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miCarIndicator == null) {
        break missingId;
      }

      id = R.id.pivIndicator;
      PointIndicatorView pivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pivIndicator == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      id = R.id.vpViewPager;
      ViewPager vpViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new FragmentCarOptionalShopWrapperBinding((ConstraintLayout) rootView, btnBindCar,
          ivCheckAll, miCarIndicator, pivIndicator, tbToolbar, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
