/*
 * Binds layout fragment_order_create_success_commodity to typed fields: a tip text, two buttons
 * (check order and continue buying), an image and a title, all under a ConstraintLayout root. It
 * has one more button than the other order-success bindings, and that button is also required.
 * inflate builds the view tree and passes its root to bind. bind resolves each child by id and
 * either builds the instance with all five views or throws for the first one it cannot find.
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

/**
 * Instances come only from bind through the private constructor, so all five public view fields
 * are non-null and fixed for the life of the binding.
 */
public final class FragmentOrderCreateSuccessCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoScaleTextView atvOrderSuccessTip;

  @NonNull
  public final Button btnCheckOrder;

  @NonNull
  public final Button btnContinueBuy;

  @NonNull
  public final AppCompatImageView ivOrderSuccessImg;

  @NonNull
  public final TextView tvOrderSuccessTitle;

  private FragmentOrderCreateSuccessCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScaleTextView atvOrderSuccessTip, @NonNull Button btnCheckOrder,
      @NonNull Button btnContinueBuy, @NonNull AppCompatImageView ivOrderSuccessImg,
      @NonNull TextView tvOrderSuccessTitle) {
    this.rootView = rootView;
    this.atvOrderSuccessTip = atvOrderSuccessTip;
    this.btnCheckOrder = btnCheckOrder;
    this.btnContinueBuy = btnContinueBuy;
    this.ivOrderSuccessImg = ivOrderSuccessImg;
    this.tvOrderSuccessTitle = tvOrderSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCreateSuccessCommodityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and its layout_ attributes are
    // not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCreateSuccessCommodityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build matching LayoutParams without
    // adding the view; attaching then happens explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_create_success_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCreateSuccessCommodityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps out of this block to the code after it, which turns the saved id into
    // an exception; on success the return inside ends the method first.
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

      // This button must be present in the layout too: if it is missing, bind throws, just as it
      // does for the other views.
      id = R.id.btnContinueBuy;
      Button btnContinueBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueBuy == null) {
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

      // Requires the inflated root to be a ConstraintLayout; a different root type fails the cast.
      return new FragmentOrderCreateSuccessCommodityBinding((ConstraintLayout) rootView,
          atvOrderSuccessTip, btnCheckOrder, btnContinueBuy, ivOrderSuccessImg,
          tvOrderSuccessTitle);
    }
    // Because lookups run in field order, a layout missing both btnContinueBuy and
    // tvOrderSuccessTitle reports only btnContinueBuy, the first one reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
