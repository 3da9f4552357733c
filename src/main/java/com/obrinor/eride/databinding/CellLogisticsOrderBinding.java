/*
 * Gives typed access to the two text views of the logistics order cell. Inflation loads the layout
 * and passes it to bind. bind looks up the copy bar first, then the info text, and builds the
 * binding only if both exist; otherwise it throws with the missing view's resource name.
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

public final class CellLogisticsOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCopyBar;

  @NonNull
  public final TextView tvLogisticsInfo;

  private CellLogisticsOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCopyBar, @NonNull TextView tvLogisticsInfo) {
    this.rootView = rootView;
    this.tvCopyBar = tvCopyBar;
    this.tvLogisticsInfo = tvLogisticsInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLogisticsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and the root is added by hand only when asked; a true
    // flag with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.cell_logistics_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLogisticsOrderBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tvCopyBar;
      // If this lookup fails, id still holds tvCopyBar when the break jumps out, and the info text
      // is never searched.
      TextView tvCopyBar = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBar == null) {
        break missingId;
      }

      id = R.id.tvLogisticsInfo;
      TextView tvLogisticsInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsInfo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new CellLogisticsOrderBinding((ConstraintLayout) rootView, tvCopyBar, tvLogisticsInfo);
    }
    // Reached only through a break; id is whichever of the two ids was searched last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
