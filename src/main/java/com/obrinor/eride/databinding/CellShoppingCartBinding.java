/*
 * Binds the nine child views of the cell_shopping_cart layout, a ConstraintLayout row, into final
 * fields: three image views, a NumberEditView, a RichTextView and four text views. The inflate
 * overloads create the row and delegate to bind, which either fills every field or throws. Callers
 * place the row through getRoot and fill it through the public fields. The private constructor
 * means bind is the only way to build an instance, so no field is ever null.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.NumberEditView;

public final class CellShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChecker;

  @NonNull
  public final AppCompatImageView ivSkuDelete;

  @NonNull
  public final AppCompatImageView ivSkuImage;

  /**
   * The lookup result is assigned to this app's NumberEditView type, so the layout must declare
   * that class under nevNumber, or a ClassCastException is thrown during bind.
   */
  @NonNull
  public final NumberEditView nevNumber;

  @NonNull
  public final TextView skuSoldMask;

  @NonNull
  public final TextView tvPiece;

  /**
   * Typed as the uikit RichTextView rather than a plain TextView, so the layout view under tvPrice
   * must be that class.
   */
  @NonNull
  public final RichTextView tvPrice;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSpec;

  private CellShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChecker, @NonNull AppCompatImageView ivSkuDelete,
      @NonNull AppCompatImageView ivSkuImage, @NonNull NumberEditView nevNumber,
      @NonNull TextView skuSoldMask, @NonNull TextView tvPiece, @NonNull RichTextView tvPrice,
      @NonNull TextView tvSkuName, @NonNull TextView tvSpec) {
    this.rootView = rootView;
    this.ivChecker = ivChecker;
    this.ivSkuDelete = ivSkuDelete;
    this.ivSkuImage = ivSkuImage;
    this.nevNumber = nevNumber;
    this.skuSoldMask = skuSoldMask;
    this.tvPiece = tvPiece;
    this.tvPrice = tvPrice;
    this.tvSkuName = tvSkuName;
    this.tvSpec = tvSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root every time, the view a caller adds to a list or parent.
    return rootView;
  }

  @NonNull
  public static CellShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the row is attached by addView just when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShoppingCartBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Nine lookups run in declaration order and only the first absent ID is reported; for example,
    // if both tvPiece and tvSpec are missing, the exception names tvPiece because it is checked
    // first.
    missingId: {
      id = R.id.ivChecker;
      AppCompatImageView ivChecker = ViewBindings.findChildViewById(rootView, id);
      if (ivChecker == null) {
        break missingId;
      }

      id = R.id.ivSkuDelete;
      AppCompatImageView ivSkuDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuDelete == null) {
        break missingId;
      }

      id = R.id.ivSkuImage;
      AppCompatImageView ivSkuImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSkuImage == null) {
        break missingId;
      }

      id = R.id.nevNumber;
      NumberEditView nevNumber = ViewBindings.findChildViewById(rootView, id);
      if (nevNumber == null) {
        break missingId;
      }

      id = R.id.skuSoldMask;
      TextView skuSoldMask = ViewBindings.findChildViewById(rootView, id);
      if (skuSoldMask == null) {
        break missingId;
      }

      id = R.id.tvPiece;
      TextView tvPiece = ViewBindings.findChildViewById(rootView, id);
      if (tvPiece == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      RichTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSpec;
      TextView tvSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSpec == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new CellShoppingCartBinding((ConstraintLayout) rootView, ivChecker, ivSkuDelete,
          ivSkuImage, nevNumber, skuSoldMask, tvPiece, tvPrice, tvSkuName, tvSpec);
    }
    // getResourceName gives the full package:id/entry name, which makes the message name the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
