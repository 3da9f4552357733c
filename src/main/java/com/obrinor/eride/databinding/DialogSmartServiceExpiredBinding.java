/*
 * Gives typed access to the dialog_smart_service_expired layout, a ConstraintLayout root with a
 * Button, an AppCompatImageView and two TextViews. Every path ends in bind, which resolves the
 * four children once and fails with the resource name of the first missing ID. The resulting
 * object only holds those references.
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

public final class DialogSmartServiceExpiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRenewal;

  @NonNull
  public final AppCompatImageView ivCloser;

  @NonNull
  public final TextView tvDueDateContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and never passes null.
   */
  private DialogSmartServiceExpiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRenewal, @NonNull AppCompatImageView ivCloser,
      @NonNull TextView tvDueDateContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRenewal = btnRenewal;
    this.ivCloser = ivCloser;
    this.tvDueDateContent = tvDueDateContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartServiceExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartServiceExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_smart_service_expired, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartServiceExpiredBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnRenewal;
      // Lookups follow the order btnRenewal, ivCloser, tvDueDateContent, tvTitle, and that order
      // decides which ID is reported when several are missing.
      Button btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.ivCloser;
      AppCompatImageView ivCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloser == null) {
        break missingId;
      }

      id = R.id.tvDueDateContent;
      TextView tvDueDateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDateContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout throws ClassCastException on this cast.
      return new DialogSmartServiceExpiredBinding((ConstraintLayout) rootView, btnRenewal, ivCloser,
          tvDueDateContent, tvTitle);
    }
    // For example, if both ivCloser and tvTitle are missing, the break comes at ivCloser and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
