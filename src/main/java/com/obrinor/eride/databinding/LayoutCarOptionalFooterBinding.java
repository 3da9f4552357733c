/*
 * Binds the layout_car_optional_footer layout, a RelativeLayout holding a Button and a
 * RichTextView from the uikit library. Callers inflate through either overload or pass an existing
 * tree to bind. The resulting holder exposes btnOperation and tvTotalPrice as fixed public fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class LayoutCarOptionalFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Public and final and set once in the constructor, so callers read it directly and it always
   * refers to the same view.
   */
  @NonNull
  public final Button btnOperation;

  @NonNull
  public final RichTextView tvTotalPrice;

  private LayoutCarOptionalFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnOperation, @NonNull RichTextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarOptionalFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarOptionalFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_car_optional_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarOptionalFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      // findChildViewById returns the view as the declared RichTextView type, so a view with this
      // id but another class fails at this assignment with ClassCastException.
      RichTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      return new LayoutCarOptionalFooterBinding((RelativeLayout) rootView, btnOperation,
          tvTotalPrice);
    }
    // Reached only by a break, when id holds the id of whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
