/*
 * Gives typed access to the views of layout fragment_order_create_success_battery_set_meal: a tip
 * text, a check-order button, an image and a title, under a ConstraintLayout root. Callers use
 * either inflate, which builds the layout and hands the root to bind, or bind directly on a view
 * that already exists. Both paths end in the private constructor, so an instance only exists once
 * all four views were found. bind looks them up in a fixed order and stops at the first one that
 * is missing.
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
 * Every field is final and set once in the constructor, and only bind calls the constructor, so
 * the references never change or go null after creation.
 */
public final class FragmentOrderCreateSuccessBatterySetMealBinding implements ViewBinding {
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

  private FragmentOrderCreateSuccessBatterySetMealBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOrderCreateSuccessBatterySetMealBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes get no container to resolve against, so
    // the caller must give it LayoutParams when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderCreateSuccessBatterySetMealBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies LayoutParams and
    // the view is added by hand below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_order_create_success_battery_set_meal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCreateSuccessBatterySetMealBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, landing on the
    // exception code; a full pass always returns from inside the block.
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

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new FragmentOrderCreateSuccessBatterySetMealBinding((ConstraintLayout) rootView,
          atvOrderSuccessTip, btnCheckOrder, ivOrderSuccessImg, tvOrderSuccessTitle);
    }
    // Example: if btnCheckOrder is absent, id still holds R.id.btnCheckOrder at the break, so the
    // message names that id and the image and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
