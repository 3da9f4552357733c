/*
 * Binds the fragment_user_manual_detail layout, whose root is a LinearLayout, to three required
 * TextView fields. Callers either inflate the layout through one of the inflate methods or bind an
 * existing root. Both paths end in bind, which checks each TextView in turn and throws a
 * NullPointerException naming the first one not found.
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

public final class FragmentUserManualDetailBinding implements ViewBinding {
  /**
   * Unlike the other fields, this one is private and is reached through getRoot, which returns it
   * typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestionDesc;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvSolution;

  private FragmentUserManualDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestionDesc, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvSolution) {
    this.rootView = rootView;
    this.tvQuestionDesc = tvQuestionDesc;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvSolution = tvSolution;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserManualDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserManualDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_manual_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserManualDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for. The labelled block below exits early to the error path as
    // soon as any lookup returns null.
    int id;
    missingId: {
      id = R.id.tvQuestionDesc;
      TextView tvQuestionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionDesc == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tvSolution;
      TextView tvSolution = ViewBindings.findChildViewById(rootView, id);
      if (tvSolution == null) {
        break missingId;
      }

      // The cast requires the given view to be a LinearLayout. Any other type fails here with a
      // ClassCastException after all three lookups pass.
      return new FragmentUserManualDetailBinding((LinearLayout) rootView, tvQuestionDesc,
          tvQuestionTitle, tvSolution);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
