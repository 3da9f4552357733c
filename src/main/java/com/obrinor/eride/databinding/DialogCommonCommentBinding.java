/*
 * Binds the three child views of the dialog_common_comment layout, btnReply, etCommentContent and
 * tvTextCounter, to fields of one object. inflate creates the tree and passes it to bind. bind
 * checks the ids in that order and throws NullPointerException naming the first one missing.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogCommonCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnReply is typed TextView, not Button, so only TextView members are reachable through this
   * field.
   */
  @NonNull
  public final TextView btnReply;

  @NonNull
  public final AppCompatEditText etCommentContent;

  @NonNull
  public final TextView tvTextCounter;

  private DialogCommonCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReply, @NonNull AppCompatEditText etCommentContent,
      @NonNull TextView tvTextCounter) {
    this.rootView = rootView;
    this.btnReply = btnReply;
    this.etCommentContent = etCommentContent;
    this.tvTextCounter = tvTextCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the root itself. The parent, if
    // given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.dialog_common_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If every id is present, the block returns and id is never read. Otherwise the break leaves
    // id at the failing lookup's value.
    missingId: {
      id = R.id.btnReply;
      TextView btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.etCommentContent;
      AppCompatEditText etCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.tvTextCounter;
      TextView tvTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCounter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new DialogCommonCommentBinding((ConstraintLayout) rootView, btnReply, etCommentContent,
          tvTextCounter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the id into a readable name, so the exception points at the layout
    // entry instead of a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
