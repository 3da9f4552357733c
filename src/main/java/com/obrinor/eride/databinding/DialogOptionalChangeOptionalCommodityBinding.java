/*
 * Gives typed access to the views of the dialog_optional_change_optional_commodity layout: a
 * ConstraintLayout root holding a Button, a close AppCompatImageView, a FixedRecyclerView list and
 * a title TextView. Both inflate overloads end in bind, which finds each child once and hands the
 * results to the private constructor. Callers then read final fields instead of searching the view
 * tree again, and an already inflated root can also be passed straight to bind.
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

import com.kelin.uikit.widget.statelayout.FixedRecyclerView;
import com.obrinor.eride.R;

public final class DialogOptionalChangeOptionalCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final FixedRecyclerView rcCommodityList;

  @NonNull
  public final TextView tvOptionalChangeTitle;

  /**
   * Private, so every instance comes through bind, which passes only views it has already checked
   * for null.
   */
  private DialogOptionalChangeOptionalCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull AppCompatImageView ivCloseSelector,
      @NonNull FixedRecyclerView rcCommodityList, @NonNull TextView tvOptionalChangeTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCloseSelector = ivCloseSelector;
    this.rcCommodityList = rcCommodityList;
    this.tvOptionalChangeTitle = tvOptionalChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalChangeOptionalCommodityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container and the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalChangeOptionalCommodityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given. The parent still supplies layout
    // params, and inflate returns the inflated root itself rather than the parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.dialog_optional_change_optional_commodity, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalChangeOptionalCommodityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      id = R.id.rcCommodityList;
      FixedRecyclerView rcCommodityList = ViewBindings.findChildViewById(rootView, id);
      if (rcCommodityList == null) {
        break missingId;
      }

      id = R.id.tvOptionalChangeTitle;
      TextView tvOptionalChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalChangeTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all four lookups succeed.
      return new DialogOptionalChangeOptionalCommodityBinding((ConstraintLayout) rootView, btnSure,
          ivCloseSelector, rcCommodityList, tvOptionalChangeTitle);
    }
    // Reached only through a break, with id still set to the failed lookup. For example, if
    // btnSure and ivCloseSelector are found but rcCommodityList is not, the exception names
    // rcCommodityList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
