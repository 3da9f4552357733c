/*
 * Binds the views of the dialog_car_light_color_editor layout to final fields: a ColorPickerView,
 * the current-color card with its label views, four ColorView recommendation swatches, a close
 * image and a title. A binding is made in one of two ways. inflate builds a new view tree and
 * hands it to bind, while bind alone wraps a tree that already exists. bind resolves every id
 * before constructing the object, so a returned binding never holds a null field, and a layout
 * that lacks any id fails at bind time rather than on first use.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.ColorView;
import com.obrinor.eride.widget.colorpicker.ColorPickerView;

public final class DialogCarLightColorEditorBinding implements ViewBinding {
  /**
   * This is the same object getRoot returns. bind casts the passed view to ConstraintLayout, so
   * the layout's top element must have that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView cpColorSelector;

  @NonNull
  public final CardView cvCurrentColor;

  /**
   * cvRecommend1 to cvRecommend4 are each required, so removing any one from the layout makes bind
   * throw even if no caller uses it.
   */
  @NonNull
  public final ColorView cvRecommend1;

  @NonNull
  public final ColorView cvRecommend2;

  @NonNull
  public final ColorView cvRecommend3;

  @NonNull
  public final ColorView cvRecommend4;

  @NonNull
  public final AppCompatImageView ivCloser;

  @NonNull
  public final LinearLayout llCurrentColor;

  @NonNull
  public final TextView tvCurrentColor;

  @NonNull
  public final TextView tvCurrentColorLabel;

  @NonNull
  public final TextView tvRecommendColorLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances only come from bind, which has already checked every
   * argument for null.
   */
  private DialogCarLightColorEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView cpColorSelector, @NonNull CardView cvCurrentColor,
      @NonNull ColorView cvRecommend1, @NonNull ColorView cvRecommend2,
      @NonNull ColorView cvRecommend3, @NonNull ColorView cvRecommend4,
      @NonNull AppCompatImageView ivCloser, @NonNull LinearLayout llCurrentColor,
      @NonNull TextView tvCurrentColor, @NonNull TextView tvCurrentColorLabel,
      @NonNull TextView tvRecommendColorLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cpColorSelector = cpColorSelector;
    this.cvCurrentColor = cvCurrentColor;
    this.cvRecommend1 = cvRecommend1;
    this.cvRecommend2 = cvRecommend2;
    this.cvRecommend3 = cvRecommend3;
    this.cvRecommend4 = cvRecommend4;
    this.ivCloser = ivCloser;
    this.llCurrentColor = llCurrentColor;
    this.tvCurrentColor = tvCurrentColor;
    this.tvCurrentColorLabel = tvCurrentColorLabel;
    this.tvRecommendColorLabel = tvRecommendColorLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarLightColorEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarLightColorEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because
    // LayoutInflater.inflate with attach true returns the parent rather than the inflated root,
    // and bind needs the root.
    View root = inflater.inflate(R.layout.dialog_car_light_color_editor, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarLightColorEditorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup and breaks out of this block on null. After a
    // break, id holds the first id not found. With several ids missing, only the earliest in this
    // order is reported.
    missingId: {
      id = R.id.cpColorSelector;
      // findChildViewById is generic over its return type, so a view with this id but another
      // class fails here with ClassCastException rather than yielding null.
      ColorPickerView cpColorSelector = ViewBindings.findChildViewById(rootView, id);
      if (cpColorSelector == null) {
        break missingId;
      }

      id = R.id.cvCurrentColor;
      CardView cvCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (cvCurrentColor == null) {
        break missingId;
      }

      id = R.id.cvRecommend1;
      ColorView cvRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend1 == null) {
        break missingId;
      }

      id = R.id.cvRecommend2;
      ColorView cvRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend2 == null) {
        break missingId;
      }

      id = R.id.cvRecommend3;
      ColorView cvRecommend3 = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend3 == null) {
        break missingId;
      }

      id = R.id.cvRecommend4;
      ColorView cvRecommend4 = ViewBindings.findChildViewById(rootView, id);
      if (cvRecommend4 == null) {
        break missingId;
      }

      id = R.id.ivCloser;
      AppCompatImageView ivCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloser == null) {
        break missingId;
      }

      id = R.id.llCurrentColor;
      LinearLayout llCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentColor == null) {
        break missingId;
      }

      id = R.id.tvCurrentColor;
      TextView tvCurrentColor = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColor == null) {
        break missingId;
      }

      id = R.id.tvCurrentColorLabel;
      TextView tvCurrentColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentColorLabel == null) {
        break missingId;
      }

      id = R.id.tvRecommendColorLabel;
      TextView tvRecommendColorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendColorLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCarLightColorEditorBinding((ConstraintLayout) rootView, cpColorSelector,
          cvCurrentColor, cvRecommend1, cvRecommend2, cvRecommend3, cvRecommend4, ivCloser,
          llCurrentColor, tvCurrentColor, tvCurrentColorLabel, tvRecommendColorLabel, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message ends
    // in id/tvTitle when the title was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
