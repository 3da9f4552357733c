/*
 * Binds the fragment_profile_editor layout: a LinearLayout root holding seven FormView rows, an
 * avatar image view and an included parting line. inflate creates the tree and calls bind, which
 * resolves each view by id in field order. For the parting line, bind wraps the included layout's
 * root in CommonHorizontalPartingLineBinding. An instance exists only when every view was found;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentProfileEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FormView fvAvatar;

  @NonNull
  public final FormView fvGander;

  @NonNull
  public final FormView fvNickname;

  @NonNull
  public final FormView fvPersonalIntro;

  @NonNull
  public final FormView fvPersonalLabels;

  @NonNull
  public final FormView fvPhoneNumber;

  @NonNull
  public final FormView fvReceiverAddress;

  /**
   * Bound separately from fvAvatar; both ids must be present in the layout or bind fails.
   */
  @NonNull
  public final AppCompatImageView ivAvatar;

  /**
   * Holds a nested binding rather than a view; the line's own view is vPartingLine.getRoot().
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private FragmentProfileEditorBinding(@NonNull LinearLayout rootView, @NonNull FormView fvAvatar,
      @NonNull FormView fvGander, @NonNull FormView fvNickname,
      @NonNull FormView fvPersonalIntro, @NonNull FormView fvPersonalLabels,
      @NonNull FormView fvPhoneNumber, @NonNull FormView fvReceiverAddress,
      @NonNull AppCompatImageView ivAvatar, @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.fvAvatar = fvAvatar;
    this.fvGander = fvGander;
    this.fvNickname = fvNickname;
    this.fvPersonalIntro = fvPersonalIntro;
    this.fvPersonalLabels = fvPersonalLabels;
    this.fvPhoneNumber = fvPhoneNumber;
    this.fvReceiverAddress = fvReceiverAddress;
    this.ivAvatar = ivAvatar;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below so the
    // LinearLayout root is returned, not the parent.
    View root = inflater.inflate(R.layout.fragment_profile_editor, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. If
    // fvPhoneNumber is missing, for instance, fvReceiverAddress, ivAvatar and vPartingLine are
    // skipped and the message names fvPhoneNumber.
    missingId: {
      id = R.id.fvAvatar;
      FormView fvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fvAvatar == null) {
        break missingId;
      }

      id = R.id.fvGander;
      FormView fvGander = ViewBindings.findChildViewById(rootView, id);
      if (fvGander == null) {
        break missingId;
      }

      id = R.id.fvNickname;
      FormView fvNickname = ViewBindings.findChildViewById(rootView, id);
      if (fvNickname == null) {
        break missingId;
      }

      id = R.id.fvPersonalIntro;
      FormView fvPersonalIntro = ViewBindings.findChildViewById(rootView, id);
      if (fvPersonalIntro == null) {
        break missingId;
      }

      id = R.id.fvPersonalLabels;
      FormView fvPersonalLabels = ViewBindings.findChildViewById(rootView, id);
      if (fvPersonalLabels == null) {
        break missingId;
      }

      id = R.id.fvPhoneNumber;
      FormView fvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fvReceiverAddress;
      FormView fvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (fvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Fetched as a plain View because it is the root of an included layout. Its typed wrapper is
      // built on the next line.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // The nested bind runs only after all other views here were found, since vPartingLine is the
      // last id checked.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The root must be a LinearLayout for this cast; a different root type throws
      // ClassCastException here.
      return new FragmentProfileEditorBinding((LinearLayout) rootView, fvAvatar, fvGander,
          fvNickname, fvPersonalIntro, fvPersonalLabels, fvPhoneNumber, fvReceiverAddress,
          ivAvatar, binding_vPartingLine);
    }
    // getResourceName converts the int id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
