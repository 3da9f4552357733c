/*
 * Collects the views of the fragment_o_t_a_progress layout into one object so callers can update
 * its progress bar, percentage text, status text, icon and ConstraintLayout group without further
 * lookups. Both inflate overloads create the view tree and delegate to bind. bind resolves each
 * view by id in field order and constructs the binding only once all five are found. Otherwise it
 * throws, naming the first id that was missing.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentOTAProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gProgress;

  @NonNull
  public final AppCompatImageView ivUpgradingIcon;

  @NonNull
  public final ProgressBar pbOtaProgress;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvUpgradingStatus;

  private FragmentOTAProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gProgress, @NonNull AppCompatImageView ivUpgradingIcon,
      @NonNull ProgressBar pbOtaProgress, @NonNull TextView tvPercent,
      @NonNull TextView tvUpgradingStatus) {
    this.rootView = rootView;
    this.gProgress = gProgress;
    this.ivUpgradingIcon = ivUpgradingIcon;
    this.pbOtaProgress = pbOtaProgress;
    this.tvPercent = tvPercent;
    this.tvUpgradingStatus = tvUpgradingStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOTAProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOTAProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching. Attaching is done separately so the
    // method always returns a binding over the inflated root, and parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_o_t_a_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOTAProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id still holding the id just tried. For example, with
    // gProgress and ivUpgradingIcon present but pbOtaProgress absent, the message reports
    // pbOtaProgress.
    missingId: {
      id = R.id.gProgress;
      Group gProgress = ViewBindings.findChildViewById(rootView, id);
      if (gProgress == null) {
        break missingId;
      }

      id = R.id.ivUpgradingIcon;
      AppCompatImageView ivUpgradingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpgradingIcon == null) {
        break missingId;
      }

      id = R.id.pbOtaProgress;
      ProgressBar pbOtaProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbOtaProgress == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvUpgradingStatus;
      TextView tvUpgradingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradingStatus == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new FragmentOTAProgressBinding((ConstraintLayout) rootView, gProgress, ivUpgradingIcon,
          pbOtaProgress, tvPercent, tvUpgradingStatus);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
