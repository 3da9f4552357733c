/*
 * Binds the two text views of the cell_publish_location layout to a ConstraintLayout root. inflate
 * produces the tree and delegates to bind, which must find both children before it builds the
 * binding. A single missing child makes bind throw instead of returning a partly filled object.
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

public final class CellPublishLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvPublishLocation;

  private CellPublishLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPublishDate, @NonNull TextView tvPublishLocation) {
    this.rootView = rootView;
    this.tvPublishDate = tvPublishDate;
    this.tvPublishLocation = tvPublishLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPublishLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the returned root is left for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPublishLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_publish_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPublishLocationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // tvPublishDate is checked before tvPublishLocation, so when both are absent the error reports
    // tvPublishDate.
    missingId: {
      id = R.id.tvPublishDate;
      TextView tvPublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDate == null) {
        break missingId;
      }

      id = R.id.tvPublishLocation;
      TextView tvPublishLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishLocation == null) {
        break missingId;
      }

      return new CellPublishLocationBinding((ConstraintLayout) rootView, tvPublishDate,
          tvPublishLocation);
    }
    // The id here is whichever lookup failed last; resolving its name needs the resources of the
    // same context the view came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
