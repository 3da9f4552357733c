/*
 * Binds the auto-renew management fragment layout: a ConstraintLayout root with a cancel button,
 * three FormView rows and an included layout exposed through ViewSmartServiceDueInfoBinding.
 * inflate creates the view tree and hands its root to bind, which resolves the views in a fixed
 * order. bind builds the instance only when all are present, and otherwise throws with the name of
 * the first missing id. The included layout is the one field that holds a nested binding rather
 * than a widget.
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

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentSmartServiceAutoRenewManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancelRenew;

  /**
   * Holds the nested binding built from the view with id clCarInfo, not that view itself, so the
   * included layout's views are reached through this object.
   */
  @NonNull
  public final ViewSmartServiceDueInfoBinding clCarInfo;

  @NonNull
  public final FormView fvNextAmount;

  @NonNull
  public final FormView fvNextRenewDate;

  @NonNull
  public final FormView fvRenewCycle;

  private FragmentSmartServiceAutoRenewManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancelRenew, @NonNull ViewSmartServiceDueInfoBinding clCarInfo,
      @NonNull FormView fvNextAmount, @NonNull FormView fvNextRenewDate,
      @NonNull FormView fvRenewCycle) {
    this.rootView = rootView;
    this.btnCancelRenew = btnCancelRenew;
    this.clCarInfo = clCarInfo;
    this.fvNextAmount = fvNextAmount;
    this.fvNextRenewDate = fvNextRenewDate;
    this.fvRenewCycle = fvRenewCycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartServiceAutoRenewManageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartServiceAutoRenewManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, so bind below sees the
    // expected ConstraintLayout even when a parent is passed.
    View root = inflater.inflate(R.layout.fragment_smart_service_auto_renew_manage, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes this throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartServiceAutoRenewManageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancelRenew;
      Button btnCancelRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelRenew == null) {
        break missingId;
      }

      id = R.id.clCarInfo;
      // Looked up as a plain View because only its binding is stored; the null check comes first
      // so a missing include is reported by its own id.
      View clCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCarInfo == null) {
        break missingId;
      }
      // Wraps the found view, and this binding, not the raw view, is what the constructor
      // receives.
      ViewSmartServiceDueInfoBinding binding_clCarInfo = ViewSmartServiceDueInfoBinding.bind(clCarInfo);

      id = R.id.fvNextAmount;
      FormView fvNextAmount = ViewBindings.findChildViewById(rootView, id);
      if (fvNextAmount == null) {
        break missingId;
      }

      id = R.id.fvNextRenewDate;
      FormView fvNextRenewDate = ViewBindings.findChildViewById(rootView, id);
      if (fvNextRenewDate == null) {
        break missingId;
      }

      id = R.id.fvRenewCycle;
      FormView fvRenewCycle = ViewBindings.findChildViewById(rootView, id);
      if (fvRenewCycle == null) {
        break missingId;
      }

      // Narrowing to ConstraintLayout throws ClassCastException if bind was given a root of
      // another type.
      return new FragmentSmartServiceAutoRenewManageBinding((ConstraintLayout) rootView,
          btnCancelRenew, binding_clCarInfo, fvNextAmount, fvNextRenewDate, fvRenewCycle);
    }
    // For example, with the button and the include present but fvNextRenewDate absent, the break
    // at that step leaves id on R.id.fvNextRenewDate, and its resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
