/*
 * Binds the cell_pickup_store layout, exposing the call icon, business hours, distance, store
 * address and store name views under a LinearLayout root. Both inflate overloads build the row and
 * pass it to bind. bind resolves each required child in a fixed order and either returns a
 * complete binding or throws with the name of the first child it cannot find. Fields never change
 * after construction.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellPickupStoreBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final LinearLayout rootView;

  public final AppCompatImageView ivCallBar;

  public final TextView tvBusinessHours;

  public final TextView tvDistance;

  public final TextView tvStoreAddress;

  public final RichTextView tvStoreName;

  private CellPickupStoreBinding(LinearLayout rootView, AppCompatImageView ivCallBar,
      TextView tvBusinessHours, TextView tvDistance, TextView tvStoreAddress,
      RichTextView tvStoreName) {
    this.rootView = rootView;
    this.ivCallBar = ivCallBar;
    this.tvBusinessHours = tvBusinessHours;
    this.tvDistance = tvDistance;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  public static CellPickupStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellPickupStoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params match that container, while leaving attach
    // false keeps the inflated row as the returned view. A true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cell_pickup_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellPickupStoreBinding bind(View rootView) {
    int id;
    // Every lookup writes its id first, so a null result breaks out with id naming that exact
    // view. The reported view is the earliest missing one in this order, starting with ivCallBar.
    missingId: {
      id = R.id.ivCallBar;
      AppCompatImageView ivCallBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBar == null) {
        break missingId;
      }

      id = R.id.tvBusinessHours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      RichTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws
      // ClassCastException after all children were found.
      return new CellPickupStoreBinding((LinearLayout) rootView, ivCallBar, tvBusinessHours,
          tvDistance, tvStoreAddress, tvStoreName);
    }
    // getResourceName converts the stored id into a package:id/name string, so the exception names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same LinearLayout that bind cast and stored, which is the view to add to or return
   * from a container.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
