/*
 * Gives typed access to the dialog_optional_price_detail layout. Its MotionLayout root holds a
 * close image, a LinearLayout container, a RelativeLayout, a title TextView and an included footer
 * wrapped in its own LayoutCarOptionalFooterBinding. inflate forwards the root to bind, which
 * finds the plain children, takes the root itself as mlPriceDetailRoot, and hands the footer view
 * to the nested binding before building the object.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogOptionalPriceDetailBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final LinearLayout llPriceDetailContainer;

  /**
   * Refers to the same MotionLayout object as rootView; bind assigns it without a lookup.
   */
  @NonNull
  public final MotionLayout mlPriceDetailRoot;

  @NonNull
  public final RelativeLayout rlPriceDetail;

  /**
   * A nested binding built from the view with ID rlPriceDetailFooter, not a View itself.
   */
  @NonNull
  public final LayoutCarOptionalFooterBinding rlPriceDetailFooter;

  @NonNull
  public final TextView tvPriceDetailTitle;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * mlPriceDetailRoot.
   */
  private DialogOptionalPriceDetailBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView ivCloseSelector, @NonNull LinearLayout llPriceDetailContainer,
      @NonNull MotionLayout mlPriceDetailRoot, @NonNull RelativeLayout rlPriceDetail,
      @NonNull LayoutCarOptionalFooterBinding rlPriceDetailFooter,
      @NonNull TextView tvPriceDetailTitle) {
    this.rootView = rootView;
    this.ivCloseSelector = ivCloseSelector;
    this.llPriceDetailContainer = llPriceDetailContainer;
    this.mlPriceDetailRoot = mlPriceDetailRoot;
    this.rlPriceDetail = rlPriceDetail;
    this.rlPriceDetailFooter = rlPriceDetailFooter;
    this.tvPriceDetailTitle = tvPriceDetailTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalPriceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalPriceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the MotionLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_optional_price_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalPriceDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      id = R.id.llPriceDetailContainer;
      LinearLayout llPriceDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPriceDetailContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root cannot be found by ID and is
      // cast directly instead. A root that is not a MotionLayout throws ClassCastException here,
      // before the remaining lookups run.
      MotionLayout mlPriceDetailRoot = (MotionLayout) rootView;

      id = R.id.rlPriceDetail;
      RelativeLayout rlPriceDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceDetail == null) {
        break missingId;
      }

      id = R.id.rlPriceDetailFooter;
      // Found as a plain View because its typed wrapper is built from it on the next line.
      View rlPriceDetailFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlPriceDetailFooter == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; tvPriceDetailTitle
      // is still checked after this step.
      LayoutCarOptionalFooterBinding binding_rlPriceDetailFooter = LayoutCarOptionalFooterBinding.bind(rlPriceDetailFooter);

      id = R.id.tvPriceDetailTitle;
      TextView tvPriceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetailTitle == null) {
        break missingId;
      }

      return new DialogOptionalPriceDetailBinding((MotionLayout) rootView, ivCloseSelector,
          llPriceDetailContainer, mlPriceDetailRoot, rlPriceDetail, binding_rlPriceDetailFooter,
          tvPriceDetailTitle);
    }
    // id is not reassigned for mlPriceDetailRoot, so a failure after that step still names the
    // child that was missing, for example rlPriceDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
