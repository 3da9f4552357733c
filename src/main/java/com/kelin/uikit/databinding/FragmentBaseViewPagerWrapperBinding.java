/*
 * Binds the fragment_base_view_pager_wrapper layout, a LinearLayout root with a MagicIndicator and
 * a ViewPager. inflate creates the tree and passes it to bind, which requires both children; the
 * binding exists only when both are found, otherwise bind throws with the id of the first one
 * missing.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kelin.uikit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentBaseViewPagerWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager vpViewPage;

  private FragmentBaseViewPagerWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator miIndicator, @NonNull ViewPager vpViewPage) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.vpViewPage = vpViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseViewPagerWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the result is a detached view the caller must add itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseViewPagerWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_base_view_pager_wrapper, parent, false);
    // A true flag with a null parent ends in NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseViewPagerWrapperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // The indicator is looked up before the pager, so if both are absent the error names
    // miIndicator.
    missingId: {
      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vpViewPage;
      ViewPager vpViewPage = ViewBindings.findChildViewById(rootView, id);
      if (vpViewPage == null) {
        break missingId;
      }

      return new FragmentBaseViewPagerWrapperBinding((LinearLayout) rootView, miIndicator,
          vpViewPage);
    }
    // Only reached through a break, so id always holds the id of a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
