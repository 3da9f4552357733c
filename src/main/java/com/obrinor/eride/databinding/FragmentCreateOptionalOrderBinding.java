/*
 * Binds the fragment_create_optional_order layout, whose root is a LinearLayout, to public fields
 * for its form rows, price and deposit texts, rich texts, an image, a constraint Group and two
 * included layouts. Code obtains an instance through inflate, which creates the view tree and
 * delegates to bind, or by calling bind on an existing tree. bind checks every required child in a
 * fixed order and either builds the binding with all of them or throws for the first one missing.
 * The two included layouts are wrapped in their own binding types, so their inner views are
 * reached through footer and vCouponParting.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.formview.FormView;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

/**
 * Every field is final and non-null, set once by the private constructor. A child added to the
 * layout therefore needs a field, a constructor parameter, an assignment and a lookup in bind, all
 * kept together.
 */
public final class FragmentCreateOptionalOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDepositAmountContainer;

  /**
   * Holds the binding of the included footer layout, not the footer View itself. The footer's own
   * children are reached through this object.
   */
  @NonNull
  public final LayoutCarOptionalFooterBinding footer;

  @NonNull
  public final FormView fvBuyerMobile;

  @NonNull
  public final FormView fvBuyerName;

  @NonNull
  public final FormView fvCoupon;

  @NonNull
  public final FormView fvPoints;

  @NonNull
  public final FormView fvStore;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references, so
   * those views can be shown or hidden through this one field.
   */
  @NonNull
  public final Group gPreSellInfo;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final RichTextView rtvPreSellAgreement;

  @NonNull
  public final RichTextView tvCouponTips;

  @NonNull
  public final TextView tvDepositAmount;

  @NonNull
  public final TextView tvDepositLabel;

  @NonNull
  public final TextView tvFinalPaymentAmount;

  @NonNull
  public final TextView tvFinalPaymentLabel;

  @NonNull
  public final TextView tvLatestDeliveryTime;

  @NonNull
  public final TextView tvMakeReserveTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReserveInfo;

  @NonNull
  public final TextView tvReserveType;

  @NonNull
  public final TextView tvSelectedParts;

  /**
   * Like footer, an included layout exposed as its binding rather than as a View.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vCouponParting;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vHeaderUnder;

  @NonNull
  public final View vOptionalCreateOrderHeaderBg;

  private FragmentCreateOptionalOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDepositAmountContainer, @NonNull LayoutCarOptionalFooterBinding footer,
      @NonNull FormView fvBuyerMobile, @NonNull FormView fvBuyerName, @NonNull FormView fvCoupon,
      @NonNull FormView fvPoints, @NonNull FormView fvStore, @NonNull Group gPreSellInfo,
      @NonNull AppCompatImageView ivCarImage, @NonNull RichTextView rtvPreSellAgreement,
      @NonNull RichTextView tvCouponTips, @NonNull TextView tvDepositAmount,
      @NonNull TextView tvDepositLabel, @NonNull TextView tvFinalPaymentAmount,
      @NonNull TextView tvFinalPaymentLabel, @NonNull TextView tvLatestDeliveryTime,
      @NonNull TextView tvMakeReserveTip, @NonNull TextView tvProductName,
      @NonNull TextView tvReserveInfo, @NonNull TextView tvReserveType,
      @NonNull TextView tvSelectedParts, @NonNull CommonHorizontalPartingLineBinding vCouponParting,
      @NonNull View vHeaderUnder, @NonNull View vOptionalCreateOrderHeaderBg) {
    this.rootView = rootView;
    this.clDepositAmountContainer = clDepositAmountContainer;
    this.footer = footer;
    this.fvBuyerMobile = fvBuyerMobile;
    this.fvBuyerName = fvBuyerName;
    this.fvCoupon = fvCoupon;
    this.fvPoints = fvPoints;
    this.fvStore = fvStore;
    this.gPreSellInfo = gPreSellInfo;
    this.ivCarImage = ivCarImage;
    this.rtvPreSellAgreement = rtvPreSellAgreement;
    this.tvCouponTips = tvCouponTips;
    this.tvDepositAmount = tvDepositAmount;
    this.tvDepositLabel = tvDepositLabel;
    this.tvFinalPaymentAmount = tvFinalPaymentAmount;
    this.tvFinalPaymentLabel = tvFinalPaymentLabel;
    this.tvLatestDeliveryTime = tvLatestDeliveryTime;
    this.tvMakeReserveTip = tvMakeReserveTip;
    this.tvProductName = tvProductName;
    this.tvReserveInfo = tvReserveInfo;
    this.tvReserveType = tvReserveType;
    this.tvSelectedParts = tvSelectedParts;
    this.vCouponParting = vCouponParting;
    this.vHeaderUnder = vHeaderUnder;
    this.vOptionalCreateOrderHeaderBg = vOptionalCreateOrderHeaderBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflater ignores the root's layout_ attributes and
   * nothing is attached.
   */
  @NonNull
  public static FragmentCreateOptionalOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateOptionalOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but without attaching, so layout parameters come from parent while the
    // add below happens only when requested. attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_optional_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateOptionalOrderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // If any lookup returns null, the break skips the return and leaves id set to that child's id.
    // For example, if fvPoints was found but fvStore is missing, R.id.fvStore goes to the message
    // below.
    missingId: {
      id = R.id.clDepositAmountContainer;
      // findChildViewById searches the views under rootView, not rootView itself, and returns null
      // rather than throwing when no match exists.
      ConstraintLayout clDepositAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDepositAmountContainer == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer is checked for null first and only then wrapped, so a missing footer is
      // reported by this method with its id. The wrapped binding replaces the raw View in the
      // constructor call.
      LayoutCarOptionalFooterBinding binding_footer = LayoutCarOptionalFooterBinding.bind(footer);

      id = R.id.fvBuyerMobile;
      FormView fvBuyerMobile = ViewBindings.findChildViewById(rootView, id);
      if (fvBuyerMobile == null) {
        break missingId;
      }

      id = R.id.fvBuyerName;
      FormView fvBuyerName = ViewBindings.findChildViewById(rootView, id);
      if (fvBuyerName == null) {
        break missingId;
      }

      id = R.id.fvCoupon;
      FormView fvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (fvCoupon == null) {
        break missingId;
      }

      id = R.id.fvPoints;
      FormView fvPoints = ViewBindings.findChildViewById(rootView, id);
      if (fvPoints == null) {
        break missingId;
      }

      id = R.id.fvStore;
      FormView fvStore = ViewBindings.findChildViewById(rootView, id);
      if (fvStore == null) {
        break missingId;
      }

      id = R.id.gPreSellInfo;
      Group gPreSellInfo = ViewBindings.findChildViewById(rootView, id);
      if (gPreSellInfo == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.rtvPreSellAgreement;
      RichTextView rtvPreSellAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rtvPreSellAgreement == null) {
        break missingId;
      }

      id = R.id.tvCouponTips;
      RichTextView tvCouponTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTips == null) {
        break missingId;
      }

      id = R.id.tvDepositAmount;
      TextView tvDepositAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositAmount == null) {
        break missingId;
      }

      id = R.id.tvDepositLabel;
      TextView tvDepositLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositLabel == null) {
        break missingId;
      }

      id = R.id.tvFinalPaymentAmount;
      TextView tvFinalPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvFinalPaymentLabel;
      TextView tvFinalPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvLatestDeliveryTime;
      TextView tvLatestDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvMakeReserveTip;
      TextView tvMakeReserveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeReserveTip == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvReserveInfo;
      TextView tvReserveInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveInfo == null) {
        break missingId;
      }

      id = R.id.tvReserveType;
      TextView tvReserveType = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveType == null) {
        break missingId;
      }

      id = R.id.tvSelectedParts;
      TextView tvSelectedParts = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedParts == null) {
        break missingId;
      }

      id = R.id.vCouponParting;
      View vCouponParting = ViewBindings.findChildViewById(rootView, id);
      if (vCouponParting == null) {
        break missingId;
      }
      // Same pattern as the footer: bound immediately after the null check, before the later
      // lookups run.
      CommonHorizontalPartingLineBinding binding_vCouponParting = CommonHorizontalPartingLineBinding.bind(vCouponParting);

      id = R.id.vHeaderUnder;
      View vHeaderUnder = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderUnder == null) {
        break missingId;
      }

      id = R.id.vOptionalCreateOrderHeaderBg;
      View vOptionalCreateOrderHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vOptionalCreateOrderHeaderBg == null) {
        break missingId;
      }

      // Reached only when all children were found. The cast requires the root to be a
      // LinearLayout, matching the return type of getRoot.
      return new FragmentCreateOptionalOrderBinding((LinearLayout) rootView,
          clDepositAmountContainer, binding_footer, fvBuyerMobile, fvBuyerName, fvCoupon, fvPoints,
          fvStore, gPreSellInfo, ivCarImage, rtvPreSellAgreement, tvCouponTips, tvDepositAmount,
          tvDepositLabel, tvFinalPaymentAmount, tvFinalPaymentLabel, tvLatestDeliveryTime,
          tvMakeReserveTip, tvProductName, tvReserveInfo, tvReserveType, tvSelectedParts,
          binding_vCouponParting, vHeaderUnder, vOptionalCreateOrderHeaderBg);
    }
    // Reported as a NullPointerException whose message carries the resource name, such as one
    // ending in id/fvCoupon when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
