/*
 * Holds typed references to the icon button and the two text views of one inflated layout whose
 * root is a LinearLayout. Callers either create the tree through an inflate overload or pass an
 * existing view to bind. Both paths end in bind, which finds each child by id and throws as soon
 * as one is absent. An instance keeps no other state, so it matches exactly one view tree for its
 * whole life.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewProgressViewNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivNodeIcon;

  @NonNull
  public final TextView tvNodeName;

  @NonNull
  public final TextView tvNodeNumber;

  private ViewProgressViewNodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivNodeIcon, @NonNull TextView tvNodeName,
      @NonNull TextView tvNodeNumber) {
    this.rootView = rootView;
    this.ivNodeIcon = ivNodeIcon;
    this.tvNodeName = tvNodeName;
    this.tvNodeNumber = tvNodeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressViewNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without parent layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressViewNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply, and attaching is left to addView
    // below. Calling with attachToParent true requires a non-null parent, because parent.addView
    // would throw on null.
    View root = inflater.inflate(R.layout.view_progress_view_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressViewNodeBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // Children are looked up in the order icon, name, number. The first null breaks out with id
    // still set to that child, so the message names only the first missing view.
    missingId: {
      id = R.id.ivNodeIcon;
      AppCompatImageButton ivNodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNodeIcon == null) {
        break missingId;
      }

      id = R.id.tvNodeName;
      TextView tvNodeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeName == null) {
        break missingId;
      }

      id = R.id.tvNodeNumber;
      TextView tvNodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeNumber == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewProgressViewNodeBinding((LinearLayout) rootView, ivNodeIcon, tvNodeName,
          tvNodeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
