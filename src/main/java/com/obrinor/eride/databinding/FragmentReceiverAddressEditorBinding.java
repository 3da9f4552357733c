/*
 * Binds a form rooted in a ConstraintLayout: four FormView fields, a Group, a row with a
 * SwitchCompat, and two included parting-line layouts. bind looks up each child by ID in order.
 * For the two included layouts, it wraps the found view in its own
 * CommonHorizontalPartingLineBinding, so those fields are nested bindings rather than plain views.
 * Construction happens only when every lookup and nested bind succeeded. Otherwise a
 * NullPointerException names the first missing ID, or the nested bind's own exception propagates.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentReceiverAddressEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FormView fvAddressArea;

  @NonNull
  public final FormView fvAddressDetail;

  @NonNull
  public final FormView fvPhoneNumber;

  @NonNull
  public final FormView fvReceiverName;

  /**
   * A ConstraintLayout Group references other views by ID to control their visibility together; it
   * does not contain them as children.
   */
  @NonNull
  public final Group gReceiverAddress;

  @NonNull
  public final LinearLayout llAddressDefault;

  @NonNull
  public final SwitchCompat scAddressDefault;

  /**
   * Nested binding over an included layout. Its views are reached through this object, and its
   * root is the view found under R.id.vPartingLine.
   */
  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine3;

  /**
   * Only bind calls this, after both nested bindings were built over views of this same tree.
   */
  private FragmentReceiverAddressEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FormView fvAddressArea, @NonNull FormView fvAddressDetail,
      @NonNull FormView fvPhoneNumber, @NonNull FormView fvReceiverName, @NonNull Group gReceiverAddress,
      @NonNull LinearLayout llAddressDefault, @NonNull SwitchCompat scAddressDefault,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine,
      @NonNull CommonHorizontalPartingLineBinding vPartingLine3) {
    this.rootView = rootView;
    this.fvAddressArea = fvAddressArea;
    this.fvAddressDetail = fvAddressDetail;
    this.fvPhoneNumber = fvPhoneNumber;
    this.fvReceiverName = fvReceiverName;
    this.gReceiverAddress = gReceiverAddress;
    this.llAddressDefault = llAddressDefault;
    this.scAddressDefault = scAddressDefault;
    this.vPartingLine = vPartingLine;
    this.vPartingLine3 = vPartingLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiverAddressEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverAddressEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. addView below does when asked, so parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_receiver_address_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReceiverAddressEditorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run in field order. For example, if scAddressDefault is missing, id holds
    // R.id.scAddressDefault at the break, and neither parting line is looked up or bound.
    missingId: {
      id = R.id.fvAddressArea;
      FormView fvAddressArea = ViewBindings.findChildViewById(rootView, id);
      if (fvAddressArea == null) {
        break missingId;
      }

      id = R.id.fvAddressDetail;
      FormView fvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (fvAddressDetail == null) {
        break missingId;
      }

      id = R.id.fvPhoneNumber;
      FormView fvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (fvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.fvReceiverName;
      FormView fvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (fvReceiverName == null) {
        break missingId;
      }

      id = R.id.gReceiverAddress;
      Group gReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (gReceiverAddress == null) {
        break missingId;
      }

      id = R.id.llAddressDefault;
      LinearLayout llAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (llAddressDefault == null) {
        break missingId;
      }

      id = R.id.scAddressDefault;
      SwitchCompat scAddressDefault = ViewBindings.findChildViewById(rootView, id);
      if (scAddressDefault == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      // Looked up as a plain View. Only the nested binding's bind below works with the included
      // layout's own children.
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates directly and skips the labeled block's
      // error path, so its message does not come from the id kept here.
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      id = R.id.vPartingLine3;
      View vPartingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine3 == null) {
        break missingId;
      }
      // Built the same way as for vPartingLine, giving a separate nested binding over a separate
      // view.
      CommonHorizontalPartingLineBinding binding_vPartingLine3 = CommonHorizontalPartingLineBinding.bind(vPartingLine3);

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown after all lookups succeeded.
      return new FragmentReceiverAddressEditorBinding((ConstraintLayout) rootView, fvAddressArea,
          fvAddressDetail, fvPhoneNumber, fvReceiverName, gReceiverAddress, llAddressDefault,
          scAddressDefault, binding_vPartingLine, binding_vPartingLine3);
    }
    // Only a null from findChildViewById reaches here, and id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
