/*
 * Wraps the cell_ugc_subject_item layout so callers reach its six named child views through typed
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind resolves
 * every child once and either returns a fully populated instance or throws, so a constructed
 * binding never holds a null view. Callers inflate or bind once per root view, then read the
 * fields and reach the root only through getRoot.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class CellUgcSubjectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvPostImage;

  /**
   * A Guideline draws nothing, yet bind requires it like any other child, so removing it from the
   * layout makes every bind of this layout fail.
   */
  @NonNull
  public final Guideline glGuideline;

  /**
   * The lookup's result is cast to VideoImageView where it is assigned, so a view with this ID of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final VideoImageView ivPostImage;

  @NonNull
  public final TextView tvPostContent;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvStarCount;

  private CellUgcSubjectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvPostImage, @NonNull Guideline glGuideline,
      @NonNull VideoImageView ivPostImage, @NonNull TextView tvPostContent,
      @NonNull TextView tvPublishTime, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.cvPostImage = cvPostImage;
    this.glGuideline = glGuideline;
    this.ivPostImage = ivPostImage;
    this.tvPostContent = tvPostContent;
    this.tvPublishTime = tvPublishTime;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent-derived layout params until something attaches it.
   */
  @NonNull
  public static CellUgcSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told never to attach, so parent only supplies layout params and addView does
   * the attaching. A true attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static CellUgcSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_ugc_subject_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUgcSubjectItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.cvPostImage;
      CardView cvPostImage = ViewBindings.findChildViewById(rootView, id);
      if (cvPostImage == null) {
        break missingId;
      }

      id = R.id.glGuideline;
      Guideline glGuideline = ViewBindings.findChildViewById(rootView, id);
      if (glGuideline == null) {
        break missingId;
      }

      id = R.id.ivPostImage;
      VideoImageView ivPostImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostImage == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvStarCount;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout.
      return new CellUgcSubjectItemBinding((ConstraintLayout) rootView, cvPostImage, glGuideline,
          ivPostImage, tvPostContent, tvPublishTime, tvStarCount);
    }
    // id still holds the first ID that failed in check order: if tvPostContent and tvStarCount are
    // both absent, only tvPostContent is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
