/*
 * Ties the fragment_edit_express_info layout, which has a LinearLayout root, to a commit button,
 * two FormView fields and the binding of an included section. inflate inflates the layout and
 * passes the root to bind. bind finds each id in order and either builds the binding or throws,
 * naming the first id it could not find. The included section is found as a plain view and then
 * bound through CellOrderSkuInfoBinding.bind.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentEditExpressInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * Holds the nested binding for the included section rather than its root view, so that section's
   * own views are reached through this field.
   */
  @NonNull
  public final CellOrderSkuInfoBinding clOrderSkuInfo;

  @NonNull
  public final FormView fvExpressBillNo;

  @NonNull
  public final FormView fvExpressCompany;

  private FragmentEditExpressInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCommit, @NonNull CellOrderSkuInfoBinding clOrderSkuInfo,
      @NonNull FormView fvExpressBillNo, @NonNull FormView fvExpressCompany) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.clOrderSkuInfo = clOrderSkuInfo;
    this.fvExpressBillNo = fvExpressBillNo;
    this.fvExpressCompany = fvExpressCompany;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditExpressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditExpressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_express_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditExpressInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.clOrderSkuInfo;
      // Typed as View because only the included section's root is needed here; its inner views are
      // resolved by the nested bind.
      View clOrderSkuInfo = ViewBindings.findChildViewById(rootView, id);
      if (clOrderSkuInfo == null) {
        break missingId;
      }
      // Runs only after the included root was found. id has not yet moved on, so it still holds
      // R.id.clOrderSkuInfo during the nested bind.
      CellOrderSkuInfoBinding binding_clOrderSkuInfo = CellOrderSkuInfoBinding.bind(clOrderSkuInfo);

      id = R.id.fvExpressBillNo;
      FormView fvExpressBillNo = ViewBindings.findChildViewById(rootView, id);
      if (fvExpressBillNo == null) {
        break missingId;
      }

      id = R.id.fvExpressCompany;
      FormView fvExpressCompany = ViewBindings.findChildViewById(rootView, id);
      if (fvExpressCompany == null) {
        break missingId;
      }

      // All four parts exist at this point; only the cast of the root to LinearLayout can still
      // fail.
      return new FragmentEditExpressInfoBinding((LinearLayout) rootView, btnCommit,
          binding_clOrderSkuInfo, fvExpressBillNo, fvExpressCompany);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
