/*
 * Binds the cell_sos_contact row, a ConstraintLayout with an editor icon and two text views for a
 * contact's title and value. The inflate overloads create the row and pass its root to bind, which
 * finds the three children in order and throws naming the first one absent.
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

public final class CellSosContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditorIcon;

  @NonNull
  public final TextView tvContactTitle;

  @NonNull
  public final TextView tvContactValue;

  private CellSosContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditorIcon, @NonNull TextView tvContactTitle,
      @NonNull TextView tvContactValue) {
    this.rootView = rootView;
    this.ivEditorIcon = ivEditorIcon;
    this.tvContactTitle = tvContactTitle;
    this.tvContactValue = tvContactValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSosContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSosContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; attaching only through addView keeps
    // the return value the row itself, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_sos_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSosContactBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, a layout lacking only tvContactValue passes the first two checks and breaks out
    // on the third, so the exception names tvContactValue.
    missingId: {
      id = R.id.ivEditorIcon;
      AppCompatImageView ivEditorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorIcon == null) {
        break missingId;
      }

      id = R.id.tvContactTitle;
      TextView tvContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTitle == null) {
        break missingId;
      }

      id = R.id.tvContactValue;
      TextView tvContactValue = ViewBindings.findChildViewById(rootView, id);
      if (tvContactValue == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a ConstraintLayout.
      return new CellSosContactBinding((ConstraintLayout) rootView, ivEditorIcon, tvContactTitle,
          tvContactValue);
    }
    // id holds the failing ID, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
