/*
 * Binds the cell_common_function layout: a LinearLayout holding an icon image and a name label.
 * inflate builds the tree and delegates to bind. bind resolves both children in a fixed order and
 * builds the binding only when both are present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCommonFunctionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivFunIcon;

  @NonNull
  public final TextView tvFunName;

  private CellCommonFunctionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivFunIcon, @NonNull TextView tvFunName) {
    this.rootView = rootView;
    this.ivFunIcon = ivFunIcon;
    this.tvFunName = tvFunName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; it is attached through addView, which requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonFunctionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The icon is looked up before the name, and id is set before each lookup. If both are
    // missing, the exception reports ivFunIcon, because the first break leaves the block.
    missingId: {
      id = R.id.ivFunIcon;
      AppCompatImageView ivFunIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFunIcon == null) {
        break missingId;
      }

      id = R.id.tvFunName;
      TextView tvFunName = ViewBindings.findChildViewById(rootView, id);
      if (tvFunName == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; any other root type fails with
      // ClassCastException.
      return new CellCommonFunctionBinding((LinearLayout) rootView, ivFunIcon, tvFunName);
    }
    // This is reached only through a break. The resource name of the failing id is turned into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
