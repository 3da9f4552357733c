/*
 * Connects the views of the fragment_apply_for_refund layout to typed public fields, so callers
 * can reach them without their own lookups. Both inflate overloads build the view tree and pass
 * its root to bind. bind resolves every id under that root and only then calls the private
 * constructor, so an instance never exists with an unresolved field. The first id that cannot be
 * found ends binding with a NullPointerException naming that id's resource. The clOrderSkuInfo
 * entry is an included layout, exposed as a CellOrderSkuInfoBinding rather than a view, and the
 * layout root must be a LinearLayout because bind casts it to one.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.NumberEditView;

/**
 * Fragment页面的布局文件绑定类
 */
public final class FragmentApplyForRefundBinding implements ViewBinding {
  /**
   * Root of the whole layout, kept private and reached through getRoot; it is the same object that
   * was given to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommitApply;

  @NonNull
  public final ConstraintLayout clOnlyRefund;

  /**
   * Holds a nested binding for the included order sku block rather than a view; that block's own
   * views are reached through this object's fields.
   */
  @NonNull
  public final CellOrderSkuInfoBinding clOrderSkuInfo;

  @NonNull
  public final ConstraintLayout clRefund;

  @NonNull
  public final ConstraintLayout clRemark;

  @NonNull
  public final AppCompatEditText etRefundAmount;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivOnlyRefundIcon;

  @NonNull
  public final AppCompatImageView ivRefundIcon;

  @NonNull
  public final AppCompatImageView ivRemarkImage1;

  @NonNull
  public final AppCompatImageView ivRemarkImage2;

  @NonNull
  public final AppCompatImageView ivRemarkImage3;

  @NonNull
  public final LinearLayout llCommodityCount;

  @NonNull
  public final LinearLayout llRefundInfo;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final NumberEditView nevNumber;

  @NonNull
  public final RadioButton rbOnlyRefundCheck;

  @NonNull
  public final RadioButton rbRefundCheck;

  @NonNull
  public final TextView tvOnlyRefundTip;

  @NonNull
  public final TextView tvOnlyRefundTitle;

  @NonNull
  public final TextView tvRefundAmountLabel;

  @NonNull
  public final TextView tvRefundAmountTip;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTip;

  @NonNull
  public final TextView tvRefundTitle;

  @NonNull
  public final TextView tvRemarkContent;

