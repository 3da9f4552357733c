/*
 * Binds the layout_common_toolbar layout: a RelativeLayout root, also exposed as toolbarContainer,
 * with a Toolbar and three TextViews named centerTitle, leftButton and subTitle. Either inflate
 * overload passes the new tree to bind. bind requires all four children and names the first absent
 * one in a NullPointerException, so no field is ever null.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  /**
   * Declared as a TextView, so the view with this id must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView leftButton;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView subTitle;

  /**
   * The same object as rootView; bind takes it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout toolbarContainer;

  private LayoutCommonToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerTitle, @NonNull TextView leftButton, @NonNull Toolbar myToolbar,
      @NonNull TextView subTitle, @NonNull RelativeLayout toolbarContainer) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.leftButton = leftButton;
    this.myToolbar = myToolbar;
    this.subTitle = subTitle;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order centerTitle, leftButton, myToolbar, subTitle. If only subTitle is
      // missing, three lookups succeed and id ends as R.id.subTitle.
      id = R.id.centerTitle;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.leftButton;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a wrong root type shows up as ClassCastException only
      // when every child was found.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      return new LayoutCommonToolbarBinding((RelativeLayout) rootView, centerTitle, leftButton,
          myToolbar, subTitle, toolbarContainer);
    }
    // id holds whichever of the four lookups failed; the root itself is never reported as missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
