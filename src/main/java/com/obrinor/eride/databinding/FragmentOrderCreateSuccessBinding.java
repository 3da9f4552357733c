/*
 * Inflates or wraps the fragment_order_create_success layout and keeps typed references to its
 * ConstraintLayout root and five child views, so callers skip repeated lookups. Both inflate
 * overloads end in bind, which is also the entry point when a view tree already exists. bind looks
 * up each required view in a fixed order. It then either returns a fully populated binding or
 * throws, naming the first view it could not find. All fields are final and set once in the
 * private constructor, so a binding never changes after bind returns.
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

public final class FragmentOrderCreateSuccessBinding implements ViewBinding {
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

  private FragmentOrderCreateSuccessBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOrderCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has nothing to build the root's layout params from. Those
    // stay unset until a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but the inflater is always
    // told not to attach. Attaching is left to addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_create_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCreateSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the throw after this block. id always holds the ID of
    // the lookup that failed. For example, if btnCheckOrder is absent, id is R.id.btnCheckOrder
    // when the break runs, and the message names that view even though atvOrderSuccessTip was
    // already found.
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

      // Only reached when all five lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown here instead of the missing-view
      // error.
      return new FragmentOrderCreateSuccessBinding((ConstraintLayout) rootView, atvOrderSuccessTip,
          btnCheckOrder, btnContinueBuy, ivOrderSuccessImg, tvOrderSuccessTitle);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
