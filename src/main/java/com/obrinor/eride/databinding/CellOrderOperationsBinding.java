/*
 * Binds the cell_order_operations layout, whose root is a LinearLayout, exposing its two buttons,
 * the pay amount view and its label. Inflation passes the new root to bind. bind looks up the four
 * ids in order and either builds the object or throws, naming the first id it could not find.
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

public final class CellOrderOperationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyAgain;

  @NonNull
  public final Button btnCheckVerifyCode;

  /**
   * Uses the same id name, tvPayAmount, as other layouts but is typed as RichTextView here.
   * Lookups only search this root's children, so layouts that share an id name do not interfere
   * with each other.
   */
  @NonNull
  public final RichTextView tvPayAmount;

  @NonNull
  public final TextView tvPayAmountLabel;

  private CellOrderOperationsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyAgain,
      @NonNull Button btnCheckVerifyCode, @NonNull RichTextView tvPayAmount,
      @NonNull TextView tvPayAmountLabel) {
    this.rootView = rootView;
    this.btnBuyAgain = btnBuyAgain;
    this.btnCheckVerifyCode = btnCheckVerifyCode;
    this.tvPayAmount = tvPayAmount;
    this.tvPayAmountLabel = tvPayAmountLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view to the parent afterwards, only when asked. The
    // parent must not be null if attachToParent is true.
    View root = inflater.inflate(R.layout.cell_order_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderOperationsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Checks run in field order, so if both buttons are missing, the error names btnBuyAgain.
      id = R.id.btnBuyAgain;
      Button btnBuyAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyAgain == null) {
        break missingId;
      }

      id = R.id.btnCheckVerifyCode;
      Button btnCheckVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVerifyCode == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      RichTextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPayAmountLabel;
      TextView tvPayAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmountLabel == null) {
        break missingId;
      }

      // Casts the root to LinearLayout only after all four lookups have succeeded.
      return new CellOrderOperationsBinding((LinearLayout) rootView, btnBuyAgain,
          btnCheckVerifyCode, tvPayAmount, tvPayAmountLabel);
    }
    // id holds the id of the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
