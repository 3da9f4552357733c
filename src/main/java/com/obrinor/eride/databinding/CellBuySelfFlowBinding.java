/*
 * Inflates or wraps the cell_buy_self_flow layout and keeps typed references to its four step
 * TextViews under a LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order, then either builds the binding through the private constructor or
 * throws. Callers read the public fields and hand getRoot() to whatever hosts the cell.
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

public final class CellBuySelfFlowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBuySelfStep1;

  @NonNull
  public final TextView tvBuySelfStep2;

  @NonNull
  public final TextView tvBuySelfStep3;

  @NonNull
  public final TextView tvBuySelfStep4;

  /**
   * Private, so bind is the only way to get an instance, and every instance holds all four views
   * non-null.
   */
  private CellBuySelfFlowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBuySelfStep1, @NonNull TextView tvBuySelfStep2,
      @NonNull TextView tvBuySelfStep3, @NonNull TextView tvBuySelfStep4) {
    this.rootView = rootView;
    this.tvBuySelfStep1 = tvBuySelfStep1;
    this.tvBuySelfStep2 = tvBuySelfStep2;
    this.tvBuySelfStep3 = tvBuySelfStep3;
    this.tvBuySelfStep4 = tvBuySelfStep4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBuySelfFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent's layout params still apply, then adds the
   * view only when asked. parent must be non-null whenever attachToParent is true, or addView
   * fails.
   */
  @NonNull
  public static CellBuySelfFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_buy_self_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBuySelfFlowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null check breaks to the shared error path while id still holds the failed lookup. For
    // example, if step 1 is found and step 2 is not, the message names tvBuySelfStep2 and steps 3
    // and 4 are never searched.
    missingId: {
      id = R.id.tvBuySelfStep1;
      TextView tvBuySelfStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySelfStep1 == null) {
        break missingId;
      }

      id = R.id.tvBuySelfStep2;
      TextView tvBuySelfStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySelfStep2 == null) {
        break missingId;
      }

      id = R.id.tvBuySelfStep3;
      TextView tvBuySelfStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySelfStep3 == null) {
        break missingId;
      }

      id = R.id.tvBuySelfStep4;
      TextView tvBuySelfStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBuySelfStep4 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CellBuySelfFlowBinding((LinearLayout) rootView, tvBuySelfStep1, tvBuySelfStep2,
          tvBuySelfStep3, tvBuySelfStep4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
