/*
 * Binds one track-history cell: a map image inside a card, four text views and an included
 * parting-line layout, under a ConstraintLayout root. inflate builds the tree from
 * R.layout.cell_track_history and passes it to bind, which looks up each child by ID in a fixed
 * order and throws a NullPointerException naming the first one missing. The included layout is
 * held as its own CommonHorizontalPartingLineBinding, so its inner views are reached through
 * vPartingLine rather than through fields here.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class CellTrackHistoryBinding implements ViewBinding {
  /**
   * Same object getRoot returns; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvTrackMap;

  @NonNull
  public final AppCompatImageView ivTrackMap;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeRange;

  /**
   * A nested binding, not a view; its root is the view found at R.id.vPartingLine, reached through
   * the nested binding's getRoot.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private CellTrackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvTrackMap, @NonNull AppCompatImageView ivTrackMap,
      @NonNull TextView tvBattery, @NonNull TextView tvMileage, @NonNull TextView tvSpeed,
      @NonNull TextView tvTimeRange,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.cvTrackMap = cvTrackMap;
    this.ivTrackMap = ivTrackMap;
    this.tvBattery = tvBattery;
    this.tvMileage = tvMileage;
    this.tvSpeed = tvSpeed;
    this.tvTimeRange = tvTimeRange;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_* attributes give no LayoutParams until the cell is added to a
   * container.
   */
  @NonNull
  public static CellTrackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTrackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the cell root; the parent, if any, supplies only LayoutParams.
    View root = inflater.inflate(R.layout.cell_track_history, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTrackHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.cvTrackMap;
      CardView cvTrackMap = ViewBindings.findChildViewById(rootView, id);
      if (cvTrackMap == null) {
        break missingId;
      }

      id = R.id.ivTrackMap;
      AppCompatImageView ivTrackMap = ViewBindings.findChildViewById(rootView, id);
      if (ivTrackMap == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimeRange;
      TextView tvTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRange == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Found as a plain View because only the include's root is needed here; its children are
      // bound by the nested binding below.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Runs only after all seven outer lookups succeeded, so any failure raised by the nested
      // bind comes after every outer view was found.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new CellTrackHistoryBinding((ConstraintLayout) rootView, cvTrackMap, ivTrackMap,
          tvBattery, tvMileage, tvSpeed, tvTimeRange, binding_vPartingLine);
    }
    // id still holds the last ID tried; for example, if tvSpeed is missing it equals R.id.tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
