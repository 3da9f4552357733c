/*
 * Wraps the cashier desk layout so callers get each required child view as a typed final field.
 * Instances are created only by bind, which both inflate overloads reach after inflating the
 * layout. bind looks up seven ids in a fixed order and either builds the object or throws for the
 * first id it cannot find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.risenumbertext.RiseNumberTextView;

public final class FragmentCashierDeskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RiseNumberTextView atvAmount;

  @NonNull
  public final Button btnPayNow;

  @NonNull
  public final LinearLayout llALiPay;

  @NonNull
  public final LinearLayout llWXPay;

  @NonNull
  public final RadioButton rbALiPayCheck;

  @NonNull
  public final RadioButton rbWXPayCheck;

  @NonNull
  public final TextView tvWaitingPay;

  private FragmentCashierDeskBinding(@NonNull LinearLayout rootView,
      @NonNull RiseNumberTextView atvAmount, @NonNull Button btnPayNow,
      @NonNull LinearLayout llALiPay, @NonNull LinearLayout llWXPay,
      @NonNull RadioButton rbALiPayCheck, @NonNull RadioButton rbWXPayCheck,
      @NonNull TextView tvWaitingPay) {
    this.rootView = rootView;
    this.atvAmount = atvAmount;
    this.btnPayNow = btnPayNow;
    this.llALiPay = llALiPay;
    this.llWXPay = llWXPay;
    this.rbALiPayCheck = rbALiPayCheck;
    this.rbWXPayCheck = rbWXPayCheck;
    this.tvWaitingPay = tvWaitingPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashierDeskBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashierDeskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed to false here so the inflater uses parent only to build layout
    // params; attaching is left to the explicit addView step below.
    View root = inflater.inflate(R.layout.fragment_cashier_desk, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashierDeskBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a failed lookup can report which view is missing.
    int id;
    // A lookup that returns null breaks out of this labeled block to the throw below. The only
    // normal exit is the return at its end, so the code after the block runs only on failure.
    missingId: {
      id = R.id.atvAmount;
      RiseNumberTextView atvAmount = ViewBindings.findChildViewById(rootView, id);
      if (atvAmount == null) {
        break missingId;
      }

      id = R.id.btnPayNow;
      Button btnPayNow = ViewBindings.findChildViewById(rootView, id);
      if (btnPayNow == null) {
        break missingId;
      }

      id = R.id.llALiPay;
      LinearLayout llALiPay = ViewBindings.findChildViewById(rootView, id);
      if (llALiPay == null) {
        break missingId;
      }

      id = R.id.llWXPay;
      LinearLayout llWXPay = ViewBindings.findChildViewById(rootView, id);
      if (llWXPay == null) {
        break missingId;
      }

      id = R.id.rbALiPayCheck;
      RadioButton rbALiPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbALiPayCheck == null) {
        break missingId;
      }

      id = R.id.rbWXPayCheck;
      RadioButton rbWXPayCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbWXPayCheck == null) {
        break missingId;
      }

      id = R.id.tvWaitingPay;
      TextView tvWaitingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingPay == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires rootView to be a
      // LinearLayout; any other root type throws ClassCastException here.
      return new FragmentCashierDeskBinding((LinearLayout) rootView, atvAmount, btnPayNow, llALiPay,
          llWXPay, rbALiPayCheck, rbWXPayCheck, tvWaitingPay);
    }
    // id still holds the id of the failed lookup. For example, if atvAmount and btnPayNow are
    // found but llALiPay is not, id is R.id.llALiPay and the message ends with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
