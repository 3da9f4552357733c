/*
 * Holds typed references to the views of the track share layout, whose ConstraintLayout root holds
 * a close image, two action rows, a banner container, a title and a ViewPager. inflate builds the
 * tree from R.layout.fragment_track_share and passes it to bind, which finds each view by id and
 * constructs the binding only once all six are present. Fields are final and set once, so a view
 * swapped into the tree later is not reflected here.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obrinor.eride.R;

public final class FragmentTrackShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCloser;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llToPaiCircle;

  @NonNull
  public final RelativeLayout rlBannerParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * No adapter is attached here; the pager comes back exactly as inflated.
   */
  @NonNull
  public final ViewPager vpPages;

  private FragmentTrackShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloser, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llToPaiCircle, @NonNull RelativeLayout rlBannerParent,
      @NonNull TextView tvTitle, @NonNull ViewPager vpPages) {
    this.rootView = rootView;
    this.ivCloser = ivCloser;
    this.llDownload = llDownload;
    this.llToPaiCircle = llToPaiCircle;
    this.rlBannerParent = rlBannerParent;
    this.tvTitle = tvTitle;
    this.vpPages = vpPages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrackShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrackShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with false returns the root itself; it is then added by hand
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_track_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrackShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block gives every check one shared exit: when all six lookups succeed the return
    // leaves the method, and any null falls through to the error path below.
    missingId: {
      id = R.id.ivCloser;
      AppCompatImageView ivCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloser == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.llToPaiCircle;
      LinearLayout llToPaiCircle = ViewBindings.findChildViewById(rootView, id);
      if (llToPaiCircle == null) {
        break missingId;
      }

      id = R.id.rlBannerParent;
      RelativeLayout rlBannerParent = ViewBindings.findChildViewById(rootView, id);
      if (rlBannerParent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vpPages;
      ViewPager vpPages = ViewBindings.findChildViewById(rootView, id);
      if (vpPages == null) {
        break missingId;
      }

      // Casting needs the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentTrackShareBinding((ConstraintLayout) rootView, ivCloser, llDownload,
          llToPaiCircle, rlBannerParent, tvTitle, vpPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
