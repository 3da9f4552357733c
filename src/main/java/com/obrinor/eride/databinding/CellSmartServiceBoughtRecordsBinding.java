/*
 * Binds the three text views of the cell_smart_service_bought_records row, which show the bought
 * time, service name and validity, under a ConstraintLayout root. The inflate overloads create the
 * row and delegate to bind, which finds each child by ID or throws naming the first absent one.
 * Instances come only from bind, so their fields are never null.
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

public final class CellSmartServiceBoughtRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoughtTime;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvValidity;

  private CellSmartServiceBoughtRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoughtTime, @NonNull TextView tvServiceName,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.tvBoughtTime = tvBoughtTime;
    this.tvServiceName = tvServiceName;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSmartServiceBoughtRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSmartServiceBoughtRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; attaching happens only through addView
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_smart_service_bought_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSmartServiceBoughtRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Order matters only for the error: if tvServiceName and tvValidity are both absent, id stops
    // at R.id.tvServiceName and only that view is named.
    missingId: {
      id = R.id.tvBoughtTime;
      TextView tvBoughtTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBoughtTime == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // All three text views were found; the cast requires the root view to be a ConstraintLayout,
      // or a ClassCastException is thrown.
      return new CellSmartServiceBoughtRecordsBinding((ConstraintLayout) rootView, tvBoughtTime,
          tvServiceName, tvValidity);
    }
    // getResourceName turns the numeric id into its package:id/entry form so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
