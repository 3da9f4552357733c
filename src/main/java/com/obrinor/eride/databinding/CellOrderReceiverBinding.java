/*
 * Binds the views of the cell_order_receiver layout to typed fields, so callers reach the receiver
 * name, mobiles, address, default flag, tip, arrow and group without repeated lookups. Both
 * inflate overloads build the tree and pass its root to bind. bind resolves every required child
 * in a fixed order and returns a fully populated binding, or throws naming the first child it
 * could not find. All references are fixed at construction, so one binding always belongs to one
 * inflated tree.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellOrderReceiverBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  /**
   * A ConstraintLayout Group owns no children; setting its visibility is applied to every view it
   * references in the layout.
   */
  public final Group gAddressGroup;

  public final AppCompatImageView ivArrow;

  public final TextView tvAddReceiverTip;

  public final TextView tvDefaultFlag;

  public final TextView tvReceiverAddress;

  public final TextView tvReceiverMobile;

  public final TextView tvReceiverMobile2;

  public final TextView tvReceiverName;

  public final TextView vImagePartingLine;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private CellOrderReceiverBinding(ConstraintLayout rootView, ConstraintLayout clContainer,
      Group gAddressGroup, AppCompatImageView ivArrow, TextView tvAddReceiverTip,
      TextView tvDefaultFlag, TextView tvReceiverAddress, TextView tvReceiverMobile,
      TextView tvReceiverMobile2, TextView tvReceiverName, TextView vImagePartingLine) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.gAddressGroup = gAddressGroup;
    this.ivArrow = ivArrow;
    this.tvAddReceiverTip = tvAddReceiverTip;
    this.tvDefaultFlag = tvDefaultFlag;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverMobile2 = tvReceiverMobile2;
    this.tvReceiverName = tvReceiverName;
    this.vImagePartingLine = vImagePartingLine;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; prefer the
   * three-argument overload when the parent is known.
   */
  public static CellOrderReceiverBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellOrderReceiverBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is always
    // left to the next step, so the method returns the inflated view and not the parent. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.cell_order_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOrderReceiverBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup, so a null result breaks out of the labelled block with
    // id still naming the missing view. Lookups search rootView's children, not rootView itself.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.gAddressGroup;
      Group gAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (gAddressGroup == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAddReceiverTip;
      TextView tvAddReceiverTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReceiverTip == null) {
        break missingId;
      }

      id = R.id.tvDefaultFlag;
      TextView tvDefaultFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFlag == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiverMobile;
      TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tvReceiverMobile2;
      TextView tvReceiverMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile2 == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.vImagePartingLine;
      TextView vImagePartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vImagePartingLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException even when every child was found.
      return new CellOrderReceiverBinding((ConstraintLayout) rootView, clContainer, gAddressGroup,
          ivArrow, tvAddReceiverTip, tvDefaultFlag, tvReceiverAddress, tvReceiverMobile,
          tvReceiverMobile2, tvReceiverName, vImagePartingLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
