/*
 * Binds the views of the fragment_normal_post_detail layout, whose root is a MotionLayout, into
 * one object that does not change after construction. Both inflate overloads create the view tree
 * and defer to bind. bind resolves each required child by id, wraps the two included layouts in
 * their own bindings, and fails fast with the first missing id. The root appears twice: as the
 * private rootView returned by getRoot and as the public mlPostRoot field, both holding the same
 * MotionLayout instance.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonListNoRefreshBinding;
import com.obrinor.eride.R;

public final class FragmentNormalPostDetailBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final AppCompatImageView ivPublisherAvatar;

  @NonNull
  public final AppCompatImageView ivPublisherRole;

  @NonNull
  public final CommonListNoRefreshBinding listView;

  @NonNull
  public final LayoutPostOperationBarBinding llOperations;

  /**
   * Same object as rootView; bind sets it from the root itself rather than looking it up among the
   * children.
   */
  @NonNull
  public final MotionLayout mlPostRoot;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvPublisherTitle;

  private FragmentNormalPostDetailBinding(@NonNull MotionLayout rootView,
      @NonNull TextView btnFollow, @NonNull AppCompatImageView ivPublisherAvatar,
      @NonNull AppCompatImageView ivPublisherRole, @NonNull CommonListNoRefreshBinding listView,
      @NonNull LayoutPostOperationBarBinding llOperations, @NonNull MotionLayout mlPostRoot,
      @NonNull Toolbar tlToolbar, @NonNull TextView tvPublisherName,
      @NonNull TextView tvPublisherTitle) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.ivPublisherAvatar = ivPublisherAvatar;
    this.ivPublisherRole = ivPublisherRole;
    this.listView = listView;
    this.llOperations = llOperations;
    this.mlPostRoot = mlPostRoot;
    this.tlToolbar = tlToolbar;
    this.tvPublisherName = tvPublisherName;
    this.tvPublisherTitle = tvPublisherTitle;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNormalPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNormalPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater derive layout params from it while still
    // returning the inflated root. Because attaching is done manually afterwards, parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_normal_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNormalPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id just tried, so the
    // code after the block names the first missing view in lookup order.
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

      id = R.id.ivPublisherRole;
      AppCompatImageView ivPublisherRole = ViewBindings.findChildViewById(rootView, id);
      if (ivPublisherRole == null) {
        break missingId;
      }

      id = R.id.listView;
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The included layout's root is a plain View, and wrapping it in its own binding exposes the
      // views inside it through listView's fields.
      CommonListNoRefreshBinding binding_listView = CommonListNoRefreshBinding.bind(listView);

      id = R.id.llOperations;
      View llOperations = ViewBindings.findChildViewById(rootView, id);
      if (llOperations == null) {
        break missingId;
      }
      LayoutPostOperationBarBinding binding_llOperations = LayoutPostOperationBarBinding.bind(llOperations);

      // No lookup or null check here: the root is the view itself, so this line can only fail with
      // ClassCastException if the layout root is not a MotionLayout.
      MotionLayout mlPostRoot = (MotionLayout) rootView;

      id = R.id.tlToolbar;
      Toolbar tlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tlToolbar == null) {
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

      return new FragmentNormalPostDetailBinding((MotionLayout) rootView, btnFollow,
          ivPublisherAvatar, ivPublisherRole, binding_listView, binding_llOperations, mlPostRoot,
          tlToolbar, tvPublisherName, tvPublisherTitle);
    }
    // For example, if everything up to tvPublisherName is found but tvPublisherTitle is absent, id
    // equals R.id.tvPublisherTitle and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
