/*
 * Binds a cell showing three app links, each made of a ConstraintLayout container, a title text
 * view and an image. The nine views are fields in three parallel groups with the suffixes 1 to 3.
 * inflate creates the cell and passes it to bind. bind resolves all nine views by ID in a fixed
 * order and stops at the first absent one. Only when all are found does it build the immutable
 * holder.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellAppLinksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rlAppLink1;

  @NonNull
  public final ConstraintLayout rlAppLink2;

  @NonNull
  public final ConstraintLayout rlAppLink3;

  @NonNull
  public final TextView tvLinkTitle1;

  @NonNull
  public final TextView tvLinkTitle2;

  @NonNull
  public final TextView tvLinkTitle3;

  /**
   * Each image view must be an AppCompatImageView or a subclass in the layout; any other type
   * fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView vivLinkImage1;

  @NonNull
  public final AppCompatImageView vivLinkImage2;

  @NonNull
  public final AppCompatImageView vivLinkImage3;

  private CellAppLinksBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout rlAppLink1, @NonNull ConstraintLayout rlAppLink2,
      @NonNull ConstraintLayout rlAppLink3, @NonNull TextView tvLinkTitle1,
      @NonNull TextView tvLinkTitle2, @NonNull TextView tvLinkTitle3,
      @NonNull AppCompatImageView vivLinkImage1, @NonNull AppCompatImageView vivLinkImage2,
      @NonNull AppCompatImageView vivLinkImage3) {
    this.rootView = rootView;
    this.rlAppLink1 = rlAppLink1;
    this.rlAppLink2 = rlAppLink2;
    this.rlAppLink3 = rlAppLink3;
    this.tvLinkTitle1 = tvLinkTitle1;
    this.tvLinkTitle2 = tvLinkTitle2;
    this.tvLinkTitle3 = tvLinkTitle3;
    this.vivLinkImage1 = vivLinkImage1;
    this.vivLinkImage2 = vivLinkImage2;
    this.vivLinkImage3 = vivLinkImage3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAppLinksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAppLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, and attachment is handled explicitly
    // afterward. A null parent is therefore acceptable only when attachToParent is false.
    View root = inflater.inflate(R.layout.cell_app_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAppLinksBinding bind(@NonNull View rootView) {
    // Lookups run containers first, then titles, then images. Since each failure breaks
    // immediately, a cell missing both rlAppLink3 and vivLinkImage1 reports only rlAppLink3.
    int id;
    // The labeled block lets every failed lookup share one exit. Falling out of it means some view
    // was absent, and id still names that view.
    missingId: {
      id = R.id.rlAppLink1;
      ConstraintLayout rlAppLink1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAppLink1 == null) {
        break missingId;
      }

      id = R.id.rlAppLink2;
      ConstraintLayout rlAppLink2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAppLink2 == null) {
        break missingId;
      }

      id = R.id.rlAppLink3;
      ConstraintLayout rlAppLink3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlAppLink3 == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle1;
      TextView tvLinkTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle1 == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle2;
      TextView tvLinkTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle2 == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle3;
      TextView tvLinkTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle3 == null) {
        break missingId;
      }

      id = R.id.vivLinkImage1;
      AppCompatImageView vivLinkImage1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vivLinkImage1 == null) {
        break missingId;
      }

      id = R.id.vivLinkImage2;
      AppCompatImageView vivLinkImage2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vivLinkImage2 == null) {
        break missingId;
      }

      id = R.id.vivLinkImage3;
      AppCompatImageView vivLinkImage3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vivLinkImage3 == null) {
        break missingId;
      }

      // All nine references are non-null here, matching the @NonNull contract on the fields. The
      // root cast requires a LinearLayout.
      return new CellAppLinksBinding((LinearLayout) rootView, rlAppLink1, rlAppLink2, rlAppLink3,
          tvLinkTitle1, tvLinkTitle2, tvLinkTitle3, vivLinkImage1, vivLinkImage2, vivLinkImage3);
    }
    // getResourceName turns the numeric ID into the full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
