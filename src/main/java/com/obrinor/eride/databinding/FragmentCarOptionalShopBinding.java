/*
 * Binds the fragment_car_optional_shop layout and exposes its two buttons, btnBuyNow and
 * btnMakeReserve, over a ConstraintLayout root. inflate creates the tree and hands it to bind.
 * bind returns only when both buttons are present; otherwise it throws a NullPointerException
 * naming the one that is missing.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCarOptionalShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnMakeReserve;

  private FragmentCarOptionalShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBuyNow, @NonNull Button btnMakeReserve) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnMakeReserve = btnMakeReserve;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarOptionalShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOptionalShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attachToParent true then adds the root to
    // parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_car_optional_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOptionalShopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookup order decides the reported id: btnBuyNow is tried first, so when both buttons are
    // absent the message names btnBuyNow.
    missingId: {
      id = R.id.btnBuyNow;
      Button btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      id = R.id.btnMakeReserve;
      Button btnMakeReserve = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeReserve == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree with any other root type throws
      // ClassCastException even when both buttons were found.
      return new FragmentCarOptionalShopBinding((ConstraintLayout) rootView, btnBuyNow,
          btnMakeReserve);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
