/*
 * Binds the cell_virtual_order_number_and_times layout and exposes 26 required children under a
 * ConstraintLayout root. The children are an auto-scaling order-number view, five ConstraintLayout
 * Groups, nineteen TextViews (mostly value and label pairs) and a nested binding for the
 * vPartingLine child. Both inflate overloads end in bind, which resolves the children in a fixed
 * order. It builds the nested binding last and throws on the first missing ID, so an instance is
 * either complete or never created. Callers typically fill the value fields and switch whole rows
 * on or off through the Group fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;

public final class CellVirtualOrderNumberAndTimesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * AutoScaleTextView is a project widget; the lookup only checks the ID, and the assignment's
   * cast checks the class.
   */
  @NonNull
  public final AutoScaleTextView atvOrderNo;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so one call can
   * show or hide a whole row. Its label and value TextViews are still bound separately below.
   */
  @NonNull
  public final Group gCouponAmount;

  @NonNull
  public final Group gFinishedTime;

  @NonNull
  public final Group gPayTimeInfo;

  @NonNull
  public final Group gPointsDiscount;

  @NonNull
  public final Group gRefundAmount;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponAmountLabel;

  @NonNull
  public final TextView tvFinishedTime;

  @NonNull
  public final TextView tvFinishedTimeLabel;

  @NonNull
  public final TextView tvOrderInfoLabel;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLabel;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountLabel;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTimeLabel;

  @NonNull
  public final TextView tvPointsDiscount;

  @NonNull
  public final TextView tvPointsDiscountLabel;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundAmountLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountLabel;

  /**
   * Held as a nested binding rather than a View, so callers reach the parting line's own children
   * through it; its root is the view found under R.id.vPartingLine.
   */
  @NonNull
  public final CommonListPartingLineBinding vPartingLine;

  /**
   * Parameters follow the same order as the lookups in bind: the order-number view, the Groups,
   * the TextViews, and the nested binding last.
   */
  private CellVirtualOrderNumberAndTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScaleTextView atvOrderNo, @NonNull Group gCouponAmount,
      @NonNull Group gFinishedTime, @NonNull Group gPayTimeInfo, @NonNull Group gPointsDiscount,
      @NonNull Group gRefundAmount, @NonNull TextView tvCopy, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvCouponAmountLabel, @NonNull TextView tvFinishedTime,
      @NonNull TextView tvFinishedTimeLabel, @NonNull TextView tvOrderInfoLabel,
      @NonNull TextView tvOrderNoLabel, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeLabel, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayAmountLabel, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeLabel, @NonNull TextView tvPointsDiscount,
      @NonNull TextView tvPointsDiscountLabel, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundAmountLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountLabel, @NonNull CommonListPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.atvOrderNo = atvOrderNo;
    this.gCouponAmount = gCouponAmount;
    this.gFinishedTime = gFinishedTime;
    this.gPayTimeInfo = gPayTimeInfo;
    this.gPointsDiscount = gPointsDiscount;
    this.gRefundAmount = gRefundAmount;
    this.tvCopy = tvCopy;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponAmountLabel = tvCouponAmountLabel;
    this.tvFinishedTime = tvFinishedTime;
    this.tvFinishedTimeLabel = tvFinishedTimeLabel;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountLabel = tvPayAmountLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvPointsDiscountLabel = tvPointsDiscountLabel;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountLabel = tvRefundAmountLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVirtualOrderNumberAndTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVirtualOrderNumberAndTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the parent only supplies layout params. addView does
    // the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_virtual_order_number_and_times, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVirtualOrderNumberAndTimesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in a fixed order, which decides which ID the error names. atvOrderNo comes
      // first, then the Groups, then the TextViews, with vPartingLine last.
      id = R.id.atvOrderNo;
      AutoScaleTextView atvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderNo == null) {
        break missingId;
      }

      // Only the Group itself must exist; bind does not check the views the Group references.
      id = R.id.gCouponAmount;
      Group gCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (gCouponAmount == null) {
        break missingId;
      }

      id = R.id.gFinishedTime;
      Group gFinishedTime = ViewBindings.findChildViewById(rootView, id);
      if (gFinishedTime == null) {
        break missingId;
      }

      id = R.id.gPayTimeInfo;
      Group gPayTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (gPayTimeInfo == null) {
        break missingId;
      }

      id = R.id.gPointsDiscount;
      Group gPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gPointsDiscount == null) {
        break missingId;
      }

      id = R.id.gRefundAmount;
      Group gRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (gRefundAmount == null) {
        break missingId;
      }

      // From here the TextViews are checked in alphabetical order. If tvCopy and tvPayTime are
      // both missing, only tvCopy is reported.
      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvCouponAmountLabel;
      TextView tvCouponAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvFinishedTime;
      TextView tvFinishedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedTime == null) {
        break missingId;
      }

      id = R.id.tvFinishedTimeLabel;
      TextView tvFinishedTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderInfoLabel;
      TextView tvOrderInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfoLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderNoLabel;
      TextView tvOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeLabel;
      TextView tvOrderTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountLabel;
      TextView tvPayAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayTimeLabel;
      TextView tvPayTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvPointsDiscount;
      TextView tvPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDiscount == null) {
        break missingId;
      }

      id = R.id.tvPointsDiscountLabel;
      TextView tvPointsDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDiscountLabel == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountLabel;
      TextView tvRefundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountLabel;
      TextView tvTotalAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountLabel == null) {
        break missingId;
      }

      // Looked up as a plain View because it becomes the root handed to the nested bind below, not
      // a field of its own.
      id = R.id.vPartingLine;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Runs only after every other child was found. An exception thrown by the nested bind is not
      // caught here and reaches the caller without the missingId message.
      CommonListPartingLineBinding binding_vPartingLine = CommonListPartingLineBinding.bind(vPartingLine);

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new CellVirtualOrderNumberAndTimesBinding((ConstraintLayout) rootView, atvOrderNo,
          gCouponAmount, gFinishedTime, gPayTimeInfo, gPointsDiscount, gRefundAmount, tvCopy,
          tvCouponAmount, tvCouponAmountLabel, tvFinishedTime, tvFinishedTimeLabel, tvOrderInfoLabel,
          tvOrderNoLabel, tvOrderTime, tvOrderTimeLabel, tvPayAmount, tvPayAmountLabel, tvPayTime,
          tvPayTimeLabel, tvPointsDiscount, tvPointsDiscountLabel, tvRefundAmount, tvRefundAmountLabel,
          tvTotalAmount, tvTotalAmountLabel, binding_vPartingLine);
    }
    // getResourceName turns the failed numeric ID back into its resource name, so the message
    // shows a readable identifier and not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
