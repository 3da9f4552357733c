/*
 * Binds the commodity detail layout, rooted in a ConstraintLayout, to thirteen typed members.
 * Twelve are plain views, and one is a nested LayoutCommonToolbarBinding for the included toolbar.
 * Both inflate overloads end in bind, which resolves ids in declaration order and wraps the
 * toolbar root in its own binding as soon as it is found. This object is built only after every
 * lookup succeeds. The first missing id stops the pass and is reported by resource name in a
 * NullPointerException.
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

public final class FragmentCommodityDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToShoppingCart;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final ConstraintLayout clOperations;

  @NonNull
  public final AppCompatImageView ivCommodityAnimImage;

  @NonNull
  public final AppCompatImageView ivCustomerService;

  @NonNull
  public final AppCompatImageView ivShoppingCart;

  /**
   * Holds a binding object rather than a view. Its root is the view found under
   * R.id.toolbarContainer, and the views inside it are reached through that binding's own members.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarContainer;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvCustomerServiceHotArea;

  @NonNull
  public final TextView tvNotOnSaleTip;

  @NonNull
  public final TextView tvShoppingCart;

  @NonNull
  public final TextView tvShoppingCartHotArea;

  @NonNull
  public final TextView tvShoppingCartNum;

  /**
   * Private, so instances come only from bind after every view, including the toolbar root, has
   * been checked for null.
   */
  private FragmentCommodityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddToShoppingCart, @NonNull Button btnBuyNow,
      @NonNull ConstraintLayout clOperations, @NonNull AppCompatImageView ivCommodityAnimImage,
      @NonNull AppCompatImageView ivCustomerService, @NonNull AppCompatImageView ivShoppingCart,
      @NonNull LayoutCommonToolbarBinding toolbarContainer, @NonNull TextView tvCustomerService,
      @NonNull TextView tvCustomerServiceHotArea, @NonNull TextView tvNotOnSaleTip,
      @NonNull TextView tvShoppingCart, @NonNull TextView tvShoppingCartHotArea,
      @NonNull TextView tvShoppingCartNum) {
    this.rootView = rootView;
    this.btnAddToShoppingCart = btnAddToShoppingCart;
    this.btnBuyNow = btnBuyNow;
    this.clOperations = clOperations;
    this.ivCommodityAnimImage = ivCommodityAnimImage;
    this.ivCustomerService = ivCustomerService;
    this.ivShoppingCart = ivShoppingCart;
    this.toolbarContainer = toolbarContainer;
    this.tvCustomerService = tvCustomerService;
    this.tvCustomerServiceHotArea = tvCustomerServiceHotArea;
    this.tvNotOnSaleTip = tvNotOnSaleTip;
    this.tvShoppingCart = tvShoppingCart;
    this.tvShoppingCartHotArea = tvShoppingCartHotArea;
    this.tvShoppingCartNum = tvShoppingCartNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so no parent layout params are applied and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off; parent is used only for layout params, and the addView below
    // performs any attachment.
    View root = inflater.inflate(R.layout.fragment_commodity_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommodityDetailBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a failed lookup can report which view is missing.
    int id;
    // Each null lookup breaks to the throw after this block. Leaving the block without a break is
    // impossible, because its last statement returns.
    missingId: {
      id = R.id.btnAddToShoppingCart;
      Button btnAddToShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToShoppingCart == null) {
        break missingId;
      }

      id = R.id.btnBuyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.clOperations;
      ConstraintLayout clOperations = ViewBindings.findChildViewById(rootView, id);
      if (clOperations == null) {
        break missingId;
      }

      id = R.id.ivCommodityAnimImage;
      AppCompatImageView ivCommodityAnimImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCommodityAnimImage == null) {
        break missingId;
      }

      id = R.id.ivCustomerService;
      AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerService == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      AppCompatImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      // Looked up as a plain View because it serves only as the root handed to
      // LayoutCommonToolbarBinding.bind.
      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Runs right after the toolbar root is found, before the remaining six lookups. Any
      // exception thrown by this call propagates directly and does not pass through the missingId
      // handling below.
      LayoutCommonToolbarBinding binding_toolbarContainer = LayoutCommonToolbarBinding.bind(toolbarContainer);

      id = R.id.tvCustomerService;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tvCustomerServiceHotArea;
      TextView tvCustomerServiceHotArea = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerServiceHotArea == null) {
        break missingId;
      }

      id = R.id.tvNotOnSaleTip;
      TextView tvNotOnSaleTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNotOnSaleTip == null) {
        break missingId;
      }

      id = R.id.tvShoppingCart;
      TextView tvShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCart == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartHotArea;
      TextView tvShoppingCartHotArea = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCartHotArea == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartNum;
      TextView tvShoppingCartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCartNum == null) {
        break missingId;
      }

      // Reached only when all lookups and the nested bind succeed. The ConstraintLayout cast
      // throws ClassCastException for a root of any other type.
      return new FragmentCommodityDetailBinding((ConstraintLayout) rootView, btnAddToShoppingCart,
          btnBuyNow, clOperations, ivCommodityAnimImage, ivCustomerService, ivShoppingCart,
          binding_toolbarContainer, tvCustomerService, tvCustomerServiceHotArea, tvNotOnSaleTip,
          tvShoppingCart, tvShoppingCartHotArea, tvShoppingCartNum);
    }
    // For example, if every view up to the toolbar is found but tvCustomerService is missing, id
    // is R.id.tvCustomerService. Its resource name then ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
