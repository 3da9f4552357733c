/*
 * Binds the SOS contact editor fragment layout: a LinearLayout root with a save button, name and
 * mobile edit texts, a clear icon for each, a Group and an included parting line. inflate builds
 * the tree and hands its root to bind, which finds the seven views in order and throws naming the
 * first missing id. Six fields hold the widgets themselves. vPartingLine instead holds the
 * CommonHorizontalPartingLineBinding built over the included view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class FragmentSosContactEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AppCompatEditText etContactMobile;

  @NonNull
  public final AppCompatEditText etContactName;

  /**
   * A ConstraintLayout helper that refers to other views by id; it is looked up and stored here
   * like any other view.
   */
  @NonNull
  public final Group gContactMobile;

  @NonNull
  public final AppCompatImageView ivTextMobileClear;

  @NonNull
  public final AppCompatImageView ivTextNameClear;

  /**
   * Holds the binding created over the view with id vPartingLine, not the view itself.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private FragmentSosContactEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull AppCompatEditText etContactMobile,
      @NonNull AppCompatEditText etContactName, @NonNull Group gContactMobile,
      @NonNull AppCompatImageView ivTextMobileClear, @NonNull AppCompatImageView ivTextNameClear,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etContactMobile = etContactMobile;
    this.etContactName = etContactName;
    this.gContactMobile = gContactMobile;
    this.ivTextMobileClear = ivTextMobileClear;
    this.ivTextNameClear = ivTextNameClear;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSosContactEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSosContactEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, so the returned view is always this layout's
    // root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_sos_contact_editor, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSosContactEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and each one sets id first, so the first absent view decides the
    // message.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etContactMobile;
      AppCompatEditText etContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (etContactMobile == null) {
        break missingId;
      }

      id = R.id.etContactName;
      AppCompatEditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.gContactMobile;
      // The assignment casts to Group, so a view with this id of another class throws
      // ClassCastException here.
      Group gContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (gContactMobile == null) {
        break missingId;
      }

      id = R.id.ivTextMobileClear;
      AppCompatImageView ivTextMobileClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTextMobileClear == null) {
        break missingId;
      }

      id = R.id.ivTextNameClear;
      AppCompatImageView ivTextNameClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTextNameClear == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Found as a plain View because only the binding built from it is kept; the null check must
      // come before that bind call.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Created only after every earlier lookup succeeded, and passed on in place of the raw view.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The cast throws ClassCastException if rootView is not a LinearLayout; the two edit texts
      // and the two icons share types, so their argument order is not checked by the compiler.
      return new FragmentSosContactEditorBinding((LinearLayout) rootView, btnSave, etContactMobile,
          etContactName, gContactMobile, ivTextMobileClear, ivTextNameClear, binding_vPartingLine);
    }
    // If only vPartingLine is missing, six lookups succeed, the seventh breaks before the nested
    // bind runs, and the message names vPartingLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
