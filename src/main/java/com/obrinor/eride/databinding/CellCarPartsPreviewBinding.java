/*
 * Binds the cell_car_parts_preview layout: a ConstraintLayout with a part image, a name TextView,
 * a tvModify TextView and a price view of the RichTextView type. Either inflate overload builds
 * the tree and passes it to bind. bind checks the four ids in order before creating the holder.
 * Any absent id stops the process with a NullPointerException naming it, so an instance always has
 * all four references set.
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

public final class CellCarPartsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarPartImage;

  @NonNull
  public final TextView tvCarPartName;

  /**
   * Declared as RichTextView rather than TextView, so the layout must use that class for
   * tvCarPartPrice.
   */
  @NonNull
  public final RichTextView tvCarPartPrice;

  @NonNull
  public final TextView tvModify;

  /**
   * Private; bind is the only caller and passes references it has already null-checked.
   */
  private CellCarPartsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarPartImage, @NonNull TextView tvCarPartName,
      @NonNull RichTextView tvCarPartPrice, @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.ivCarPartImage = ivCarPartImage;
    this.tvCarPartName = tvCarPartName;
    this.tvCarPartPrice = tvCarPartPrice;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params from the root element are not resolved against any
   * container.
   */
  @NonNull
  public static CellCarPartsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCarPartsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_parts_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarPartsPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order is ivCarPartImage, tvCarPartName, tvCarPartPrice, tvModify. For example, a
    // layout lacking tvModify costs three successful searches before the error names tvModify.
    missingId: {
      id = R.id.ivCarPartImage;
      AppCompatImageView ivCarPartImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarPartImage == null) {
        break missingId;
      }

      id = R.id.tvCarPartName;
      TextView tvCarPartName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPartName == null) {
        break missingId;
      }

      id = R.id.tvCarPartPrice;
      // The inferred generic type casts the found view to RichTextView. A plain TextView with this
      // id throws ClassCastException here instead of reaching the missing-view message.
      RichTextView tvCarPartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPartPrice == null) {
        break missingId;
      }

      id = R.id.tvModify;
      TextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      return new CellCarPartsPreviewBinding((ConstraintLayout) rootView, ivCarPartImage,
          tvCarPartName, tvCarPartPrice, tvModify);
    }
    // id still holds the failed lookup's value, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
