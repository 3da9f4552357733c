/*
 * Binds the car feedback form layout, rooted in a LinearLayout, to typed fields for an attachment
 * view, a commit button, a content editor, three FormView rows and a counter text. inflate builds
 * the layout, may attach it to a parent, and hands the root to bind. bind resolves all seven
 * children in a fixed order and builds the instance only when each one is found. The fields are
 * final and set once, so a binding always refers to the views of the single root it was built
 * from.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.attachment.AttachmentView;

public final class FragmentCarFeedBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AttachmentView avAttachments;

  @NonNull
  public final Button btnCommitFeedback;

  @NonNull
  public final AppCompatEditText etFeedbackContent;

  @NonNull
  public final FormView fvCabinetCode;

  @NonNull
  public final FormView fvContactType;

  @NonNull
  public final FormView fvIssueType;

  @NonNull
  public final TextView tvContentCounter;

  private FragmentCarFeedBackBinding(@NonNull LinearLayout rootView,
      @NonNull AttachmentView avAttachments, @NonNull Button btnCommitFeedback,
      @NonNull AppCompatEditText etFeedbackContent, @NonNull FormView fvCabinetCode,
      @NonNull FormView fvContactType, @NonNull FormView fvIssueType,
      @NonNull TextView tvContentCounter) {
    this.rootView = rootView;
    this.avAttachments = avAttachments;
    this.btnCommitFeedback = btnCommitFeedback;
    this.etFeedbackContent = etFeedbackContent;
    this.fvCabinetCode = fvCabinetCode;
    this.fvContactType = fvContactType;
    this.fvIssueType = fvIssueType;
    this.tvContentCounter = tvContentCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is inflated without parent layout params and
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_feed_back, parent, false);
    if (attachToParent) {
      // If the flag is true and parent is null, this line throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // Children are searched in the order listed here, so a layout that lacks several of them
      // reports only the earliest one in this sequence.
      id = R.id.avAttachments;
      AttachmentView avAttachments = ViewBindings.findChildViewById(rootView, id);
      if (avAttachments == null) {
        break missingId;
      }

      id = R.id.btnCommitFeedback;
      Button btnCommitFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnCommitFeedback == null) {
        break missingId;
      }

      id = R.id.etFeedbackContent;
      // The generic lookup takes the type of the variable it is assigned to. A view found under
      // this ID but of another class fails here with ClassCastException, not with the missing-view
      // error below.
      AppCompatEditText etFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackContent == null) {
        break missingId;
      }

      id = R.id.fvCabinetCode;
      FormView fvCabinetCode = ViewBindings.findChildViewById(rootView, id);
      if (fvCabinetCode == null) {
        break missingId;
      }

      id = R.id.fvContactType;
      FormView fvContactType = ViewBindings.findChildViewById(rootView, id);
      if (fvContactType == null) {
        break missingId;
      }

      id = R.id.fvIssueType;
      FormView fvIssueType = ViewBindings.findChildViewById(rootView, id);
      if (fvIssueType == null) {
        break missingId;
      }

      id = R.id.tvContentCounter;
      TextView tvContentCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCounter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new FragmentCarFeedBackBinding((LinearLayout) rootView, avAttachments,
          btnCommitFeedback, etFeedbackContent, fvCabinetCode, fvContactType, fvIssueType,
          tvContentCounter);
    }
    // For example, if fvContactType is absent, id was last set to R.id.fvContactType, so the
    // message names that resource and fvIssueType and tvContentCounter are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
