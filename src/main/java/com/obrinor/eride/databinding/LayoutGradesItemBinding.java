/*
 * Gives typed access to the two TextViews of the layout_grades_item layout. inflate builds the
 * view tree and passes its root to bind, while callers that already hold a root call bind
 * directly. bind looks up both children by id before calling the private constructor, so every
 * instance holds non-null views that stay fixed for its lifetime.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutGradesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGradesName;

  @NonNull
  public final TextView tvGradesValue;

  private LayoutGradesItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGradesName,
      @NonNull TextView tvGradesValue) {
    this.rootView = rootView;
    this.tvGradesName = tvGradesName;
    this.tvGradesValue = tvGradesValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGradesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to create LayoutParams from, so the returned root
    // carries none and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGradesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below rather than to the inflater. A non-null parent still
    // supplies LayoutParams, and attachToParent true needs a non-null parent because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_grades_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGradesItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvGradesName;
      TextView tvGradesName = ViewBindings.findChildViewById(rootView, id);
      if (tvGradesName == null) {
        break missingId;
      }

      id = R.id.tvGradesValue;
      TextView tvGradesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGradesValue == null) {
        break missingId;
      }

      return new LayoutGradesItemBinding((LinearLayout) rootView, tvGradesName, tvGradesValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
