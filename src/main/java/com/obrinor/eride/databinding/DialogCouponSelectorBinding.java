/*
 * Wraps the dialog_coupon_selector layout, whose root is a LinearLayout, in an object holding
 * typed references to five required child views. Both inflate overloads end in bind, and a view
 * that is already inflated can go straight to bind. bind resolves every id once, in a fixed order,
 * and either builds the instance or throws, so a returned binding never holds a null view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogCouponSelectorBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnButtonSure;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final NoScrollViewPager vpViewPage;

  private DialogCouponSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnButtonSure, @NonNull AppCompatImageView ivCloseSelector,
      @NonNull MagicIndicator miIndicator, @NonNull TextView tvTitle,
      @NonNull NoScrollViewPager vpViewPage) {
    this.rootView = rootView;
    this.btnButtonSure = btnButtonSure;
    this.ivCloseSelector = ivCloseSelector;
    this.miIndicator = miIndicator;
    this.tvTitle = tvTitle;
    this.vpViewPage = vpViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from any container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done below by hand, so inflate returns the layout root
    // rather than parent; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_coupon_selector, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, and a null result breaks out of the block with id
    // still naming that view; if btnButtonSure is found but ivCloseSelector is not, id holds
    // R.id.ivCloseSelector when the message is built.
    missingId: {
      id = R.id.btnButtonSure;
      Button btnButtonSure = ViewBindings.findChildViewById(rootView, id);
      if (btnButtonSure == null) {
        break missingId;
      }

      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      NoScrollViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogCouponSelectorBinding((LinearLayout) rootView, btnButtonSure,
          ivCloseSelector, miIndicator, tvTitle, vpViewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
