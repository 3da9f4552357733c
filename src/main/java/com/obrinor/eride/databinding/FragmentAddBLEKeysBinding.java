/*
 * Wraps fragment_add_b_l_e_keys, whose only required child is the commonList view, exposed as a
 * CommonListBinding. inflate and bind share one path: build or receive the root, find commonList
 * by id, wrap it, and return the binding with its LinearLayout root.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonListBinding;
import com.obrinor.eride.R;

public final class FragmentAddBLEKeysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding; the list's own views are reached through it.
   */
  @NonNull
  public final CommonListBinding commonList;

  private FragmentAddBLEKeysBinding(@NonNull LinearLayout rootView,
      @NonNull CommonListBinding commonList) {
    this.rootView = rootView;
    this.commonList = commonList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBLEKeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBLEKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_b_l_e_keys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBLEKeysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.commonList;
      View commonList = ViewBindings.findChildViewById(rootView, id);
      if (commonList == null) {
        break missingId;
      }
      // The nested bind is handed the found child view, not this layout's root.
      CommonListBinding binding_commonList = CommonListBinding.bind(commonList);

      // The given view must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentAddBLEKeysBinding((LinearLayout) rootView, binding_commonList);
    }
    // With a single lookup, id always holds R.id.commonList when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
