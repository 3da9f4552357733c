/*
 * Binds an item rooted at a RelativeLayout whose only resolved child, container, holds the
 * due-info panel. bind finds container by id and then delegates to
 * ViewSmartServiceDueInfoBinding.bind, so the panel's views are reached through the nested binding
 * as container.tvCarAlias and so on. A missing container or a missing inner view both end in an
 * exception.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewSmartServiceDueInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view. Its getRoot is the container view itself.
   */
  @NonNull
  public final ViewSmartServiceDueInfoBinding container;

  private ViewSmartServiceDueInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewSmartServiceDueInfoBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartServiceDueInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartServiceDueInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_smart_service_due_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartServiceDueInfoItemBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.container;
      // Looked up as a plain View because the nested bind does the typing and casts it to
      // ConstraintLayout.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // A missing inner view throws from the nested bind with that inner id's name and is not
      // caught here. The missingId block below therefore only ever reports the container itself.
      ViewSmartServiceDueInfoBinding binding_container = ViewSmartServiceDueInfoBinding.bind(container);

      // The cast requires the root to be a RelativeLayout.
      return new ViewSmartServiceDueInfoItemBinding((RelativeLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
