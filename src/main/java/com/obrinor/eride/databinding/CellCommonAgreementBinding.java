/*
 * Wraps the cell_common_agreement layout in typed fields. inflate builds the view tree and always
 * passes it to bind. bind looks up the container, the name TextView and the RichTextView under the
 * root and hands them to the private constructor. A caller therefore gets either a fully populated
 * binding or an exception, never one with null fields.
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

public final class CellCommonAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvAgreementName;

  @NonNull
  public final RichTextView tvAgreementValue;

  private CellCommonAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull TextView tvAgreementName,
      @NonNull RichTextView tvAgreementValue) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvAgreementName = tvAgreementName;
    this.tvAgreementValue = tvAgreementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommonAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommonAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the parent only supplies layout
    // params for the root. Attaching is done by the explicit addView below, and when
    // attachToParent is true a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.cell_common_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommonAgreementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first ID that was not
    // found. For example, if llContainer exists but tvAgreementName does not, the exception names
    // tvAgreementName and the RichTextView is never searched.
    missingId: {
      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tvAgreementName;
      TextView tvAgreementName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementName == null) {
        break missingId;
      }

      id = R.id.tvAgreementValue;
      RichTextView tvAgreementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementValue == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new CellCommonAgreementBinding((LinearLayout) rootView, llContainer, tvAgreementName,
          tvAgreementValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
