/*
 * Ties eight views of the fragment_daily_sign layout, which has a MotionLayout root, to final
 * fields. These include a DailySignProgress, a header image, a FixedRecyclerView and several text
 * views. inflate inflates the layout detached and adds it to the parent only when asked, before
 * handing the root to bind. bind checks each child id in declaration order and stops at the first
 * absent one, throwing with its resource name. When all are present, it casts the root and builds
 * the binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.statelayout.FixedRecyclerView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.dailysignprogress.DailySignProgress;

/**
 * Fields are final and set once by the private constructor, so a binding keeps pointing at the
 * same view objects for as long as it is held.
 */
public final class FragmentDailySignBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final DailySignProgress dspDailySign;

  @NonNull
  public final AppCompatImageView ivDailySignHeaderBg;

  @NonNull
  public final FixedRecyclerView listView;

  @NonNull
  public final LinearLayout llSignedDays;

  @NonNull
  public final TextView tvSignedDays;

  @NonNull
  public final TextView tvTaskFooter;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvToolbarPlaceholder;

  private FragmentDailySignBinding(@NonNull MotionLayout rootView,
      @NonNull DailySignProgress dspDailySign, @NonNull AppCompatImageView ivDailySignHeaderBg,
      @NonNull FixedRecyclerView listView, @NonNull LinearLayout llSignedDays,
      @NonNull TextView tvSignedDays, @NonNull TextView tvTaskFooter, @NonNull TextView tvTaskTitle,
      @NonNull TextView tvToolbarPlaceholder) {
    this.rootView = rootView;
    this.dspDailySign = dspDailySign;
    this.ivDailySignHeaderBg = ivDailySignHeaderBg;
    this.listView = listView;
    this.llSignedDays = llSignedDays;
    this.tvSignedDays = tvSignedDays;
    this.tvTaskFooter = tvTaskFooter;
    this.tvTaskTitle = tvTaskTitle;
    this.tvToolbarPlaceholder = tvToolbarPlaceholder;
  }

  /**
   * Returns the root typed as MotionLayout, so callers can use it without a cast.
   */
  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching waits until after inflation, so the
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_daily_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailySignBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check jumps out of this block to the throw below and skips all later lookups.
    // For example, a layout lacking listView stops after ivDailySignHeaderBg, and llSignedDays is
    // never looked up.
    missingId: {
      id = R.id.dspDailySign;
      DailySignProgress dspDailySign = ViewBindings.findChildViewById(rootView, id);
      if (dspDailySign == null) {
        break missingId;
      }

      id = R.id.ivDailySignHeaderBg;
      AppCompatImageView ivDailySignHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivDailySignHeaderBg == null) {
        break missingId;
      }

      id = R.id.listView;
      FixedRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llSignedDays;
      LinearLayout llSignedDays = ViewBindings.findChildViewById(rootView, id);
      if (llSignedDays == null) {
        break missingId;
      }

      id = R.id.tvSignedDays;
      TextView tvSignedDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignedDays == null) {
        break missingId;
      }

      id = R.id.tvTaskFooter;
      TextView tvTaskFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskFooter == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tvToolbarPlaceholder;
      TextView tvToolbarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarPlaceholder == null) {
        break missingId;
      }

      // The MotionLayout cast assumes the layout root is of that type and throws
      // ClassCastException otherwise.
      return new FragmentDailySignBinding((MotionLayout) rootView, dspDailySign, ivDailySignHeaderBg,
          listView, llSignedDays, tvSignedDays, tvTaskFooter, tvTaskTitle, tvToolbarPlaceholder);
    }
    // Reached only through a break, since the block otherwise ends in a return. The name fetched
    // is that of the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
