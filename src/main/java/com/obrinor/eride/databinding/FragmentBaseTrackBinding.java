/*
 * Wraps the root of the fragment_base_track layout so a fragment can inflate it or reuse an
 * already inflated view. The layout has no child views with their own fields, so the binding holds
 * only the root, which bind casts to ConstraintLayout.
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

public final class FragmentBaseTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBaseTrackBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but attachToRoot stays false;
    // attaching happens just below, and only when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_base_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTrackBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else touches rootView, so a null would be cast and stored
    // without error; this check fails fast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentBaseTrackBinding((ConstraintLayout) rootView);
  }
}
