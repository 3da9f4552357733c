/*
 * Binds a button-like layout: a LinearLayout root holding an icon image view and a label text
 * view. Only those two children are looked up by id. rlButton is the root itself, so the binding
 * exposes the same LinearLayout through both rlButton and getRoot. Any missing child makes bind
 * throw with that child's resource name.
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

public final class ViewStatusButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivButtonIcon;

  /**
   * The same object as rootView, because bind assigns the cast root rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rlButton;

  @NonNull
  public final TextView tvButton;

  private ViewStatusButtonBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivButtonIcon, @NonNull LinearLayout rlButton,
      @NonNull TextView tvButton) {
    this.rootView = rootView;
    this.ivButtonIcon = ivButtonIcon;
    this.rlButton = rlButton;
    this.tvButton = tvButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatusButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatusButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_status_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatusButtonBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivButtonIcon;
      AppCompatImageView ivButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonIcon == null) {
        break missingId;
      }

      // No lookup and no null check, since the root is always present. Its id is not checked
      // either, and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rlButton = (LinearLayout) rootView;

      // This is reached only if the icon was found. If the label is missing, id is switched to
      // R.id.tvButton first, so that name appears in the message.
      id = R.id.tvButton;
      TextView tvButton = ViewBindings.findChildViewById(rootView, id);
      if (tvButton == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlButton.
      return new ViewStatusButtonBinding((LinearLayout) rootView, ivButtonIcon, rlButton, tvButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
