/*
 * Holds references to the ten views of a system-message list cell, rooted at a LinearLayout.
 * inflate creates the tree from R.layout.cell_system_message_list and always ends in bind, which
 * finds each child by ID and stops at the first one missing, naming it in a NullPointerException.
 * A successful bind gives a binding whose public fields are all non-null and fixed for its
 * lifetime, so an adapter can keep one per row and set text, images and visibility through it.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellSystemMessageListBinding implements ViewBinding {
  /**
   * Same object getRoot returns; all other fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCellContainer;

  @NonNull
  public final CardView cvImageContainer;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group gDetail;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  /**
   * vPartingLine and vUnread are bound as TextView, so the views at those IDs must be TextView or
   * a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView vPartingLine;

  @NonNull
  public final TextView vUnread;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CellSystemMessageListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCellContainer, @NonNull CardView cvImageContainer,
      @NonNull Group gDetail, @NonNull AppCompatImageView ivImage, @NonNull TextView tvDetail,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvMessageTitle, @NonNull TextView vPartingLine, @NonNull TextView vUnread) {
    this.rootView = rootView;
    this.clCellContainer = clCellContainer;
    this.cvImageContainer = cvImageContainer;
    this.gDetail = gDetail;
    this.ivImage = ivImage;
    this.tvDetail = tvDetail;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
    this.vPartingLine = vPartingLine;
    this.vUnread = vUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_* attributes produce no LayoutParams until the view
   * is added somewhere.
   */
  @NonNull
  public static CellSystemMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSystemMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the cell root itself; the parent is used only to build
    // LayoutParams.
    View root = inflater.inflate(R.layout.cell_system_message_list, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSystemMessageListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The block ends either in the return below or in a break; every break falls through to the
    // exception after it.
    missingId: {
      id = R.id.clCellContainer;
      ConstraintLayout clCellContainer = ViewBindings.findChildViewById(rootView, id);
      if (clCellContainer == null) {
        break missingId;
      }

      id = R.id.cvImageContainer;
      CardView cvImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageContainer == null) {
        break missingId;
      }

      id = R.id.gDetail;
      Group gDetail = ViewBindings.findChildViewById(rootView, id);
      if (gDetail == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvMessageTitle;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      TextView vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }

      id = R.id.vUnread;
      TextView vUnread = ViewBindings.findChildViewById(rootView, id);
      if (vUnread == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded; the cast requires a LinearLayout root.
      return new CellSystemMessageListBinding((LinearLayout) rootView, clCellContainer,
          cvImageContainer, gDetail, ivImage, tvDetail, tvMessageContent, tvMessageTime,
          tvMessageTitle, vPartingLine, vUnread);
    }
    // id names the failed lookup; for example, if the first three are found and ivImage is not,
    // the message ends with the resource name of R.id.ivImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
