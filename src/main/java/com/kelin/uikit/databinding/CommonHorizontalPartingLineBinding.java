/*
 * Binds the common_horizontal_parting_line layout, whose root is itself the only TextView, so
 * getRoot and partingLine1 return the same object. Both inflate overloads end in bind, which casts
 * the root and passes it to the private constructor.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kelin.uikit.R;

public final class CommonHorizontalPartingLineBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView partingLine1;

  private CommonHorizontalPartingLineBinding(@NonNull TextView rootView,
      @NonNull TextView partingLine1) {
    this.rootView = rootView;
    this.partingLine1 = partingLine1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonHorizontalPartingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonHorizontalPartingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because LayoutInflater returns the parent rather than
    // the new root when asked to attach; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.common_horizontal_parting_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonHorizontalPartingLineBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check both fields would hold null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView partingLine1 = (TextView) rootView;

    return new CommonHorizontalPartingLineBinding((TextView) rootView, partingLine1);
  }
}
