/*
 * Binds the cell_common_rich_text layout: a LinearLayout with a navigation image, a RadioButton
 * and a RichTextView. inflate creates the tree and passes it to bind. bind finds the three
 * children and returns a binding only when all are present, otherwise it throws naming the first
 * one absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellCommonRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RichTextView rtvText;

  private CellCommonRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivNavigation, @NonNull RadioButton rbCheck,
      @NonNull RichTextView rtvText) {
    this.rootView = rootView;
    this.ivNavigation = ivNavigation;
    this.rbCheck = rbCheck;
    this.rtvText = rtvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent provide layout params. addView then attaches, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.cell_common_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonRichTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is ivNavigation, rbCheck, rtvText, with id set before each search. A layout
    // lacking both rbCheck and rtvText reports rbCheck, because the break at that step skips the
    // rest.
    missingId: {
      id = R.id.ivNavigation;
      AppCompatImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      // The found view is typed as RadioButton. If the view under this ID is of another type, the
      // assignment fails with ClassCastException rather than returning null.
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.rtvText;
      RichTextView rtvText = ViewBindings.findChildViewById(rootView, id);
      if (rtvText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CellCommonRichTextBinding((LinearLayout) rootView, ivNavigation, rbCheck, rtvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
