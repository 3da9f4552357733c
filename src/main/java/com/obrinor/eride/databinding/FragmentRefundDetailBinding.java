/*
 * Binds the views of the refund detail layout to typed fields, so callers can reach 28 children
 * without looking each one up. inflate builds the view tree with a LayoutInflater and passes it to
 * bind, or a caller can pass an already built tree straight to bind. bind looks up every required
 * child by id in a fixed order. It then either returns one instance holding them all or throws,
 * naming the first id it could not find. Once built, an instance only hands out the stored
 * references and keeps no other state.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

/**
 * The constructor is private, so instances exist only through bind, and every field below has
 * passed a null check before it is stored.
 */
public final class FragmentRefundDetailBinding implements ViewBinding {
  /**
   * The root of the tree is exposed only through getRoot. bind casts it to LinearLayout, so a tree
   * whose root is another type fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final Group gProgressNode2;

  /**
   * Both LinearLayout fields are containers rather than leaf views, so callers can act on them as
   * a whole while the TextViews inside are reached through their own fields.
   */
  @NonNull
  public final LinearLayout llExpressBillInfo;

  @NonNull
  public final LinearLayout llSalesReturnAddress;

  @NonNull
  public final ProgressBar pbRefundProgress;

  @NonNull
  public final TextView tvContactMobile;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCurrentStatus;

  @NonNull
  public final TextView tvExpressBillNo;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvRefundFeedback;

  @NonNull
  public final TextView tvRefundFeedbackContent;

  /**
   * There are three numbered sets, tvRefundNodeN, tvRefundNodeStatusN and tvStatusTimeN for N from
   * 1 to 3, and they are plain separate fields. Nothing here groups them, so code that walks the
   * steps must name each field itself.
   */
  @NonNull
  public final TextView tvRefundNode1;

  @NonNull
  public final TextView tvRefundNode2;

  @NonNull
  public final TextView tvRefundNode3;

  @NonNull
  public final TextView tvRefundNodeStatus1;

  @NonNull
  public final TextView tvRefundNodeStatus2;

  @NonNull
  public final TextView tvRefundNodeStatus3;

  @NonNull
  public final TextView tvRefundProgressTip;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundType;

  @NonNull
  public final TextView tvSalesReturnAddress;

  @NonNull
  public final TextView tvStatusTime1;

  @NonNull
  public final TextView tvStatusTime2;

  @NonNull
  public final TextView tvStatusTime3;

