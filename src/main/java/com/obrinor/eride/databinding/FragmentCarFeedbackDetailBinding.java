/*
 * Binds the feedback detail layout, rooted in a ScrollView, to thirteen typed views: two CardView
 * wrappers, two LinearLayout rows, two MultiImagesView galleries and seven text fields. Either
 * inflate overload creates the view tree from R.layout.fragment_car_feedback_detail and passes its
 * root to bind. bind looks the children up one after another and calls the private constructor
 * only after all thirteen are found. The root and every child are held in final fields, so each
 * instance mirrors one view tree, and a new tree needs a new binding.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.MultiImagesView;

public final class FragmentCarFeedbackDetailBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, typed as ScrollView so callers need no
   * cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cvAttachments;

  @NonNull
  public final CardView cvFeedbackImages;

  @NonNull
  public final LinearLayout llHandleTime;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final MultiImagesView mivAttachments;

  @NonNull
  public final MultiImagesView mivFeedbackImages;

  @NonNull
  public final TextView tvCommitTime;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackReply;

  @NonNull
  public final TextView tvFeedbackStatus;

  @NonNull
  public final TextView tvFeedbackType;

  @NonNull
  public final TextView tvHandleTime;

  @NonNull
  public final TextView tvServiceNo;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentCarFeedbackDetailBinding(@NonNull ScrollView rootView,
      @NonNull CardView cvAttachments, @NonNull CardView cvFeedbackImages,
      @NonNull LinearLayout llHandleTime, @NonNull LinearLayout llReply,
      @NonNull MultiImagesView mivAttachments, @NonNull MultiImagesView mivFeedbackImages,
      @NonNull TextView tvCommitTime, @NonNull TextView tvFeedbackContent,
      @NonNull TextView tvFeedbackReply, @NonNull TextView tvFeedbackStatus,
      @NonNull TextView tvFeedbackType, @NonNull TextView tvHandleTime,
      @NonNull TextView tvServiceNo) {
    this.rootView = rootView;
    this.cvAttachments = cvAttachments;
    this.cvFeedbackImages = cvFeedbackImages;
    this.llHandleTime = llHandleTime;
    this.llReply = llReply;
    this.mivAttachments = mivAttachments;
    this.mivFeedbackImages = mivFeedbackImages;
    this.tvCommitTime = tvCommitTime;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackReply = tvFeedbackReply;
    this.tvFeedbackStatus = tvFeedbackStatus;
    this.tvFeedbackType = tvFeedbackType;
    this.tvHandleTime = tvHandleTime;
    this.tvServiceNo = tvServiceNo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent. bind
    // needs that root, both to search its children and to cast it to ScrollView.
    View root = inflater.inflate(R.layout.fragment_car_feedback_detail, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, and bind is never called.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarFeedbackDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Each step sets id before searching, because id is the value the error path reports after a
      // break.
      id = R.id.cvAttachments;
      CardView cvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (cvAttachments == null) {
        break missingId;
      }

      id = R.id.cvFeedbackImages;
      CardView cvFeedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (cvFeedbackImages == null) {
        break missingId;
      }

      id = R.id.llHandleTime;
      LinearLayout llHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (llHandleTime == null) {
        break missingId;
      }

      id = R.id.llReply;
      LinearLayout llReply = ViewBindings.findChildViewById(rootView, id);
      if (llReply == null) {
        break missingId;
      }

      id = R.id.mivAttachments;
      MultiImagesView mivAttachments = ViewBindings.findChildViewById(rootView, id);
      if (mivAttachments == null) {
        break missingId;
      }

      id = R.id.mivFeedbackImages;
      MultiImagesView mivFeedbackImages = ViewBindings.findChildViewById(rootView, id);
      if (mivFeedbackImages == null) {
        break missingId;
      }

      id = R.id.tvCommitTime;
      TextView tvCommitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTime == null) {
        break missingId;
      }

      id = R.id.tvFeedbackContent;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tvFeedbackReply;
      TextView tvFeedbackReply = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackReply == null) {
        break missingId;
      }

      id = R.id.tvFeedbackStatus;
      TextView tvFeedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackStatus == null) {
        break missingId;
      }

      id = R.id.tvFeedbackType;
      TextView tvFeedbackType = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackType == null) {
        break missingId;
      }

      id = R.id.tvHandleTime;
      TextView tvHandleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHandleTime == null) {
        break missingId;
      }

      id = R.id.tvServiceNo;
      TextView tvServiceNo = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNo == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ScrollView; any other root throws
      // ClassCastException after all lookups succeed.
      return new FragmentCarFeedbackDetailBinding((ScrollView) rootView, cvAttachments,
          cvFeedbackImages, llHandleTime, llReply, mivAttachments, mivFeedbackImages, tvCommitTime,
          tvFeedbackContent, tvFeedbackReply, tvFeedbackStatus, tvFeedbackType, tvHandleTime,
          tvServiceNo);
    }
    // For example, if only tvServiceNo is absent, twelve lookups succeed and the thirteenth breaks
    // with id equal to R.id.tvServiceNo, so the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
