/*
 * Binds the cell_car_children_menu layout, a ConstraintLayout holding two image views and two text
 * views. inflate produces the view tree and delegates to bind. bind resolves each child by id and
 * returns a fully populated, immutable holder, or throws naming the first id it could not find. An
 * adapter or screen would keep the binding and set its fields directly instead of repeating
 * findViewById.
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

public final class CellCarChildrenMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivFunIcon;

  @NonNull
  public final TextView tvFunDesc;

  @NonNull
  public final TextView tvFunName;

  /**
   * Reached only from bind after every lookup succeeded, so none of these fields is ever null.
   */
  private CellCarChildrenMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivFunIcon,
      @NonNull TextView tvFunDesc, @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivFunIcon = ivFunIcon;
    this.tvFunDesc = tvFunDesc;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_* attributes have no parent to resolve against and
   * are dropped.
   */
  @NonNull
  public static CellCarChildrenMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarChildrenMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_children_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarChildrenMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in declaration order: ivArrow, ivFunIcon, tvFunDesc, tvFunName. Whichever is
    // missing first is the one reported.
    missingId: {
      id = R.id.ivArrow;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException rather than breaking out.
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivFunIcon;
      AppCompatImageView ivFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.tvFunDesc;
      TextView tvFunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc == null) {
        break missingId;
      }

      id = R.id.tvFunName;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      return new CellCarChildrenMenuBinding((ConstraintLayout) rootView, ivArrow, ivFunIcon,
          tvFunDesc, tvFunName);
    }
    // Converts the numeric id into its resource name so the exception message identifies the view
    // by name instead of by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
