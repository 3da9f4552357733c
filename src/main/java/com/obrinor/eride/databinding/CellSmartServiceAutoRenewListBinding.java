/*
 * Binds the cell_smart_service_auto_renew_list row: three text views for the car alias, contract
 * date and renew type, plus an included parting line exposed as a nested
 * CommonHorizontalPartingLineBinding. The inflate overloads produce the row's root, and bind
 * resolves each ID in turn, throwing on the first absent one. The nested binding is built inside
 * bind, so an outer instance always carries one alongside its text views.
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

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class CellSmartServiceAutoRenewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCarAlias;

  @NonNull
  public final TextView tvContractDate;

  @NonNull
  public final TextView tvRenewType;

  /**
   * Holds the binding of the included line, not the line view itself, so its children are reached
   * through this nested object.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private CellSmartServiceAutoRenewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCarAlias, @NonNull TextView tvContractDate,
      @NonNull TextView tvRenewType, @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.tvCarAlias = tvCarAlias;
    this.tvContractDate = tvContractDate;
    this.tvRenewType = tvRenewType;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSmartServiceAutoRenewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSmartServiceAutoRenewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the returned root as this row; addView
    // attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_smart_service_auto_renew_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSmartServiceAutoRenewListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order; for example, a missing tvRenewType stops the block before
    // vPartingLine is searched, and the exception names tvRenewType.
    missingId: {
      id = R.id.tvCarAlias;
      TextView tvCarAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAlias == null) {
        break missingId;
      }

      id = R.id.tvContractDate;
      TextView tvContractDate = ViewBindings.findChildViewById(rootView, id);
      if (tvContractDate == null) {
        break missingId;
      }

      id = R.id.tvRenewType;
      TextView tvRenewType = ViewBindings.findChildViewById(rootView, id);
      if (tvRenewType == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Looked up as a plain View because only its presence matters here; the typed children come
      // from the nested binding.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // If the nested bind throws, that exception leaves this method directly rather than
      // producing the missing-ID message below.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      return new CellSmartServiceAutoRenewListBinding((ConstraintLayout) rootView, tvCarAlias,
          tvContractDate, tvRenewType, binding_vPartingLine);
    }
    // id still holds the first ID that was not found, which is turned into a readable resource
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
