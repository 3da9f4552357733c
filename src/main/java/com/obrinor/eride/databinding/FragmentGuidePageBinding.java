/*
 * Binds the guide page layout, whose only looked-up child is the image view btnOppApp. inflate
 * produces the root and hands it to bind, which checks that the child exists and wraps both in an
 * instance with final fields. getRoot returns that same ConstraintLayout.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnOppApp;

  private FragmentGuidePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnOppApp) {
    this.rootView = rootView;
    this.btnOppApp = btnOppApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root as the new
    // view, not the parent that LayoutInflater returns on attach. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuidePageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnOppApp;
      // The lookup searches the views under rootView; if a view with this id has another type, the
      // assignment throws ClassCastException.
      AppCompatImageView btnOppApp = ViewBindings.findChildViewById(rootView, id);
      if (btnOppApp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type fails here rather than in
      // getRoot.
      return new FragmentGuidePageBinding((ConstraintLayout) rootView, btnOppApp);
    }
    // Reached only when btnOppApp is absent; its id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
