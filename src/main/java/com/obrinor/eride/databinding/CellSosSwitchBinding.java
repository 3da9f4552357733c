/*
 * Binds the cell_sos_switch layout, a ConstraintLayout holding a SwitchCompat and three text
 * views, one for a setting tip and one for a title. The inflate overloads create the view and
 * delegate to bind, which finds each child by ID in declaration order. Only when all four exist is
 * an instance built; otherwise a NullPointerException names the first absent ID.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellSosSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The toggle control; its ID must resolve to a SwitchCompat or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat sosSwitcher;

  @NonNull
  public final TextView tvSosSettingTip;

  @NonNull
  public final TextView tvSosTitle;

  /**
   * A TextView kept apart from the SwitchCompat in sosSwitcher; bind requires both IDs to exist.
   */
  @NonNull
  public final TextView vSosSwitcher;

  private CellSosSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat sosSwitcher, @NonNull TextView tvSosSettingTip,
      @NonNull TextView tvSosTitle, @NonNull TextView vSosSwitcher) {
    this.rootView = rootView;
    this.sosSwitcher = sosSwitcher;
    this.tvSosSettingTip = tvSosSettingTip;
    this.tvSosTitle = tvSosTitle;
    this.vSosSwitcher = vSosSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSosSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSosSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; addView attaches the view when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_sos_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSosSwitchBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // For example, a layout with sosSwitcher but without tvSosSettingTip fails on the second
    // lookup, and the later two are never searched.
    missingId: {
      id = R.id.sosSwitcher;
      SwitchCompat sosSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (sosSwitcher == null) {
        break missingId;
      }

      id = R.id.tvSosSettingTip;
      TextView tvSosSettingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSosSettingTip == null) {
        break missingId;
      }

      id = R.id.tvSosTitle;
      TextView tvSosTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSosTitle == null) {
        break missingId;
      }

      id = R.id.vSosSwitcher;
      TextView vSosSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vSosSwitcher == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a ConstraintLayout.
      return new CellSosSwitchBinding((ConstraintLayout) rootView, sosSwitcher, tvSosSettingTip,
          tvSosTitle, vSosSwitcher);
    }
    // The first missing ID is resolved to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
