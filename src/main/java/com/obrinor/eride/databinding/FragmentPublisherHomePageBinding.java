/*
 * Holds typed references to a page rooted in a MotionLayout: header images, name and title texts,
 * three count rows with their number texts, a follow control and a toolbar. inflate builds the
 * view tree and defers to bind. bind looks up each child by ID and only then calls the private
 * constructor, so every field is non-null once an instance exists. bind stops at the first missing
 * child and throws a NullPointerException naming it. mlPageRoot is not found by lookup; it is the
 * root itself, so it and getRoot() return the same object.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentPublisherHomePageBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  /**
   * Typed as TextView, so the view under this ID only needs to be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final AppCompatImageView ivPublisherAvatar;

  @NonNull
  public final AppCompatImageView ivPublisherHeaderBg;

  @NonNull
  public final AppCompatImageView ivPublisherRole;

  @NonNull
  public final LinearLayout llFansCount;

  @NonNull
  public final LinearLayout llFollowCount;

  @NonNull
  public final LinearLayout llStarCount;

  /**
   * Refers to the root view itself, not a child. bind casts rootView for it instead of searching
   * by ID.
   */
  @NonNull
  public final MotionLayout mlPageRoot;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvPublisherTitle;

  @NonNull
  public final TextView tvStarCount;

  /**
   * Only bind calls this, passing the same MotionLayout as both rootView and mlPageRoot.
   */
  private FragmentPublisherHomePageBinding(@NonNull MotionLayout rootView,
      @NonNull TextView btnFollow, @NonNull AppCompatImageView ivPublisherAvatar,
      @NonNull AppCompatImageView ivPublisherHeaderBg,
      @NonNull AppCompatImageView ivPublisherRole, @NonNull LinearLayout llFansCount,
      @NonNull LinearLayout llFollowCount, @NonNull LinearLayout llStarCount,
      @NonNull MotionLayout mlPageRoot, @NonNull Toolbar tlToolbar, @NonNull TextView tvFansCount,
      @NonNull TextView tvFollowCount, @NonNull TextView tvPublisherName,
      @NonNull TextView tvPublisherTitle, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivPublisherAvatar = ivPublisherAvatar;
    this.ivPublisherHeaderBg = ivPublisherHeaderBg;
    this.ivPublisherRole = ivPublisherRole;
    this.llFansCount = llFansCount;
    this.llFollowCount = llFollowCount;
    this.llStarCount = llStarCount;
    this.mlPageRoot = mlPageRoot;
    this.tlToolbar = tlToolbar;
    this.tvFansCount = tvFansCount;
    this.tvFollowCount = tvFollowCount;
    this.tvPublisherName = tvPublisherName;
    this.tvPublisherTitle = tvPublisherTitle;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublisherHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // the tree is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublisherHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView below attaches
    // it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_publisher_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublisherHomePageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if
    // ivPublisherRole is absent, id still equals R.id.ivPublisherRole when control reaches the
    // error, the three images before it are dropped, and tlToolbar and later views are never
    // searched.
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ivPublisherAvatar;
      AppCompatImageView ivPublisherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.ivPublisherHeaderBg;
      AppCompatImageView ivPublisherHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherHeaderBg == null) {
        break missingId;
      }

      id = R.id.ivPublisherRole;
      AppCompatImageView ivPublisherRole = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherRole == null) {
        break missingId;
      }

      id = R.id.llFansCount;
      LinearLayout llFansCount = ViewBindings.findChildViewById(rootView, id);
      if (llFansCount == null) {
        break missingId;
      }

      id = R.id.llFollowCount;
      LinearLayout llFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (llFollowCount == null) {
        break missingId;
      }

      id = R.id.llStarCount;
      LinearLayout llStarCount = ViewBindings.findChildViewById(rootView, id);
      if (llStarCount == null) {
        break missingId;
      }

      // findChildViewById looks only among descendants of rootView, so the root cannot be found
      // that way and is cast directly. This throws ClassCastException if the layout's root is not
      // a MotionLayout.
      MotionLayout mlPageRoot = (MotionLayout) rootView;

      id = R.id.tlToolbar;
      Toolbar tlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlToolbar == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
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

      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as mlPageRoot. This second cast cannot fail
      // once the earlier one succeeded.
      return new FragmentPublisherHomePageBinding((MotionLayout) rootView, btnFollow,
          ivPublisherAvatar, ivPublisherHeaderBg, ivPublisherRole, llFansCount, llFollowCount,
          llStarCount, mlPageRoot, tlToolbar, tvFansCount, tvFollowCount, tvPublisherName,
          tvPublisherTitle, tvStarCount);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the ID
    // that was not found, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
