/*
 * Binds the post footer row under a LinearLayout root: collect, comment count, publish date,
 * publish location and star count, plus vPartingLine. inflate loads cell_post_footer_comment_star
 * and hands it to bind. bind resolves the six TextViews in a fixed order and builds the holder
 * only when all are present. Unlike the other holders in this package, vPartingLine here is a
 * plain TextView rather than an included layout holder.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellPostFooterCommentStarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCommentValue;

  @NonNull
  public final TextView tvPublishDate;

  @NonNull
  public final TextView tvPublishLocation;

  @NonNull
  public final TextView tvStarValue;

  /**
   * Typed TextView, while a field of the same name in the other holders here is a
   * CommonHorizontalPartingLineBinding, so code written for one does not carry over to the other.
   */
  @NonNull
  public final TextView vPartingLine;

  /**
   * Private, so every instance comes from bind with all six views already checked non-null.
   */
  private CellPostFooterCommentStarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollect, @NonNull TextView tvCommentValue, @NonNull TextView tvPublishDate,
      @NonNull TextView tvPublishLocation, @NonNull TextView tvStarValue,
      @NonNull TextView vPartingLine) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvCommentValue = tvCommentValue;
    this.tvPublishDate = tvPublishDate;
    this.tvPublishLocation = tvPublishLocation;
    this.tvStarValue = tvStarValue;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostFooterCommentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostFooterCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. A true attachToParent needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.cell_post_footer_comment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostFooterCommentStarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order: tvCollect, tvCommentValue, tvPublishDate, tvPublishLocation, tvStarValue,
    // vPartingLine. For example, a layout missing only tvPublishLocation passes three lookups,
    // breaks on the fourth, and the message names tvPublishLocation.
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCommentValue;
      TextView tvCommentValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentValue == null) {
        break missingId;
      }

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

      id = R.id.tvStarValue;
      TextView tvStarValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStarValue == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      TextView vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after the lookups succeeded.
      return new CellPostFooterCommentStarBinding((LinearLayout) rootView, tvCollect, tvCommentValue,
          tvPublishDate, tvPublishLocation, tvStarValue, vPartingLine);
    }
    // id still holds the failed lookup's id, resolved here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
