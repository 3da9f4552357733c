/*
 * Binds the car detail fragment layout, whose root is a LinearLayout, to typed fields for its two
 * buttons and the ConstraintLayout around them. Both inflate overloads lead into bind, which can
 * also be called on a view that is already inflated. bind checks every required child before the
 * constructor runs, so a returned instance always holds non-null references.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final Button btnMakeReserve;

  @NonNull
  public final ConstraintLayout clButtons;

  private FragmentCarDetailBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuyNow,
      @NonNull Button btnMakeReserve, @NonNull ConstraintLayout clButtons) {
    this.rootView = rootView;
    this.btnBuyNow = btnBuyNow;
    this.btnMakeReserve = btnMakeReserve;
    this.clButtons = clButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while the false flag keeps the
    // view detached so it is attached at most once, below.
    View root = inflater.inflate(R.layout.fragment_car_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. The one-argument inflate
      // passes false, so it never reaches this line with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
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

      id = R.id.clButtons;
      ConstraintLayout clButtons = ViewBindings.findChildViewById(rootView, id);
      if (clButtons == null) {
        break missingId;
      }

      return new FragmentCarDetailBinding((LinearLayout) rootView, btnBuyNow, btnMakeReserve,
          clButtons);
    }
    // Only a break reaches this line, so id still holds the ID of the first child that was not
    // found. For example, if btnBuyNow exists but btnMakeReserve does not, the message names
    // btnMakeReserve and clButtons is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
