/*
 * Binds the settings layout, a ScrollView root with nine FormView rows and a logout TextView below
 * it, to typed fields. inflate builds the tree with a LayoutInflater and hands it to bind. bind
 * looks up each id in field order and stops at the first missing one. It either returns a filled
 * instance or throws a NullPointerException naming that id. An instance keeps only the references
 * handed to its constructor.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

/**
 * The private constructor leaves bind as the only way to get an instance, so each stored reference
 * has passed a null check.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Typed as ScrollView because bind casts the root to it. A layout whose root is another type
   * passes all lookups and then fails on that cast.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The nine FormView fields share one type, so a layout that swaps their ids still binds without
   * error; only the ids tell them apart.
   */
  @NonNull
  public final FormView fvAboutMe;

  @NonNull
  public final FormView fvBlacklist;

  @NonNull
  public final FormView fvCheckUpgrade;

  @NonNull
  public final FormView fvClearCache;

  @NonNull
  public final FormView fvManageAccount;

  @NonNull
  public final FormView fvManageAutoRenew;

  @NonNull
  public final FormView fvNotification;

  @NonNull
  public final FormView fvPrivacyPolicy;

  @NonNull
  public final FormView fvUserAgreement;

  @NonNull
  public final TextView tvLogout;

  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull FormView fvAboutMe,
      @NonNull FormView fvBlacklist, @NonNull FormView fvCheckUpgrade, @NonNull FormView fvClearCache,
      @NonNull FormView fvManageAccount, @NonNull FormView fvManageAutoRenew,
      @NonNull FormView fvNotification, @NonNull FormView fvPrivacyPolicy,
      @NonNull FormView fvUserAgreement, @NonNull TextView tvLogout) {
    this.rootView = rootView;
    this.fvAboutMe = fvAboutMe;
    this.fvBlacklist = fvBlacklist;
    this.fvCheckUpgrade = fvCheckUpgrade;
    this.fvClearCache = fvClearCache;
    this.fvManageAccount = fvManageAccount;
    this.fvManageAutoRenew = fvManageAutoRenew;
    this.fvNotification = fvNotification;
    this.fvPrivacyPolicy = fvPrivacyPolicy;
    this.fvUserAgreement = fvUserAgreement;
    this.tvLogout = tvLogout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() in a
   * container itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, the one bind casts; the
    // parent only lends layout params.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand, and with attachToParent true a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups set id before each search, so breaking out leaves id on the first missing view.
    // fvAboutMe is checked first and tvLogout last.
    missingId: {
      id = R.id.fvAboutMe;
      FormView fvAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (fvAboutMe == null) {
        break missingId;
      }

      id = R.id.fvBlacklist;
      FormView fvBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (fvBlacklist == null) {
        break missingId;
      }

      id = R.id.fvCheckUpgrade;
      FormView fvCheckUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (fvCheckUpgrade == null) {
        break missingId;
      }

      id = R.id.fvClearCache;
      FormView fvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (fvClearCache == null) {
        break missingId;
      }

      id = R.id.fvManageAccount;
      FormView fvManageAccount = ViewBindings.findChildViewById(rootView, id);
      if (fvManageAccount == null) {
        break missingId;
      }

      id = R.id.fvManageAutoRenew;
      FormView fvManageAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (fvManageAutoRenew == null) {
        break missingId;
      }

      id = R.id.fvNotification;
      FormView fvNotification = ViewBindings.findChildViewById(rootView, id);
      if (fvNotification == null) {
        break missingId;
      }

      id = R.id.fvPrivacyPolicy;
      FormView fvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (fvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.fvUserAgreement;
      FormView fvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (fvUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded. The ScrollView cast is the one step left
      // unchecked.
      return new FragmentSettingsBinding((ScrollView) rootView, fvAboutMe, fvBlacklist, fvCheckUpgrade,
          fvClearCache, fvManageAccount, fvManageAutoRenew, fvNotification, fvPrivacyPolicy,
          fvUserAgreement, tvLogout);
    }
    // Gives the message a readable resource name. For example, a layout without fvClearCache stops
    // at the fourth lookup and reports id/fvClearCache.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
