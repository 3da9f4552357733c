/*
 * Binds the layout_car_parts_selector layout, whose root is itself a HorizontalScrollView. bind
 * exposes that root twice, as rootView and as hsvScrollView, and finds the LinearLayout
 * llPartsContainer beneath it. A missing container ends in a NullPointerException naming its id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutCarPartsSelectorBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The same object as rootView and getRoot(); it is not looked up by id.
   */
  @NonNull
  public final HorizontalScrollView hsvScrollView;

  @NonNull
  public final LinearLayout llPartsContainer;

  private LayoutCarPartsSelectorBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvScrollView, @NonNull LinearLayout llPartsContainer) {
    this.rootView = rootView;
    this.hsvScrollView = hsvScrollView;
    this.llPartsContainer = llPartsContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarPartsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarPartsSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_car_parts_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarPartsSelectorBinding bind(@NonNull View rootView) {
    // The root view itself is the scroll view.
    HorizontalScrollView hsvScrollView = (HorizontalScrollView) rootView;

    // The cast above runs before any lookup, so a root of the wrong type fails with
    // ClassCastException before the missing-view check.
    int id;
    missingId: {
      id = R.id.llPartsContainer;
      // Only this one child is required. The container's own children are not bound here.
      LinearLayout llPartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPartsContainer == null) {
        break missingId;
      }

      return new LayoutCarPartsSelectorBinding((HorizontalScrollView) rootView, hsvScrollView,
          llPartsContainer);
    }
    // id can only be R.id.llPartsContainer here, because the block has a single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
