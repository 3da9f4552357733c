/*
 * Wraps the fragment_pay_for_smart_service layout, exposing its LinearLayout root and twenty child
 * views as final public fields. The inflate overloads create the view tree and hand it to bind.
 * bind walks the twenty IDs in a fixed order and either builds the binding in one constructor call
 * or throws on the first absent view. Because the constructor is private and every field is final,
 * the only way to get an instance is bind, and each reference it holds is fixed for the binding's
 * lifetime. The child views range from buttons and a checkbox to containers, a refresh layout and
 * a banner, all resolved by ID under rootView.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.banner.view.BannerView;
import com.kelin.uikit.widget.FixedRefreshLayout;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class FragmentPayForSmartServiceBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to LinearLayout
   * so callers can use it without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRenewal;

  @NonNull
  public final BannerView bvCars;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final HorizontalScrollView hsvScrollView;

  @NonNull
  public final LinearLayout llAgreementContainer;

  @NonNull
  public final LinearLayout llCouponContainer;

  @NonNull
  public final LinearLayout llDisCountContainer;

  @NonNull
  public final LinearLayout llPackagesContainer;

  @NonNull
  public final LinearLayout llPointsContainer;

  @NonNull
  public final LinearLayout llRenewRuleContainer;

  @NonNull
  public final LinearLayout llUsedPoints;

  @NonNull
  public final FixedRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlCars;

  @NonNull
  public final RichTextView rtvAgreement;

  @NonNull
  public final SwitchCompat scSwitcher;

  @NonNull
  public final RichTextView tvAvailablePoints;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvPackagesDesc;

  @NonNull
  public final TextView tvPointsDiscount;

  @NonNull
  public final RichTextView tvSelectedPoints;

  /**
   * Parameters are positional and must stay in the same order as the arguments passed at the end
   * of bind. Several share a type, such as the six LinearLayout containers or the three
   * RichTextView fields, so a swapped pair would still compile and silently bind the wrong views.
   */
  private FragmentPayForSmartServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRenewal, @NonNull BannerView bvCars, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull HorizontalScrollView hsvScrollView, @NonNull LinearLayout llAgreementContainer,
      @NonNull LinearLayout llCouponContainer, @NonNull LinearLayout llDisCountContainer,
      @NonNull LinearLayout llPackagesContainer, @NonNull LinearLayout llPointsContainer,
      @NonNull LinearLayout llRenewRuleContainer, @NonNull LinearLayout llUsedPoints,
      @NonNull FixedRefreshLayout refreshLayout, @NonNull RelativeLayout rlCars,
      @NonNull RichTextView rtvAgreement, @NonNull SwitchCompat scSwitcher,
      @NonNull RichTextView tvAvailablePoints, @NonNull TextView tvCouponAmount,
      @NonNull TextView tvPackagesDesc, @NonNull TextView tvPointsDiscount,
      @NonNull RichTextView tvSelectedPoints) {
    this.rootView = rootView;
    this.btnRenewal = btnRenewal;
    this.bvCars = bvCars;
    this.cbAgreement = cbAgreement;
    this.hsvScrollView = hsvScrollView;
    this.llAgreementContainer = llAgreementContainer;
    this.llCouponContainer = llCouponContainer;
    this.llDisCountContainer = llDisCountContainer;
    this.llPackagesContainer = llPackagesContainer;
    this.llPointsContainer = llPointsContainer;
    this.llRenewRuleContainer = llRenewRuleContainer;
    this.llUsedPoints = llUsedPoints;
    this.refreshLayout = refreshLayout;
    this.rlCars = rlCars;
    this.rtvAgreement = rtvAgreement;
    this.scSwitcher = scSwitcher;
    this.tvAvailablePoints = tvAvailablePoints;
    this.tvCouponAmount = tvCouponAmount;
    this.tvPackagesDesc = tvPackagesDesc;
    this.tvPointsDiscount = tvPointsDiscount;
    this.tvSelectedPoints = tvSelectedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayForSmartServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root's layout attributes have no parent to
    // resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayForSmartServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so bind always receives the layout's own root.
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_pay_for_smart_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayForSmartServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The twenty lookups run in alphabetical order of their IDs, and the first null one breaks out
    // with id still holding that ID. For example, if llCouponContainer and tvCouponAmount are both
    // missing, the error names llCouponContainer, and tvCouponAmount is never looked up.
    missingId: {
      id = R.id.btnRenewal;
      // findChildViewById is generic, so the result is cast to the declared type when assigned. A
      // view that exists under this ID but has another type fails with ClassCastException, not
      // with the missing-view error below.
      Button btnRenewal = ViewBindings.findChildViewById(rootView, id);
      if (btnRenewal == null) {
        break missingId;
      }

      id = R.id.bvCars;
      BannerView bvCars = ViewBindings.findChildViewById(rootView, id);
      if (bvCars == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.hsvScrollView;
      HorizontalScrollView hsvScrollView = ViewBindings.findChildViewById(rootView, id);
      if (hsvScrollView == null) {
        break missingId;
      }

      id = R.id.llAgreementContainer;
      LinearLayout llAgreementContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAgreementContainer == null) {
        break missingId;
      }

      id = R.id.llCouponContainer;
      LinearLayout llCouponContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContainer == null) {
        break missingId;
      }

      id = R.id.llDisCountContainer;
      LinearLayout llDisCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDisCountContainer == null) {
        break missingId;
      }

      id = R.id.llPackagesContainer;
      LinearLayout llPackagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPackagesContainer == null) {
        break missingId;
      }

      id = R.id.llPointsContainer;
      LinearLayout llPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPointsContainer == null) {
        break missingId;
      }

      id = R.id.llRenewRuleContainer;
      LinearLayout llRenewRuleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRenewRuleContainer == null) {
        break missingId;
      }

      id = R.id.llUsedPoints;
      LinearLayout llUsedPoints = ViewBindings.findChildViewById(rootView, id);
      if (llUsedPoints == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Like the other lookups, this one searches only under rootView, so refreshLayout must be a
      // descendant of the root, not the root itself.
      FixedRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rlCars;
      RelativeLayout rlCars = ViewBindings.findChildViewById(rootView, id);
      if (rlCars == null) {
        break missingId;
      }

      id = R.id.rtvAgreement;
      RichTextView rtvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rtvAgreement == null) {
        break missingId;
      }

      id = R.id.scSwitcher;
      SwitchCompat scSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (scSwitcher == null) {
        break missingId;
      }

      id = R.id.tvAvailablePoints;
      RichTextView tvAvailablePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePoints == null) {
        break missingId;
      }

      id = R.id.tvCouponAmount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tvPackagesDesc;
      TextView tvPackagesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagesDesc == null) {
        break missingId;
      }

      id = R.id.tvPointsDiscount;
      TextView tvPointsDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDiscount == null) {
        break missingId;
      }

      id = R.id.tvSelectedPoints;
      RichTextView tvSelectedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedPoints == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed, so every argument is non-null. Casting
      // rootView requires the layout's top-level element to be a LinearLayout.
      return new FragmentPayForSmartServiceBinding((LinearLayout) rootView, btnRenewal, bvCars,
          cbAgreement, hsvScrollView, llAgreementContainer, llCouponContainer, llDisCountContainer,
          llPackagesContainer, llPointsContainer, llRenewRuleContainer, llUsedPoints, refreshLayout,
          rlCars, rtvAgreement, scSwitcher, tvAvailablePoints, tvCouponAmount, tvPackagesDesc,
          tvPointsDiscount, tvSelectedPoints);
    }
    // Executed only through a break, when id names the first view that could not be found. The
    // message appends its resource name, and the exception type is NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
