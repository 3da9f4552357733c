/*
 * Wraps the LinearLayout root of the fragment_virtual_order_detail layout and four required Button
 * views in one object. inflate creates the tree and passes it to bind, which finds the buttons in
 * the order btnApplyRefund, btnCancelOrder, btnDeleteOrder, btnPayNow. If any is missing, bind
 * throws a NullPointerException carrying that button's resource name and returns no binding.
 * Otherwise all four fields are non-null for the life of the instance.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentVirtualOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApplyRefund;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnDeleteOrder;

  @NonNull
  public final Button btnPayNow;

  /**
   * Private, so bind is the only way to build an instance and its non-null checks cannot be
   * skipped.
   */
  private FragmentVirtualOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnApplyRefund, @NonNull Button btnCancelOrder,
      @NonNull Button btnDeleteOrder, @NonNull Button btnPayNow) {
    this.rootView = rootView;
    this.btnApplyRefund = btnApplyRefund;
    this.btnCancelOrder = btnCancelOrder;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPayNow = btnPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirtualOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // For when no container is known yet: the root gets no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_virtual_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirtualOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnApplyRefund;
      Button btnApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyRefund == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      Button btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      // The last lookup. Reaching it means the first three buttons were all found.
      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      return new FragmentVirtualOrderDetailBinding((LinearLayout) rootView, btnApplyRefund,
          btnCancelOrder, btnDeleteOrder, btnPayNow);
    }
    // Reached only after a break, when id still holds the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
