/*
 * Binds the fragment_my_orders layout, a LinearLayout root holding four order text views. inflate
 * creates the tree and bind fills each field by id, so an instance exists only when all four views
 * were found.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderBattery;

  @NonNull
  public final TextView tvOrderLease;

  @NonNull
  public final TextView tvOrderShopping;

  @NonNull
  public final TextView tvOrderVirtual;

  private FragmentMyOrdersBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOrderBattery, @NonNull TextView tvOrderLease,
      @NonNull TextView tvOrderShopping, @NonNull TextView tvOrderVirtual) {
    this.rootView = rootView;
    this.tvOrderBattery = tvOrderBattery;
    this.tvOrderLease = tvOrderLease;
    this.tvOrderShopping = tvOrderShopping;
    this.tvOrderVirtual = tvOrderVirtual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent while still
    // returning the LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere. A view of the wrong class under one of these ids
   * throws ClassCastException at its assignment instead of being treated as missing.
   */
  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The views are checked in the order battery, lease, shopping, virtual, and the first absent
      // one is the id reported.
      id = R.id.tvOrderBattery;
      TextView tvOrderBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderBattery == null) {
        break missingId;
      }

      id = R.id.tvOrderLease;
      TextView tvOrderLease = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLease == null) {
        break missingId;
      }

      id = R.id.tvOrderShopping;
      TextView tvOrderShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderShopping == null) {
        break missingId;
      }

      id = R.id.tvOrderVirtual;
      TextView tvOrderVirtual = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderVirtual == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new FragmentMyOrdersBinding((LinearLayout) rootView, tvOrderBattery, tvOrderLease,
          tvOrderShopping, tvOrderVirtual);
    }
    // Converts the remembered id to its resource name for the message; the thrown
    // NullPointerException leaves no partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
