/*
 * Wraps the cell_car_settings_grades layout: a name label, the llGrades LinearLayout and two
 * parting-line includes. Inflating hands the new root to bind, which looks children up one by one
 * and stops at the first missing one. The two parting lines are nested bindings, so bind wraps
 * each found view in a CommonHorizontalPartingLineBinding instead of keeping the raw view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.obrinor.eride.R;

public final class CellCarSettingsGradesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llGrades;

  @NonNull
  public final TextView tvSettingsName;

  /**
   * Nested binding for an included layout; its getRoot gives the included view itself.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLineDown;

  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLineUp;

  private CellCarSettingsGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llGrades, @NonNull TextView tvSettingsName,
      @NonNull CommonHorizontalPartingLineBinding vPartingLineDown,
      @NonNull CommonHorizontalPartingLineBinding vPartingLineUp) {
    this.rootView = rootView;
    this.llGrades = llGrades;
    this.tvSettingsName = tvSettingsName;
    this.vPartingLineDown = vPartingLineDown;
    this.vPartingLineUp = vPartingLineUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarSettingsGradesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarSettingsGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters and attaching happens below, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_car_settings_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarSettingsGradesBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.llGrades;
      LinearLayout llGrades = ViewBindings.findChildViewById(rootView, id);
      if (llGrades == null) {
        break missingId;
      }

      id = R.id.tvSettingsName;
      TextView tvSettingsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsName == null) {
        break missingId;
      }

      id = R.id.vPartingLineDown;
      View vPartingLineDown = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLineDown == null) {
        break missingId;
      }
      // Wraps the found view; this include's binding is built before vPartingLineUp is even looked
      // up.
      CommonHorizontalPartingLineBinding binding_vPartingLineDown = CommonHorizontalPartingLineBinding.bind(vPartingLineDown);

      id = R.id.vPartingLineUp;
      View vPartingLineUp = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLineUp == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vPartingLineUp = CommonHorizontalPartingLineBinding.bind(vPartingLineUp);

      return new CellCarSettingsGradesBinding((ConstraintLayout) rootView, llGrades, tvSettingsName,
          binding_vPartingLineDown, binding_vPartingLineUp);
    }
    // Reached only through a break. For example, if llGrades is found but tvSettingsName is not,
    // id is R.id.tvSettingsName and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
