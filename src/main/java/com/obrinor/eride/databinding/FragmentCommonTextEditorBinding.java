/*
 * Binds the fragment_common_text_editor layout under a ConstraintLayout root: an edit field, a
 * clear icon, a counter label and an included parting-line layout. inflate builds the views and
 * passes the root to bind. bind resolves the plain views directly and wraps the included one in
 * its own binding. Callers therefore reach the line's children through vPartingLine rather than
 * through a raw View.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentCommonTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etTextValue;

  @NonNull
  public final AppCompatImageView ivTextClear;

  @NonNull
  public final TextView tvCounter;

  /**
   * Holds the nested binding of the included layout, not the View itself. It is created in bind
   * from the view found under R.id.vPartingLine.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private FragmentCommonTextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etTextValue, @NonNull AppCompatImageView ivTextClear,
      @NonNull TextView tvCounter, @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.etTextValue = etTextValue;
    this.ivTextClear = ivTextClear;
    this.tvCounter = tvCounter;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView ensures bind gets the inflated root,
    // not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_common_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonTextEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.etTextValue;
      AppCompatEditText etTextValue = ViewBindings.findChildViewById(rootView, id);
      if (etTextValue == null) {
        break missingId;
      }

      id = R.id.ivTextClear;
      AppCompatImageView ivTextClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTextClear == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Fetched as a plain View because only its id is needed here; its typed children are
      // resolved by the nested binding in the next step.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a real view. Any
      // exception it throws is not caught and leaves this method as is.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The root cast requires a ConstraintLayout root; a layout with a different root type would
      // throw ClassCastException.
      return new FragmentCommonTextEditorBinding((ConstraintLayout) rootView, etTextValue,
          ivTextClear, tvCounter, binding_vPartingLine);
    }
    // id still holds the last value assigned before the break. For example, it is R.id.tvCounter
    // if the edit field and clear icon were found but the counter was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
