/*
 * Ties the views of the fragment_cycling_statistical layout, which has a ScrollView root, to typed
 * final fields. Both inflate overloads end in the three-argument one, which inflates the layout
 * and passes its root to bind. bind can also be called on a hierarchy that is already inflated.
 * bind looks up nine child views in a fixed order. It either hands them all to the private
 * constructor or throws, naming the first one it could not find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.DimensionalView;
import com.obrinor.eride.widget.histogram.HistogramView;

public final class FragmentCyclingStatisticalBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DimensionalView dvAverageSpeed;

  @NonNull
  public final DimensionalView dvCyclingDuration;

  @NonNull
  public final DimensionalView dvCyclingMileage;

  @NonNull
  public final DimensionalView dvMaxSpeed;

  @NonNull
  public final HistogramView hvCyclingHistory;

  @NonNull
  public final TextView tvActivityDas;

  @NonNull
  public final TextView tvTotalMileage;

  @NonNull
  public final TextView tvTotalMileageLabel;

  @NonNull
  public final TextView tvVerticalLine;

  private FragmentCyclingStatisticalBinding(@NonNull ScrollView rootView,
      @NonNull DimensionalView dvAverageSpeed, @NonNull DimensionalView dvCyclingDuration,
      @NonNull DimensionalView dvCyclingMileage, @NonNull DimensionalView dvMaxSpeed,
      @NonNull HistogramView hvCyclingHistory, @NonNull TextView tvActivityDas,
      @NonNull TextView tvTotalMileage, @NonNull TextView tvTotalMileageLabel,
      @NonNull TextView tvVerticalLine) {
    this.rootView = rootView;
    this.dvAverageSpeed = dvAverageSpeed;
    this.dvCyclingDuration = dvCyclingDuration;
    this.dvCyclingMileage = dvCyclingMileage;
    this.dvMaxSpeed = dvMaxSpeed;
    this.hvCyclingHistory = hvCyclingHistory;
    this.tvActivityDas = tvActivityDas;
    this.tvTotalMileage = tvTotalMileage;
    this.tvTotalMileageLabel = tvTotalMileageLabel;
    this.tvVerticalLine = tvVerticalLine;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static FragmentCyclingStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCyclingStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the layout root rather than the parent. The
    // parent still lets the inflater build matching layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_cycling_statistical, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCyclingStatisticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block past the return. For example, if
    // dvAverageSpeed and dvCyclingDuration are found but dvCyclingMileage is not, the message
    // names dvCyclingMileage and the later views are never looked up.
    missingId: {
      id = R.id.dvAverageSpeed;
      DimensionalView dvAverageSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dvAverageSpeed == null) {
        break missingId;
      }

      id = R.id.dvCyclingDuration;
      DimensionalView dvCyclingDuration = ViewBindings.findChildViewById(rootView, id);
      if (dvCyclingDuration == null) {
        break missingId;
      }

      id = R.id.dvCyclingMileage;
      DimensionalView dvCyclingMileage = ViewBindings.findChildViewById(rootView, id);
      if (dvCyclingMileage == null) {
        break missingId;
      }

      id = R.id.dvMaxSpeed;
      DimensionalView dvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.hvCyclingHistory;
      HistogramView hvCyclingHistory = ViewBindings.findChildViewById(rootView, id);
      if (hvCyclingHistory == null) {
        break missingId;
      }

      id = R.id.tvActivityDas;
      TextView tvActivityDas = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityDas == null) {
        break missingId;
      }

      id = R.id.tvTotalMileage;
      TextView tvTotalMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileage == null) {
        break missingId;
      }

      id = R.id.tvTotalMileageLabel;
      TextView tvTotalMileageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMileageLabel == null) {
        break missingId;
      }

      id = R.id.tvVerticalLine;
      TextView tvVerticalLine = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalLine == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The cast fails with ClassCastException if the
      // layout root is not a ScrollView.
      return new FragmentCyclingStatisticalBinding((ScrollView) rootView, dvAverageSpeed,
          dvCyclingDuration, dvCyclingMileage, dvMaxSpeed, hvCyclingHistory, tvActivityDas,
          tvTotalMileage, tvTotalMileageLabel, tvVerticalLine);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
