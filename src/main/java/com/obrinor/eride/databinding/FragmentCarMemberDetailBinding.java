/*
 * Binds the fragment_car_member_detail layout to typed references for thirteen child views under a
 * LinearLayout root. Both inflate overloads build the view tree and pass it to bind. bind looks
 * each child up by id and returns a binding only when all of them are present; otherwise it throws
 * a NullPointerException naming the first one it could not find. The fields are final and public,
 * so the set of views is fixed once the binding exists.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.FixedScrollView;

public final class FragmentCarMemberDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to LinearLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final FormView fvKeyTimeRange;

  @NonNull
  public final FormView fvMemberMobile;

  @NonNull
  public final FormView fvMemberName;

  /**
   * A ConstraintLayout Group has no children of its own but refers to other views by id, so a
   * visibility change on it applies to all of them together.
   */
  @NonNull
  public final Group gFamilyMemberViews;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout rlMemberFunList;

  @NonNull
  public final FixedScrollView svMemberFunList;

  @NonNull
  public final TextView tvMemberFunctionsTitle;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView vMemberFunctionsListFooter;

  @NonNull
  public final TextView vMemberFunctionsListHeader;

  @NonNull
  public final TextView vPartingLine;

  /**
   * Private, so an instance can only come from bind, which passes a non-null value for every
   * argument.
   */
  private FragmentCarMemberDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOperation, @NonNull FormView fvKeyTimeRange,
      @NonNull FormView fvMemberMobile, @NonNull FormView fvMemberName,
      @NonNull Group gFamilyMemberViews, @NonNull AppCompatImageView ivAvatar,
      @NonNull LinearLayout rlMemberFunList, @NonNull FixedScrollView svMemberFunList,
      @NonNull TextView tvMemberFunctionsTitle, @NonNull TextView tvStatus,
      @NonNull TextView vMemberFunctionsListFooter, @NonNull TextView vMemberFunctionsListHeader,
      @NonNull TextView vPartingLine) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.fvKeyTimeRange = fvKeyTimeRange;
    this.fvMemberMobile = fvMemberMobile;
    this.fvMemberName = fvMemberName;
    this.gFamilyMemberViews = gFamilyMemberViews;
    this.ivAvatar = ivAvatar;
    this.rlMemberFunList = rlMemberFunList;
    this.svMemberFunList = svMemberFunList;
    this.tvMemberFunctionsTitle = tvMemberFunctionsTitle;
    this.tvStatus = tvStatus;
    this.vMemberFunctionsListFooter = vMemberFunctionsListFooter;
    this.vMemberFunctionsListHeader = vMemberFunctionsListHeader;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarMemberDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarMemberDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be generated for that container, while the
    // false flag stops the inflater from attaching; attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_member_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree in both overloads, so a layout lacking any required id fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentCarMemberDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block, which skips the later lookups and
    // the constructor. For example, if btnOperation is found but fvKeyTimeRange is not, id still
    // holds R.id.fvKeyTimeRange when control jumps to the error path.
    missingId: {
      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.fvKeyTimeRange;
      FormView fvKeyTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (fvKeyTimeRange == null) {
        break missingId;
      }

      id = R.id.fvMemberMobile;
      FormView fvMemberMobile = ViewBindings.findChildViewById(rootView, id);
      if (fvMemberMobile == null) {
        break missingId;
      }

      id = R.id.fvMemberName;
      FormView fvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (fvMemberName == null) {
        break missingId;
      }

      id = R.id.gFamilyMemberViews;
      Group gFamilyMemberViews = ViewBindings.findChildViewById(rootView, id);
      if (gFamilyMemberViews == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rlMemberFunList;
      LinearLayout rlMemberFunList = ViewBindings.findChildViewById(rootView, id);
      if (rlMemberFunList == null) {
        break missingId;
      }

      id = R.id.svMemberFunList;
      FixedScrollView svMemberFunList = ViewBindings.findChildViewById(rootView, id);
      if (svMemberFunList == null) {
        break missingId;
      }

      id = R.id.tvMemberFunctionsTitle;
      TextView tvMemberFunctionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberFunctionsTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vMemberFunctionsListFooter;
      TextView vMemberFunctionsListFooter = ViewBindings.findChildViewById(rootView, id);
      if (vMemberFunctionsListFooter == null) {
        break missingId;
      }

      id = R.id.vMemberFunctionsListHeader;
      TextView vMemberFunctionsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (vMemberFunctionsListHeader == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      TextView vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCarMemberDetailBinding((LinearLayout) rootView, btnOperation,
          fvKeyTimeRange, fvMemberMobile, fvMemberName, gFamilyMemberViews, ivAvatar,
          rlMemberFunList, svMemberFunList, tvMemberFunctionsTitle, tvStatus,
          vMemberFunctionsListFooter, vMemberFunctionsListHeader, vPartingLine);
    }
    // getResourceName turns the saved int id into its package:type/entry text, so in the case
    // above the message ends in id/fvKeyTimeRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
