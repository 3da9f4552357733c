/*
 * Holds typed references to the views of the cell_my_cars layout: a ConstraintLayout root with a
 * button, an image and two TextViews. inflate builds the tree and passes it to bind. bind finds
 * each child by id and builds the binding only if all four are present, otherwise it throws naming
 * the first missing one.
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

import com.obrinor.eride.R;

public final class CellMyCarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference to the button; this class attaches no listeners, so click handling is left to
   * callers.
   */
  @NonNull
  public final Button btnSetToDefault;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final TextView tvCarAlias;

  @NonNull
  public final TextView tvCarVersion;

  private CellMyCarsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSetToDefault,
      @NonNull AppCompatImageView ivCarImage, @NonNull TextView tvCarAlias,
      @NonNull TextView tvCarVersion) {
    this.rootView = rootView;
    this.btnSetToDefault = btnSetToDefault;
    this.ivCarImage = ivCarImage;
    this.tvCarAlias = tvCarAlias;
    this.tvCarVersion = tvCarVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyCarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is always the cell; when
    // attachToParent is true the root is added with addView, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.cell_my_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyCarsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.btnSetToDefault;
      Button btnSetToDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnSetToDefault == null) {
        break missingId;
      }

      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.tvCarAlias;
      TextView tvCarAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAlias == null) {
        break missingId;
      }

      id = R.id.tvCarVersion;
      TextView tvCarVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVersion == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; passing any child view fails
      // here.
      return new CellMyCarsBinding((ConstraintLayout) rootView, btnSetToDefault, ivCarImage,
          tvCarAlias, tvCarVersion);
    }
    // Maps the failing id to its resource name so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
