/*
 * Binds the cell_common_rich_text2 layout: a LinearLayout holding two image views (ivCheck and
 * ivNavigation) and a RichTextView. inflate builds the tree and delegates to bind. bind resolves
 * the three children in order and builds the binding only if all of them exist, so every public
 * field is non-null.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellCommonRichText2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivNavigation;

  @NonNull
  public final RichTextView rtvText;

  private CellCommonRichText2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivNavigation,
      @NonNull RichTextView rtvText) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivNavigation = ivNavigation;
    this.rtvText = rtvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonRichText2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonRichText2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. The separate addView attach requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_rich_text2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonRichText2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is ivCheck, ivNavigation, then rtvText, and id is updated before each step.
    // For example, if ivCheck and ivNavigation exist but rtvText does not, id equals R.id.rtvText
    // at the break and the message names it.
    missingId: {
      id = R.id.ivCheck;
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      AppCompatImageView ivNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.rtvText;
      RichTextView rtvText = ViewBindings.findChildViewById(rootView, id);
      if (rtvText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, and a different root type throws ClassCastException.
      // Constructor arguments follow the field order.
      return new CellCommonRichText2Binding((LinearLayout) rootView, ivCheck, ivNavigation, rtvText);
    }
    // Only the break paths reach this line. The unresolved id is turned into its resource name for
    // the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
