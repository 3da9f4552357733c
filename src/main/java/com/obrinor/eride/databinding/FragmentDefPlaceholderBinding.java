/*
 * Wraps the root of the fragment_def_placeholder layout, a ConstraintLayout with no bound
 * children, in a binding. inflate inflates it and passes the root to bind, which only checks and
 * casts it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrinor.eride.R;

public final class FragmentDefPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDefPlaceholderBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDefPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDefPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_def_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDefPlaceholderBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail on, so this explicit check is what rejects a null root,
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a ConstraintLayout.
    return new FragmentDefPlaceholderBinding((ConstraintLayout) rootView);
  }
}
