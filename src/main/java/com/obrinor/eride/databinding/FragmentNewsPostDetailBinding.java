/*
 * Holds typed references to the views of the fragment_news_post_detail layout so callers avoid
 * repeated findViewById lookups. Either inflate overload produces the view tree and hands it to
 * bind. bind looks up each required child by id, wraps the two included sub-layouts in their own
 * binding objects, and passes everything to the private constructor. Instances never change once
 * built, and getRoot returns the ConstraintLayout that callers attach or return as the fragment's
 * content. A layout lacking any listed id makes bind throw instead of returning a partial binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonListNoRefreshBinding;
import com.obrinor.eride.R;

public final class FragmentNewsPostDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final Group gPublisherInfo;

  @NonNull
  public final AppCompatImageView ivPublisherAvatar;

  @NonNull
  public final AppCompatImageView ivPublisherRole;

  /**
   * Not a view but the binding of an included layout, whose own fields reach the views inside it;
   * llOperations below is handled the same way.
   */
  @NonNull
  public final CommonListNoRefreshBinding listView;

  @NonNull
  public final LayoutPostOperationBarBinding llOperations;

  @NonNull
  public final Toolbar tlToolbar;

  @NonNull
  public final TextView tvPublisherName;

  @NonNull
  public final TextView tvTitleBarBg;

  private FragmentNewsPostDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFollow, @NonNull Group gPublisherInfo,
      @NonNull AppCompatImageView ivPublisherAvatar, @NonNull AppCompatImageView ivPublisherRole,
      @NonNull CommonListNoRefreshBinding listView,
      @NonNull LayoutPostOperationBarBinding llOperations, @NonNull Toolbar tlToolbar,
      @NonNull TextView tvPublisherName, @NonNull TextView tvTitleBarBg) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.gPublisherInfo = gPublisherInfo;
    this.ivPublisherAvatar = ivPublisherAvatar;
    this.ivPublisherRole = ivPublisherRole;
    this.listView = listView;
    this.llOperations = llOperations;
    this.tlToolbar = tlToolbar;
    this.tvPublisherName = tvPublisherName;
    this.tvTitleBarBg = tvTitleBarBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from parent yet still
    // return the inflated root rather than parent. The root is then added by hand when requested,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_news_post_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsPostDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each missing view breaks out to the error path below, and because id is set
    // before every lookup it still holds the id that failed. Lookups run in field order, so only
    // the first missing view is reported.
    missingId: {
      id = R.id.btnFollow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.gPublisherInfo;
      Group gPublisherInfo = ViewBindings.findChildViewById(rootView, id);
      if (gPublisherInfo == null) {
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
      // The included layout's root is found as a plain View and wrapped by its own binding's bind,
      // so the nested views are resolved there rather than here.
      CommonListNoRefreshBinding binding_listView = CommonListNoRefreshBinding.bind(listView);

      id = R.id.llOperations;
      View llOperations = ViewBindings.findChildViewById(rootView, id);
      if (llOperations == null) {
        break missingId;
      }
      LayoutPostOperationBarBinding binding_llOperations = LayoutPostOperationBarBinding.bind(llOperations);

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

      id = R.id.tvTitleBarBg;
      TextView tvTitleBarBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentNewsPostDetailBinding((ConstraintLayout) rootView, btnFollow,
          gPublisherInfo, ivPublisherAvatar, ivPublisherRole, binding_listView, binding_llOperations,
          tlToolbar, tvPublisherName, tvTitleBarBg);
    }
    // Example: if btnFollow is found but gPublisherInfo is not, id is R.id.gPublisherInfo here and
    // the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
