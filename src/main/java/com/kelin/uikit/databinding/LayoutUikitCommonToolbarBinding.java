/*
 * Binds the layout_uikit_common_toolbar layout: a RelativeLayout root holding a centre title, a
 * Toolbar, a subtitle and a left text button. bind looks up the four children in a fixed order and
 * stops at the first missing one, throwing with its resource name; only when all are found does it
 * build the binding. toolbarContainer is not looked up at all but is the root itself, so it and
 * getRoot return the same RelativeLayout.
 */
package com.kelin.uikit.databinding;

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

import com.kelin.uikit.R;

public final class LayoutUikitCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView subTitle;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final TextView tvLeftTextBtn;

  private LayoutUikitCommonToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView centerTitle, @NonNull Toolbar myToolbar, @NonNull TextView subTitle,
      @NonNull RelativeLayout toolbarContainer, @NonNull TextView tvLeftTextBtn) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.myToolbar = myToolbar;
    this.subTitle = subTitle;
    this.toolbarContainer = toolbarContainer;
    this.tvLeftTextBtn = tvLeftTextBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUikitCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUikitCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below so the returned view is the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.layout_uikit_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUikitCommonToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.centerTitle;
      TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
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

      // Taken from the root rather than searched for, so this step cannot fail on a missing id; id
      // still holds subTitle's id until the next assignment.
      RelativeLayout toolbarContainer = (RelativeLayout) rootView;

      // If both subTitle and tvLeftTextBtn were missing, the break above would already have named
      // subTitle.
      id = R.id.tvLeftTextBtn;
      TextView tvLeftTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTextBtn == null) {
        break missingId;
      }

      return new LayoutUikitCommonToolbarBinding((RelativeLayout) rootView, centerTitle, myToolbar,
          subTitle, toolbarContainer, tvLeftTextBtn);
    }
    // Reached only via break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
