/*
 * Binds the cell_store_list row, a ConstraintLayout with a call image, a store picture, a
 * RichTextView for the store name and text views for distance, address and work time. The inflate
 * overloads create the row and hand the root to bind, which finds the six children in declaration
 * order. An instance exists only when all six are present; otherwise bind throws a
 * NullPointerException naming the first absent ID. Callers position the row through getRoot and
 * fill it through the public fields.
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

public final class CellStoreListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCallBar;

  @NonNull
  public final AppCompatImageView ivStorePicture;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreAddress;

  /**
   * Typed as RichTextView, so the layout's tvStoreName must be that class or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RichTextView tvStoreName;

  @NonNull
  public final TextView tvStoreWorkTime;

  private CellStoreListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCallBar, @NonNull AppCompatImageView ivStorePicture,
      @NonNull TextView tvDistance, @NonNull TextView tvStoreAddress,
      @NonNull RichTextView tvStoreName, @NonNull TextView tvStoreWorkTime) {
    this.rootView = rootView;
    this.ivCallBar = ivCallBar;
    this.ivStorePicture = ivStorePicture;
    this.tvDistance = tvDistance;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
    this.tvStoreWorkTime = tvStoreWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to the constructor, the same view on every call.
    return rootView;
  }

  @NonNull
  public static CellStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the row stays detached; addView attaches it only
    // when attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_store_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStoreListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow field order; for example, with tvDistance and tvStoreWorkTime both missing,
    // id stops at R.id.tvDistance and the later views are never searched.
    missingId: {
      id = R.id.ivCallBar;
      AppCompatImageView ivCallBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBar == null) {
        break missingId;
      }

      id = R.id.ivStorePicture;
      AppCompatImageView ivStorePicture = ViewBindings.findChildViewById(rootView, id);
      if (ivStorePicture == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      RichTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvStoreWorkTime;
      TextView tvStoreWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreWorkTime == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires a ConstraintLayout root.
      return new CellStoreListBinding((ConstraintLayout) rootView, ivCallBar, ivStorePicture,
          tvDistance, tvStoreAddress, tvStoreName, tvStoreWorkTime);
    }
    // getResourceName resolves the failing id to its package:id/entry name so the message points
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
