/*
 * Binds the cell_common_list_title layout: a LinearLayout root with a subtitle and a title
 * TextView. inflate always ends in bind. bind searches for the subtitle first, then the title, and
 * builds the binding only when both are found.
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

public final class CellCommonListTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCellSubTitle;

  @NonNull
  public final TextView tvCellTitle;

  private CellCommonListTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCellSubTitle, @NonNull TextView tvCellTitle) {
    this.rootView = rootView;
    this.tvCellSubTitle = tvCellSubTitle;
    this.tvCellTitle = tvCellTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent-based layout params. The addView step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonListTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the subtitle is searched first, a layout missing both views reports tvCellSubTitle.
    // A layout missing only the title reports tvCellTitle, since id was updated just before that
    // lookup.
    missingId: {
      id = R.id.tvCellSubTitle;
      TextView tvCellSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellSubTitle == null) {
        break missingId;
      }

      id = R.id.tvCellTitle;
      TextView tvCellTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCellTitle == null) {
        break missingId;
      }

      // The constructor takes the subtitle before the title, matching the field order. The cast
      // fails with ClassCastException for a non-LinearLayout root.
      return new CellCommonListTitleBinding((LinearLayout) rootView, tvCellSubTitle, tvCellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
