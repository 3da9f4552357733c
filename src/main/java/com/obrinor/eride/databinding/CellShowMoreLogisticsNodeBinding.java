/*
 * Wraps the cell_show_more_logistics_node layout, a ConstraintLayout that holds one tvShowMore
 * text view. inflate creates the view and bind checks for that single child, so a built binding
 * always carries both the root and the text view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellShowMoreLogisticsNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvShowMore;

  private CellShowMoreLogisticsNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellShowMoreLogisticsNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellShowMoreLogisticsNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the node is attached through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_show_more_logistics_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellShowMoreLogisticsNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means tvShowMore was found; the cast still
      // requires the root to be a ConstraintLayout.
      return new CellShowMoreLogisticsNodeBinding((ConstraintLayout) rootView, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of tvShowMore, the only ID that can be missing here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
