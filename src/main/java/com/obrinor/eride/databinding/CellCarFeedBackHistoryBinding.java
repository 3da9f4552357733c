/*
 * Wraps the cell_car_feed_back_history layout, whose ConstraintLayout root contains four
 * TextViews. Control flows from either inflate overload into bind. bind checks each required child
 * in turn and builds the holder through a private constructor. The class keeps no state beyond the
 * final view references, so one instance belongs to exactly one inflated view tree.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCarFeedBackHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackTime;

  @NonNull
  public final TextView tvFeedbackType;

  /**
   * Private constructor; the only caller is bind, which guarantees the non-null annotations hold.
   */
  private CellCarFeedBackHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvFeedbackTime, @NonNull TextView tvFeedbackType) {
    this.rootView = rootView;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackTime = tvFeedbackTime;
    this.tvFeedbackType = tvFeedbackType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, which is suitable when the caller adds the root
   * itself.
   */
  @NonNull
  public static CellCarFeedBackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarFeedBackHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so attaching happens at most once, through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.cell_car_feed_back_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarFeedBackHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // On success the return inside the block skips the throw. The code after the block runs only
    // when a break fired.
    missingId: {
      id = R.id.tvFeedbackContent;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvFeedbackStatus;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTime;
      TextView tvFeedbackTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTime == null) {
        break missingId;
      }

      // tvFeedbackType is checked last. If all three earlier views exist but this one does not,
      // the error names tvFeedbackType.
      id = R.id.tvFeedbackType;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout's top element to be that class or a
      // subclass.
      return new CellCarFeedBackHistoryBinding((ConstraintLayout) rootView, tvFeedbackContent,
          tvFeedbackStatus, tvFeedbackTime, tvFeedbackType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
