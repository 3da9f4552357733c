/*
 * Wraps the cell_coupon_list_item layout, a ConstraintLayout holding fourteen required children,
 * in typed fields. inflate creates the tree and delegates to bind; bind looks up each child in
 * field order and stops at the first one it cannot find, throwing with that view's resource name.
 * Only when every lookup succeeds does it call the private constructor, so code using a returned
 * binding never needs null checks on its fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellCouponListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references, so one call here can show or hide several views at once.
   */
  @NonNull
  public final Group gSeal;

  /**
   * A Guideline draws nothing and only serves as an anchor for other views' constraints; exposing
   * it lets code reach its layout params.
   */
  @NonNull
  public final Guideline glCrossLine;

  @NonNull
  public final AppCompatImageView ivCouponBg;

  @NonNull
  public final AppCompatImageView ivRmb;

  @NonNull
  public final AppCompatImageView ivSeal;

  /**
   * Required like every other field, so a layout without rbCheck cannot be bound at all, even if
   * the check box would never be shown.
   */
  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCondition;

  @NonNull
  public final TextView tvCouponStatus;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Declared as RichTextView, unlike the plain TextView fields, so the layout element with this id
   * must be that class or a subclass, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final RichTextView tvMaxDisAmount;

  @NonNull
  public final TextView tvUsableRange;

  @NonNull
  public final TextView tvUsableTimeRange;

  @NonNull
  public final TextView tvUseNow;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private CellCouponListItemBinding(@NonNull ConstraintLayout rootView, @NonNull Group gSeal,
      @NonNull Guideline glCrossLine, @NonNull AppCompatImageView ivCouponBg,
      @NonNull AppCompatImageView ivRmb, @NonNull AppCompatImageView ivSeal,
      @NonNull RadioButton rbCheck, @NonNull TextView tvAmount, @NonNull TextView tvCondition,
      @NonNull TextView tvCouponStatus, @NonNull TextView tvDiscount,
      @NonNull RichTextView tvMaxDisAmount, @NonNull TextView tvUsableRange,
      @NonNull TextView tvUsableTimeRange, @NonNull TextView tvUseNow) {
    this.rootView = rootView;
    this.gSeal = gSeal;
    this.glCrossLine = glCrossLine;
    this.ivCouponBg = ivCouponBg;
    this.ivRmb = ivRmb;
    this.ivSeal = ivSeal;
    this.rbCheck = rbCheck;
    this.tvAmount = tvAmount;
    this.tvCondition = tvCondition;
    this.tvCouponStatus = tvCouponStatus;
    this.tvDiscount = tvDiscount;
    this.tvMaxDisAmount = tvMaxDisAmount;
    this.tvUsableRange = tvUsableRange;
    this.tvUsableTimeRange = tvUsableTimeRange;
    this.tvUseNow = tvUseNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCouponListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCouponListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params; attaching here
    // would make inflate return parent instead of the new root, which bind would then try to bind.
    View root = inflater.inflate(R.layout.cell_coupon_list_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCouponListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so the exception always reports
      // the first missing view; e.g. if both ivRmb and tvUseNow are absent, only ivRmb is named,
      // because the block exits at its break.
      id = R.id.gSeal;
      Group gSeal = ViewBindings.findChildViewById(rootView, id);
      if (gSeal == null) {
        break missingId;
      }

      id = R.id.glCrossLine;
      Guideline glCrossLine = ViewBindings.findChildViewById(rootView, id);
      if (glCrossLine == null) {
        break missingId;
      }

      id = R.id.ivCouponBg;
      AppCompatImageView ivCouponBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponBg == null) {
        break missingId;
      }

      id = R.id.ivRmb;
      AppCompatImageView ivRmb = ViewBindings.findChildViewById(rootView, id);
      if (ivRmb == null) {
        break missingId;
      }

      id = R.id.ivSeal;
      AppCompatImageView ivSeal = ViewBindings.findChildViewById(rootView, id);
      if (ivSeal == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCondition;
      TextView tvCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCondition == null) {
        break missingId;
      }

      id = R.id.tvCouponStatus;
      TextView tvCouponStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponStatus == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvMaxDisAmount;
      RichTextView tvMaxDisAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxDisAmount == null) {
        break missingId;
      }

      id = R.id.tvUsableRange;
      TextView tvUsableRange = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableRange == null) {
        break missingId;
      }

      id = R.id.tvUsableTimeRange;
      TextView tvUsableTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvUsableTimeRange == null) {
        break missingId;
      }

      id = R.id.tvUseNow;
      TextView tvUseNow = ViewBindings.findChildViewById(rootView, id);
      if (tvUseNow == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout, matching getRoot's
      // return type.
      return new CellCouponListItemBinding((ConstraintLayout) rootView, gSeal, glCrossLine,
          ivCouponBg, ivRmb, ivSeal, rbCheck, tvAmount, tvCondition, tvCouponStatus, tvDiscount,
          tvMaxDisAmount, tvUsableRange, tvUsableTimeRange, tvUseNow);
    }
    // Converts the numeric id into a readable resource name of the form package:id/entry, so the
    // message says which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
