/*
 * Wraps the home placeholder layout, whose root FrameLayout is itself the one exposed view, so
 * bind performs no child lookups. inflate creates the layout and passes it to bind, and getRoot
 * and flHomePlaceholderContainer return the same object.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;

public final class FragmentHomePlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHomePlaceholderContainer;

  private FragmentHomePlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomePlaceholderContainer) {
    this.rootView = rootView;
    this.flHomePlaceholderContainer = flHomePlaceholderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the inflated view rather than the parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePlaceholderBinding bind(@NonNull View rootView) {
    // No lookup runs on rootView here, and a cast of null succeeds, so without this check a null
    // would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so views added to it are added to the root. A root that is
    // not a FrameLayout throws ClassCastException.
    FrameLayout flHomePlaceholderContainer = (FrameLayout) rootView;

    return new FragmentHomePlaceholderBinding((FrameLayout) rootView, flHomePlaceholderContainer);
  }
}
