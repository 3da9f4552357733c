/*
 * Wraps the shopping cart fragment layout in one object with typed fields: a LinearLayout root, an
 * operation button, an AutoScaleTextView for the total amount and a TextView for the checked
 * count. Both inflate overloads end in bind, which looks up each required child by id under the
 * root and stops at the first one that is absent. The private constructor runs only after every
 * lookup succeeds, so a returned instance never holds a null field.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.AutoScaleTextView;

public final class FragmentShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final AutoScaleTextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalChecked;

  private FragmentShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOperation, @NonNull AutoScaleTextView tvTotalAmount,
      @NonNull TextView tvTotalChecked) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalChecked = tvTotalChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-generated layout params to the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here returns the layout's own root even when a parent is given, while the
    // parent still supplies layout params; attaching by hand below keeps bind working on that root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.fragment_shopping_cart, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingCartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before its lookup, so after a break id names the view that failed, not
    // the last one found.
    missingId: {
      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AutoScaleTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalChecked;
      TextView tvTotalChecked = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChecked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is handed the root of some other layout.
      return new FragmentShoppingCartBinding((LinearLayout) rootView, btnOperation, tvTotalAmount,
          tvTotalChecked);
    }
    // Reached only through a break: if btnOperation is found but tvTotalAmount is not, id still
    // holds R.id.tvTotalAmount and getResourceName turns it into package:type/entry text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
