/*
 * Binds the cell_order_time_status layout, holding the order status and order time text views
 * under a LinearLayout root. inflate passes the new root to bind, which returns a binding only
 * when both children exist.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellOrderTimeStatusBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final LinearLayout rootView;

  public final TextView tvOrderStatus;

  public final TextView tvOrderTime;

  private CellOrderTimeStatusBinding(LinearLayout rootView, TextView tvOrderStatus,
      TextView tvOrderTime) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
  }

  public static CellOrderTimeStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellOrderTimeStatusBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds manually, so the returned binding's root is the inflated row;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_order_time_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOrderTimeStatusBinding bind(View rootView) {
    int id;
    // id tracks the current lookup, so if tvOrderStatus is absent the message names it even when
    // tvOrderTime is missing too.
    missingId: {
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new CellOrderTimeStatusBinding((LinearLayout) rootView, tvOrderStatus, tvOrderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
