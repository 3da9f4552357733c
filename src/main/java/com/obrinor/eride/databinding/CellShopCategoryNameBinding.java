/*
 * Holds typed references to the two text views of the cell_shop_category_name layout, whose root
 * is a RelativeLayout. Both inflate overloads create that layout and hand its root to bind, which
 * finds each child by ID and throws if any is absent. Because the constructor is private, every
 * instance comes from bind and has all its fields set.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellShopCategoryNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView vSized;

  private CellShopCategoryNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView vSized) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.vSized = vSized;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShopCategoryNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShopCategoryNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params while the call
    // still returns this cell's own root; attaching is done separately by addView, so a parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_shop_category_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShopCategoryNameBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The views are looked up in field order, and views found before a missing one are dropped;
    // for example, if tvTitle exists but vSized does not, id ends as R.id.vSized and the exception
    // names vSized.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSized;
      TextView vSized = ViewBindings.findChildViewById(rootView, id);
      if (vSized == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new CellShopCategoryNameBinding((RelativeLayout) rootView, tvTitle, vSized);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
