/*
 * Binds a cell whose RelativeLayout root wraps an included battery-cabinet info layout. bind finds
 * the include's root by ID and passes it to IncludeBatteryCabinetInfoBinding.bind. The cabinet
 * details are then reached through the nested binding held in batteryCabinetContainer rather than
 * as fields of this class.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellBatteryCabinetInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncludeBatteryCabinetInfoBinding batteryCabinetContainer;

  private CellBatteryCabinetInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeBatteryCabinetInfoBinding batteryCabinetContainer) {
    this.rootView = rootView;
    this.batteryCabinetContainer = batteryCabinetContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellBatteryCabinetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellBatteryCabinetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is added by hand after
    // inflation.
    View root = inflater.inflate(R.layout.cell_battery_cabinet_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellBatteryCabinetInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.batteryCabinetContainer;
      // Only the include's root is checked here; the views inside it are resolved by the nested
      // bind. An exception raised there propagates as is instead of going through the missing-ID
      // message below.
      View batteryCabinetContainer = ViewBindings.findChildViewById(rootView, id);
      if (batteryCabinetContainer == null) {
        break missingId;
      }
      IncludeBatteryCabinetInfoBinding binding_batteryCabinetContainer = IncludeBatteryCabinetInfoBinding.bind(batteryCabinetContainer);

      return new CellBatteryCabinetInfoBinding((RelativeLayout) rootView,
          binding_batteryCabinetContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
