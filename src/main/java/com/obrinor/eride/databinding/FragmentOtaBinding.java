/*
 * Gives typed access to the views of layout fragment_ota, a LinearLayout holding two FormView rows
 * (reboot and smart version), a container row, a SwitchCompat for auto upgrade and a tip text.
 * FormView comes from the com.kelin.uikit library, and bind only requires a child with that id to
 * exist. inflate builds the layout and calls bind; bind can also be called on a view inflated
 * elsewhere. Any missing view stops creation with an exception that names it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

/**
 * Immutable once built: each view field is final and assigned once, and the constructor is private
 * to bind.
 */
public final class FragmentOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormView fvReboot;

  @NonNull
  public final FormView fvSmartVersion;

  /**
   * The row container is bound separately from the switch and tip inside the layout, so code can
   * change the whole row or its individual parts.
   */
  @NonNull
  public final LinearLayout llCarControllerAutoUpgrade;

  @NonNull
  public final SwitchCompat scCarControllerAutoUpgrade;

  @NonNull
  public final TextView tvCarControllerAutoUpgradeTip;

  private FragmentOtaBinding(@NonNull LinearLayout rootView, @NonNull FormView fvReboot,
      @NonNull FormView fvSmartVersion, @NonNull LinearLayout llCarControllerAutoUpgrade,
      @NonNull SwitchCompat scCarControllerAutoUpgrade,
      @NonNull TextView tvCarControllerAutoUpgradeTip) {
    this.rootView = rootView;
    this.fvReboot = fvReboot;
    this.fvSmartVersion = fvSmartVersion;
    this.llCarControllerAutoUpgrade = llCarControllerAutoUpgrade;
    this.scCarControllerAutoUpgrade = scCarControllerAutoUpgrade;
    this.tvCarControllerAutoUpgradeTip = tvCarControllerAutoUpgradeTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that is not yet attached; its layout_ attributes take effect only when the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build LayoutParams; attachment is a
    // separate step and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Lookups break out of this block on the first null, so the code after it always has id set to
    // the view that was not found.
    missingId: {
      id = R.id.fvReboot;
      FormView fvReboot = ViewBindings.findChildViewById(rootView, id);
      if (fvReboot == null) {
        break missingId;
      }

      id = R.id.fvSmartVersion;
      FormView fvSmartVersion = ViewBindings.findChildViewById(rootView, id);
      if (fvSmartVersion == null) {
        break missingId;
      }

      id = R.id.llCarControllerAutoUpgrade;
      LinearLayout llCarControllerAutoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (llCarControllerAutoUpgrade == null) {
        break missingId;
      }

      // The result is assigned straight to a SwitchCompat variable, so the view with this id must
      // be that type or a subclass, or the assignment fails at run time.
      id = R.id.scCarControllerAutoUpgrade;
      SwitchCompat scCarControllerAutoUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (scCarControllerAutoUpgrade == null) {
        break missingId;
      }

      id = R.id.tvCarControllerAutoUpgradeTip;
      TextView tvCarControllerAutoUpgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCarControllerAutoUpgradeTip == null) {
        break missingId;
      }

      // Succeeds only when the root is a LinearLayout; getRoot returns that same object.
      return new FragmentOtaBinding((LinearLayout) rootView, fvReboot, fvSmartVersion,
          llCarControllerAutoUpgrade, scCarControllerAutoUpgrade, tvCarControllerAutoUpgradeTip);
    }
    // Example: if fvSmartVersion is missing, fvReboot has already resolved, id holds
    // R.id.fvSmartVersion, and the three remaining lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
