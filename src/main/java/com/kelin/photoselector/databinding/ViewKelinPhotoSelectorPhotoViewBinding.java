/*
 * Binds the photo-view layout, a RelativeLayout root holding a play-video image and a
 * PhotoTargetView, to typed fields. Callers either inflate the layout with one of the inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order. It builds the immutable holder only when every child is
 * found, and otherwise throws naming the first missing id.
 */
package com.kelin.photoselector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.photoselector.R;
import com.kelin.photoselector.widget.PhotoTargetView;

public final class ViewKelinPhotoSelectorPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivKelinPhotoSelectorPlayVideo;

  @NonNull
  public final PhotoTargetView ptKelinPhotoSelectorPhotoTargetView;

  private ViewKelinPhotoSelectorPhotoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivKelinPhotoSelectorPlayVideo,
      @NonNull PhotoTargetView ptKelinPhotoSelectorPhotoTargetView) {
    this.rootView = rootView;
    this.ivKelinPhotoSelectorPlayVideo = ivKelinPhotoSelectorPlayVideo;
    this.ptKelinPhotoSelectorPhotoTargetView = ptKelinPhotoSelectorPhotoTargetView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // never done by the inflater and happens once below, only on request.
    View root = inflater.inflate(R.layout.view_kelin_photo_selector_photo_view, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKelinPhotoSelectorPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id currently being looked up, so a break leaves it naming the missing
    // view. For example, if the play-video image is found but the target view is not, id equals
    // R.id.ptKelinPhotoSelectorPhotoTargetView when the block exits.
    missingId: {
      id = R.id.ivKelinPhotoSelectorPlayVideo;
      AppCompatImageView ivKelinPhotoSelectorPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivKelinPhotoSelectorPlayVideo == null) {
        break missingId;
      }

      id = R.id.ptKelinPhotoSelectorPhotoTargetView;
      PhotoTargetView ptKelinPhotoSelectorPhotoTargetView = ViewBindings.findChildViewById(rootView, id);
      if (ptKelinPhotoSelectorPhotoTargetView == null) {
        break missingId;
      }

      // Reached only when both children were found. The cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new ViewKelinPhotoSelectorPhotoViewBinding((RelativeLayout) rootView,
          ivKelinPhotoSelectorPlayVideo, ptKelinPhotoSelectorPhotoTargetView);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable view
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
