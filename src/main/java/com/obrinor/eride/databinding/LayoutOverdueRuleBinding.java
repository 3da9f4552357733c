/*
 * Binds the layout_overdue_rule view tree: two TextViews plus a sub-layout that gets its own
 * binding object. bind resolves tvRuleTitle, tvRuleValue and vPartingLine in that order and stops
 * at the first absent id. It then wraps vPartingLine through
 * CommonHorizontalPartingLine2Binding.bind before building the instance, so callers reach that
 * sub-layout through the nested binding rather than a raw View.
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

import com.obrinor.eride.R;

public final class LayoutOverdueRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvRuleValue;

  @NonNull
  public final CommonHorizontalPartingLine2Binding vPartingLine;

  private LayoutOverdueRuleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvRuleValue,
      @NonNull CommonHorizontalPartingLine2Binding vPartingLine) {
    this.rootView = rootView;
    this.tvRuleTitle = tvRuleTitle;
    this.tvRuleValue = tvRuleValue;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverdueRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverdueRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_overdue_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverdueRuleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvRuleValue;
      TextView tvRuleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleValue == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Looked up as a plain View because only its id is needed here; the typed access comes from
      // the nested binding built next.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Runs only after all three lookups succeeded. Whatever
      // CommonHorizontalPartingLine2Binding.bind throws passes straight out of this method, since
      // nothing here catches it.
      CommonHorizontalPartingLine2Binding binding_vPartingLine = CommonHorizontalPartingLine2Binding.bind(vPartingLine);

      return new LayoutOverdueRuleBinding((LinearLayout) rootView, tvRuleTitle,
          tvRuleValue, binding_vPartingLine);
    }
    // Example: if tvRuleTitle and tvRuleValue exist but vPartingLine does not, id was last set to
    // R.id.vPartingLine, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
