/*
 * Binds the kelin_ui_kit_activity_host layout, a LinearLayout root holding a FrameLayout container
 * and a HostNavigationView. bind finds both children by id, flHostContainer first, and the
 * constructor only runs when neither lookup returned null; inflate is a thin front that builds the
 * views and then binds them.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.R;
import com.kelin.uikit.host.HostNavigationView;

public final class KelinUiKitActivityHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHostContainer;

  @NonNull
  public final HostNavigationView hvNavigation;

  private KelinUiKitActivityHostBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHostContainer, @NonNull HostNavigationView hvNavigation) {
    this.rootView = rootView;
    this.flHostContainer = flHostContainer;
    this.hvNavigation = hvNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KelinUiKitActivityHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KelinUiKitActivityHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflated LinearLayout, not the parent, is returned and
    // bound; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.kelin_ui_kit_activity_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KelinUiKitActivityHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // A missing flHostContainer is reported even if hvNavigation is also missing, since the first
    // break leaves the block.
    missingId: {
      id = R.id.flHostContainer;
      FrameLayout flHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (flHostContainer == null) {
        break missingId;
      }

      id = R.id.hvNavigation;
      HostNavigationView hvNavigation = ViewBindings.findChildViewById(rootView, id);
      if (hvNavigation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new KelinUiKitActivityHostBinding((LinearLayout) rootView, flHostContainer,
          hvNavigation);
    }
    // Turns the failing id into its full resource name, such as package:id/hvNavigation, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
