/*
 * Binds the points-center cell: a ConstraintLayout holding an action button, activity name and
 * description texts, a RichTextView points count and an included parting line. inflate loads
 * cell_points_center and hands the root to bind. bind looks up each child in a fixed order and
 * builds the holder only when all five are found. The parting line is kept as its own
 * CommonHorizontalPartingLineBinding rather than as a bare view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

/**
 * 积分中心布局 控件汇总类
 *
 */
public final class CellPointsCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGoDone;

  @NonNull
  public final TextView tvActivityDesc;

  @NonNull
  public final TextView tvActivityName;

  @NonNull
  public final RichTextView tvPointsCount;

  /**
   * Holder of the included parting-line layout, made by passing the found view to
   * CommonHorizontalPartingLineBinding.bind.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private CellPointsCenterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGoDone,
      @NonNull TextView tvActivityDesc, @NonNull TextView tvActivityName,
      @NonNull RichTextView tvPointsCount,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.btnGoDone = btnGoDone;
    this.tvActivityDesc = tvActivityDesc;
    this.tvActivityName = tvActivityName;
    this.tvPointsCount = tvPointsCount;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPointsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPointsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching, if requested, happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_points_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPointsCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in field order: btnGoDone, tvActivityDesc, tvActivityName, tvPointsCount,
    // vPartingLine. If both tvActivityDesc and tvPointsCount are missing, the break happens at
    // tvActivityDesc, so only that id is reported.
    missingId: {
      id = R.id.btnGoDone;
      Button btnGoDone = ViewBindings.findChildViewById(rootView, id);
      if (btnGoDone == null) {
        break missingId;
      }

      id = R.id.tvActivityDesc;
      TextView tvActivityDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDesc == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      TextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvPointsCount;
      RichTextView tvPointsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsCount == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Fetched as a plain View because it is the root of an included layout. Its own holder is
      // built on the next line, once the view is known to exist.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The cast requires the root of cell_points_center to be a ConstraintLayout. Any other type
      // throws ClassCastException here, after every lookup has already passed.
      return new CellPointsCenterBinding((ConstraintLayout) rootView, btnGoDone, tvActivityDesc,
          tvActivityName, tvPointsCount, binding_vPartingLine);
    }
    // The reported name comes from id as it stood at the break, so it always names the first child
    // that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
