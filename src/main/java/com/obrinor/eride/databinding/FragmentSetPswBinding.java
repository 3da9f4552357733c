/*
 * Binds the password setting layout to typed fields: two edit texts, two image views, a button,
 * two text views and two parting lines that carry their own CommonHorizontalPartingLineBinding
 * type. inflate builds the tree and passes it to bind. bind finds every required child by id in a
 * fixed order and wraps the two parting lines in their nested bindings. It then either returns one
 * instance or throws, naming the first id it could not find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

/**
 * Only bind creates instances, so every field, the two nested bindings included, was found before
 * it was stored.
 */
public final class FragmentSetPswBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final AppCompatEditText etPsw;

  @NonNull
  public final AppCompatEditText etPswAgain;

  @NonNull
  public final AppCompatImageView ivPswAgainEye;

  @NonNull
  public final AppCompatImageView ivPswEye;

  @NonNull
  public final TextView tvAuthTitle;

  @NonNull
  public final TextView tvPswTips;

  /**
   * Holds the nested binding object rather than a View, so the line's views are reached through
   * that binding's own members.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPswAgainPartingLine;

  @NonNull
  public final CommonHorizontalPartingLineBinding vPswPartingLine;

  private FragmentSetPswBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOperation,
      @NonNull AppCompatEditText etPsw, @NonNull AppCompatEditText etPswAgain,
      @NonNull AppCompatImageView ivPswAgainEye, @NonNull AppCompatImageView ivPswEye,
      @NonNull TextView tvAuthTitle, @NonNull TextView tvPswTips,
      @NonNull CommonHorizontalPartingLineBinding vPswAgainPartingLine,
      @NonNull CommonHorizontalPartingLineBinding vPswPartingLine) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.etPsw = etPsw;
    this.etPswAgain = etPswAgain;
    this.ivPswAgainEye = ivPswAgainEye;
    this.ivPswEye = ivPswEye;
    this.tvAuthTitle = tvAuthTitle;
    this.tvPswTips = tvPswTips;
    this.vPswAgainPartingLine = vPswAgainPartingLine;
    this.vPswPartingLine = vPswPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back for bind. When attachToParent
    // is true the root is added by hand next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_set_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetPswBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when the block is left early it names the first
    // missing view. btnOperation is looked up first and vPswPartingLine last.
    missingId: {
      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.etPsw;
      AppCompatEditText etPsw = ViewBindings.findChildViewById(rootView, id);
      if (etPsw == null) {
        break missingId;
      }

      id = R.id.etPswAgain;
      AppCompatEditText etPswAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPswAgain == null) {
        break missingId;
      }

      id = R.id.ivPswAgainEye;
      AppCompatImageView ivPswAgainEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPswAgainEye == null) {
        break missingId;
      }

      id = R.id.ivPswEye;
      AppCompatImageView ivPswEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPswEye == null) {
        break missingId;
      }

      id = R.id.tvAuthTitle;
      TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthTitle == null) {
        break missingId;
      }

      id = R.id.tvPswTips;
      TextView tvPswTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPswTips == null) {
        break missingId;
      }

      // The parting lines are first found as plain Views, since only their presence is checked
      // here. Wrapping happens on the next line after the null check, so the nested bind never
      // receives null.
      id = R.id.vPswAgainPartingLine;
      View vPswAgainPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPswAgainPartingLine == null) {
        break missingId;
      }
      // Runs before vPswPartingLine is looked up, so any failure inside this nested bind surfaces
      // before the later lookup is tried.
      CommonHorizontalPartingLineBinding binding_vPswAgainPartingLine = CommonHorizontalPartingLineBinding.bind(vPswAgainPartingLine);

      id = R.id.vPswPartingLine;
      View vPswPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPswPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vPswPartingLine = CommonHorizontalPartingLineBinding.bind(vPswPartingLine);

      // The nested bindings, not the raw Views, are stored, which is why the constructor takes
      // them as CommonHorizontalPartingLineBinding.
      return new FragmentSetPswBinding((ConstraintLayout) rootView, btnOperation, etPsw, etPswAgain,
          ivPswAgainEye, ivPswEye, tvAuthTitle, tvPswTips, binding_vPswAgainPartingLine,
          binding_vPswPartingLine);
    }
    // Converts the id to its resource name for the message. A layout lacking etPswAgain stops at
    // the third lookup and reports id/etPswAgain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
