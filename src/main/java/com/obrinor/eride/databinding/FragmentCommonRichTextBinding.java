/*
 * Binds the fragment_common_rich_text layout, exposing its title TextView and its RichTextView
 * content alongside the LinearLayout root. inflate builds the view hierarchy and hands it to bind.
 * bind resolves both children, or fails with the name of the first one it could not find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class FragmentCommonRichTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView rtvRichTextPageContent;

  @NonNull
  public final TextView tvRichTextPageTitle;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FragmentCommonRichTextBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView rtvRichTextPageContent, @NonNull TextView tvRichTextPageTitle) {
    this.rootView = rootView;
    this.rtvRichTextPageContent = rtvRichTextPageContent;
    this.tvRichTextPageTitle = tvRichTextPageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the result starts out
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the returned View as the layout
    // root rather than the parent. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_common_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonRichTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The content view is checked before the title, so when both are missing the error names
      // rtvRichTextPageContent.
      id = R.id.rtvRichTextPageContent;
      RichTextView rtvRichTextPageContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvRichTextPageContent == null) {
        break missingId;
      }

      id = R.id.tvRichTextPageTitle;
      TextView tvRichTextPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRichTextPageTitle == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The root cast requires the layout to start
      // with a LinearLayout.
      return new FragmentCommonRichTextBinding((LinearLayout) rootView, rtvRichTextPageContent,
          tvRichTextPageTitle);
    }
    // id is whichever of the two lookups failed, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
