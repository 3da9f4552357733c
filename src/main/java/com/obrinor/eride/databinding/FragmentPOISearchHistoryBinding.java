/*
 * Binds layout fragment_p_o_i_search_history: a LinearLayout root holding a clear-history icon, a
 * title row and a container layout. inflate creates the tree and passes the root to bind, which
 * resolves all three ids before calling the private constructor. If any view is missing, bind
 * throws and names the first absent id, so a binding never has a null field. Callers get the outer
 * view through getRoot and the inner views through the public fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

/**
 * All fields are final and set once by bind through the private constructor.
 */
public final class FragmentPOISearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHistoryClear;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llSearchHistoryTitle;

  private FragmentPOISearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHistoryClear, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llSearchHistoryTitle) {
    this.rootView = rootView;
    this.ivHistoryClear = ivHistoryClear;
    this.llContainer = llContainer;
    this.llSearchHistoryTitle = llSearchHistoryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPOISearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and the caller must attach it and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPOISearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name splits the class's POI into separate letters; code that looks it up
    // by name must use that spelling.
    View root = inflater.inflate(R.layout.fragment_p_o_i_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPOISearchHistoryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Three ordered lookups; the first that returns null leaves this block with its id still
    // saved.
    missingId: {
      id = R.id.ivHistoryClear;
      AppCompatImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llSearchHistoryTitle;
      LinearLayout llSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistoryTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws before any binding is
      // returned.
      return new FragmentPOISearchHistoryBinding((LinearLayout) rootView, ivHistoryClear,
          llContainer, llSearchHistoryTitle);
    }
    // Example: if llContainer is missing, ivHistoryClear has already resolved, id is
    // R.id.llContainer, and llSearchHistoryTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
