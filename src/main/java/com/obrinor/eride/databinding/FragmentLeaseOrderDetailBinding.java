/*
 * Holds a typed reference to every id-bearing view in the fragment_lease_order_detail layout,
 * whose outermost view is a ScrollView, so callers can read them as fields instead of repeating
 * lookups. Callers obtain an instance through either inflate overload, which inflates the layout
 * and hands its root to bind, or by calling bind on a view they already have. bind looks up each
 * view in a fixed order and throws on the first one it cannot find. As a result, an instance only
 * exists when every field is set. The fields are final and assigned once by the private
 * constructor, and getRoot returns the ScrollView that every lookup searched.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;
import com.obrinor.eride.widget.FlowLayout;
import com.obrinor.eride.widget.ScaleImageView;

/**
 * As a ViewBinding, its only required method is getRoot; everything else is reached through the
 * public final fields, which never change after construction.
 */
public final class FragmentLeaseOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its type is ScrollView because bind casts the layout root to
   * that class before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardStore;

  @NonNull
  public final CardView cvCarImage;

  @NonNull
  public final FrameLayout fContactStore;

  @NonNull
  public final FrameLayout fNavigationToStore;

  @NonNull
  public final FlowLayout flAdequate;

  @NonNull
  public final FlowLayout flDamageImages;

  @NonNull
  public final AppCompatImageView ivCarImage;

  /**
   * The nine damage image slots are separate fields, not an array, so code filling them must name
   * each one. bind requires all nine, so the count is fixed at nine.
   */
  @NonNull
  public final ScaleImageView ivDamageImage1;

  @NonNull
  public final ScaleImageView ivDamageImage2;

  @NonNull
  public final ScaleImageView ivDamageImage3;

  @NonNull
  public final ScaleImageView ivDamageImage4;

  @NonNull
  public final ScaleImageView ivDamageImage5;

  @NonNull
  public final ScaleImageView ivDamageImage6;

  @NonNull
  public final ScaleImageView ivDamageImage7;

  @NonNull
  public final ScaleImageView ivDamageImage8;

  @NonNull
  public final ScaleImageView ivDamageImage9;

  @NonNull
  public final AppCompatImageView ivLeaseStoreBg;

  @NonNull
  public final LinearLayout llAdequateContainer;

  @NonNull
  public final LinearLayout llCancelRule;

  @NonNull
  public final LinearLayout llDamageDetail;

  @NonNull
  public final LinearLayout llDamageFee;

  @NonNull
  public final LinearLayout llDeduction;

  @NonNull
  public final LinearLayout llLeaseTime;

  @NonNull
  public final LinearLayout llOverdueFee;

  @NonNull
  public final LinearLayout llOverdueRule;

  @NonNull
  public final LinearLayout llRelet;

  @NonNull
  public final LinearLayout llReturnType;

  @NonNull
  public final RichTextView rtvLeaseAmount;

  @NonNull
  public final RichTextView rtvRealAmount;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCopyBar;

  @NonNull
  public final TextView tvDamageAmount;

  @NonNull
  public final TextView tvDamageDesc;

  @NonNull
  public final TextView tvLeaseAmountLabel;

  @NonNull
  public final TextView tvLeaseTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderNoLabel;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOverdueAmount;

  @NonNull
  public final TextView tvOverdueDesc;

  @NonNull
  public final TextView tvPledgeAmount;

  @NonNull
  public final TextView tvPledgeAmountLabel;

  @NonNull
  public final TextView tvRefundTip;

  /**
   * Typed as the AutoScaleTextView subclass rather than TextView, so that widget's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final AutoScaleTextView tvSetMeal;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTimeDown;

  /**
   * Holds the binding object for an included layout, not a View; the included views are reached
   * through that binding, whose root is the view found under R.id.vPartingLine.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  /**
   * Despite sharing a prefix with vPartingLine, this is a plain TextView found directly by id, not
   * an included-layout binding.
   */
  @NonNull
  public final TextView vPartingLine1;

  private FragmentLeaseOrderDetailBinding(@NonNull ScrollView rootView, @NonNull CardView cardStore,
      @NonNull CardView cvCarImage, @NonNull FrameLayout fContactStore,
      @NonNull FrameLayout fNavigationToStore, @NonNull FlowLayout flAdequate,
      @NonNull FlowLayout flDamageImages, @NonNull AppCompatImageView ivCarImage,
      @NonNull ScaleImageView ivDamageImage1, @NonNull ScaleImageView ivDamageImage2,
      @NonNull ScaleImageView ivDamageImage3, @NonNull ScaleImageView ivDamageImage4,
      @NonNull ScaleImageView ivDamageImage5, @NonNull ScaleImageView ivDamageImage6,
      @NonNull ScaleImageView ivDamageImage7, @NonNull ScaleImageView ivDamageImage8,
      @NonNull ScaleImageView ivDamageImage9, @NonNull AppCompatImageView ivLeaseStoreBg,
      @NonNull LinearLayout llAdequateContainer, @NonNull LinearLayout llCancelRule,
      @NonNull LinearLayout llDamageDetail, @NonNull LinearLayout llDamageFee,
      @NonNull LinearLayout llDeduction, @NonNull LinearLayout llLeaseTime,
      @NonNull LinearLayout llOverdueFee, @NonNull LinearLayout llOverdueRule,
      @NonNull LinearLayout llRelet, @NonNull LinearLayout llReturnType,
      @NonNull RichTextView rtvLeaseAmount, @NonNull RichTextView rtvRealAmount,
      @NonNull TextView tvCarName, @NonNull TextView tvCopyBar, @NonNull TextView tvDamageAmount,
      @NonNull TextView tvDamageDesc, @NonNull TextView tvLeaseAmountLabel,
      @NonNull TextView tvLeaseTime, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderNoLabel,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOverdueAmount,
      @NonNull TextView tvOverdueDesc, @NonNull TextView tvPledgeAmount,
      @NonNull TextView tvPledgeAmountLabel, @NonNull TextView tvRefundTip,
      @NonNull AutoScaleTextView tvSetMeal, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreLabel, @NonNull TextView tvStoreName, @NonNull TextView tvTimeDown,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine, @NonNull TextView vPartingLine1) {
    // Only assignments happen here; no view is read or changed, so construction leaves the view
    // hierarchy untouched.
    this.rootView = rootView;
    this.cardStore = cardStore;
    this.cvCarImage = cvCarImage;
    this.fContactStore = fContactStore;
    this.fNavigationToStore = fNavigationToStore;
    this.flAdequate = flAdequate;
    this.flDamageImages = flDamageImages;
    this.ivCarImage = ivCarImage;
    this.ivDamageImage1 = ivDamageImage1;
    this.ivDamageImage2 = ivDamageImage2;
    this.ivDamageImage3 = ivDamageImage3;
    this.ivDamageImage4 = ivDamageImage4;
    this.ivDamageImage5 = ivDamageImage5;
    this.ivDamageImage6 = ivDamageImage6;
    this.ivDamageImage7 = ivDamageImage7;
    this.ivDamageImage8 = ivDamageImage8;
    this.ivDamageImage9 = ivDamageImage9;
    this.ivLeaseStoreBg = ivLeaseStoreBg;
    this.llAdequateContainer = llAdequateContainer;
    this.llCancelRule = llCancelRule;
    this.llDamageDetail = llDamageDetail;
    this.llDamageFee = llDamageFee;
    this.llDeduction = llDeduction;
    this.llLeaseTime = llLeaseTime;
    this.llOverdueFee = llOverdueFee;
    this.llOverdueRule = llOverdueRule;
    this.llRelet = llRelet;
    this.llReturnType = llReturnType;
    this.rtvLeaseAmount = rtvLeaseAmount;
    this.rtvRealAmount = rtvRealAmount;
    this.tvCarName = tvCarName;
    this.tvCopyBar = tvCopyBar;
    this.tvDamageAmount = tvDamageAmount;
    this.tvDamageDesc = tvDamageDesc;
    this.tvLeaseAmountLabel = tvLeaseAmountLabel;
    this.tvLeaseTime = tvLeaseTime;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderNoLabel = tvOrderNoLabel;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOverdueAmount = tvOverdueAmount;
    this.tvOverdueDesc = tvOverdueDesc;
    this.tvPledgeAmount = tvPledgeAmount;
    this.tvPledgeAmountLabel = tvPledgeAmountLabel;
    this.tvRefundTip = tvRefundTip;
    this.tvSetMeal = tvSetMeal;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreLabel = tvStoreLabel;
    this.tvStoreName = tvStoreName;
    this.tvTimeDown = tvTimeDown;
    this.vPartingLine = vPartingLine;
    this.vPartingLine1 = vPartingLine1;
  }

  /**
   * Returns the same view that was passed to bind, i.e. the layout's outermost ScrollView, which
   * callers add to a parent or return as their content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached and gets no layout params derived
   * from a parent; the caller must place it somewhere.
   */
  @NonNull
  public static FragmentLeaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, otherwise parent.addView
   * throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentLeaseOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true, LayoutInflater returns the parent instead of
    // the layout root, and bind would then search and cast the wrong view. Passing parent still
    // lets the inflater build layout params from it.
    View root = inflater.inflate(R.layout.fragment_lease_order_detail, parent, false);
    if (attachToParent) {
      // Adding after inflation appends the root as the parent's last child, the same placement
      // attaching would give, while keeping the root reference for bind.
      parent.addView(root);
    }
    // Any mismatch between the inflated layout and the lookups below surfaces here as an
    // exception, not as a binding with null fields.
    return bind(root);
  }

  /**
   * Works on any view, including one inflated elsewhere, as long as it is a ScrollView containing
   * every id looked up below. Otherwise the call throws instead of returning.
   */
  @NonNull
  public static FragmentLeaseOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the code after it. The only normal
    // exit is the return inside, so reaching the code after the block always means a view was
    // missing.
    missingId: {
      id = R.id.cardStore;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // result is cast to the declared type at assignment, so a view of the wrong class under this
      // id throws ClassCastException here rather than reaching the missing-id message.
      CardView cardStore = ViewBindings.findChildViewById(rootView, id);
      if (cardStore == null) {
        break missingId;
      }

      id = R.id.cvCarImage;
      CardView cvCarImage = ViewBindings.findChildViewById(rootView, id);
      if (cvCarImage == null) {
        break missingId;
      }

      id = R.id.fContactStore;
      FrameLayout fContactStore = ViewBindings.findChildViewById(rootView, id);
      if (fContactStore == null) {
        break missingId;
      }

      id = R.id.fNavigationToStore;
      FrameLayout fNavigationToStore = ViewBindings.findChildViewById(rootView, id);
      if (fNavigationToStore == null) {
        break missingId;
      }

      id = R.id.flAdequate;
      FlowLayout flAdequate = ViewBindings.findChildViewById(rootView, id);
      if (flAdequate == null) {
        break missingId;
      }

      id = R.id.flDamageImages;
      FlowLayout flDamageImages = ViewBindings.findChildViewById(rootView, id);
      if (flDamageImages == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      // The damage slots are checked in order 1 to 9. If a layout provided only eight, the lookup
      // for ivDamageImage9 would fail and the whole bind would throw; no partial binding is ever
      // produced.
      id = R.id.ivDamageImage1;
      ScaleImageView ivDamageImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage1 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage2;
      ScaleImageView ivDamageImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage2 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage3;
      ScaleImageView ivDamageImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage3 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage4;
      ScaleImageView ivDamageImage4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage4 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage5;
      ScaleImageView ivDamageImage5 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage5 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage6;
      ScaleImageView ivDamageImage6 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage6 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage7;
      ScaleImageView ivDamageImage7 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage7 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage8;
      ScaleImageView ivDamageImage8 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage8 == null) {
        break missingId;
      }

      id = R.id.ivDamageImage9;
      ScaleImageView ivDamageImage9 = ViewBindings.findChildViewById(rootView, id);
      if (ivDamageImage9 == null) {
        break missingId;
      }

      id = R.id.ivLeaseStoreBg;
      AppCompatImageView ivLeaseStoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLeaseStoreBg == null) {
        break missingId;
      }

      id = R.id.llAdequateContainer;
      LinearLayout llAdequateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdequateContainer == null) {
        break missingId;
      }

      id = R.id.llCancelRule;
      LinearLayout llCancelRule = ViewBindings.findChildViewById(rootView, id);
      if (llCancelRule == null) {
        break missingId;
      }

      id = R.id.llDamageDetail;
      LinearLayout llDamageDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDamageDetail == null) {
        break missingId;
      }

      id = R.id.llDamageFee;
      LinearLayout llDamageFee = ViewBindings.findChildViewById(rootView, id);
      if (llDamageFee == null) {
        break missingId;
      }

      id = R.id.llDeduction;
      LinearLayout llDeduction = ViewBindings.findChildViewById(rootView, id);
      if (llDeduction == null) {
        break missingId;
      }

      id = R.id.llLeaseTime;
      LinearLayout llLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (llLeaseTime == null) {
        break missingId;
      }

      id = R.id.llOverdueFee;
      LinearLayout llOverdueFee = ViewBindings.findChildViewById(rootView, id);
      if (llOverdueFee == null) {
        break missingId;
      }

      id = R.id.llOverdueRule;
      LinearLayout llOverdueRule = ViewBindings.findChildViewById(rootView, id);
      if (llOverdueRule == null) {
        break missingId;
      }

      id = R.id.llRelet;
      LinearLayout llRelet = ViewBindings.findChildViewById(rootView, id);
      if (llRelet == null) {
        break missingId;
      }

      id = R.id.llReturnType;
      LinearLayout llReturnType = ViewBindings.findChildViewById(rootView, id);
      if (llReturnType == null) {
        break missingId;
      }

      id = R.id.rtvLeaseAmount;
      RichTextView rtvLeaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (rtvLeaseAmount == null) {
        break missingId;
      }

      id = R.id.rtvRealAmount;
      RichTextView rtvRealAmount = ViewBindings.findChildViewById(rootView, id);
      if (rtvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvCopyBar;
      TextView tvCopyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBar == null) {
        break missingId;
      }

      id = R.id.tvDamageAmount;
      TextView tvDamageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageAmount == null) {
        break missingId;
      }

      id = R.id.tvDamageDesc;
      TextView tvDamageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDamageDesc == null) {
        break missingId;
      }

      id = R.id.tvLeaseAmountLabel;
      TextView tvLeaseAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvLeaseTime;
      TextView tvLeaseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNoLabel;
      TextView tvOrderNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLabel == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOverdueAmount;
      TextView tvOverdueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueAmount == null) {
        break missingId;
      }

      id = R.id.tvOverdueDesc;
      TextView tvOverdueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOverdueDesc == null) {
        break missingId;
      }

      id = R.id.tvPledgeAmount;
      TextView tvPledgeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPledgeAmount == null) {
        break missingId;
      }

      id = R.id.tvPledgeAmountLabel;
      TextView tvPledgeAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPledgeAmountLabel == null) {
        break missingId;
      }

      id = R.id.tvRefundTip;
      TextView tvRefundTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTip == null) {
        break missingId;
      }

      id = R.id.tvSetMeal;
      AutoScaleTextView tvSetMeal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMeal == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreLabel;
      TextView tvStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreLabel == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTimeDown;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Looked up as a plain View because the field is a binding for an included layout; the view
      // only serves as input to that binding's own bind.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Built only after the null check, so the included binding's bind always receives a non-null
      // view; the result, not the view, is what the constructor stores.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      id = R.id.vPartingLine1;
      // Last lookup. Once it succeeds, every local is non-null and construction can proceed.
      TextView vPartingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine1 == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all lookups succeed, so a root of another class that
      // holds every id passes all checks and then throws ClassCastException here.
      return new FragmentLeaseOrderDetailBinding((ScrollView) rootView, cardStore, cvCarImage,
          fContactStore, fNavigationToStore, flAdequate, flDamageImages, ivCarImage, ivDamageImage1,
          ivDamageImage2, ivDamageImage3, ivDamageImage4, ivDamageImage5, ivDamageImage6,
          ivDamageImage7, ivDamageImage8, ivDamageImage9, ivLeaseStoreBg, llAdequateContainer,
          llCancelRule, llDamageDetail, llDamageFee, llDeduction, llLeaseTime, llOverdueFee,
          llOverdueRule, llRelet, llReturnType, rtvLeaseAmount, rtvRealAmount, tvCarName, tvCopyBar,
          tvDamageAmount, tvDamageDesc, tvLeaseAmountLabel, tvLeaseTime, tvOrderNo, tvOrderNoLabel,
          tvOrderStatus, tvOverdueAmount, tvOverdueDesc, tvPledgeAmount, tvPledgeAmountLabel,
          tvRefundTip, tvSetMeal, tvStoreAddress, tvStoreLabel, tvStoreName, tvTimeDown,
          binding_vPartingLine, vPartingLine1);
    }
    // id still holds the last id attempted, which is the one that failed, and getResourceName
    // turns it into a readable name. Example: if tvOrderNo is absent, every lookup through
    // tvLeaseTime succeeds, id is R.id.tvOrderNo, and the message ends with a name of the form
    // package:id/tvOrderNo.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means neither inflate overload nor bind ever hands a
    // caller a null binding; nothing here catches the exception, so it reaches whoever inflated or
    // bound the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
