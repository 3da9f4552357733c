/*
 * Gives typed access to the three views of the fragment_notification_settings layout: a FormView,
 * a SwitchCompat and a TextView under a ConstraintLayout root. The inflate overloads build the
 * tree and call bind. bind looks each view up by id in a fixed order and either returns a complete
 * binding or throws, naming the first id not found.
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

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormView fvSystemNotificationSetting;

  @NonNull
  public final SwitchCompat scSwitcher;

  @NonNull
  public final TextView tvSettingsName;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormView fvSystemNotificationSetting, @NonNull SwitchCompat scSwitcher,
      @NonNull TextView tvSettingsName) {
    this.rootView = rootView;
    this.fvSystemNotificationSetting = fvSystemNotificationSetting;
    this.scSwitcher = scSwitcher;
    this.tvSettingsName = tvSettingsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still uses parent for layout params. Attachment is done by hand
    // so the returned view is the layout root, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the failed view. For
    // example, a missing scSwitcher makes the message below name scSwitcher rather than
    // fvSystemNotificationSetting.
    missingId: {
      id = R.id.fvSystemNotificationSetting;
      FormView fvSystemNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (fvSystemNotificationSetting == null) {
        break missingId;
      }

      id = R.id.scSwitcher;
      SwitchCompat scSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scSwitcher == null) {
        break missingId;
      }

      id = R.id.tvSettingsName;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast assumes the inflated root is a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView,
          fvSystemNotificationSetting, scSwitcher, tvSettingsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
