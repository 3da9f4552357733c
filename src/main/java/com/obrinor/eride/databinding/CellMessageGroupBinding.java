/*
 * Gives typed access to the views of the message group cell: an avatar image and the text views
 * for group name, last message, last message time and unread count. The inflate overloads load the
 * layout and pass the root to bind. bind checks the five children in a fixed order and returns a
 * binding only when all are present. On the first missing child it throws a NullPointerException
 * carrying that child's resource name.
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

import com.obrinor.eride.R;

public final class CellMessageGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMessageGroupAvatar;

  @NonNull
  public final TextView tvLastMessageContent;

  @NonNull
  public final TextView tvLastMessageTime;

  @NonNull
  public final TextView tvMessageGroupName;

  @NonNull
  public final TextView tvUnreadNum;

  private CellMessageGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMessageGroupAvatar,
      @NonNull TextView tvLastMessageContent, @NonNull TextView tvLastMessageTime,
      @NonNull TextView tvMessageGroupName, @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivMessageGroupAvatar = ivMessageGroupAvatar;
    this.tvLastMessageContent = tvLastMessageContent;
    this.tvLastMessageTime = tvLastMessageTime;
    this.tvMessageGroupName = tvMessageGroupName;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMessageGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the result is a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMessageGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked, then adds the root manually, so the binding
    // always wraps the inflated view itself. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cell_message_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMessageGroupBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The avatar is searched first, so if it is missing, no text view is looked up and the error
      // names the avatar id.
      id = R.id.ivMessageGroupAvatar;
      AppCompatImageView ivMessageGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageGroupAvatar == null) {
        break missingId;
      }

      id = R.id.tvLastMessageContent;
      TextView tvLastMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageContent == null) {
        break missingId;
      }

      id = R.id.tvLastMessageTime;
      TextView tvLastMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageGroupName;
      TextView tvMessageGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageGroupName == null) {
        break missingId;
      }

      id = R.id.tvUnreadNum;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }

      // The five fields are fixed at construction and are never reassigned; the root must be a
      // ConstraintLayout for the cast to succeed.
      return new CellMessageGroupBinding((ConstraintLayout) rootView, ivMessageGroupAvatar,
          tvLastMessageContent, tvLastMessageTime, tvMessageGroupName, tvUnreadNum);
    }
    // Only a break reaches this line, so id identifies the failed lookup. For example, a layout
    // lacking tvUnreadNum passes four checks and then reports tvUnreadNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
