/*
 * Binds the dialog_error_hint layout, a LinearLayout with two buttons and three text views, to
 * typed public fields. The inflate overloads inflate the layout and pass its root to bind, which
 * also serves views inflated elsewhere. bind resolves each id in turn and either returns an
 * instance with every field set or throws NullPointerException naming the first view it could not
 * find.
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

import com.obrinor.eride.R;

public final class DialogErrorHintBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as TextView, so the layout must declare a TextView with this id; a different view type
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView vTitleMsgSpace;

  private DialogErrorHintBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative,
      @NonNull Button btnPositive, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull TextView vTitleMsgSpace) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vTitleMsgSpace = vTitleMsgSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled separately below, so bind always gets the layout root; a non-null
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_error_hint, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorHintBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. With every view present
    // except tvMsg, id is R.id.tvMsg at the break, and tvTitle and vTitleMsgSpace are skipped.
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

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTitleMsgSpace;
      TextView vTitleMsgSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTitleMsgSpace == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so no field is ever null; the cast needs a
      // LinearLayout root.
      return new DialogErrorHintBinding((LinearLayout) rootView, btnNegative, btnPositive, tvMsg,
          tvTitle, vTitleMsgSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
