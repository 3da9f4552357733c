/*
 * Binds the views of the dialog_common_rich layout, whose top element is a LinearLayout, to final
 * fields. These are a title, a RichTextView message, negative and positive buttons, and the text
 * views tvBtnSlicer and tvPartingLine. Unlike the other bindings in this package, the root field
 * and getRoot are typed LinearLayout, so ConstraintLayout members are not available on the root
 * here. inflate builds the tree and calls bind, which checks the six ids in order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class DialogCommonRichBinding implements ViewBinding {
  /**
   * bind's cast fails with ClassCastException if the layout's top element becomes another class,
   * so this type and the layout must change together.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * tvBtnSlicer and tvPartingLine are both required, so deleting either from the layout makes
   * every bind throw, even where callers never use them.
   */
  @NonNull
  public final TextView tvBtnSlicer;

  @NonNull
  public final RichTextView tvMsg;

  @NonNull
  public final TextView tvPartingLine;

  @NonNull
  public final TextView tvTitle;

  private DialogCommonRichBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvBtnSlicer, @NonNull RichTextView tvMsg,
      @NonNull TextView tvPartingLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvBtnSlicer = tvBtnSlicer;
    this.tvMsg = tvMsg;
    this.tvPartingLine = tvPartingLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the root and not the parent. Attaching,
    // if asked, happens only in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_rich, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonRichBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching. The first null breaks out, and id then names
    // that view for the exception.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvBtnSlicer;
      TextView tvBtnSlicer = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSlicer == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      RichTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPartingLine;
      TextView tvPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPartingLine == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. Here rootView is cast to LinearLayout,
      // matching the field type.
      return new DialogCommonRichBinding((LinearLayout) rootView, btnNegative, btnPositive,
          tvBtnSlicer, tvMsg, tvPartingLine, tvTitle);
    }
    // The message ends with the failing entry's resource name, for example id/tvMsg, instead of
    // its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
