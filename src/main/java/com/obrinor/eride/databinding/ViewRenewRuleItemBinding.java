/*
 * Exposes the title and value text views of a rule item laid out in a LinearLayout. Both inflate
 * overloads build the view tree and hand it to bind, which looks up tvRuleTitle and then
 * tvRuleValue. If either lookup comes back null, bind throws instead of returning, so a returned
 * binding always has both fields set.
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

public final class ViewRenewRuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvRuleValue;

  private ViewRenewRuleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRuleTitle, @NonNull TextView tvRuleValue) {
    this.rootView = rootView;
    this.tvRuleTitle = tvRuleTitle;
    this.tvRuleValue = tvRuleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRenewRuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRenewRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens separately below, and it needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_renew_rule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRenewRuleItemBinding bind(@NonNull View rootView) {
    // The id of each required view is kept so a missing one can be reported by name.
    int id;
    // If the title is missing, the break leaves id at R.id.tvRuleTitle and the value view is never
    // searched.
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

      // The cast requires the root to be a LinearLayout.
      return new ViewRenewRuleItemBinding((LinearLayout) rootView, tvRuleTitle, tvRuleValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
