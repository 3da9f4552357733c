/*
 * Holds typed references to the views of the view_form layout, so callers can reach them without
 * looking each one up again. Both inflate overloads lead into bind, which finds each child by ID
 * and casts the root to ConstraintLayout. If any child is missing, bind throws a
 * NullPointerException that names the resource. So a binding only exists when all seven views were
 * found.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.R;
import com.kelin.uikit.widget.richtextview.RichTextView;

public final class ViewFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final AppCompatEditText etFormViewValue;

  @NonNull
  public final RichTextView rtvFormViewName;

  @NonNull
  public final RichTextView rtvFormViewValue;

  @NonNull
  public final AppCompatTextView tvFormViewUnitAndNavigation;

  @NonNull
  public final TextView tvTextCounter;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ViewFormBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull RelativeLayout clContainer, @NonNull AppCompatEditText etFormViewValue,
      @NonNull RichTextView rtvFormViewName, @NonNull RichTextView rtvFormViewValue,
      @NonNull AppCompatTextView tvFormViewUnitAndNavigation, @NonNull TextView tvTextCounter) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContainer = clContainer;
    this.etFormViewValue = etFormViewValue;
    this.rtvFormViewName = rtvFormViewName;
    this.rtvFormViewValue = rtvFormViewValue;
    this.tvFormViewUnitAndNavigation = tvFormViewUnitAndNavigation;
    this.tvTextCounter = tvTextCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view afterwards. That way root is the
    // layout's own top view, not the parent, and bind searches the right tree. When attachToParent
    // is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.view_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.barrier;
      // The cast assumes the view with this ID has the expected class. A view of another type
      // throws ClassCastException instead of the missing-view error.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clContainer;
      RelativeLayout clContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.etFormViewValue;
      AppCompatEditText etFormViewValue = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etFormViewValue == null) {
        break missingId;
      }

      id = R.id.rtvFormViewName;
      RichTextView rtvFormViewName = (RichTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvFormViewName == null) {
        break missingId;
      }

      id = R.id.rtvFormViewValue;
      RichTextView rtvFormViewValue = (RichTextView) ViewBindings.findChildViewById(rootView, id);
      if (rtvFormViewValue == null) {
        break missingId;
      }

      id = R.id.tvFormViewUnitAndNavigation;
      AppCompatTextView tvFormViewUnitAndNavigation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFormViewUnitAndNavigation == null) {
        break missingId;
      }

      id = R.id.tvTextCounter;
      TextView tvTextCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTextCounter == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ViewFormBinding((ConstraintLayout) rootView, barrier, clContainer, etFormViewValue,
          rtvFormViewName, rtvFormViewValue, tvFormViewUnitAndNavigation, tvTextCounter);
    }
    // After a break, id still holds the ID that was last tried, which is exactly the missing one.
    // getResourceName gives its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
