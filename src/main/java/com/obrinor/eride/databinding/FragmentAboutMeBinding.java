/*
 * Binds the fragment_about_me layout, exposing the app logo, app name and about text. It also
 * exposes the QR-code footer as a nested OfficialAccountsQrCodeBinding rather than a raw view.
 * inflate builds the tree and defers to bind, which looks up the four children in order, wraps the
 * footer, and only then constructs the instance. A missing child raises an exception naming its
 * id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentAboutMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the footer; the footer's own child views are reached through it, not
   * through this class.
   */
  @NonNull
  public final OfficialAccountsQrCodeBinding clQrCodeFooter;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final TextView tvAboutMeContent;

  @NonNull
  public final TextView tvAppName;

  private FragmentAboutMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OfficialAccountsQrCodeBinding clQrCodeFooter,
      @NonNull AppCompatImageView ivAppLogo, @NonNull TextView tvAboutMeContent,
      @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.clQrCodeFooter = clQrCodeFooter;
    this.ivAppLogo = ivAppLogo;
    this.tvAboutMeContent = tvAboutMeContent;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutMeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.clQrCodeFooter;
      // The footer is first found as a plain View, because its typed form comes from the nested
      // bind on the next step.
      View clQrCodeFooter = ViewBindings.findChildViewById(rootView, id);
      if (clQrCodeFooter == null) {
        break missingId;
      }
      // The nested bind runs before the logo, name and content lookups, so any exception it throws
      // surfaces before a later missing view of this layout could be reported.
      OfficialAccountsQrCodeBinding binding_clQrCodeFooter = OfficialAccountsQrCodeBinding.bind(clQrCodeFooter);

      id = R.id.ivAppLogo;
      AppCompatImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.tvAboutMeContent;
      TextView tvAboutMeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutMeContent == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The given view must be a ConstraintLayout for this cast to succeed.
      return new FragmentAboutMeBinding((ConstraintLayout) rootView, binding_clQrCodeFooter,
          ivAppLogo, tvAboutMeContent, tvAppName);
    }
    // The id reported is the last one assigned, which is the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
