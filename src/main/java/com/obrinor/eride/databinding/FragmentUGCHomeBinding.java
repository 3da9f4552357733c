/*
 * Holds typed references to the views of the UGC home layout: a toolbar inside its container, a
 * search area, two AlphaClipTouchImageView instances, a MagicIndicator and a ViewPager. inflate
 * builds the tree from R.layout.fragment_u_g_c_home and hands it to bind, which finds each view by
 * id and constructs the binding only when all seven exist under a RelativeLayout root. The
 * indicator and pager are only referenced; nothing here links them, sets adapters or attaches
 * listeners.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AlphaClipTouchImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentUGCHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both image fields share the type AlphaClipTouchImageView, so swapping their ids in the layout
   * would still bind without error.
   */
  @NonNull
  public final AlphaClipTouchImageView ivAdvIcon;

  @NonNull
  public final AlphaClipTouchImageView ivAdvImage;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final RelativeLayout rlSearcher;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final ViewPager vpViewPage;

  private FragmentUGCHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaClipTouchImageView ivAdvIcon, @NonNull AlphaClipTouchImageView ivAdvImage,
      @NonNull MagicIndicator miIndicator, @NonNull Toolbar myToolbar,
      @NonNull RelativeLayout rlSearcher, @NonNull RelativeLayout toolbarContainer,
      @NonNull ViewPager vpViewPage) {
    this.rootView = rootView;
    this.ivAdvIcon = ivAdvIcon;
    this.ivAdvImage = ivAdvImage;
    this.miIndicator = miIndicator;
    this.myToolbar = myToolbar;
    this.rlSearcher = rlSearcher;
    this.toolbarContainer = toolbarContainer;
    this.vpViewPage = vpViewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUGCHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUGCHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params from it while inflate still
    // returns the root; addView on true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_u_g_c_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUGCHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order and the first null wins, so a layout missing both miIndicator and
    // vpViewPage reports miIndicator.
    missingId: {
      id = R.id.ivAdvIcon;
      AlphaClipTouchImageView ivAdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvIcon == null) {
        break missingId;
      }

      id = R.id.ivAdvImage;
      AlphaClipTouchImageView ivAdvImage = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvImage == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.myToolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.rlSearcher;
      RelativeLayout rlSearcher = ViewBindings.findChildViewById(rootView, id);
      if (rlSearcher == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      ViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      // The cast requires the top view to be a RelativeLayout, else ClassCastException.
      return new FragmentUGCHomeBinding((RelativeLayout) rootView, ivAdvIcon, ivAdvImage,
          miIndicator, myToolbar, rlSearcher, toolbarContainer, vpViewPage);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
