/*
 * Binds the views of the fragment_u_g_c_search_history layout to typed, final fields, so callers
 * reach them without repeated lookups. Both inflate overloads inflate the layout and hand the new
 * root to bind, which looks up six required child views by ID and wraps them together with the
 * root. bind stops at the first lookup that returns null and throws a NullPointerException naming
 * that ID, so an instance only exists with every field filled. Nothing changes after construction.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.FlowLayout;

public final class FragmentUGCSearchHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts its argument to
   * ConstraintLayout, so a root of another type fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout flHotWords;

  @NonNull
  public final FlowLayout flSearchHistory;

  @NonNull
  public final AppCompatImageView ivHistoryClear;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llHotWords;

  @NonNull
  public final LinearLayout llSearchHistoryTitle;

  private FragmentUGCSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout flHotWords, @NonNull FlowLayout flSearchHistory,
      @NonNull AppCompatImageView ivHistoryClear, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llHotWords, @NonNull LinearLayout llSearchHistoryTitle) {
    this.rootView = rootView;
    this.flHotWords = flHotWords;
    this.flSearchHistory = flSearchHistory;
    this.ivHistoryClear = ivHistoryClear;
    this.llHistory = llHistory;
    this.llHotWords = llHotWords;
    this.llSearchHistoryTitle = llSearchHistoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUGCSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUGCSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflater returns the new root rather than the parent. A
    // non-null parent still supplies layout params for the root, and attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_u_g_c_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUGCSearchHistoryBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break out of the block it holds the first ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.flHotWords;
      FlowLayout flHotWords = ViewBindings.findChildViewById(rootView, id);
      if (flHotWords == null) {
        break missingId;
      }

      id = R.id.flSearchHistory;
      FlowLayout flSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (flSearchHistory == null) {
        break missingId;
      }

      id = R.id.ivHistoryClear;
      AppCompatImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.llHistory;
      LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.llHotWords;
      LinearLayout llHotWords = ViewBindings.findChildViewById(rootView, id);
      if (llHotWords == null) {
        break missingId;
      }

      id = R.id.llSearchHistoryTitle;
      LinearLayout llSearchHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistoryTitle == null) {
        break missingId;
      }

      return new FragmentUGCSearchHistoryBinding((ConstraintLayout) rootView, flHotWords,
          flSearchHistory, ivHistoryClear, llHistory, llHotWords, llSearchHistoryTitle);
    }
    // Reached only through a break. The ID becomes its full resource name, so a layout that has
    // flHotWords but lacks flSearchHistory reports flSearchHistory's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
