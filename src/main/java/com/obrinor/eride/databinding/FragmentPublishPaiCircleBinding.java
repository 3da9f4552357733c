/*
 * Wraps a view tree whose root is a LinearLayout and exposes its twelve child views as final
 * fields, so callers reach them without repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind. bind finds each child by ID in a fixed order, and the
 * private constructor only stores what bind found. A binding therefore exists only when every
 * child was present. The first absent child ends bind with a NullPointerException naming its
 * resource. The fields never change after construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.okat.view.NoSpanCanPasteEditText;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.attachment.AttachmentView;

public final class FragmentPublishPaiCircleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentView avAttachments;

  @NonNull
  public final Button btnPublisher;

  @NonNull
  public final NoSpanCanPasteEditText etPostContent;

  @NonNull
  public final LinearLayout llLabels;

  @NonNull
  public final HorizontalScrollView svLabels;

  @NonNull
  public final TextView tbAttachmentTip;

  @NonNull
  public final TextView tvAttachGambit;

  @NonNull
  public final TextView tvAttachTag;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView vPartingLine1;

  @NonNull
  public final TextView vPartingLine2;

  @NonNull
  public final TextView vPartingLine3;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private FragmentPublishPaiCircleBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentView avAttachments, @NonNull Button btnPublisher,
      @NonNull NoSpanCanPasteEditText etPostContent, @NonNull LinearLayout llLabels,
      @NonNull HorizontalScrollView svLabels, @NonNull TextView tbAttachmentTip,
      @NonNull TextView tvAttachGambit, @NonNull TextView tvAttachTag, @NonNull TextView tvCounter,
      @NonNull TextView vPartingLine1, @NonNull TextView vPartingLine2,
      @NonNull TextView vPartingLine3) {
    this.rootView = rootView;
    this.avAttachments = avAttachments;
    this.btnPublisher = btnPublisher;
    this.etPostContent = etPostContent;
    this.llLabels = llLabels;
    this.svLabels = svLabels;
    this.tbAttachmentTip = tbAttachmentTip;
    this.tvAttachGambit = tvAttachGambit;
    this.tvAttachTag = tvAttachTag;
    this.tvCounter = tvCounter;
    this.vPartingLine1 = vPartingLine1;
    this.vPartingLine2 = vPartingLine2;
    this.vPartingLine3 = vPartingLine3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishPaiCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not resolved against a container and
    // the tree is left unattached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishPaiCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but the
    // inflater never attaches. Attaching happens only through addView below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_publish_pai_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublishPaiCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order and the first null ends the block. For example, if btnPublisher
    // is absent, id still equals R.id.btnPublisher at the break, the avAttachments already found
    // is dropped, and etPostContent and later views are never searched.
    missingId: {
      id = R.id.avAttachments;
      // findChildViewById searches beneath rootView, not rootView itself. Assigning to a typed
      // local relies on the found view having that class, so a view of another type under this ID
      // fails with a ClassCastException rather than a null.
      AttachmentView avAttachments = ViewBindings.findChildViewById(rootView, id);
      if (avAttachments == null) {
        break missingId;
      }

      id = R.id.btnPublisher;
      Button btnPublisher = ViewBindings.findChildViewById(rootView, id);
      if (btnPublisher == null) {
        break missingId;
      }

      id = R.id.etPostContent;
      NoSpanCanPasteEditText etPostContent = ViewBindings.findChildViewById(rootView, id);
      if (etPostContent == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
        break missingId;
      }

      id = R.id.svLabels;
      HorizontalScrollView svLabels = ViewBindings.findChildViewById(rootView, id);
      if (svLabels == null) {
        break missingId;
      }

      id = R.id.tbAttachmentTip;
      TextView tbAttachmentTip = ViewBindings.findChildViewById(rootView, id);
      if (tbAttachmentTip == null) {
        break missingId;
      }

      id = R.id.tvAttachGambit;
      TextView tvAttachGambit = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachGambit == null) {
        break missingId;
      }

      id = R.id.tvAttachTag;
      TextView tvAttachTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachTag == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.vPartingLine1;
      TextView vPartingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine1 == null) {
        break missingId;
      }

      id = R.id.vPartingLine2;
      TextView vPartingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine2 == null) {
        break missingId;
      }

      id = R.id.vPartingLine3;
      TextView vPartingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here even though every child was found.
      return new FragmentPublishPaiCircleBinding((LinearLayout) rootView, avAttachments,
          btnPublisher, etPostContent, llLabels, svLabels, tbAttachmentTip, tvAttachGambit,
          tvAttachTag, tvCounter, vPartingLine1, vPartingLine2, vPartingLine3);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    // getResourceName turns it into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
