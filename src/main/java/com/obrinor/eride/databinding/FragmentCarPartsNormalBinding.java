/*
 * Binds the fragment_car_parts_normal layout: a ConstraintLayout root with a CarPartsSelectorView,
 * an image view, two text views and an included footer that gets its own
 * LayoutCarOptionalFooterBinding. inflate builds the tree, and bind resolves the children in field
 * order, wrapping the footer's view in its nested binding as soon as that view is found. A missing
 * child stops binding with a NullPointerException naming that child.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.CarPartsSelectorView;

public final class FragmentCarPartsNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CarPartsSelectorView cpsSkuSelector;

  @NonNull
  public final AppCompatImageView ivSkuImage;

  /**
   * Holds the nested footer binding, not the raw view found under rlFooter.
   */
  @NonNull
  public final LayoutCarOptionalFooterBinding rlFooter;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPrice;

  private FragmentCarPartsNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull CarPartsSelectorView cpsSkuSelector, @NonNull AppCompatImageView ivSkuImage,
      @NonNull LayoutCarOptionalFooterBinding rlFooter, @NonNull TextView tvSkuName,
      @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.cpsSkuSelector = cpsSkuSelector;
    this.ivSkuImage = ivSkuImage;
    this.rlFooter = rlFooter;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarPartsNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarPartsNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_car_parts_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarPartsNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order sets which id is reported: cpsSkuSelector, ivSkuImage, rlFooter, tvSkuName,
    // tvSkuPrice. If tvSkuName is missing, the footer's nested binding has already been built and
    // is discarded by the break.
    missingId: {
      id = R.id.cpsSkuSelector;
      CarPartsSelectorView cpsSkuSelector = ViewBindings.findChildViewById(rootView, id);
      if (cpsSkuSelector == null) {
        break missingId;
      }

      id = R.id.ivSkuImage;
      AppCompatImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.rlFooter;
      View rlFooter = ViewBindings.findChildViewById(rootView, id);
      if (rlFooter == null) {
        break missingId;
      }
      // The nested binding is built before the last two lookups, so any exception from the
      // footer's own bind is raised before tvSkuName and tvSkuPrice are checked and bypasses the
      // missing-id message.
      LayoutCarOptionalFooterBinding binding_rlFooter = LayoutCarOptionalFooterBinding.bind(rlFooter);

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentCarPartsNormalBinding((ConstraintLayout) rootView, cpsSkuSelector,
          ivSkuImage, binding_rlFooter, tvSkuName, tvSkuPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
