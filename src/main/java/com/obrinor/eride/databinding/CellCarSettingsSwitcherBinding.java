/*
 * Wraps the cell_car_settings_switcher layout: a SwitchCompat, name and description labels, and a
 * constraint Barrier. Inflation hands the root to bind, which finds the four children in field
 * order and builds the binding only when all are present. Otherwise it throws, naming the missing
 * one.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCarSettingsSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper that positions other views in the ConstraintLayout, but it has an
   * ID and is looked up and required like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final SwitchCompat scSwitcher;

  @NonNull
  public final TextView tvSettingsDesc;

  @NonNull
  public final TextView tvSettingsName;

  private CellCarSettingsSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull SwitchCompat scSwitcher,
      @NonNull TextView tvSettingsDesc, @NonNull TextView tvSettingsName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.scSwitcher = scSwitcher;
    this.tvSettingsDesc = tvSettingsDesc;
    this.tvSettingsName = tvSettingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarSettingsSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is this layout's root rather than
    // the parent. Attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_car_settings_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarSettingsSwitcherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null result from any lookup breaks to the error path with id left on that lookup. For
      // example, a missing scSwitcher gives the message for R.id.scSwitcher, and the two labels
      // are never checked.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.scSwitcher;
      SwitchCompat scSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scSwitcher == null) {
        break missingId;
      }

      id = R.id.tvSettingsDesc;
      TextView tvSettingsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsDesc == null) {
        break missingId;
      }

      id = R.id.tvSettingsName;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      return new CellCarSettingsSwitcherBinding((ConstraintLayout) rootView, barrier, scSwitcher,
          tvSettingsDesc, tvSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
