/*
 * Inflates or binds the fragment_common_pager_wrapper layout and keeps direct references to the
 * root LinearLayout and five required child views. Both inflate overloads lead into bind, which
 * looks each view up once by id. Callers then read the public final fields instead of calling
 * findViewById again. An instance is only created after every view has been found, so none of the
 * fields is ever null.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrinor.eride.R;

public final class FragmentCommonPagerWrapperBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its static type is LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivTitle;

  @NonNull
  public final LinearLayout llTabsContainer;

  @NonNull
  public final ConstraintLayout llToolbarContainer;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final ViewPager vpViewPage;

  /**
   * Private, so bind is the only way to create an instance. It stores the references without
   * checking them, relying on bind having already rejected nulls.
   */
  private FragmentCommonPagerWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivTitle, @NonNull LinearLayout llTabsContainer,
      @NonNull ConstraintLayout llToolbarContainer, @NonNull Toolbar myToolbar,
      @NonNull ViewPager vpViewPage) {
    this.rootView = rootView;
    this.ivTitle = ivTitle;
    this.llTabsContainer = llTabsContainer;
    this.llToolbarContainer = llToolbarContainer;
    this.myToolbar = myToolbar;
    this.vpViewPage = vpViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonPagerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonPagerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, because inflate with attach set to
    // true would return the parent instead of the new root, and bind needs the root. parent must
    // be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_common_pager_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonPagerWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The lookups run in this fixed order. For example, if both llTabsContainer and vpViewPage
      // are absent, the exception names llTabsContainer.
      id = R.id.ivTitle;
      AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.llTabsContainer;
      LinearLayout llTabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTabsContainer == null) {
        break missingId;
      }

      id = R.id.llToolbarContainer;
      ConstraintLayout llToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarContainer == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      ViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCommonPagerWrapperBinding((LinearLayout) rootView, ivTitle, llTabsContainer,
          llToolbarContainer, myToolbar, vpViewPage);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // turns it into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
