/*
 * Turns the cell_order_number_and_times layout into one object that holds a direct reference to
 * each child view that has an id, so callers can fill in order numbers, times and amounts without
 * calling findViewById again. The inflate overloads build the view tree and then pass its root to
 * bind. bind looks up every required id in a fixed order and stops at the first one it cannot
 * find. The two parting-line children are wrapped in their own binding objects instead of being
 * kept as plain views. Once construction succeeds, every public field is final and non-null and
 * points into the tree under getRoot.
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

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;

public final class CellOrderNumberAndTimesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is the same object that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind requires the view with this id to be an AutoScaleTextView. The generic lookup result is
   * cast where it is assigned, so a view of another class fails with ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  public final AutoScaleTextView atvOrderNo;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references in the layout, so the g* fields let a caller show or hide several views at once
   * instead of toggling each TextView.
   */
  @NonNull
  public final Group gDeliveryTimeInfo;

  @NonNull
  public final Group gExpressFee;

  @NonNull
  public final Group gFinishedTime;

  @NonNull
  public final Group gPayTimeInfo;

  @NonNull
  public final Group gPointsDiscount;

  @NonNull
  public final Group gPreSell;

  @NonNull
  public final Group gRefundAmount;

  @NonNull
  public final Group gStoreDiscount;

  /**
   * Despite the tv prefix in its name, this field is a Group. It is looked up and typed the same
   * way as the other g* fields.
   */
  @NonNull
  public final Group gtvPayFinalPaymentTime;

  @NonNull
  public final TextView tvCopy;

  /**
   * The tv* fields mostly come as a value view and a matching Label view. Each one is looked up on
   * its own, so a layout that lacks only a label still makes bind fail.
   */
  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponAmountLabel;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDeliveryTimeLabel;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositAmountLabel;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressFeeLabel;

  @NonNull
  public final TextView tvFinishedTime;

  @NonNull
  public final TextView tvFinishedTimeLabel;

  @NonNull
  public final TextView tvLatestDeliveryTime;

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
  public final TextView tvPayFinalPaymentTime;

  @NonNull
  public final TextView tvPayFinalPaymentTimeLabel;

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
  public final TextView tvStoreDiscountAmount;

  @NonNull
  public final TextView tvStoreDiscountLabel;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalAmountLabel;

  /**
   * Holds a nested binding rather than a View. The underlying view is reached through that
   * binding's getRoot.
   */
  @NonNull
  public final CommonListPartingLineBinding vPartingLine;

  /**
   * A second nested binding of a type from the uikit library. It is built the same way, from the
   * view that has this id.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLineTime;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every argument
   * has already passed its null check there. It only stores the references and does not change any
   * view.
   */
  private CellOrderNumberAndTimesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoScaleTextView atvOrderNo, @NonNull Group gDeliveryTimeInfo,
      @NonNull Group gExpressFee, @NonNull Group gFinishedTime, @NonNull Group gPayTimeInfo,
      @NonNull Group gPointsDiscount, @NonNull Group gPreSell, @NonNull Group gRefundAmount,
      @NonNull Group gStoreDiscount, @NonNull Group gtvPayFinalPaymentTime, @NonNull TextView tvCopy,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponAmountLabel,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDeliveryTimeLabel,
      @NonNull TextView tvDepositAmount, @NonNull TextView tvDepositAmountLabel,
      @NonNull TextView tvExpressFee, @NonNull TextView tvExpressFeeLabel,
      @NonNull TextView tvFinishedTime, @NonNull TextView tvFinishedTimeLabel,
      @NonNull TextView tvLatestDeliveryTime, @NonNull TextView tvOrderInfoLabel,
      @NonNull TextView tvOrderNoLabel, @NonNull TextView tvOrderTime,
      @NonNull TextView tvOrderTimeLabel, @NonNull TextView tvPayAmount,
      @NonNull TextView tvPayAmountLabel, @NonNull TextView tvPayFinalPaymentTime,
      @NonNull TextView tvPayFinalPaymentTimeLabel, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTimeLabel, @NonNull TextView tvPointsDiscount,
      @NonNull TextView tvPointsDiscountLabel, @NonNull TextView tvRefundAmount,
      @NonNull TextView tvRefundAmountLabel, @NonNull TextView tvStoreDiscountAmount,
      @NonNull TextView tvStoreDiscountLabel, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalAmountLabel, @NonNull CommonListPartingLineBinding vPartingLine,
      @NonNull CommonHorizontalPartingLineBinding vPartingLineTime) {
    this.rootView = rootView;
    this.atvOrderNo = atvOrderNo;
    this.gDeliveryTimeInfo = gDeliveryTimeInfo;
    this.gExpressFee = gExpressFee;
    this.gFinishedTime = gFinishedTime;
    this.gPayTimeInfo = gPayTimeInfo;
    this.gPointsDiscount = gPointsDiscount;
    this.gPreSell = gPreSell;
    this.gRefundAmount = gRefundAmount;
    this.gStoreDiscount = gStoreDiscount;
    this.gtvPayFinalPaymentTime = gtvPayFinalPaymentTime;
    this.tvCopy = tvCopy;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponAmountLabel = tvCouponAmountLabel;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDeliveryTimeLabel = tvDeliveryTimeLabel;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositAmountLabel = tvDepositAmountLabel;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressFeeLabel = tvExpressFeeLabel;
    this.tvFinishedTime = tvFinishedTime;
    this.tvFinishedTimeLabel = tvFinishedTimeLabel;
    this.tvLatestDeliveryTime = tvLatestDeliveryTime;
    this.tvOrderInfoLabel = tvOrderInfoLabel;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLabel = tvOrderTimeLabel;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountLabel = tvPayAmountLabel;
    this.tvPayFinalPaymentTime = tvPayFinalPaymentTime;
    this.tvPayFinalPaymentTimeLabel = tvPayFinalPaymentTimeLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvPointsDiscountLabel = tvPointsDiscountLabel;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundAmountLabel = tvRefundAmountLabel;
    this.tvStoreDiscountAmount = tvStoreDiscountAmount;
    this.tvStoreDiscountLabel = tvStoreDiscountLabel;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountLabel = tvTotalAmountLabel;
    this.vPartingLine = vPartingLine;
    this.vPartingLineTime = vPartingLineTime;
  }

  /**
   * Returns the ConstraintLayout given to bind. Callers add this view to a parent or use it as the
   * content of a screen or list cell.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. Because of that, LayoutInflater ignores the root's layout_* attributes, and
   * the caller must provide layout params when it attaches the view later.
   */
  @NonNull
  public static CellOrderNumberAndTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderNumberAndTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent then only
    // supplies layout params, and inflate returns the inflated root instead of the parent.
    View root = inflater.inflate(R.layout.cell_order_number_and_times, parent, false);
    // Attaching is done here explicitly. If attachToParent is true and parent is null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added. If a lookup fails, the exception is thrown while
    // the view is already attached to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose children carry the ids below, not only on views from inflate. The
   * result is built only if all of them are present.
   */
  @NonNull
  public static CellOrderNumberAndTimesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the order in which the fields are declared. For example, if both gPreSell
      // and tvCopy are missing, the error names gPreSell because its check runs first.
      id = R.id.atvOrderNo;
      // findChildViewById searches within rootView's children. A null result is the only signal
      // that the id is absent.
      AutoScaleTextView atvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (atvOrderNo == null) {
        break missingId;
      }

      // Each step first sets id and then searches. So when a break happens, id always holds the id
      // that could not be found.
      id = R.id.gDeliveryTimeInfo;
      Group gDeliveryTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (gDeliveryTimeInfo == null) {
        break missingId;
      }

      id = R.id.gExpressFee;
      Group gExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (gExpressFee == null) {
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

      id = R.id.gPreSell;
      Group gPreSell = ViewBindings.findChildViewById(rootView, id);
      if (gPreSell == null) {
        break missingId;
      }

      id = R.id.gRefundAmount;
      Group gRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (gRefundAmount == null) {
        break missingId;
      }

      id = R.id.gStoreDiscount;
      Group gStoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (gStoreDiscount == null) {
        break missingId;
      }

      // Typed as Group, like the g* lookups above. A view of another class with this id fails at
      // the cast, not at the null check.
      id = R.id.gtvPayFinalPaymentTime;
      Group gtvPayFinalPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (gtvPayFinalPaymentTime == null) {
        break missingId;
      }

      // From here on, every lookup expects a TextView or one of its subclasses.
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

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTimeLabel;
      TextView tvDeliveryTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvDepositAmountLabel;
      TextView tvDepositAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvExpressFee;
      TextView tvExpressFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tvExpressFeeLabel;
      TextView tvExpressFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressFeeLabel == null) {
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

      id = R.id.tvLatestDeliveryTime;
      TextView tvLatestDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestDeliveryTime == null) {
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

      id = R.id.tvPayFinalPaymentTime;
      TextView tvPayFinalPaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFinalPaymentTime == null) {
        break missingId;
      }

      id = R.id.tvPayFinalPaymentTimeLabel;
      TextView tvPayFinalPaymentTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayFinalPaymentTimeLabel == null) {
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

      id = R.id.tvStoreDiscountAmount;
      TextView tvStoreDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tvStoreDiscountLabel;
      TextView tvStoreDiscountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreDiscountLabel == null) {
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

      // Fetched as a plain View because the nested binding's bind takes a View and resolves its
      // own children.
      id = R.id.vPartingLine;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Wraps the found view before the next lookup runs. Anything the nested bind throws
      // propagates from here, and the later ids are never checked.
      CommonListPartingLineBinding binding_vPartingLine = CommonListPartingLineBinding.bind(vPartingLine);

      // Same pattern for the second parting line, which is bound with the uikit binding class.
      id = R.id.vPartingLineTime;
      View vPartingLineTime = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLineTime == null) {
        break missingId;
      }
      // After this line, every required view has been found.
      CommonHorizontalPartingLineBinding binding_vPartingLineTime = CommonHorizontalPartingLineBinding.bind(vPartingLineTime);

      // Reached only when no check broke out of the block. The root is cast to ConstraintLayout
      // here, so a root of another type throws ClassCastException even though all its children
      // were found.
      return new CellOrderNumberAndTimesBinding((ConstraintLayout) rootView, atvOrderNo,
          gDeliveryTimeInfo, gExpressFee, gFinishedTime, gPayTimeInfo, gPointsDiscount, gPreSell,
          gRefundAmount, gStoreDiscount, gtvPayFinalPaymentTime, tvCopy, tvCouponAmount,
          tvCouponAmountLabel, tvDeliveryTime, tvDeliveryTimeLabel, tvDepositAmount,
          tvDepositAmountLabel, tvExpressFee, tvExpressFeeLabel, tvFinishedTime,
          tvFinishedTimeLabel, tvLatestDeliveryTime, tvOrderInfoLabel, tvOrderNoLabel, tvOrderTime,
          tvOrderTimeLabel, tvPayAmount, tvPayAmountLabel, tvPayFinalPaymentTime,
          tvPayFinalPaymentTimeLabel, tvPayTime, tvPayTimeLabel, tvPointsDiscount,
          tvPointsDiscountLabel, tvRefundAmount, tvRefundAmountLabel, tvStoreDiscountAmount,
          tvStoreDiscountLabel, tvTotalAmount, tvTotalAmountLabel, binding_vPartingLine,
          binding_vPartingLineTime);
    }
    // Reached only by a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the failure as a NullPointerException whose message is the fixed prefix followed by
    // the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
