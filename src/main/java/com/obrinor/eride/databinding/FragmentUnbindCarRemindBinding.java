/*
 * Holds typed references to the seven required views of the fragment_unbind_car_remind layout: a
 * Button, two RichTextView widgets and four TextView widgets under a ConstraintLayout root. The
 * inflate overloads create the view tree and pass its root to bind, which is also the entry point
 * when the tree already exists. bind looks the views up one at a time and either builds the
 * binding with all of them or throws before any instance exists, so the public fields are never
 * null. Every field is final and set once in the private constructor.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

/**
 * All fields point into the single view tree whose root getRoot returns. The constructor only
 * stores the references it is given.
 */
public final class FragmentUnbindCarRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final RichTextView rtvUnbindCarRemind1;

  @NonNull
  public final RichTextView rtvUnbindCarRemind2;

  @NonNull
  public final TextView tvUnbindCarSerial1;

  @NonNull
  public final TextView tvUnbindCarSerial2;

  @NonNull
  public final TextView tvUnbindCarSubTitle;

  @NonNull
  public final TextView tvUnbindCarTitle;

  private FragmentUnbindCarRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull RichTextView rtvUnbindCarRemind1,
      @NonNull RichTextView rtvUnbindCarRemind2, @NonNull TextView tvUnbindCarSerial1,
      @NonNull TextView tvUnbindCarSerial2, @NonNull TextView tvUnbindCarSubTitle,
      @NonNull TextView tvUnbindCarTitle) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.rtvUnbindCarRemind1 = rtvUnbindCarRemind1;
    this.rtvUnbindCarRemind2 = rtvUnbindCarRemind2;
    this.tvUnbindCarSerial1 = tvUnbindCarSerial1;
    this.tvUnbindCarSerial2 = tvUnbindCarSerial2;
    this.tvUnbindCarSubTitle = tvUnbindCarSubTitle;
    this.tvUnbindCarTitle = tvUnbindCarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnbindCarRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnbindCarRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unbind_car_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnbindCarRemindBinding bind(@NonNull View rootView) {
    // Lookups run in field order, btnNextStep first and tvUnbindCarTitle last, so when several
    // views are absent only the first is reported. For example, if tvUnbindCarSerial1 and
    // tvUnbindCarTitle were both missing, the error names tvUnbindCarSerial1.
    int id;
    missingId: {
      id = R.id.btnNextStep;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.rtvUnbindCarRemind1;
      RichTextView rtvUnbindCarRemind1 = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnbindCarRemind1 == null) {
        break missingId;
      }

      id = R.id.rtvUnbindCarRemind2;
      RichTextView rtvUnbindCarRemind2 = ViewBindings.findChildViewById(rootView, id);
      if (rtvUnbindCarRemind2 == null) {
        break missingId;
      }

      id = R.id.tvUnbindCarSerial1;
      TextView tvUnbindCarSerial1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCarSerial1 == null) {
        break missingId;
      }

      id = R.id.tvUnbindCarSerial2;
      TextView tvUnbindCarSerial2 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCarSerial2 == null) {
        break missingId;
      }

      id = R.id.tvUnbindCarSubTitle;
      TextView tvUnbindCarSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCarSubTitle == null) {
        break missingId;
      }

      id = R.id.tvUnbindCarTitle;
      TextView tvUnbindCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCarTitle == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all seven arguments are non-null.
      return new FragmentUnbindCarRemindBinding((ConstraintLayout) rootView, btnNextStep,
          rtvUnbindCarRemind1, rtvUnbindCarRemind2, tvUnbindCarSerial1, tvUnbindCarSerial2,
          tvUnbindCarSubTitle, tvUnbindCarTitle);
    }
    // A NullPointerException is thrown here even though nothing was dereferenced, with the failing
    // ID's resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
