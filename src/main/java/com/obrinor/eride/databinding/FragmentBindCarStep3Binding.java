/*
 * Binds the fragment_bind_car_step3 layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. It exposes a commit button, four FormView fields, two LinearLayout rows and
 * text views for device codes, all looked up once in bind and held in final fields. inflate
 * creates the view tree and hands it to bind, and callers that already own the inflated view can
 * call bind directly. Every field is required, so a layout variant lacking any id fails at bind
 * time with that id's name.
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

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentBindCarStep3Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind casts the incoming root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final FormView fvIdCard;

  @NonNull
  public final FormView fvPhoneNumber;

  @NonNull
  public final FormView fvRealName;

  @NonNull
  public final FormView fvStore;

  @NonNull
  public final LinearLayout llBleSN;

  @NonNull
  public final LinearLayout llImei;

  @NonNull
  public final TextView tvBatteryCode;

  @NonNull
  public final TextView tvBleSN;

  @NonNull
  public final TextView tvControlCode;

  @NonNull
  public final TextView tvMotorCode;

  @NonNull
  public final TextView tvVIN;

  private FragmentBindCarStep3Binding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull FormView fvIdCard, @NonNull FormView fvPhoneNumber, @NonNull FormView fvRealName,
      @NonNull FormView fvStore, @NonNull LinearLayout llBleSN, @NonNull LinearLayout llImei,
      @NonNull TextView tvBatteryCode, @NonNull TextView tvBleSN, @NonNull TextView tvControlCode,
      @NonNull TextView tvMotorCode, @NonNull TextView tvVIN) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.fvIdCard = fvIdCard;
    this.fvPhoneNumber = fvPhoneNumber;
    this.fvRealName = fvRealName;
    this.fvStore = fvStore;
    this.llBleSN = llBleSN;
    this.llImei = llImei;
    this.tvBatteryCode = tvBatteryCode;
    this.tvBleSN = tvBleSN;
    this.tvControlCode = tvControlCode;
    this.tvMotorCode = tvMotorCode;
    this.tvVIN = tvVIN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindCarStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindCarStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false keeps the return value as the layout root
    // itself, which bind requires; with attachment, the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_bind_car_step3, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindCarStep3Binding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the exception after the block can name whichever view
    // was missing.
    int id;
    // Twelve required lookups run in declaration order; for example, if fvStore is missing, the
    // break at its check jumps past the constructor with id equal to R.id.fvStore.
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.fvIdCard;
      FormView fvIdCard = (FormView) ViewBindings.findChildViewById(rootView, id);
      if (fvIdCard == null) {
        break missingId;
      }

      id = R.id.fvPhoneNumber;
      FormView fvPhoneNumber = (FormView) ViewBindings.findChildViewById(rootView, id);
      if (fvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fvRealName;
      FormView fvRealName = (FormView) ViewBindings.findChildViewById(rootView, id);
      if (fvRealName == null) {
        break missingId;
      }

      id = R.id.fvStore;
      FormView fvStore = (FormView) ViewBindings.findChildViewById(rootView, id);
      if (fvStore == null) {
        break missingId;
      }

      id = R.id.llBleSN;
      LinearLayout llBleSN = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBleSN == null) {
        break missingId;
      }

      id = R.id.llImei;
      LinearLayout llImei = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImei == null) {
        break missingId;
      }

      id = R.id.tvBatteryCode;
      TextView tvBatteryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCode == null) {
        break missingId;
      }

      id = R.id.tvBleSN;
      TextView tvBleSN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBleSN == null) {
        break missingId;
      }

      id = R.id.tvControlCode;
      TextView tvControlCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvControlCode == null) {
        break missingId;
      }

      id = R.id.tvMotorCode;
      TextView tvMotorCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMotorCode == null) {
        break missingId;
      }

      id = R.id.tvVIN;
      TextView tvVIN = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVIN == null) {
        break missingId;
      }

      // All twelve children were found; the root cast fails with ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentBindCarStep3Binding((LinearLayout) rootView, btnCommit, fvIdCard,
          fvPhoneNumber, fvRealName, fvStore, llBleSN, llImei, tvBatteryCode, tvBleSN,
          tvControlCode, tvMotorCode, tvVIN);
    }
    // Converts id to its resource name so the message shows a readable name rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
