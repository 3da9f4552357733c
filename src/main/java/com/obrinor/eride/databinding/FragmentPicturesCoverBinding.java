/*
 * Binds the fragment_pictures_cover layout, whose ScrollView root holds two CardViews, a Group,
 * six cover image views, four text views and a VideoImageView. inflate creates the tree and
 * delegates to bind. bind resolves fourteen children by id and builds the instance only when every
 * one exists; otherwise it throws a NullPointerException naming the first missing id. The root
 * ScrollView is exposed twice, through getRoot and through svScroller, and both refer to the same
 * object.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class FragmentPicturesCoverBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cdImageCovers;

  @NonNull
  public final CardView cdVideoCover;

  /**
   * A ConstraintLayout Group is a helper rather than a drawn view: it applies its visibility to
   * the views it references. It still has an id, so it is looked up like any other child.
   */
  @NonNull
  public final Group gVideo;

  @NonNull
  public final AppCompatImageView ivImageCover1;

  @NonNull
  public final AppCompatImageView ivImageCover2;

  @NonNull
  public final AppCompatImageView ivImageCover3;

  @NonNull
  public final AppCompatImageView ivImageCover4;

  @NonNull
  public final AppCompatImageView ivImageCover5;

  @NonNull
  public final AppCompatImageView ivImageCover6;

  /**
   * Same object as rootView; scrolling code may use either reference.
   */
  @NonNull
  public final ScrollView svScroller;

  @NonNull
  public final TextView tvImage;

  @NonNull
  public final TextView tvImageSeeMore;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final TextView tvVideoSeeMore;

  @NonNull
  public final VideoImageView vivVideo;

  private FragmentPicturesCoverBinding(@NonNull ScrollView rootView,
      @NonNull CardView cdImageCovers, @NonNull CardView cdVideoCover, @NonNull Group gVideo,
      @NonNull AppCompatImageView ivImageCover1, @NonNull AppCompatImageView ivImageCover2,
      @NonNull AppCompatImageView ivImageCover3, @NonNull AppCompatImageView ivImageCover4,
      @NonNull AppCompatImageView ivImageCover5, @NonNull AppCompatImageView ivImageCover6,
      @NonNull ScrollView svScroller, @NonNull TextView tvImage, @NonNull TextView tvImageSeeMore,
      @NonNull TextView tvVideo, @NonNull TextView tvVideoSeeMore,
      @NonNull VideoImageView vivVideo) {
    this.rootView = rootView;
    this.cdImageCovers = cdImageCovers;
    this.cdVideoCover = cdVideoCover;
    this.gVideo = gVideo;
    this.ivImageCover1 = ivImageCover1;
    this.ivImageCover2 = ivImageCover2;
    this.ivImageCover3 = ivImageCover3;
    this.ivImageCover4 = ivImageCover4;
    this.ivImageCover5 = ivImageCover5;
    this.ivImageCover6 = ivImageCover6;
    this.svScroller = svScroller;
    this.tvImage = tvImage;
    this.tvImageSeeMore = tvImageSeeMore;
    this.tvVideo = tvVideo;
    this.tvVideoSeeMore = tvVideoSeeMore;
    this.vivVideo = vivVideo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicturesCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicturesCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters here. Attaching happens separately
    // below, so bind always receives the inflated ScrollView and not the parent.
    View root = inflater.inflate(R.layout.fragment_pictures_cover, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicturesCoverBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first absent view ends the block with id still set to
    // it. If ivImageCover4 is missing, for instance, ivImageCover5 through vivVideo are never
    // searched and the message names only ivImageCover4.
    missingId: {
      id = R.id.cdImageCovers;
      CardView cdImageCovers = ViewBindings.findChildViewById(rootView, id);
      if (cdImageCovers == null) {
        break missingId;
      }

      id = R.id.cdVideoCover;
      CardView cdVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (cdVideoCover == null) {
        break missingId;
      }

      id = R.id.gVideo;
      Group gVideo = ViewBindings.findChildViewById(rootView, id);
      if (gVideo == null) {
        break missingId;
      }

      id = R.id.ivImageCover1;
      AppCompatImageView ivImageCover1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover1 == null) {
        break missingId;
      }

      id = R.id.ivImageCover2;
      AppCompatImageView ivImageCover2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover2 == null) {
        break missingId;
      }

      id = R.id.ivImageCover3;
      AppCompatImageView ivImageCover3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover3 == null) {
        break missingId;
      }

      id = R.id.ivImageCover4;
      AppCompatImageView ivImageCover4 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover4 == null) {
        break missingId;
      }

      id = R.id.ivImageCover5;
      AppCompatImageView ivImageCover5 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover5 == null) {
        break missingId;
      }

      id = R.id.ivImageCover6;
      AppCompatImageView ivImageCover6 = ViewBindings.findChildViewById(rootView, id);
      if (ivImageCover6 == null) {
        break missingId;
      }

      // No lookup is made for svScroller because it is the root itself.
      // ViewBindings.findChildViewById searches only beneath the view it is given, so it could not
      // match the root's own id.
      ScrollView svScroller = (ScrollView) rootView;

      id = R.id.tvImage;
      TextView tvImage = ViewBindings.findChildViewById(rootView, id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tvImageSeeMore;
      TextView tvImageSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSeeMore == null) {
        break missingId;
      }

      id = R.id.tvVideo;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tvVideoSeeMore;
      TextView tvVideoSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSeeMore == null) {
        break missingId;
      }

      id = R.id.vivVideo;
      VideoImageView vivVideo = ViewBindings.findChildViewById(rootView, id);
      if (vivVideo == null) {
        break missingId;
      }

      // The root is cast a second time here. A root that is not a ScrollView would already have
      // thrown ClassCastException at the svScroller cast above, so this cast succeeds whenever
      // execution reaches it.
      return new FragmentPicturesCoverBinding((ScrollView) rootView, cdImageCovers, cdVideoCover,
          gVideo, ivImageCover1, ivImageCover2, ivImageCover3, ivImageCover4, ivImageCover5,
          ivImageCover6, svScroller, tvImage, tvImageSeeMore, tvVideo, tvVideoSeeMore, vivVideo);
    }
    // getResourceName turns the int id into a readable package:type/name string, so the message
    // shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
