/*
 * Binds the fragment_car_settings layout, which needs one child, btnOpenAll, under a LinearLayout
 * root; inflate builds the tree and bind checks for the button before building the binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCarSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenAll;

  private FragmentCarSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpenAll) {
    this.rootView = rootView;
    this.btnOpenAll = btnOpenAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent must be non-null when attachToParent is
    // true, because the root is added to it by hand.
    View root = inflater.inflate(R.layout.fragment_car_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup the labeled block has one exit: a missing btnOpenAll breaks out and its
    // id goes into the exception message.
    missingId: {
      id = R.id.btnOpenAll;
      Button btnOpenAll = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the button is found, so a wrong root type
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentCarSettingsBinding((LinearLayout) rootView, btnOpenAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
