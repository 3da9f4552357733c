/*
 * Holds typed references to the views of layout fragment_order_create_success_vip: tip text,
 * check-order button, image and title inside a ConstraintLayout root. Its members match the
 * battery set-meal binding view for view, but it inflates a different layout resource. Creation
 * runs through inflate into bind, or through bind alone on an existing view. bind either returns
 * an instance with every view filled or throws, naming the first id it could not resolve.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;

public final class FragmentOrderCreateSuccessVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScaleTextView atvOrderSuccessTip;

  @NonNull
  public final Button btnCheckOrder;

  @NonNull
  public final AppCompatImageView ivOrderSuccessImg;

  @NonNull
  public final TextView tvOrderSuccessTitle;

  private FragmentOrderCreateSuccessVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScaleTextView atvOrderSuccessTip, @NonNull Button btnCheckOrder,
      @NonNull AppCompatImageView ivOrderSuccessImg, @NonNull TextView tvOrderSuccessTitle) {
    this.rootView = rootView;
    this.atvOrderSuccessTip = atvOrderSuccessTip;
    this.btnCheckOrder = btnCheckOrder;
    this.ivOrderSuccessImg = ivOrderSuccessImg;
    this.tvOrderSuccessTitle = tvOrderSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCreateSuccessVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no LayoutParams from a container, and the caller is
    // responsible for placing it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCreateSuccessVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached but with the parent's LayoutParams, then attaches manually if asked;
    // attachToParent true with a null parent cannot be satisfied.
    View root = inflater.inflate(R.layout.fragment_order_create_success_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCreateSuccessVipBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // The break target sits after the successful return, so reaching the code below always means
    // one specific lookup came back null.
    missingId: {
      id = R.id.atvOrderSuccessTip;
      AutoScaleTextView atvOrderSuccessTip = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderSuccessTip == null) {
        break missingId;
      }

      id = R.id.btnCheckOrder;
      Button btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.ivOrderSuccessImg;
      AppCompatImageView ivOrderSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderSuccessImg == null) {
        break missingId;
      }

      id = R.id.tvOrderSuccessTitle;
      TextView tvOrderSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSuccessTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so this binding only fits a layout whose top-level
      // element has that type.
      return new FragmentOrderCreateSuccessVipBinding((ConstraintLayout) rootView, atvOrderSuccessTip,
          btnCheckOrder, ivOrderSuccessImg, tvOrderSuccessTitle);
    }
    // Example: if only tvOrderSuccessTitle is missing, the first three lookups pass, id ends as
    // R.id.tvOrderSuccessTitle, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
