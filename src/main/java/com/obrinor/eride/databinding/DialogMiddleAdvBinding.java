/*
 * Binds the dialog_middle_adv layout, whose root is a RelativeLayout, to typed references to an
 * AlphaClipTouchImageView and a closing image view. Both inflate overloads inflate the layout and
 * delegate to bind, which resolves the two ids in order and throws if either is missing.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AlphaClipTouchImageView;

public final class DialogMiddleAdvBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the LinearLayout roots elsewhere, so getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AlphaClipTouchImageView ivAdvImage;

  @NonNull
  public final AppCompatImageView ivCloser;

  private DialogMiddleAdvBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaClipTouchImageView ivAdvImage, @NonNull AppCompatImageView ivCloser) {
    this.rootView = rootView;
    this.ivAdvImage = ivAdvImage;
    this.ivCloser = ivCloser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMiddleAdvBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMiddleAdvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always gets the layout root; any attachment happens below.
    View root = inflater.inflate(R.layout.dialog_middle_adv, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMiddleAdvBinding bind(@NonNull View rootView) {
    int id;
    // If ivAdvImage is missing the block exits at once, id still holds R.id.ivAdvImage, and
    // ivCloser is never looked up.
    missingId: {
      id = R.id.ivAdvImage;
      AlphaClipTouchImageView ivAdvImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvImage == null) {
        break missingId;
      }

      id = R.id.ivCloser;
      AppCompatImageView ivCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloser == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout.
      return new DialogMiddleAdvBinding((RelativeLayout) rootView, ivAdvImage, ivCloser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
