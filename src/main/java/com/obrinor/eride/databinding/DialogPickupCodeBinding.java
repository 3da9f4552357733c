/*
 * Gives typed access to the dialog_pickup_code layout, a LinearLayout root with a Button, a
 * ScaleImageView and a TextView. Both inflate overloads end in bind, which resolves the three
 * children once; the private constructor only stores them.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.ScaleImageView;

public final class DialogPickupCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final ScaleImageView ivPickupCode;

  @NonNull
  public final TextView tvPickupCode;

  /**
   * Private; reachable only from bind after all three views were found.
   */
  private DialogPickupCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull ScaleImageView ivPickupCode, @NonNull TextView tvPickupCode) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.ivPickupCode = ivPickupCode;
    this.tvPickupCode = tvPickupCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickupCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickupCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the LinearLayout root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.dialog_pickup_code, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickupCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ivPickupCode;
      // The assignment casts the found view to ScaleImageView, so a view of another class with
      // this ID throws ClassCastException rather than taking the missing-view path.
      ScaleImageView ivPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPickupCode == null) {
        break missingId;
      }

      id = R.id.tvPickupCode;
      TextView tvPickupCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogPickupCodeBinding((LinearLayout) rootView, btnDone, ivPickupCode,
          tvPickupCode);
    }
    // Example: if only tvPickupCode is absent, id holds R.id.tvPickupCode and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
