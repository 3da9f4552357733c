/*
 * Binds the toast_system_toast_layout layout, a LinearLayout root whose one required child carries
 * the platform id android.R.id.message rather than an app id. bind searches for that child and
 * throws with its resource name when absent; inflate builds the view and then binds it.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.R;

public final class ToastSystemToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the framework message id, so the layout's text view must use that id.
   */
  @NonNull
  public final TextView message;

  private ToastSystemToastLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastSystemToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastSystemToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params; attaching is separate so the LinearLayout
    // root is returned.
    View root = inflater.inflate(R.layout.toast_system_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastSystemToastLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required child when it is missing.
    int id;
    missingId: {
      TextView message = ViewBindings.findChildViewById(rootView, android.R.id.message);
      if (message == null) {
        // id is set only on this path, which is the only way out of the block that reaches the
        // code reading it.
        id = android.R.id.message;
        break missingId;
      }
      return new ToastSystemToastLayoutBinding((LinearLayout) rootView, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
