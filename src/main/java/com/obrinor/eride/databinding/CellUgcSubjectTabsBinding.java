/*
 * Binds the cell_ugc_subject_tabs layout, whose root is a HorizontalScrollView, and exposes its
 * single LinearLayout child as llTabsContainer. Both inflate overloads delegate to bind, which
 * throws if that child is missing, so an instance always holds both views.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellUgcSubjectTabsBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * Found by searching below the root, so this must be a descendant of the HorizontalScrollView
   * and not the root itself.
   */
  @NonNull
  public final LinearLayout llTabsContainer;

  private CellUgcSubjectTabsBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout llTabsContainer) {
    this.rootView = rootView;
    this.llTabsContainer = llTabsContainer;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUgcSubjectTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellUgcSubjectTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_ugc_subject_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUgcSubjectTabsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.llTabsContainer;
      LinearLayout llTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabsContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a HorizontalScrollView.
      return new CellUgcSubjectTabsBinding((HorizontalScrollView) rootView, llTabsContainer);
    }
    // With one required child, the message can only ever name llTabsContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
