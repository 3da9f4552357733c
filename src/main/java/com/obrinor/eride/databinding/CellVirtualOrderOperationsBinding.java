/*
 * Binds the cell_virtual_order_operations layout, which has a LinearLayout root holding a
 * pay-amount label and value and an inner LinearLayout with two buttons. Both inflate overloads
 * inflate without attaching, attach by hand when asked, then call bind. bind resolves all five
 * children in order and throws with the first missing ID's resource name. Every field is therefore
 * non-null once an instance exists, and callers wire click handlers and amounts through these
 * fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellVirtualOrderOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAppRefund;

  @NonNull
  public final Button btnPayNow;

  /**
   * A LinearLayout separate from the root. Lookups search only below the root, so the root can
   * never satisfy this ID itself.
   */
  @NonNull
  public final LinearLayout llOperations;

  /**
   * Shares its name with a field in the order number binding but has a different type. Each
   * binding resolves IDs only within its own root, so the two do not clash.
   */
  @NonNull
  public final RichTextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountLabel;

  private CellVirtualOrderOperationsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAppRefund, @NonNull Button btnPayNow, @NonNull LinearLayout llOperations,
      @NonNull RichTextView tvPayAmount, @NonNull TextView tvPayAmountLabel) {
    this.rootView = rootView;
    this.btnAppRefund = btnAppRefund;
    this.btnPayNow = btnPayNow;
    this.llOperations = llOperations;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountLabel = tvPayAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellVirtualOrderOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellVirtualOrderOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.cell_virtual_order_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellVirtualOrderOperationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The buttons are checked first; with btnPayNow and tvPayAmount both missing, the error
      // names btnPayNow.
      id = R.id.btnAppRefund;
      Button btnAppRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnAppRefund == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.llOperations;
      LinearLayout llOperations = ViewBindings.findChildViewById(rootView, id);
      if (llOperations == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      // The assignment casts to RichTextView, so a plain TextView under this ID throws
      // ClassCastException.
      RichTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountLabel;
      TextView tvPayAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountLabel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the layout's root is a
      // LinearLayout.
      return new CellVirtualOrderOperationsBinding((LinearLayout) rootView, btnAppRefund, btnPayNow,
          llOperations, tvPayAmount, tvPayAmountLabel);
    }
    // Names the first ID in check order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
