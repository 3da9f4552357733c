/*
 * Binds the cell_p_o_i_search layout, exposing its title and address as RichTextView fields under
 * a LinearLayout root. inflate hands the new root to bind, which returns a binding only if both
 * children are found.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellPOISearchBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final LinearLayout rootView;

  public final RichTextView tvAddress;

  public final RichTextView tvPoiTitle;

  private CellPOISearchBinding(LinearLayout rootView, RichTextView tvAddress,
      RichTextView tvPoiTitle) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvPoiTitle = tvPoiTitle;
  }

  public static CellPOISearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellPOISearchBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is added to parent after inflation, so the inflated row is returned; a true
    // attachToParent with a null parent fails.
    View root = inflater.inflate(R.layout.cell_p_o_i_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellPOISearchBinding bind(View rootView) {
    int id;
    // Address is checked before title, so when both are missing the message names tvAddress.
    missingId: {
      id = R.id.tvAddress;
      RichTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPoiTitle;
      RichTextView tvPoiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoiTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new CellPOISearchBinding((LinearLayout) rootView, tvAddress, tvPoiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
