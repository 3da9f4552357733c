/*
 * Wraps the cell_helper_center_header layout, a ConstraintLayout with a background image, a
 * RelativeLayout search area and four text views, in typed fields. inflate builds the tree and
 * hands it to bind; bind looks up the six children in field order and builds the instance only
 * when all are found. The first child that is missing stops the lookups and is named in a
 * NullPointerException, so a returned binding has every field set.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellHelperCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  /**
   * Bound as a RelativeLayout, so the view with this id must be a RelativeLayout or a subclass, or
   * the typed lookup throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlSearcher;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvFeedbackProgress;

  @NonNull
  public final TextView tvHappyToHelp;

  /**
   * Private, so every instance comes from bind after all six lookups have returned non-null views.
   */
  private CellHelperCenterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeaderBg, @NonNull RelativeLayout rlSearcher,
      @NonNull TextView tvContactService, @NonNull TextView tvFeedback,
      @NonNull TextView tvFeedbackProgress, @NonNull TextView tvHappyToHelp) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.rlSearcher = rlSearcher;
    this.tvContactService = tvContactService;
    this.tvFeedback = tvFeedback;
    this.tvFeedbackProgress = tvFeedbackProgress;
    this.tvHappyToHelp = tvHappyToHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellHelperCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellHelperCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching here would make inflate return
    // parent, so the root is added below instead and bind receives the new view.
    View root = inflater.inflate(R.layout.cell_helper_center_header, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellHelperCenterHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names the view that was not found;
      // e.g. if tvFeedback is absent the block exits there, and tvFeedbackProgress and
      // tvHappyToHelp are never looked up.
      id = R.id.ivHeaderBg;
      AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.rlSearcher;
      RelativeLayout rlSearcher = ViewBindings.findChildViewById(rootView, id);
      if (rlSearcher == null) {
        break missingId;
      }

      id = R.id.tvContactService;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackProgress;
      TextView tvFeedbackProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackProgress == null) {
        break missingId;
      }

      id = R.id.tvHappyToHelp;
      TextView tvHappyToHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHappyToHelp == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new CellHelperCenterHeaderBinding((ConstraintLayout) rootView, ivHeaderBg, rlSearcher,
          tvContactService, tvFeedback, tvFeedbackProgress, tvHappyToHelp);
    }
    // Converts the stored id into a resource name of the form package:id/entry, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
