/*
 * Binds the five child views of a receiver-address list cell, rooted at a ConstraintLayout.
 * inflate creates the tree and passes its root to bind. bind finds ivEditor, tvDefaultFlag,
 * tvReceiverAddress, tvReceiverMobile and tvReceiverName, in that order. It builds the binding
 * only once all five are found, so every public field is non-null for the life of the object.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellReceiverAddressListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditor;

  @NonNull
  public final TextView tvDefaultFlag;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvReceiverName;

  private CellReceiverAddressListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditor, @NonNull TextView tvDefaultFlag,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverMobile,
      @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.ivEditor = ivEditor;
    this.tvDefaultFlag = tvDefaultFlag;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReceiverAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller owns adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReceiverAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params while still
    // returning the cell's own root.
    View root = inflater.inflate(R.layout.cell_receiver_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReceiverAddressListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Each step overwrites id before its lookup, so at any break id names exactly the view that
    // was missing.
    missingId: {
      id = R.id.ivEditor;
      AppCompatImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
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

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // All five views are known to exist here; a root that is not a ConstraintLayout still fails
      // at this cast.
      return new CellReceiverAddressListBinding((ConstraintLayout) rootView, ivEditor,
          tvDefaultFlag, tvReceiverAddress, tvReceiverMobile, tvReceiverName);
    }
    // The message carries the full resource name, for example one ending in id/tvReceiverMobile
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
