/*
 * Wraps the views of the fragment_o_t_a_result layout, a button, an icon and two text views under
 * a ConstraintLayout, in one binding that does not change after construction. Inflation goes
 * through bind, which looks up the four views by id in order. It throws a NullPointerException
 * naming the first absent id instead of returning a partial binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentOTAResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReUpgrade;

  @NonNull
  public final AppCompatImageView ivSuccessIcon;

  @NonNull
  public final TextView tvFailedReason;

  @NonNull
  public final TextView tvSuccessText;

  private FragmentOTAResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReUpgrade, @NonNull AppCompatImageView ivSuccessIcon,
      @NonNull TextView tvFailedReason, @NonNull TextView tvSuccessText) {
    this.rootView = rootView;
    this.btnReUpgrade = btnReUpgrade;
    this.ivSuccessIcon = ivSuccessIcon;
    this.tvFailedReason = tvFailedReason;
    this.tvSuccessText = tvSuccessText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTAResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTAResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and adding to parent happens afterwards
    // when asked. A non-null parent is therefore required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_o_t_a_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTAResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call, and id still names the view
    // whose lookup failed, e.g. R.id.tvFailedReason when only btnReUpgrade and ivSuccessIcon
    // exist.
    missingId: {
      id = R.id.btnReUpgrade;
      Button btnReUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpgrade == null) {
        break missingId;
      }

      id = R.id.ivSuccessIcon;
      AppCompatImageView ivSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessIcon == null) {
        break missingId;
      }

      id = R.id.tvFailedReason;
      TextView tvFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedReason == null) {
        break missingId;
      }

      id = R.id.tvSuccessText;
      TextView tvSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessText == null) {
        break missingId;
      }

      // Cast assumes the layout root is a ConstraintLayout, matching the type that getRoot
      // returns; any other root type throws ClassCastException.
      return new FragmentOTAResultBinding((ConstraintLayout) rootView, btnReUpgrade, ivSuccessIcon,
          tvFailedReason, tvSuccessText);
    }
    // The numeric id is converted to its full resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
