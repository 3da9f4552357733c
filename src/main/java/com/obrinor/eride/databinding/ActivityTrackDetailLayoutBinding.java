/*
 * Binds the activity_track_detail_layout views: a FrameLayout container and an included toolbar
 * layout. The included layout gets its own nested LayoutCommonToolbarBinding. inflate loads the
 * layout and passes its root to bind. bind finds fragment_container and toolbarContainer, wraps
 * the second through LayoutCommonToolbarBinding.bind, and returns the result. Otherwise it throws
 * naming the first id it could not find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ActivityTrackDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a nested binding rather than a view. Its root is the view found under
   * R.id.toolbarContainer, and its children are reached through it.
   */
  @NonNull
  public final LayoutCommonToolbarBinding toolbarContainer;

  private ActivityTrackDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LayoutCommonToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so root stays the layout's own top view, as bind requires.
    View root = inflater.inflate(R.layout.activity_track_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // The Java field is named fragmentContainer, but the layout id it reads is
      // fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Found as a plain View because it is only used as the root passed to the nested binding's
      // bind.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // The inner bind runs only after this layout's own lookups succeed. Whatever it does with
      // its own children is decided by LayoutCommonToolbarBinding.
      LayoutCommonToolbarBinding binding_toolbarContainer = LayoutCommonToolbarBinding.bind(toolbarContainer);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityTrackDetailLayoutBinding((RelativeLayout) rootView, fragmentContainer,
          binding_toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
