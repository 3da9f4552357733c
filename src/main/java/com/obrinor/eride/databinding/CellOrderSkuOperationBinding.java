/*
 * Binds the cell_order_sku_operation layout, whose only required child is the operation button,
 * under a LinearLayout root. inflate and bind follow the same pattern as the other cell bindings,
 * and bind throws when the button is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellOrderSkuOperationBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final LinearLayout rootView;

  public final Button btnSkuOperation;

  private CellOrderSkuOperationBinding(LinearLayout rootView, Button btnSkuOperation) {
    this.rootView = rootView;
    this.btnSkuOperation = btnSkuOperation;
  }

  public static CellOrderSkuOperationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellOrderSkuOperationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is left false here and done by addView, so the inflated view, not the parent, is what
    // bind receives. This requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_order_sku_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellOrderSkuOperationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnSkuOperation;
      Button btnSkuOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnSkuOperation == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException.
      return new CellOrderSkuOperationBinding((LinearLayout) rootView, btnSkuOperation);
    }
    // id still holds the button's id, the only lookup, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
