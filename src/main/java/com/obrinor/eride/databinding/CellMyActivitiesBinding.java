/*
 * Gives typed access to the image and the name, status and time text views of the my activities
 * cell. The inflate overloads load the layout and pass its root to bind. bind finds the four
 * children in order and builds the binding only if all are present. The first missing one ends the
 * call with a NullPointerException that names its id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellMyActivitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivActivitiesImage;

  @NonNull
  public final TextView tvActivitiesName;

  @NonNull
  public final TextView tvActivitiesStatus;

  @NonNull
  public final TextView tvActivitiesTime;

  private CellMyActivitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivActivitiesImage, @NonNull TextView tvActivitiesName,
      @NonNull TextView tvActivitiesStatus, @NonNull TextView tvActivitiesTime) {
    this.rootView = rootView;
    this.ivActivitiesImage = ivActivitiesImage;
    this.tvActivitiesName = tvActivitiesName;
    this.tvActivitiesStatus = tvActivitiesStatus;
    this.tvActivitiesTime = tvActivitiesTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that has no parent and no parent layout params; the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so the returned root is the inflated view; when
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_my_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyActivitiesBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The image is checked before the text views, so if it is missing, the error reports it even
      // when text views are missing too.
      id = R.id.ivActivitiesImage;
      AppCompatImageView ivActivitiesImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActivitiesImage == null) {
        break missingId;
      }

      id = R.id.tvActivitiesName;
      TextView tvActivitiesName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesName == null) {
        break missingId;
      }

      id = R.id.tvActivitiesStatus;
      TextView tvActivitiesStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesStatus == null) {
        break missingId;
      }

      id = R.id.tvActivitiesTime;
      TextView tvActivitiesTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesTime == null) {
        break missingId;
      }

      // Reached only after all four null checks pass; the root cast expects a ConstraintLayout.
      return new CellMyActivitiesBinding((ConstraintLayout) rootView, ivActivitiesImage,
          tvActivitiesName, tvActivitiesStatus, tvActivitiesTime);
    }
    // id holds the id of the failed lookup when the block is left by a break; the resource name
    // makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
