/*
 * Binds the layout_custom_popup_menu_item layout, whose root TextView is also the menu title, so
 * tvMenuTitle and getRoot share one view. inflate builds the view and bind wraps it after a null
 * check and a cast.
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

public final class LayoutCustomPopupMenuItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenuTitle;

  private LayoutCustomPopupMenuItemBinding(@NonNull TextView rootView,
      @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomPopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; LayoutInflater would otherwise return the parent instead of this
    // TextView.
    View root = inflater.inflate(R.layout.layout_custom_popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomPopupMenuItemBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    TextView tvMenuTitle = (TextView) rootView;

    return new LayoutCustomPopupMenuItemBinding((TextView) rootView, tvMenuTitle);
  }
}
