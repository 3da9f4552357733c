/*
 * Binds the dialog_env_switcher layout, a LinearLayout holding four required buttons, to typed
 * public fields. Both inflate overloads inflate the layout and delegate to bind, which also
 * accepts a view inflated elsewhere. bind looks up the buttons in the order dialogDev,
 * dialogPrepare, dialogRelease, dialogTest and throws on the first one absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogEnvSwitcherBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose narrowed return type spares callers a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogDev;

  @NonNull
  public final Button dialogPrepare;

  @NonNull
  public final Button dialogRelease;

  @NonNull
  public final Button dialogTest;

  private DialogEnvSwitcherBinding(@NonNull LinearLayout rootView, @NonNull Button dialogDev,
      @NonNull Button dialogPrepare, @NonNull Button dialogRelease, @NonNull Button dialogTest) {
    this.rootView = rootView;
    this.dialogDev = dialogDev;
    this.dialogPrepare = dialogPrepare;
    this.dialogRelease = dialogRelease;
    this.dialogTest = dialogTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnvSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnvSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the layout root; the attach step below is
    // separate and optional.
    View root = inflater.inflate(R.layout.dialog_env_switcher, parent, false);
    // A null parent with attachToParent set to true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnvSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block can report which view failed.
    // If only dialogRelease is absent, the first two lookups succeed, id becomes
    // R.id.dialogRelease, and dialogTest is never looked up.
    missingId: {
      id = R.id.dialogDev;
      Button dialogDev = ViewBindings.findChildViewById(rootView, id);
      if (dialogDev == null) {
        break missingId;
      }

      id = R.id.dialogPrepare;
      Button dialogPrepare = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrepare == null) {
        break missingId;
      }

      id = R.id.dialogRelease;
      Button dialogRelease = ViewBindings.findChildViewById(rootView, id);
      if (dialogRelease == null) {
        break missingId;
      }

      id = R.id.dialogTest;
      Button dialogTest = ViewBindings.findChildViewById(rootView, id);
      if (dialogTest == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new DialogEnvSwitcherBinding((LinearLayout) rootView, dialogDev, dialogPrepare,
          dialogRelease, dialogTest);
    }
    // The message combines fixed text with the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
