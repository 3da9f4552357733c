/*
 * Binds the dialog_nfc_matching layout, whose root is a ConstraintLayout, to typed references to a
 * cancel button, a RippleCountDownView and two text views. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also wrap a view inflated elsewhere. bind resolves
 * the four ids in a fixed order and throws at the first missing one, so a returned instance never
 * holds a null view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.RippleCountDownView;

public final class DialogNfcMatchingBinding implements ViewBinding {
  /**
   * A ConstraintLayout, so getRoot is narrowed to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed as RippleCountDownView, so the layout view with this id must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RippleCountDownView rippleCountDown;

  @NonNull
  public final TextView tvMatchingTip;

  @NonNull
  public final TextView tvMatchingTitle;

  private DialogNfcMatchingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull RippleCountDownView rippleCountDown, @NonNull TextView tvMatchingTip,
      @NonNull TextView tvMatchingTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.rippleCountDown = rippleCountDown;
    this.tvMatchingTip = tvMatchingTip;
    this.tvMatchingTitle = tvMatchingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNfcMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNfcMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives the layout root; a non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_nfc_matching, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNfcMatchingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup leaves the block with id naming that view. If btnCancel is present but
    // rippleCountDown is not, the exception names rippleCountDown and both text views are skipped.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.rippleCountDown;
      RippleCountDownView rippleCountDown = ViewBindings.findChildViewById(rootView, id);
      if (rippleCountDown == null) {
        break missingId;
      }

      id = R.id.tvMatchingTip;
      TextView tvMatchingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTip == null) {
        break missingId;
      }

      id = R.id.tvMatchingTitle;
      TextView tvMatchingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchingTitle == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new DialogNfcMatchingBinding((ConstraintLayout) rootView, btnCancel, rippleCountDown,
          tvMatchingTip, tvMatchingTitle);
    }
    // getResourceName turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
