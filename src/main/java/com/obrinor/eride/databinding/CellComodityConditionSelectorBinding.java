/*
 * Wraps the cell_comodity_condition_selector layout so callers reach its views through typed
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind, or a caller can call bind on a tree inflated elsewhere. bind resolves every required
 * id, wraps the two included parting-line layouts in their own bindings, and only then calls the
 * private constructor, so a returned instance never has an unset field.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellComodityConditionSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvConditionName;

  @NonNull
  public final RichTextView tvConditionValue;

  /**
   * Held as a nested binding rather than a raw View, so the included layout's own children are
   * reached through this field's fields.
   */
  @NonNull
  public final CommonListPartingLineBinding tvPartingLineDown;

  @NonNull
  public final CommonListPartingLineBinding tvPartingLineUp;

  private CellComodityConditionSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvConditionName,
      @NonNull RichTextView tvConditionValue,
      @NonNull CommonListPartingLineBinding tvPartingLineDown,
      @NonNull CommonListPartingLineBinding tvPartingLineUp) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvConditionName = tvConditionName;
    this.tvConditionValue = tvConditionValue;
    this.tvPartingLineDown = tvPartingLineDown;
    this.tvPartingLineUp = tvPartingLineUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellComodityConditionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellComodityConditionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while passing false still lets the inflater build layout params from parent;
    // attaching in this call would make inflate return parent instead of the new root, and bind
    // would then cast the wrong view.
    View root = inflater.inflate(R.layout.cell_comodity_condition_selector, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellComodityConditionSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found; e.g. if the first three lookups succeed but tvPartingLineDown is absent, id holds
      // R.id.tvPartingLineDown and tvPartingLineUp is never looked up.
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvConditionName;
      TextView tvConditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionName == null) {
        break missingId;
      }

      id = R.id.tvConditionValue;
      RichTextView tvConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionValue == null) {
        break missingId;
      }

      id = R.id.tvPartingLineDown;
      View tvPartingLineDown = ViewBindings.findChildViewById(rootView, id);
      if (tvPartingLineDown == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind never receives null.
      CommonListPartingLineBinding binding_tvPartingLineDown = CommonListPartingLineBinding.bind(tvPartingLineDown);

      id = R.id.tvPartingLineUp;
      View tvPartingLineUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPartingLineUp == null) {
        break missingId;
      }
      CommonListPartingLineBinding binding_tvPartingLineUp = CommonListPartingLineBinding.bind(tvPartingLineUp);

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException.
      return new CellComodityConditionSelectorBinding((LinearLayout) rootView, llContainer,
          tvConditionName, tvConditionValue, binding_tvPartingLineDown, binding_tvPartingLineUp);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the
    // exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
