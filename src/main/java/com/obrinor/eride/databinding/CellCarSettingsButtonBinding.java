/*
 * Wraps the cell_car_settings_button layout so callers reach its name label through a field. Both
 * inflate overloads build the view tree and hand its root to bind. bind can also be called alone
 * on an existing tree; it looks up each required child and fails fast when one is absent.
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

public final class CellCarSettingsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSettingsName;

  private CellCarSettingsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSettingsName) {
    this.rootView = rootView;
    this.tvSettingsName = tvSettingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarSettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarSettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the layout's own root. A given parent only
    // supplies layout parameters, and attachToParent true needs a non-null parent because addView
    // is called on it.
    View root = inflater.inflate(R.layout.cell_car_settings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarSettingsButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSettingsName;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CellCarSettingsButtonBinding((ConstraintLayout) rootView, tvSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
