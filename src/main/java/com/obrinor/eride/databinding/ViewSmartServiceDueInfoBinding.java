/*
 * Binds a due-info panel rooted at a ConstraintLayout, made of an image view, alias and vin text
 * views, and a RichTextView named tvDueDate. inflate builds the panel and defers to bind. bind
 * resolves the four children in order and throws with the name of the first one missing.
 * ViewSmartServiceDueInfoItemBinding reuses this bind on an inner view, so the panel can also be
 * bound when it is nested inside another layout.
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

public final class ViewSmartServiceDueInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCarImage;

  @NonNull
  public final TextView tvCarAlias;

  @NonNull
  public final TextView tvCarVin;

  /**
   * Typed as the ui-kit RichTextView, so the layout must place that class, or a subclass of it,
   * under R.id.tvDueDate.
   */
  @NonNull
  public final RichTextView tvDueDate;

  private ViewSmartServiceDueInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCarImage, @NonNull TextView tvCarAlias,
      @NonNull TextView tvCarVin, @NonNull RichTextView tvDueDate) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.tvCarAlias = tvCarAlias;
    this.tvCarVin = tvCarVin;
    this.tvDueDate = tvDueDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmartServiceDueInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmartServiceDueInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.view_smart_service_due_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmartServiceDueInfoBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // The order of lookups is image, alias, vin, due date. id always holds the view currently
    // being searched, so the first null one is the one named in the message.
    missingId: {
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

      id = R.id.tvCarVin;
      TextView tvCarVin = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      // The result is cast to RichTextView on assignment, so a plain TextView under this id throws
      // ClassCastException.
      RichTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout, both when it is a layout root
      // and when it comes in as a nested container.
      return new ViewSmartServiceDueInfoBinding((ConstraintLayout) rootView, ivCarImage, tvCarAlias,
          tvCarVin, tvDueDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
