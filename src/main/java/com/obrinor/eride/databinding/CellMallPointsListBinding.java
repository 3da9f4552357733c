/*
 * Gives typed access to the date, description and number text views of the mall points list cell.
 * The inflate overloads load the layout and hand the root to bind. bind finds the three views in
 * order and returns a binding holding them, or throws a NullPointerException that names the first
 * id it could not find.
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

public final class CellMallPointsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  private CellMallPointsListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMallPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller receives a free-standing root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMallPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the layout params here; attaching happens separately below,
    // so the binding's root is always the inflated view.
    View root = inflater.inflate(R.layout.cell_mall_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMallPointsListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run date, description, number; if both date and number are absent, only date is
      // reported, because the first failure breaks out at once.
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Built only when all three lookups succeed; the root cast expects a ConstraintLayout.
      return new CellMallPointsListBinding((ConstraintLayout) rootView, tvDate, tvDesc, tvNumber);
    }
    // id was last set to the view that was not found, and getResourceName turns it into a readable
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
