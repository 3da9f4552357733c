/*
 * Binds the fragment_optional_preview layout, rooted in a MotionLayout, to typed fields for a car
 * image, product texts, a scrollable parts container, two plain views and an included footer. The
 * inflate overloads create the view tree and pass it to bind. bind looks up each required view by
 * id, wraps the footer in its own binding, and builds the object only when all views are present.
 * A missing view aborts binding with a NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentOptionalPreviewBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Binding of an included layout rather than a view; reach the footer's views through its fields.
   */
  @NonNull
  public final LayoutCarOptionalFooterBinding footer;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final LinearLayout llCarPartsContainer;

  @NonNull
  public final NestedScrollView svPartsList;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvProductName;

  /**
   * vHeaderBg and vToolbarPlaceholder are exposed only as View, so subtype-specific methods need a
   * cast.
   */
  @NonNull
  public final View vHeaderBg;

  @NonNull
  public final View vToolbarPlaceholder;

  private FragmentOptionalPreviewBinding(@NonNull MotionLayout rootView,
      @NonNull LayoutCarOptionalFooterBinding footer, @NonNull AppCompatImageView ivCarImage,
      @NonNull LinearLayout llCarPartsContainer, @NonNull NestedScrollView svPartsList,
      @NonNull TextView tvProductInfo, @NonNull TextView tvProductName, @NonNull View vHeaderBg,
      @NonNull View vToolbarPlaceholder) {
    this.rootView = rootView;
    this.footer = footer;
    this.ivCarImage = ivCarImage;
    this.llCarPartsContainer = llCarPartsContainer;
    this.svPartsList = svPartsList;
    this.tvProductInfo = tvProductInfo;
    this.tvProductName = tvProductName;
    this.vHeaderBg = vHeaderBg;
    this.vToolbarPlaceholder = vToolbarPlaceholder;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptionalPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptionalPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be created. Attachment is manual so the inflated
    // root, not parent, is returned, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_optional_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptionalPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out with id holding the id just tried,
    // so only the first missing view is reported.
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The footer root is located as a plain View and handed to its binding's bind, which
      // resolves the views inside the included layout.
      LayoutCarOptionalFooterBinding binding_footer = LayoutCarOptionalFooterBinding.bind(footer);

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.llCarPartsContainer;
      LinearLayout llCarPartsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCarPartsContainer == null) {
        break missingId;
      }

      id = R.id.svPartsList;
      NestedScrollView svPartsList = ViewBindings.findChildViewById(rootView, id);
      if (svPartsList == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.vHeaderBg;
      View vHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderBg == null) {
        break missingId;
      }

      id = R.id.vToolbarPlaceholder;
      View vToolbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarPlaceholder == null) {
        break missingId;
      }

      // The cast assumes the root is a MotionLayout; any other root type throws ClassCastException
      // here.
      return new FragmentOptionalPreviewBinding((MotionLayout) rootView, binding_footer, ivCarImage,
          llCarPartsContainer, svPartsList, tvProductInfo, tvProductName, vHeaderBg,
          vToolbarPlaceholder);
    }
    // Example: with footer, ivCarImage and llCarPartsContainer found but svPartsList missing, id
    // is R.id.svPartsList and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
