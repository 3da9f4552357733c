/*
 * Gives typed references for fragment_add_family_member under a LinearLayout root: a confirm
 * button, a phone-number input with its clear icon, a car image, a function container and an
 * access tip. Inflating delegates to bind. bind checks the six children in a fixed order and
 * either constructs the binding with all of them or throws, naming the first one absent. Because
 * the fields are final and checked for null before construction, code holding a binding needs no
 * null checks on these views.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final AppCompatEditText etPhoneNumber;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final AppCompatImageView ivMobileClear;

  @NonNull
  public final LinearLayout llFunContainer;

  @NonNull
  public final TextView tvAccessTip;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentAddFamilyMemberBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull AppCompatEditText etPhoneNumber, @NonNull AppCompatImageView ivCarImage,
      @NonNull AppCompatImageView ivMobileClear, @NonNull LinearLayout llFunContainer,
      @NonNull TextView tvAccessTip) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.etPhoneNumber = etPhoneNumber;
    this.ivCarImage = ivCarImage;
    this.ivMobileClear = ivMobileClear;
    this.llFunContainer = llFunContainer;
    this.tvAccessTip = tvAccessTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below; a null parent with attachToParent true
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFamilyMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so the message after the block names whichever
      // lookup failed first.
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ivMobileClear;
      AppCompatImageView ivMobileClear = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileClear == null) {
        break missingId;
      }

      id = R.id.llFunContainer;
      // The result is cast to the declared type on assignment, so a view with this id that is not
      // a LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout llFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFunContainer == null) {
        break missingId;
      }

      id = R.id.tvAccessTip;
      TextView tvAccessTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessTip == null) {
        break missingId;
      }

      // The given view itself must be a LinearLayout for this cast to succeed.
      return new FragmentAddFamilyMemberBinding((LinearLayout) rootView, btnSure, etPhoneNumber,
          ivCarImage, ivMobileClear, llFunContainer, tvAccessTip);
    }
    // For example, if only ivMobileClear is absent, the three earlier lookups pass, id holds
    // R.id.ivMobileClear, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
