/*
 * Binds a search-history row laid out in a LinearLayout with two keyword text views and a view
 * named vPartingLine. inflate creates the row, attaches it only on request, and passes it to bind.
 * bind resolves tvKeywords1, tvKeywords2 and vPartingLine in that order, and throws with the name
 * of the first id it cannot find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewSearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvKeywords1;

  @NonNull
  public final TextView tvKeywords2;

  /**
   * Declared as a TextView, so the view under R.id.vPartingLine must be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView vPartingLine;

  private ViewSearchHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvKeywords1, @NonNull TextView tvKeywords2,
      @NonNull TextView vPartingLine) {
    this.rootView = rootView;
    this.tvKeywords1 = tvKeywords1;
    this.tvKeywords2 = tvKeywords2;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.view_search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchHistoryItemBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // The lookups stop at the first null. For example, if tvKeywords1 is absent, id stays
    // R.id.tvKeywords1 and the other two views are never searched.
    missingId: {
      id = R.id.tvKeywords1;
      TextView tvKeywords1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords1 == null) {
        break missingId;
      }

      id = R.id.tvKeywords2;
      TextView tvKeywords2 = ViewBindings.findChildViewById(rootView, id);
      if (tvKeywords2 == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // The generic result is cast to TextView on assignment, so a view of another type under this
      // id throws ClassCastException.
      TextView vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ViewSearchHistoryItemBinding((LinearLayout) rootView, tvKeywords1, tvKeywords2,
          vPartingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
