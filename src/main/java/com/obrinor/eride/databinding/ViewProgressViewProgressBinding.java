/*
 * Wraps a layout whose root is itself a ProgressBar, so there are no child views to resolve and
 * getRoot is the only handle the binding offers.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;

public final class ViewProgressViewProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewProgressViewProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_progress_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressViewProgressBinding bind(@NonNull View rootView) {
    // A null root fails here with the parameter name, before the cast, rather than producing a
    // binding with no view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view must be a ProgressBar, or the cast throws ClassCastException.
    return new ViewProgressViewProgressBinding((ProgressBar) rootView);
  }
}
