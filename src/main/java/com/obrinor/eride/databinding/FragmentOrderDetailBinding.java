/*
 * Binds layout fragment_order_detail, a LinearLayout holding six order-action buttons: buy again,
 * cancel, check logistics, confirm receipt, delete and pay now. This code only finds and holds
 * these views; it does not show or hide any of them, and all six must be in the layout. inflate
 * produces the view tree and forwards its root to bind. bind checks each id in order and builds
 * the instance only if all six buttons resolve, otherwise it throws for the first missing one.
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

/**
 * Fields are final and set only through bind, so each button reference stays valid and unchanged
 * for as long as the binding is held.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyAgain;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnCheckLogistics;

  @NonNull
  public final Button btnConfirmReceive;

  @NonNull
  public final Button btnDeleteOrder;

  @NonNull
  public final Button btnPayNow;

  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyAgain,
      @NonNull Button btnCancelOrder, @NonNull Button btnCheckLogistics,
      @NonNull Button btnConfirmReceive, @NonNull Button btnDeleteOrder,
      @NonNull Button btnPayNow) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
    this.btnCancelOrder = btnCancelOrder;
    this.btnCheckLogistics = btnCheckLogistics;
    this.btnConfirmReceive = btnConfirmReceive;
    this.btnDeleteOrder = btnDeleteOrder;
    this.btnPayNow = btnPayNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is returned detached and without container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself instead of the parent; the
    // later addView does the attaching and assumes parent is non-null.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Six sequential lookups share this block; the first null one breaks out, and later buttons
    // are not searched.
    missingId: {
      id = R.id.btnBuyAgain;
      Button btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnCheckLogistics;
      Button btnCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.btnConfirmReceive;
      Button btnConfirmReceive = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmReceive == null) {
        break missingId;
      }

      id = R.id.btnDeleteOrder;
      Button btnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteOrder == null) {
        break missingId;
      }

      // Last lookup: once btnPayNow resolves, every required button is known to be non-null.
      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; that is also the type getRoot
      // returns.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, btnBuyAgain, btnCancelOrder,
          btnCheckLogistics, btnConfirmReceive, btnDeleteOrder, btnPayNow);
    }
    // Example: a layout lacking btnCheckLogistics stops after the two earlier lookups, and the
    // message names btnCheckLogistics even if later buttons are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
