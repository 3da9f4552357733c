/*
 * Binds the views of the activity_splash layout: a CountDownView, a fragment container, a
 * ConstraintLayout Group and two image views. inflate loads the layout and hands the root to bind.
 * bind resolves the five ids in order and passes them, with the root cast to ConstraintLayout, to
 * the private constructor. Any missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.countdownview.CountDownView;
import com.obrinor.eride.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView cdCounter;

  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Group is a ConstraintLayout helper, but it is found by id like an ordinary child. A layout
   * without it fails bind just as a missing widget would.
   */
  @NonNull
  public final Group gAdvertising;

  @NonNull
  public final AppCompatImageView ivAdvertising;

  @NonNull
  public final AppCompatImageView ivSplashBg;

  /**
   * Private, so every instance has passed bind's null checks.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView cdCounter, @NonNull FrameLayout flFragmentContainer,
      @NonNull Group gAdvertising, @NonNull AppCompatImageView ivAdvertising,
      @NonNull AppCompatImageView ivSplashBg) {
    this.rootView = rootView;
    this.cdCounter = cdCounter;
    this.flFragmentContainer = flFragmentContainer;
    this.gAdvertising = gAdvertising;
    this.ivAdvertising = ivAdvertising;
    this.ivSplashBg = ivSplashBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is left detached and has no container layout params.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since inflate is told not to attach, root is the layout's top view and not the parent. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in declaration order, and the first null ends them with id naming that view. For
    // example, if flFragmentContainer is missing, cdCounter has been found and id equals
    // R.id.flFragmentContainer.
    missingId: {
      id = R.id.cdCounter;
      CountDownView cdCounter = ViewBindings.findChildViewById(rootView, id);
      if (cdCounter == null) {
        break missingId;
      }

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.gAdvertising;
      Group gAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (gAdvertising == null) {
        break missingId;
      }

      id = R.id.ivAdvertising;
      AppCompatImageView ivAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertising == null) {
        break missingId;
      }

      id = R.id.ivSplashBg;
      AppCompatImageView ivSplashBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBg == null) {
        break missingId;
      }

      // Reached only when all five views exist. The root must be a ConstraintLayout for the cast
      // to succeed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, cdCounter, flFragmentContainer,
          gAdvertising, ivAdvertising, ivSplashBg);
    }
    // Turns the integer id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
