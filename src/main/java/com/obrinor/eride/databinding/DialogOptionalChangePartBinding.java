/*
 * Gives typed access to the seven children of the dialog_optional_change_part layout under a
 * ConstraintLayout root: a Button, a CarPartsSelectorView, two AppCompatImageViews and three
 * TextViews. inflate loads the layout and forwards the root to bind. bind resolves each child in
 * field order and builds the object only when all seven exist, so every public field is non-null
 * from construction on.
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
import com.obrinor.eride.widget.CarPartsSelectorView;

public final class DialogOptionalChangePartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CarPartsSelectorView cpsSkuSelector;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final AppCompatImageView ivSkuImage;

  @NonNull
  public final TextView tvOptionalChangeTitle;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPrice;

  /**
   * Only bind calls this constructor, after each argument has passed its null check.
   */
  private DialogOptionalChangePartBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull CarPartsSelectorView cpsSkuSelector,
      @NonNull AppCompatImageView ivCloseSelector, @NonNull AppCompatImageView ivSkuImage,
      @NonNull TextView tvOptionalChangeTitle, @NonNull TextView tvSkuName,
      @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.cpsSkuSelector = cpsSkuSelector;
    this.ivCloseSelector = ivCloseSelector;
    this.ivSkuImage = ivSkuImage;
    this.tvOptionalChangeTitle = tvOptionalChangeTitle;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalChangePartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated with no container layout params; attaching it is left
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalChangePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens below, so the
    // value passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_optional_change_part, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalChangePartBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cpsSkuSelector;
      // The generic lookup is cast by this assignment, so a view with this ID that is not a
      // CarPartsSelectorView throws ClassCastException rather than being reported as missing.
      CarPartsSelectorView cpsSkuSelector = ViewBindings.findChildViewById(rootView, id);
      if (cpsSkuSelector == null) {
        break missingId;
      }

      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      // The two image lookups are checked independently: a layout with ivCloseSelector but no
      // ivSkuImage still stops here and reports ivSkuImage.
      id = R.id.ivSkuImage;
      AppCompatImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.tvOptionalChangeTitle;
      TextView tvOptionalChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalChangeTitle == null) {
        break missingId;
      }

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

      // The root must be a ConstraintLayout for this cast to succeed; all seven children have
      // already been found by this point.
      return new DialogOptionalChangePartBinding((ConstraintLayout) rootView, btnSure,
          cpsSkuSelector, ivCloseSelector, ivSkuImage, tvOptionalChangeTitle, tvSkuName,
          tvSkuPrice);
    }
    // id holds the last ID tried, which is the first missing one in the order btnSure,
    // cpsSkuSelector, ivCloseSelector, ivSkuImage, tvOptionalChangeTitle, tvSkuName, tvSkuPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
