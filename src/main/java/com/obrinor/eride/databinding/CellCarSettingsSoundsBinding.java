/*
 * Wraps the cell_car_settings_sounds layout, exposing the tvSelected and tvSettingsName labels.
 * Both inflate overloads create the tree and hand its root to bind. bind can also take a root that
 * is already inflated, and it either returns a complete binding or throws.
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

public final class CellCarSettingsSoundsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSelected;

  @NonNull
  public final TextView tvSettingsName;

  private CellCarSettingsSoundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSelected, @NonNull TextView tvSettingsName) {
    this.rootView = rootView;
    this.tvSelected = tvSelected;
    this.tvSettingsName = tvSettingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarSettingsSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarSettingsSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's own root, which is
    // what bind expects. Attaching is then done by addView when requested.
    View root = inflater.inflate(R.layout.cell_car_settings_sounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarSettingsSoundsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and a failed one breaks out with id still set. Only the first missing
    // view is reported, even when both are absent.
    missingId: {
      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      id = R.id.tvSettingsName;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new CellCarSettingsSoundsBinding((ConstraintLayout) rootView, tvSelected,
          tvSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
