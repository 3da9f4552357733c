/*
 * Holds typed references to the views of the cell_my_keys_manager layout: a ConstraintLayout root
 * holding three image views and three TextViews. inflate creates the view tree and passes it to
 * bind. bind resolves all six ids in field order and builds the binding only when each one is
 * found. Otherwise it throws NullPointerException naming the first missing id, so every public
 * field is non-null once construction succeeds.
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

public final class CellMyKeysManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleter;

  /**
   * A separate view from ivKeyTypeIcon with its own id; both must be present in the layout, or
   * bind fails.
   */
  @NonNull
  public final AppCompatImageView ivKeyTypeBgIcon;

  @NonNull
  public final AppCompatImageView ivKeyTypeIcon;

  @NonNull
  public final TextView tvKeyDesc;

  @NonNull
  public final TextView tvKeyName;

  @NonNull
  public final TextView tvPsw;

  private CellMyKeysManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDeleter, @NonNull AppCompatImageView ivKeyTypeBgIcon,
      @NonNull AppCompatImageView ivKeyTypeIcon, @NonNull TextView tvKeyDesc,
      @NonNull TextView tvKeyName, @NonNull TextView tvPsw) {
    this.rootView = rootView;
    this.ivDeleter = ivDeleter;
    this.ivKeyTypeBgIcon = ivKeyTypeBgIcon;
    this.ivKeyTypeIcon = ivKeyTypeIcon;
    this.tvKeyDesc = tvKeyDesc;
    this.tvKeyName = tvKeyName;
    this.tvPsw = tvPsw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyKeysManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyKeysManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so root is the layout's own root; adding it is then a separate
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_my_keys_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyKeysManagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.ivDeleter;
      AppCompatImageView ivDeleter = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleter == null) {
        break missingId;
      }

      id = R.id.ivKeyTypeBgIcon;
      AppCompatImageView ivKeyTypeBgIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyTypeBgIcon == null) {
        break missingId;
      }

      id = R.id.ivKeyTypeIcon;
      AppCompatImageView ivKeyTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvKeyDesc;
      TextView tvKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyDesc == null) {
        break missingId;
      }

      id = R.id.tvKeyName;
      TextView tvKeyName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyName == null) {
        break missingId;
      }

      id = R.id.tvPsw;
      TextView tvPsw = ViewBindings.findChildViewById(rootView, id);
      if (tvPsw == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; binding a child view throws
      // ClassCastException.
      return new CellMyKeysManagerBinding((ConstraintLayout) rootView, ivDeleter, ivKeyTypeBgIcon,
          ivKeyTypeIcon, tvKeyDesc, tvKeyName, tvPsw);
    }
    // Reached only via break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
