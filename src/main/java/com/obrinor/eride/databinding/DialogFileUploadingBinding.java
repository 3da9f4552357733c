/*
 * Binds the dialog_file_uploading layout, a LinearLayout holding a progress bar and three text
 * views, to typed public fields. Both inflate overloads inflate the layout and end in bind, which
 * can also wrap a view inflated elsewhere. bind resolves the four ids in a fixed order and throws
 * at the first missing one, so a returned instance always has every field set.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogFileUploadingBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ProgressBar, so the view with this id must be a ProgressBar or one of its subclasses,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final ProgressBar pbUploadProgress;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressMsg;

  @NonNull
  public final TextView tvProgressTitle;

  private DialogFileUploadingBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbUploadProgress, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressMsg, @NonNull TextView tvProgressTitle) {
    this.rootView = rootView;
    this.pbUploadProgress = pbUploadProgress;
    this.tvProgress = tvProgress;
    this.tvProgressMsg = tvProgressMsg;
    this.tvProgressTitle = tvProgressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileUploadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileUploadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attaching, if wanted, happens
    // in the next step.
    View root = inflater.inflate(R.layout.dialog_file_uploading, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileUploadingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a null result names the right view. If pbUploadProgress
    // and tvProgress are found but tvProgressMsg is not, the exception reports tvProgressMsg and
    // tvProgressTitle is never checked.
    missingId: {
      id = R.id.pbUploadProgress;
      ProgressBar pbUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUploadProgress == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressMsg;
      TextView tvProgressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMsg == null) {
        break missingId;
      }

      id = R.id.tvProgressTitle;
      TextView tvProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogFileUploadingBinding((LinearLayout) rootView, pbUploadProgress, tvProgress,
          tvProgressMsg, tvProgressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
