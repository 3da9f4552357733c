/*
 * Binds the fragment_car_option_shop layout, whose only required child is btnBindCar, under a
 * RelativeLayout root; inflate builds the tree and bind checks for the button before building the
 * binding.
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

import com.obrinor.eride.R;

public final class FragmentCarOptionShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBindCar;

  private FragmentCarOptionShopBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBindCar) {
    this.rootView = rootView;
    this.btnBindCar = btnBindCar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarOptionShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarOptionShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; with attachToParent true it must be non-null,
    // because the view is added by hand below.
    View root = inflater.inflate(R.layout.fragment_car_option_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarOptionShopBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block, so the error path looks up
    // R.id.btnBindCar again by constant; the cast to RelativeLayout is reached only when the
    // button exists.
    Button btnBindCar = ViewBindings.findChildViewById(rootView, R.id.btnBindCar);
    if (btnBindCar == null) {
      String missingId = rootView.getResources().getResourceName(R.id.btnBindCar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentCarOptionShopBinding((RelativeLayout) rootView, btnBindCar);
  }
}
