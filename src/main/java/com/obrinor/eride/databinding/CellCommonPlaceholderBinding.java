/*
 * Binds the cell_common_placeholder layout: a ConstraintLayout with a state icon and a state
 * title. inflate creates the tree and hands it to bind. bind locates the icon and then the title,
 * and throws if either is missing, so a returned binding always has both views set.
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

public final class CellCommonPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivStateIcon;

  @NonNull
  public final TextView tvStateTitle;

  private CellCommonPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivStateIcon, @NonNull TextView tvStateTitle) {
    this.rootView = rootView;
    this.ivStateIcon = ivStateIcon;
    this.tvStateTitle = tvStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but never attaches; addView does that afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonPlaceholderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the reported ID is the first one missing. If the icon
    // is absent, the title is never searched and the message names ivStateIcon.
    missingId: {
      id = R.id.ivStateIcon;
      AppCompatImageView ivStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStateIcon == null) {
        break missingId;
      }

      id = R.id.tvStateTitle;
      TextView tvStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStateTitle == null) {
        break missingId;
      }

      // The unchecked cast requires a ConstraintLayout root; otherwise it throws
      // ClassCastException.
      return new CellCommonPlaceholderBinding((ConstraintLayout) rootView, ivStateIcon,
          tvStateTitle);
    }
    // Reached only by break. getResourceName converts the numeric id into a readable resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
