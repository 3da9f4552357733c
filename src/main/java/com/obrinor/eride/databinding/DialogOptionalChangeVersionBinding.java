/*
 * Gives typed access to the dialog_optional_change_version layout: a ConstraintLayout root with a
 * Button, a close AppCompatImageView, a FixedRecyclerView named rcVersionsList and a title
 * TextView. Inflating and binding an existing root both end in bind. bind checks the four children
 * in order and fails fast with the resource name of the first one that is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.statelayout.FixedRecyclerView;
import com.obrinor.eride.R;

public final class DialogOptionalChangeVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final AppCompatImageView ivCloseSelector;

  @NonNull
  public final FixedRecyclerView rcVersionsList;

  @NonNull
  public final TextView tvOptionalChangeTitle;

  /**
   * Private; reached only from bind once all four views are known to be present.
   */
  private DialogOptionalChangeVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSure, @NonNull AppCompatImageView ivCloseSelector,
      @NonNull FixedRecyclerView rcVersionsList, @NonNull TextView tvOptionalChangeTitle) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.ivCloseSelector = ivCloseSelector;
    this.rcVersionsList = rcVersionsList;
    this.tvOptionalChangeTitle = tvOptionalChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionalChangeVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionalChangeVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the layout root rather than the parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.dialog_optional_change_version, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionalChangeVersionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.ivCloseSelector;
      AppCompatImageView ivCloseSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSelector == null) {
        break missingId;
      }

      id = R.id.rcVersionsList;
      // findChildViewById searches only below rootView, so an ID set on the root itself cannot
      // satisfy this lookup.
      FixedRecyclerView rcVersionsList = ViewBindings.findChildViewById(rootView, id);
      if (rcVersionsList == null) {
        break missingId;
      }

      id = R.id.tvOptionalChangeTitle;
      TextView tvOptionalChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionalChangeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after every child lookup has passed.
      return new DialogOptionalChangeVersionBinding((ConstraintLayout) rootView, btnSure,
          ivCloseSelector, rcVersionsList, tvOptionalChangeTitle);
    }
    // Example: a layout lacking only tvOptionalChangeTitle passes the first three lookups, so id
    // holds R.id.tvOptionalChangeTitle and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
