/*
 * Binds a post-comment cell under a ConstraintLayout root: commenter avatar and role images, rich
 * comment text, and the time, name, reply and star-count texts. inflate loads cell_post_comment
 * and then calls bind, so both entry points end in the same seven lookups. bind checks each child
 * in turn and constructs the holder only once all seven are non-null. Any gap ends in a
 * NullPointerException that names the absent id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

/**
 * 帖子评论布局 控件的汇总类
 *
 */
public final class CellPostCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCommenterAvatar;

  @NonNull
  public final AppCompatImageView ivCommenterRole;

  @NonNull
  public final RichTextView rtvCommentContent;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvCommenterName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvStarValue;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private CellPostCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCommenterAvatar, @NonNull AppCompatImageView ivCommenterRole,
      @NonNull RichTextView rtvCommentContent, @NonNull TextView tvCommentTime,
      @NonNull TextView tvCommenterName, @NonNull TextView tvReply, @NonNull TextView tvStarValue) {
    this.rootView = rootView;
    this.ivCommenterAvatar = ivCommenterAvatar;
    this.ivCommenterRole = ivCommenterRole;
    this.rtvCommentContent = rtvCommentContent;
    this.tvCommentTime = tvCommentTime;
    this.tvCommenterName = tvCommenterName;
    this.tvReply = tvReply;
    this.tvStarValue = tvStarValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created standalone and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind always sees the new root. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.cell_post_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The seven lookups run in field order. For example, on a layout lacking both tvReply and
    // tvStarValue, the first five succeed, the break happens at tvReply, and the message names
    // tvReply only.
    missingId: {
      id = R.id.ivCommenterAvatar;
      AppCompatImageView ivCommenterAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCommenterAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommenterRole;
      AppCompatImageView ivCommenterRole = ViewBindings.findChildViewById(rootView, id);
      if (ivCommenterRole == null) {
        break missingId;
      }

      id = R.id.rtvCommentContent;
      RichTextView rtvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvCommentTime;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tvCommenterName;
      TextView tvCommenterName = ViewBindings.findChildViewById(rootView, id);
      if (tvCommenterName == null) {
        break missingId;
      }

      id = R.id.tvReply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tvStarValue;
      TextView tvStarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStarValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all children were found. A wrong root type
      // therefore surfaces as ClassCastException rather than as a missing-id error.
      return new CellPostCommentBinding((ConstraintLayout) rootView, ivCommenterAvatar,
          ivCommenterRole, rtvCommentContent, tvCommentTime, tvCommenterName, tvReply, tvStarValue);
    }
    // getResourceName gives the package-qualified name of id, so the error shows a name instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
