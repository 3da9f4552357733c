/*
 * Holds typed references to the views of the dialog_use_points_editor layout: the confirm button,
 * the points input, the closer icon, the points-count text, the title and the error tip. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves every required child by
 * id and constructs the instance only once all six are found, so a missing child raises an
 * exception instead of producing a partly filled binding.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class DialogUsePointsEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatEditText etPointsCount;

  @NonNull
  public final AppCompatImageView ivEditorCloser;

  @NonNull
  public final RichTextView rtvMyPointsCount;

  @NonNull
  public final TextView tvEditPointsTitle;

  @NonNull
  public final TextView tvInputErrorTip;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DialogUsePointsEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatEditText etPointsCount,
      @NonNull AppCompatImageView ivEditorCloser, @NonNull RichTextView rtvMyPointsCount,
      @NonNull TextView tvEditPointsTitle, @NonNull TextView tvInputErrorTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etPointsCount = etPointsCount;
    this.ivEditorCloser = ivEditorCloser;
    this.rtvMyPointsCount = rtvMyPointsCount;
    this.tvEditPointsTitle = tvEditPointsTitle;
    this.tvInputErrorTip = tvInputErrorTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUsePointsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUsePointsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // addView below is the only attach. When attachToParent is true, parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_use_points_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUsePointsEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a null result leaves exactly that id for the
      // message after the block.
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.etPointsCount;
      AppCompatEditText etPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (etPointsCount == null) {
        break missingId;
      }

      id = R.id.ivEditorCloser;
      AppCompatImageView ivEditorCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivEditorCloser == null) {
        break missingId;
      }

      id = R.id.rtvMyPointsCount;
      RichTextView rtvMyPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (rtvMyPointsCount == null) {
        break missingId;
      }

      id = R.id.tvEditPointsTitle;
      TextView tvEditPointsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEditPointsTitle == null) {
        break missingId;
      }

      id = R.id.tvInputErrorTip;
      TextView tvInputErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvInputErrorTip == null) {
        break missingId;
      }

      // This cast needs the given view to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new DialogUsePointsEditorBinding((ConstraintLayout) rootView, btnConfirm,
          etPointsCount, ivEditorCloser, rtvMyPointsCount, tvEditPointsTitle, tvInputErrorTip);
    }
    // For example, if etPointsCount is absent, id still holds R.id.etPointsCount, and the message
    // ends with its package:type/entry resource name, ending in id/etPointsCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
