/*
 * Holds typed references to the confirm button and share-tip text inside the
 * dialog_create_time_member_success layout, whose root is a LinearLayout. Each inflate overload
 * inflates the layout and hands the root to bind. bind checks both views in order and throws if
 * either is absent, so both fields are always set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogCreateTimeMemberSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final TextView tvShareTip;

  private DialogCreateTimeMemberSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPositive, @NonNull TextView tvShareTip) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.tvShareTip = tvShareTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateTimeMemberSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateTimeMemberSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, so bind always receives the
    // layout root itself.
    View root = inflater.inflate(R.layout.dialog_create_time_member_success, parent, false);
    // When this is true, parent has to be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateTimeMemberSuccessBinding bind(@NonNull View rootView) {
    int id;
    // If btnPositive is missing the block is left at once and the exception names btnPositive;
    // tvShareTip is checked only after that.
    missingId: {
      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvShareTip;
      TextView tvShareTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new DialogCreateTimeMemberSuccessBinding((LinearLayout) rootView, btnPositive,
          tvShareTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
