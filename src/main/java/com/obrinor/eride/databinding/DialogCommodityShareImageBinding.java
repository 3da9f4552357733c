/*
 * Binds the views of the dialog_commodity_share_image layout: the shared image inside its card,
 * and a share-to container with a title and two share-target text views. inflate creates the tree
 * and passes it to bind. bind alone wraps an existing tree and throws NullPointerException if any
 * required child id is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogCommodityShareImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clShareDialogRoot and rootView refer to the same object, because bind takes this field
   * straight from the passed view instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout clShareDialogRoot;

  @NonNull
  public final ConstraintLayout clShareToLayout;

  @NonNull
  public final CardView cvSharedImage;

  @NonNull
  public final AppCompatImageView ivSharedImage;

  @NonNull
  public final TextView tvShareToTitle;

  @NonNull
  public final TextView tvShareToWXCircle;

  @NonNull
  public final TextView tvShareToWeiChat;

  private DialogCommodityShareImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareDialogRoot, @NonNull ConstraintLayout clShareToLayout,
      @NonNull CardView cvSharedImage, @NonNull AppCompatImageView ivSharedImage,
      @NonNull TextView tvShareToTitle, @NonNull TextView tvShareToWXCircle,
      @NonNull TextView tvShareToWeiChat) {
    this.rootView = rootView;
    this.clShareDialogRoot = clShareDialogRoot;
    this.clShareToLayout = clShareToLayout;
    this.cvSharedImage = cvSharedImage;
    this.ivSharedImage = ivSharedImage;
    this.tvShareToTitle = tvShareToTitle;
    this.tvShareToWXCircle = tvShareToWXCircle;
    this.tvShareToWeiChat = tvShareToWeiChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommodityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommodityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching inside LayoutInflater.inflate would return the
    // parent instead of the root that bind expects. The parent is still passed so the root's
    // layout params come from it.
    View root = inflater.inflate(R.layout.dialog_commodity_share_image, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since this call would otherwise throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommodityShareImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This step has no lookup and no null check because the root itself is this view.
      // findChildViewById searches among the root's children, so it would not match the root. A
      // root of another class fails here with ClassCastException.
      ConstraintLayout clShareDialogRoot = (ConstraintLayout) rootView;

      // id is set only from here on. If every lookup succeeds it is never read, and the first null
      // stops the chain with id naming that view.
      id = R.id.clShareToLayout;
      ConstraintLayout clShareToLayout = ViewBindings.findChildViewById(rootView, id);
      if (clShareToLayout == null) {
        break missingId;
      }

      id = R.id.cvSharedImage;
      CardView cvSharedImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSharedImage == null) {
        break missingId;
      }

      id = R.id.ivSharedImage;
      AppCompatImageView ivSharedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSharedImage == null) {
        break missingId;
      }

      id = R.id.tvShareToTitle;
      TextView tvShareToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToTitle == null) {
        break missingId;
      }

      id = R.id.tvShareToWXCircle;
      TextView tvShareToWXCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWXCircle == null) {
        break missingId;
      }

      id = R.id.tvShareToWeiChat;
      TextView tvShareToWeiChat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareToWeiChat == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null. rootView is passed twice, once as
      // the root and once as clShareDialogRoot.
      return new DialogCommodityShareImageBinding((ConstraintLayout) rootView, clShareDialogRoot,
          clShareToLayout, cvSharedImage, ivSharedImage, tvShareToTitle, tvShareToWXCircle,
          tvShareToWeiChat);
    }
    // The message carries the resource name of the failing id, not its number, so the missing view
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
