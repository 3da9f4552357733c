/*
 * Binds the fragment_car_parts_folding layout, whose one required child, btnContainer, is wrapped
 * in its own LayoutCarOptionalFooterBinding. bind finds that view by id and passes it to the
 * nested binding's bind, so callers reach the footer's views through btnContainer rather than
 * through fields on this class.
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

import com.obrinor.eride.R;

public final class FragmentCarPartsFoldingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view found under id btnContainer, not that view
   * itself.
   */
  @NonNull
  public final LayoutCarOptionalFooterBinding btnContainer;

  private FragmentCarPartsFoldingBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCarOptionalFooterBinding btnContainer) {
    this.rootView = rootView;
    this.btnContainer = btnContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarPartsFoldingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarPartsFoldingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_car_parts_folding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarPartsFoldingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnContainer;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from here unchanged, and that call does not
      // update id, so the message below can only ever name btnContainer.
      LayoutCarOptionalFooterBinding binding_btnContainer = LayoutCarOptionalFooterBinding.bind(btnContainer);

      return new FragmentCarPartsFoldingBinding((LinearLayout) rootView, binding_btnContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
