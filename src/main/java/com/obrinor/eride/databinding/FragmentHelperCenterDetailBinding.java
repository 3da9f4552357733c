/*
 * Binds the help center detail layout: a contact button, a card, a LinearLayout container, eleven
 * TextViews for the issue name, description, operation and solution, and a MultiImagesView.
 * inflate creates the LinearLayout root and passes it to bind. bind looks up all fourteen children
 * by id in the order the fields are declared and stops at the first one missing. Every field is
 * final and set once in the private constructor, so a binding never points at different views
 * after it is built.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.MultiImagesView;

public final class FragmentHelperCenterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContactService;

  @NonNull
  public final CardView cvImages;

  /**
   * A LinearLayout child separate from the root, which is also a LinearLayout; the two are
   * distinct fields.
   */
  @NonNull
  public final LinearLayout llManualContainer;

  @NonNull
  public final TextView tvIssueDesc;

  @NonNull
  public final TextView tvIssueDescLabel;

  @NonNull
  public final TextView tvIssueDescLine;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvIssueNameLabel;

  @NonNull
  public final TextView tvIssueOperation;

  @NonNull
  public final TextView tvIssueOperationLabel;

  @NonNull
  public final TextView tvIssueOperationLine;

  @NonNull
  public final TextView tvIssueSolution;

  @NonNull
  public final TextView tvIssueSolutionLabel;

  @NonNull
  public final MultiImagesView uivImages;

  /**
   * Takes the root plus fourteen views in the order bind finds them. Most parameters share the
   * TextView type, so swapping two arguments would still compile but would bind the wrong views.
   */
  private FragmentHelperCenterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContactService, @NonNull CardView cvImages,
      @NonNull LinearLayout llManualContainer, @NonNull TextView tvIssueDesc,
      @NonNull TextView tvIssueDescLabel, @NonNull TextView tvIssueDescLine,
      @NonNull TextView tvIssueName, @NonNull TextView tvIssueNameLabel,
      @NonNull TextView tvIssueOperation, @NonNull TextView tvIssueOperationLabel,
      @NonNull TextView tvIssueOperationLine, @NonNull TextView tvIssueSolution,
      @NonNull TextView tvIssueSolutionLabel, @NonNull MultiImagesView uivImages) {
    this.rootView = rootView;
    this.btnContactService = btnContactService;
    this.cvImages = cvImages;
    this.llManualContainer = llManualContainer;
    this.tvIssueDesc = tvIssueDesc;
    this.tvIssueDescLabel = tvIssueDescLabel;
    this.tvIssueDescLine = tvIssueDescLine;
    this.tvIssueName = tvIssueName;
    this.tvIssueNameLabel = tvIssueNameLabel;
    this.tvIssueOperation = tvIssueOperation;
    this.tvIssueOperationLabel = tvIssueOperationLabel;
    this.tvIssueOperationLine = tvIssueOperationLine;
    this.tvIssueSolution = tvIssueSolution;
    this.tvIssueSolutionLabel = tvIssueSolutionLabel;
    this.uivImages = uivImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelperCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller gets an unattached root with no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelperCenterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because LayoutInflater would otherwise return the parent instead of the new
    // view. The view is added manually afterwards so root stays the inflated layout. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_helper_center_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelperCenterDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it always holds the id of the view
      // that was not found.
      id = R.id.btnContactService;
      Button btnContactService = ViewBindings.findChildViewById(rootView, id);
      if (btnContactService == null) {
        break missingId;
      }

      id = R.id.cvImages;
      CardView cvImages = ViewBindings.findChildViewById(rootView, id);
      if (cvImages == null) {
        break missingId;
      }

      id = R.id.llManualContainer;
      LinearLayout llManualContainer = ViewBindings.findChildViewById(rootView, id);
      if (llManualContainer == null) {
        break missingId;
      }

      id = R.id.tvIssueDesc;
      TextView tvIssueDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDesc == null) {
        break missingId;
      }

      id = R.id.tvIssueDescLabel;
      TextView tvIssueDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDescLabel == null) {
        break missingId;
      }

      id = R.id.tvIssueDescLine;
      TextView tvIssueDescLine = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueDescLine == null) {
        break missingId;
      }

      id = R.id.tvIssueName;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tvIssueNameLabel;
      TextView tvIssueNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueNameLabel == null) {
        break missingId;
      }

      id = R.id.tvIssueOperation;
      TextView tvIssueOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueOperation == null) {
        break missingId;
      }

      id = R.id.tvIssueOperationLabel;
      TextView tvIssueOperationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueOperationLabel == null) {
        break missingId;
      }

      id = R.id.tvIssueOperationLine;
      TextView tvIssueOperationLine = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueOperationLine == null) {
        break missingId;
      }

      id = R.id.tvIssueSolution;
      TextView tvIssueSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSolution == null) {
        break missingId;
      }

      id = R.id.tvIssueSolutionLabel;
      TextView tvIssueSolutionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueSolutionLabel == null) {
        break missingId;
      }

      id = R.id.uivImages;
      // MultiImagesView is a project widget; if a view with this id is of another type, the
      // assignment from the generic lookup throws ClassCastException instead of a missing-view
      // error.
      MultiImagesView uivImages = ViewBindings.findChildViewById(rootView, id);
      if (uivImages == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here even
      // though all fourteen children were found.
      return new FragmentHelperCenterDetailBinding((LinearLayout) rootView, btnContactService,
          cvImages, llManualContainer, tvIssueDesc, tvIssueDescLabel, tvIssueDescLine, tvIssueName,
          tvIssueNameLabel, tvIssueOperation, tvIssueOperationLabel, tvIssueOperationLine,
          tvIssueSolution, tvIssueSolutionLabel, uivImages);
    }
    // For example, if tvIssueSolution is missing, the earlier eleven lookups succeed, id holds
    // R.id.tvIssueSolution, and the message ends with its resource name. tvIssueSolutionLabel and
    // uivImages are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
