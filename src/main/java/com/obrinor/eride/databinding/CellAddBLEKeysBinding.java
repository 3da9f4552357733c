/*
 * Binds a list cell for adding BLE keys: a LinearLayout row with a StatusButton, a device-type
 * icon and a device name. inflate creates the row from its layout and passes it to bind. bind
 * fetches the three children in order and throws on the first one that is absent. The result keeps
 * the root and the children in final fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.StatusButton;

public final class CellAddBLEKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusButton btnMatches;

  @NonNull
  public final AppCompatImageView ivDeviceType;

  @NonNull
  public final TextView tvDeviceName;

  private CellAddBLEKeysBinding(@NonNull LinearLayout rootView, @NonNull StatusButton btnMatches,
      @NonNull AppCompatImageView ivDeviceType, @NonNull TextView tvDeviceName) {
    this.rootView = rootView;
    this.btnMatches = btnMatches;
    this.ivDeviceType = ivDeviceType;
    this.tvDeviceName = tvDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddBLEKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddBLEKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true the root is added
    // to parent after inflation, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.cell_add_b_l_e_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddBLEKeysBinding bind(@NonNull View rootView) {
    // id always holds the ID of the most recent lookup. After a break it identifies exactly which
    // of btnMatches, ivDeviceType or tvDeviceName was not found under the root.
    int id;
    missingId: {
      id = R.id.btnMatches;
      StatusButton btnMatches = (StatusButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMatches == null) {
        break missingId;
      }

      id = R.id.ivDeviceType;
      AppCompatImageView ivDeviceType = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceType == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new CellAddBLEKeysBinding((LinearLayout) rootView, btnMatches, ivDeviceType,
          tvDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
