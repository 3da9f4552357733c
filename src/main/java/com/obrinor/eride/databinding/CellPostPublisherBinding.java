/*
 * Gives typed access to the five child views of the cell_post_publisher layout, so callers never
 * look them up by id themselves. inflate builds the view tree and hands it to bind. bind finds
 * every child and either returns a binding or throws, naming the first view it could not find. The
 * fields are final and set once, so each binding stays tied to the tree it was built from.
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

public final class CellPostPublisherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollowButton;

  @NonNull
  public final AppCompatImageView ivPublisherAvatar;

  @NonNull
  public final AppCompatImageView ivPublisherRole;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvPublisherTitle;

  private CellPostPublisherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFollowButton, @NonNull AppCompatImageView ivPublisherAvatar,
      @NonNull AppCompatImageView ivPublisherRole, @NonNull TextView tvPublisherName,
      @NonNull TextView tvPublisherTitle) {
    this.rootView = rootView;
    this.btnFollowButton = btnFollowButton;
    this.ivPublisherAvatar = ivPublisherAvatar;
    this.ivPublisherRole = ivPublisherRole;
    this.tvPublisherName = tvPublisherName;
    this.tvPublisherTitle = tvPublisherTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root gets no layout params from a container, and
    // the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means the inflater returns the layout's
    // own root, not the parent, so bind always receives the view it expects.
    View root = inflater.inflate(R.layout.cell_post_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostPublisherBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Lookups run in field order, so if both btnFollowButton and tvPublisherName are absent, the
    // exception names btnFollowButton.
    missingId: {
      id = R.id.btnFollowButton;
      TextView btnFollowButton = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowButton == null) {
        break missingId;
      }

      id = R.id.ivPublisherAvatar;
      AppCompatImageView ivPublisherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.ivPublisherRole;
      AppCompatImageView ivPublisherRole = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherRole == null) {
        break missingId;
      }

      id = R.id.tvPublisherName;
      TextView tvPublisherName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherName == null) {
        break missingId;
      }

      id = R.id.tvPublisherTitle;
      TextView tvPublisherTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublisherTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root fails here with a
      // ClassCastException, not the missing-view error.
      return new CellPostPublisherBinding((ConstraintLayout) rootView, btnFollowButton,
          ivPublisherAvatar, ivPublisherRole, tvPublisherName, tvPublisherTitle);
    }
    // Reached only through a break; getResourceName turns the id left behind into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
