/*
 * Binds a package card rooted at a FrameLayout that wraps a ConstraintLayout, clContainer, plus
 * six further views. The amount, discount, duration and name views are text views, tvDisAmount is
 * the app's AutoScaleTextView, and tvRmb is an image view. inflate creates the card and defers to
 * bind. bind resolves all seven ids in declaration order and builds the binding only when every
 * one is found. Any null stops the search and throws with that id's name.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;

public final class ViewSmartServicePackagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the FrameLayout root, so it is a separate object from getRoot.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as the app's AutoScaleTextView, so the layout must use that class, or a subclass, under
   * R.id.tvDisAmount.
   */
  @NonNull
  public final AutoScaleTextView tvDisAmount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDurationTip;

  @NonNull
  public final TextView tvPackagesName;

  /**
   * Despite its prefix, this field is typed AppCompatImageView, and the lookup below casts to that
   * type.
   */
  @NonNull
  public final AppCompatImageView tvRmb;

  private ViewSmartServicePackagesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvAmount,
      @NonNull AutoScaleTextView tvDisAmount, @NonNull TextView tvDiscount,
      @NonNull TextView tvDurationTip, @NonNull TextView tvPackagesName,
      @NonNull AppCompatImageView tvRmb) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvAmount = tvAmount;
    this.tvDisAmount = tvDisAmount;
    this.tvDiscount = tvDiscount;
    this.tvDurationTip = tvDurationTip;
    this.tvPackagesName = tvPackagesName;
    this.tvRmb = tvRmb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartServicePackagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartServicePackagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.view_smart_service_packages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartServicePackagesBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // The seven lookups run from clContainer to tvRmb. For example, if tvDiscount and tvRmb are
    // both absent, the break happens at tvDiscount, and the message names only R.id.tvDiscount.
    missingId: {
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDisAmount;
      // The generic result is cast to AutoScaleTextView on assignment, so a plain TextView under
      // this id throws ClassCastException.
      AutoScaleTextView tvDisAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDisAmount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDurationTip;
      TextView tvDurationTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTip == null) {
        break missingId;
      }

      id = R.id.tvPackagesName;
      TextView tvPackagesName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesName == null) {
        break missingId;
      }

      id = R.id.tvRmb;
      // The result is cast to AppCompatImageView, so a text view under R.id.tvRmb would throw
      // ClassCastException here.
      AppCompatImageView tvRmb = ViewBindings.findChildViewById(rootView, id);
      if (tvRmb == null) {
        break missingId;
      }

      // The cast requires the outer root to be a FrameLayout.
      return new ViewSmartServicePackagesBinding((FrameLayout) rootView, clContainer, tvAmount,
          tvDisAmount, tvDiscount, tvDurationTip, tvPackagesName, tvRmb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