  /**
   * Stores each reference unchanged. The arguments arrive in the order bind finds them, so adding
   * a view means keeping the field, this parameter list and the call in bind in step.
   */
  private FragmentRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOperation, @NonNull Group gProgressNode2,
      @NonNull LinearLayout llExpressBillInfo, @NonNull LinearLayout llSalesReturnAddress,
      @NonNull ProgressBar pbRefundProgress, @NonNull TextView tvContactMobile,
      @NonNull TextView tvCopy, @NonNull TextView tvCurrentStatus, @NonNull TextView tvExpressBillNo,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvReceiver,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvRefundFeedback,
      @NonNull TextView tvRefundFeedbackContent, @NonNull TextView tvRefundNode1,
      @NonNull TextView tvRefundNode2, @NonNull TextView tvRefundNode3,
      @NonNull TextView tvRefundNodeStatus1, @NonNull TextView tvRefundNodeStatus2,
      @NonNull TextView tvRefundNodeStatus3, @NonNull TextView tvRefundProgressTip,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundType,
      @NonNull TextView tvSalesReturnAddress, @NonNull TextView tvStatusTime1,
      @NonNull TextView tvStatusTime2, @NonNull TextView tvStatusTime3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOperation = btnOperation;
    this.gProgressNode2 = gProgressNode2;
    this.llExpressBillInfo = llExpressBillInfo;
    this.llSalesReturnAddress = llSalesReturnAddress;
    this.pbRefundProgress = pbRefundProgress;
    this.tvContactMobile = tvContactMobile;
    this.tvCopy = tvCopy;
    this.tvCurrentStatus = tvCurrentStatus;
    this.tvExpressBillNo = tvExpressBillNo;
    this.tvExpressCompany = tvExpressCompany;
    this.tvReceiver = tvReceiver;
    this.tvRefundAmount = tvRefundAmount;
    this.tvRefundFeedback = tvRefundFeedback;
    this.tvRefundFeedbackContent = tvRefundFeedbackContent;
    this.tvRefundNode1 = tvRefundNode1;
    this.tvRefundNode2 = tvRefundNode2;
    this.tvRefundNode3 = tvRefundNode3;
    this.tvRefundNodeStatus1 = tvRefundNodeStatus1;
    this.tvRefundNodeStatus2 = tvRefundNodeStatus2;
    this.tvRefundNodeStatus3 = tvRefundNodeStatus3;
    this.tvRefundProgressTip = tvRefundProgressTip;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundType = tvRefundType;
    this.tvSalesReturnAddress = tvSalesReturnAddress;
    this.tvStatusTime1 = tvStatusTime1;
    this.tvStatusTime2 = tvStatusTime2;
    this.tvStatusTime3 = tvStatusTime3;
  }

  /**
   * Returns the same root instance on every call, typed as LinearLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root's layout attributes get no parent to resolve
   * against and it is attached nowhere, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. The parent, when given, supplies layout params
   * for the root, and attachToParent decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that this call returns the layout's own root. With true,
    // LayoutInflater would return parent, and bind would receive and cast the parent instead.
    View root = inflater.inflate(R.layout.fragment_refund_detail, parent, false);
    // Attachment is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException here, so callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, freshly inflated or already on screen, and returns a
   * new instance on each call. Lookups run in field order and stop at the first miss, so one run
   * reports at most one missing id even when several are absent.
   */
  @NonNull
  public static FragmentRefundDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every miss jumps past the return to the shared throw below. id is assigned just before each
    // lookup, so it still names the view that failed.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      // findChildViewById matches the Group by id like any other view, so it is as required as the
      // TextViews; a layout without it makes bind throw here.
      id = R.id.gProgressNode2;
      Group gProgressNode2 = ViewBindings.findChildViewById(rootView, id);
      if (gProgressNode2 == null) {
        break missingId;
      }

      id = R.id.llExpressBillInfo;
      LinearLayout llExpressBillInfo = ViewBindings.findChildViewById(rootView, id);
      if (llExpressBillInfo == null) {
        break missingId;
      }

      id = R.id.llSalesReturnAddress;
      LinearLayout llSalesReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (llSalesReturnAddress == null) {
        break missingId;
      }

      id = R.id.pbRefundProgress;
      ProgressBar pbRefundProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbRefundProgress == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      TextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCurrentStatus;
      TextView tvCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentStatus == null) {
        break missingId;
      }

      id = R.id.tvExpressBillNo;
      TextView tvExpressBillNo = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressBillNo == null) {
        break missingId;
      }

      id = R.id.tvExpressCompany;
      TextView tvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tvReceiver;
      TextView tvReceiver = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tvRefundAmount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tvRefundFeedback;
      TextView tvRefundFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFeedback == null) {
        break missingId;
      }

      id = R.id.tvRefundFeedbackContent;
      TextView tvRefundFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvRefundNode1;
      TextView tvRefundNode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNode1 == null) {
        break missingId;
      }

      id = R.id.tvRefundNode2;
      TextView tvRefundNode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNode2 == null) {
        break missingId;
      }

      id = R.id.tvRefundNode3;
      TextView tvRefundNode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNode3 == null) {
        break missingId;
      }

      id = R.id.tvRefundNodeStatus1;
      TextView tvRefundNodeStatus1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNodeStatus1 == null) {
        break missingId;
      }

      id = R.id.tvRefundNodeStatus2;
      TextView tvRefundNodeStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNodeStatus2 == null) {
        break missingId;
      }

      id = R.id.tvRefundNodeStatus3;
      TextView tvRefundNodeStatus3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundNodeStatus3 == null) {
        break missingId;
      }

      id = R.id.tvRefundProgressTip;
      TextView tvRefundProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundProgressTip == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvRefundType;
      TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundType == null) {
        break missingId;
      }

      id = R.id.tvSalesReturnAddress;
      TextView tvSalesReturnAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesReturnAddress == null) {
        break missingId;
      }

      id = R.id.tvStatusTime1;
      TextView tvStatusTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime1 == null) {
        break missingId;
      }

      id = R.id.tvStatusTime2;
      TextView tvStatusTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime2 == null) {
        break missingId;
      }

      id = R.id.tvStatusTime3;
      TextView tvStatusTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime3 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast of rootView is the one step
      // not checked above.
      return new FragmentRefundDetailBinding((LinearLayout) rootView, btnCancel, btnOperation,
          gProgressNode2, llExpressBillInfo, llSalesReturnAddress, pbRefundProgress,
          tvContactMobile, tvCopy, tvCurrentStatus, tvExpressBillNo, tvExpressCompany, tvReceiver,
          tvRefundAmount, tvRefundFeedback, tvRefundFeedbackContent, tvRefundNode1, tvRefundNode2,
          tvRefundNode3, tvRefundNodeStatus1, tvRefundNodeStatus2, tvRefundNodeStatus3,
          tvRefundProgressTip, tvRefundReason, tvRefundType, tvSalesReturnAddress, tvStatusTime1,
          tvStatusTime2, tvStatusTime3);
    }
    // Converts the numeric id back to its resource name, in package:type/entry form, so the
    // message names the view. For example, a layout lacking tvCopy stops at the eighth lookup and
    // the message ends with id/tvCopy.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing instead of returning null, so callers never receive a
    // partly filled binding and the @NonNull return holds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
