/*
 * Binds one message cell of a UGC list: a sender avatar, title, subtitle, time, content and unread
 * text, a post preview with an image in a card and post text, a comment text, a star text and an
 * operation Group, all under a ConstraintLayout root. inflate builds the tree from
 * R.layout.cell_ugc_message_list and passes it to bind, which checks the thirteen children in a
 * fixed order and throws on the first one missing. A returned binding holds only non-null views,
 * fixed for its lifetime, so an adapter can reuse it across rebinds of the same row.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class CellUgcMessageListBinding implements ViewBinding {
  /**
   * Same object getRoot returns; every public field is one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPostImage;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to all the views it references in
   * the layout.
   */
  @NonNull
  public final Group gOperation;

  @NonNull
  public final AppCompatImageView ivMessageAvatar;

  /**
   * Declared as VideoImageView, so the view at R.id.ivPostImage must be that class or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final VideoImageView ivPostImage;

  /**
   * Declared as ConstraintLayout despite its ll prefix; the view at R.id.llPost must be a
   * ConstraintLayout for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llPost;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageSubTitle;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvUnread;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private CellUgcMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPostImage, @NonNull Group gOperation,
      @NonNull AppCompatImageView ivMessageAvatar, @NonNull VideoImageView ivPostImage,
      @NonNull ConstraintLayout llPost, @NonNull TextView tvComment,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageSubTitle,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvPostContent, @NonNull TextView tvStar, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.cvPostImage = cvPostImage;
    this.gOperation = gOperation;
    this.ivMessageAvatar = ivMessageAvatar;
    this.ivPostImage = ivPostImage;
    this.llPost = llPost;
    this.tvComment = tvComment;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageSubTitle = tvMessageSubTitle;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.tvPostContent = tvPostContent;
    this.tvStar = tvStar;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes yield no LayoutParams until the
   * cell is added somewhere.
   */
  @NonNull
  public static CellUgcMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellUgcMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the cell root itself, which bind casts, instead of the parent.
    View root = inflater.inflate(R.layout.cell_ugc_message_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUgcMessageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Each lookup sets id before searching, so a break always leaves id on the child that was not
    // found; the return is the only other exit.
    missingId: {
      id = R.id.cvPostImage;
      CardView cvPostImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPostImage == null) {
        break missingId;
      }

      id = R.id.gOperation;
      Group gOperation = ViewBindings.findChildViewById(rootView, id);
      if (gOperation == null) {
        break missingId;
      }

      id = R.id.ivMessageAvatar;
      AppCompatImageView ivMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageAvatar == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      VideoImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.llPost;
      ConstraintLayout llPost = ViewBindings.findChildViewById(rootView, id);
      if (llPost == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageSubTitle;
      TextView tvMessageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvUnread;
      TextView tvUnread = ViewBindings.findChildViewById(rootView, id);
      if (tvUnread == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast requires a ConstraintLayout
      // root.
      return new CellUgcMessageListBinding((ConstraintLayout) rootView, cvPostImage, gOperation,
          ivMessageAvatar, ivPostImage, llPost, tvComment, tvMessageContent, tvMessageSubTitle,
          tvMessageTime, tvMessageTitle, tvPostContent, tvStar, tvUnread);
    }
    // Only the first missing ID is reported; for example, if both tvStar and tvUnread are absent,
    // the message names R.id.tvStar, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
