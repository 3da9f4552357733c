/*
 * Binds the cell_smart_service_header layout, a ConstraintLayout holding a car image, two
 * RichTextViews and a privilege label text view. inflate creates the header and bind looks up the
 * four children in declaration order, building an instance only when all are present. Any absent
 * child leads to a NullPointerException that names its resource ID.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellSmartServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  /**
   * The field keeps the layout ID name exactly, so renaming it means changing the ID in the
   * layout.
   */
  @NonNull
  public final RichTextView tvCarAliasAnVersion;

  /**
   * Typed as RichTextView, so the view under tvDueDate must be that class for bind to succeed.
   */
  @NonNull
  public final RichTextView tvDueDate;

  @NonNull
  public final TextView tvPrivilegeLabel;

  private CellSmartServiceHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull RichTextView tvCarAliasAnVersion,
      @NonNull RichTextView tvDueDate, @NonNull TextView tvPrivilegeLabel) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.tvCarAliasAnVersion = tvCarAliasAnVersion;
    this.tvDueDate = tvDueDate;
    this.tvPrivilegeLabel = tvPrivilegeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSmartServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSmartServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the header is added by addView when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_smart_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSmartServiceHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Each lookup overwrites id before searching; for example, if ivCarImage and
    // tvCarAliasAnVersion exist but tvDueDate does not, the block exits with id equal to
    // R.id.tvDueDate.
    missingId: {
      id = R.id.ivCarImage;
      AppCompatImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.tvCarAliasAnVersion;
      RichTextView tvCarAliasAnVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAliasAnVersion == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      RichTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvPrivilegeLabel;
      TextView tvPrivilegeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeLabel == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new CellSmartServiceHeaderBinding((ConstraintLayout) rootView, ivCarImage,
          tvCarAliasAnVersion, tvDueDate, tvPrivilegeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resolved resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
