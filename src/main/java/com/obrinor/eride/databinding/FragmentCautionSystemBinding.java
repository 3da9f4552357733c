/*
 * Binds the caution system layout, whose root is a ConstraintLayout, to ten typed view fields.
 * These are a button, six CarGuardItemView children, an image, a RelativeLayout and a header text.
 * Both inflate overloads end in bind, which looks up the ten ids in declaration order. It builds
 * the object only when every lookup succeeds; otherwise it throws with the name of the first
 * absent id. The fields are final and set once, so a binding reflects the views found at the
 * moment bind ran.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.CarGuardItemView;

public final class FragmentCautionSystemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type; callers reach it only
   * through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnFix;

  @NonNull
  public final CarGuardItemView cgOutage;

  @NonNull
  public final CarGuardItemView cgPosition;

  @NonNull
  public final CarGuardItemView cgSpeed;

  @NonNull
  public final CarGuardItemView cgTemperature;

  @NonNull
  public final CarGuardItemView cgTheft;

  @NonNull
  public final CarGuardItemView cgVoltage;

  @NonNull
  public final AppCompatImageView ivSketchMap;

  @NonNull
  public final RelativeLayout rlBtnFix;

  @NonNull
  public final TextView tvItemsHeader;

  /**
   * Private, so every instance comes from bind, where each argument has already passed its null
   * check; arguments are stored as given.
   */
  private FragmentCautionSystemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFix,
      @NonNull CarGuardItemView cgOutage, @NonNull CarGuardItemView cgPosition,
      @NonNull CarGuardItemView cgSpeed, @NonNull CarGuardItemView cgTemperature,
      @NonNull CarGuardItemView cgTheft, @NonNull CarGuardItemView cgVoltage,
      @NonNull AppCompatImageView ivSketchMap, @NonNull RelativeLayout rlBtnFix,
      @NonNull TextView tvItemsHeader) {
    this.rootView = rootView;
    this.btnFix = btnFix;
    this.cgOutage = cgOutage;
    this.cgPosition = cgPosition;
    this.cgSpeed = cgSpeed;
    this.cgTemperature = cgTemperature;
    this.cgTheft = cgTheft;
    this.cgVoltage = cgVoltage;
    this.ivSketchMap = ivSketchMap;
    this.rlBtnFix = rlBtnFix;
    this.tvItemsHeader = tvItemsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCautionSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: a null parent and false, so the view gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCautionSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to create matching layout params, and attaching is kept
    // false. The addView step below does the attaching, so bind always works on the same inflated
    // root either way.
    View root = inflater.inflate(R.layout.fragment_caution_system, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCautionSystemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a failed lookup can report which view is missing.
    int id;
    // Ten lookups run in a fixed order. The first one that returns null exits the block to the
    // throw, so ids after it are never searched.
    missingId: {
      id = R.id.btnFix;
      Button btnFix = ViewBindings.findChildViewById(rootView, id);
      if (btnFix == null) {
        break missingId;
      }

      id = R.id.cgOutage;
      CarGuardItemView cgOutage = ViewBindings.findChildViewById(rootView, id);
      if (cgOutage == null) {
        break missingId;
      }

      id = R.id.cgPosition;
      CarGuardItemView cgPosition = ViewBindings.findChildViewById(rootView, id);
      if (cgPosition == null) {
        break missingId;
      }

      id = R.id.cgSpeed;
      CarGuardItemView cgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cgSpeed == null) {
        break missingId;
      }

      id = R.id.cgTemperature;
      CarGuardItemView cgTemperature = ViewBindings.findChildViewById(rootView, id);
      if (cgTemperature == null) {
        break missingId;
      }

      id = R.id.cgTheft;
      CarGuardItemView cgTheft = ViewBindings.findChildViewById(rootView, id);
      if (cgTheft == null) {
        break missingId;
      }

      id = R.id.cgVoltage;
      CarGuardItemView cgVoltage = ViewBindings.findChildViewById(rootView, id);
      if (cgVoltage == null) {
        break missingId;
      }

      id = R.id.ivSketchMap;
      AppCompatImageView ivSketchMap = ViewBindings.findChildViewById(rootView, id);
      if (ivSketchMap == null) {
        break missingId;
      }

      id = R.id.rlBtnFix;
      RelativeLayout rlBtnFix = ViewBindings.findChildViewById(rootView, id);
      if (rlBtnFix == null) {
        break missingId;
      }

      id = R.id.tvItemsHeader;
      TextView tvItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsHeader == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The ConstraintLayout cast throws
      // ClassCastException if the bound root is of any other type.
      return new FragmentCautionSystemBinding((ConstraintLayout) rootView, btnFix, cgOutage,
          cgPosition, cgSpeed, cgTemperature, cgTheft, cgVoltage, ivSketchMap, rlBtnFix,
          tvItemsHeader);
    }
    // getResourceName turns the stored int id into a readable name for the message. If the first
    // six lookups pass and cgVoltage is missing, the message ends with the name of R.id.cgVoltage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
