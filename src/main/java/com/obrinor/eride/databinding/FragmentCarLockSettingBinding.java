/*
 * Binds the car lock setting layout, a LinearLayout root holding a switch row, to typed fields for
 * that row and its SwitchCompat. inflate passes the root to bind, which finds both children before
 * building the binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCarLockSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSwitcherRoot;

  @NonNull
  public final SwitchCompat scSwitcher;

  /**
   * The constructor is private, so only bind creates instances, and only once both children have
   * been found.
   */
  private FragmentCarLockSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSwitcherRoot, @NonNull SwitchCompat scSwitcher) {
    this.rootView = rootView;
    this.llSwitcherRoot = llSwitcherRoot;
    this.scSwitcher = scSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarLockSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarLockSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, not parent, which is what
    // bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_car_lock_setting, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarLockSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      id = R.id.llSwitcherRoot;
      LinearLayout llSwitcherRoot = ViewBindings.findChildViewById(rootView, id);
      if (llSwitcherRoot == null) {
        break missingId;
      }

      id = R.id.scSwitcher;
      SwitchCompat scSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scSwitcher == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; another root type throws
      // ClassCastException.
      return new FragmentCarLockSettingBinding((LinearLayout) rootView, llSwitcherRoot, scSwitcher);
    }
    // For example, if llSwitcherRoot is found but scSwitcher is not, id holds R.id.scSwitcher and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