  @NonNull
  public final TextView tvRemarkDescLabel;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and checks
   * nothing, relying on bind to have found every one.
   */
  private FragmentApplyForRefundBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommitApply,
      @NonNull ConstraintLayout clOnlyRefund, @NonNull CellOrderSkuInfoBinding clOrderSkuInfo,
      @NonNull ConstraintLayout clRefund, @NonNull ConstraintLayout clRemark,
      @NonNull AppCompatEditText etRefundAmount, @NonNull AppCompatImageView ivArrow,
      @NonNull AppCompatImageView ivOnlyRefundIcon, @NonNull AppCompatImageView ivRefundIcon,
      @NonNull AppCompatImageView ivRemarkImage1, @NonNull AppCompatImageView ivRemarkImage2,
      @NonNull AppCompatImageView ivRemarkImage3, @NonNull LinearLayout llCommodityCount,
      @NonNull LinearLayout llRefundInfo, @NonNull LinearLayout llRefundReason,
      @NonNull NumberEditView nevNumber, @NonNull RadioButton rbOnlyRefundCheck,
      @NonNull RadioButton rbRefundCheck, @NonNull TextView tvOnlyRefundTip,
      @NonNull TextView tvOnlyRefundTitle, @NonNull TextView tvRefundAmountLabel,
      @NonNull TextView tvRefundAmountTip, @NonNull TextView tvRefundReason,
      @NonNull TextView tvRefundTip, @NonNull TextView tvRefundTitle,
      @NonNull TextView tvRemarkContent, @NonNull TextView tvRemarkDescLabel) {
    this.rootView = rootView;
    this.btnCommitApply = btnCommitApply;
    this.clOnlyRefund = clOnlyRefund;
    this.clOrderSkuInfo = clOrderSkuInfo;
    this.clRefund = clRefund;
    this.clRemark = clRemark;
    this.etRefundAmount = etRefundAmount;
    this.ivArrow = ivArrow;
    this.ivOnlyRefundIcon = ivOnlyRefundIcon;
    this.ivRefundIcon = ivRefundIcon;
    this.ivRemarkImage1 = ivRemarkImage1;
    this.ivRemarkImage2 = ivRemarkImage2;
    this.ivRemarkImage3 = ivRemarkImage3;
    this.llCommodityCount = llCommodityCount;
    this.llRefundInfo = llRefundInfo;
    this.llRefundReason = llRefundReason;
    this.nevNumber = nevNumber;
    this.rbOnlyRefundCheck = rbOnlyRefundCheck;
    this.rbRefundCheck = rbRefundCheck;
    this.tvOnlyRefundTip = tvOnlyRefundTip;
    this.tvOnlyRefundTitle = tvOnlyRefundTitle;
    this.tvRefundAmountLabel = tvRefundAmountLabel;
    this.tvRefundAmountTip = tvRefundAmountTip;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTip = tvRefundTip;
    this.tvRefundTitle = tvRefundTitle;
    this.tvRemarkContent = tvRemarkContent;
    this.tvRemarkDescLabel = tvRemarkDescLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; every public view field below lives somewhere
    // inside this tree.
    return rootView;
  }

  @NonNull
  public static FragmentApplyForRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root's layout_ attributes have no parent to resolve
    // against and LayoutInflater drops them; use the three-argument form when those attributes
    // matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyForRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach, so that inflate
    // returns the layout root itself rather than the parent; the parent still supplies
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_apply_for_refund, parent, false);
    // When attachToParent is true the parent must be non-null; otherwise addView is called on null
    // and a NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view cannot be found the exception is
    // thrown while the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentApplyForRefundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before searching for it, so a break leaves id holding exactly the
    // resource that failed. The checks follow the field order, so if both ivArrow and tvRefundTip
    // were absent, only ivArrow would be reported. findChildViewById searches the descendants of
    // rootView.
    missingId: {
      id = R.id.btnCommitApply;
      Button btnCommitApply = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitApply == null) {
        break missingId;
      }

      id = R.id.clOnlyRefund;
      ConstraintLayout clOnlyRefund = ViewBindings.findChildViewById(rootView, id);
      if (clOnlyRefund == null) {
        break missingId;
      }

      id = R.id.clOrderSkuInfo;
      // Looked up as a plain View because it is the root of an included layout; this block checks
      // only the include's own id.
      View clOrderSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderSkuInfo == null) {
        break missingId;
      }
      // The included views are resolved by CellOrderSkuInfoBinding.bind, not by the labelled
      // block, so their ids never reach the message thrown at the end of this method.
      CellOrderSkuInfoBinding binding_clOrderSkuInfo = CellOrderSkuInfoBinding.bind(clOrderSkuInfo);

      id = R.id.clRefund;
      ConstraintLayout clRefund = ViewBindings.findChildViewById(rootView, id);
      if (clRefund == null) {
        break missingId;
      }

      id = R.id.clRemark;
      ConstraintLayout clRemark = ViewBindings.findChildViewById(rootView, id);
      if (clRemark == null) {
        break missingId;
      }

      id = R.id.etRefundAmount;
      AppCompatEditText etRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (etRefundAmount == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivOnlyRefundIcon;
      AppCompatImageView ivOnlyRefundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlyRefundIcon == null) {
        break missingId;
      }

      id = R.id.ivRefundIcon;
      AppCompatImageView ivRefundIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRefundIcon == null) {
        break missingId;
      }

      id = R.id.ivRemarkImage1;
      AppCompatImageView ivRemarkImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkImage1 == null) {
        break missingId;
      }

      id = R.id.ivRemarkImage2;
      AppCompatImageView ivRemarkImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkImage2 == null) {
        break missingId;
      }

      id = R.id.ivRemarkImage3;
      AppCompatImageView ivRemarkImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRemarkImage3 == null) {
        break missingId;
      }

      id = R.id.llCommodityCount;
      LinearLayout llCommodityCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommodityCount == null) {
        break missingId;
      }

      id = R.id.llRefundInfo;
      LinearLayout llRefundInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRefundInfo == null) {
        break missingId;
      }

      id = R.id.llRefundReason;
      LinearLayout llRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (llRefundReason == null) {
        break missingId;
      }

      id = R.id.nevNumber;
      // The generic lookup casts to the declared type of the local, so a view with this id that is
      // not a NumberEditView throws ClassCastException here rather than breaking out of the block.
      NumberEditView nevNumber = ViewBindings.findChildViewById(rootView, id);
      if (nevNumber == null) {
        break missingId;
      }

      id = R.id.rbOnlyRefundCheck;
      RadioButton rbOnlyRefundCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbOnlyRefundCheck == null) {
        break missingId;
      }

      id = R.id.rbRefundCheck;
      RadioButton rbRefundCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbRefundCheck == null) {
        break missingId;
      }

      id = R.id.tvOnlyRefundTip;
      TextView tvOnlyRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyRefundTip == null) {
        break missingId;
      }

      id = R.id.tvOnlyRefundTitle;
      TextView tvOnlyRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountLabel;
      TextView tvRefundAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvRefundAmountTip;
      TextView tvRefundAmountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmountTip == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvRefundTip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      id = R.id.tvRefundTitle;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvRemarkContent;
      TextView tvRemarkContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkContent == null) {
        break missingId;
      }

      id = R.id.tvRemarkDescLabel;
      TextView tvRemarkDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkDescLabel == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeeded; the cast requires the layout root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new FragmentApplyForRefundBinding((LinearLayout) rootView, btnCommitApply,
          clOnlyRefund, binding_clOrderSkuInfo, clRefund, clRemark, etRefundAmount, ivArrow,
          ivOnlyRefundIcon, ivRefundIcon, ivRemarkImage1, ivRemarkImage2, ivRemarkImage3,
          llCommodityCount, llRefundInfo, llRefundReason, nevNumber, rbOnlyRefundCheck,
          rbRefundCheck, tvOnlyRefundTip, tvOnlyRefundTitle, tvRefundAmountLabel,
          tvRefundAmountTip, tvRefundReason, tvRefundTip, tvRefundTitle, tvRemarkContent,
          tvRemarkDescLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form, so an absent tvRefundTip yields a message ending in id/tvRefundTip.
    // If the id itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that want to handle a mismatch between layout
    // and binding must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
