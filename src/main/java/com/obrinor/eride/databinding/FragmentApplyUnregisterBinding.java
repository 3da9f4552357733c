/*
 * Connects the views of the fragment_apply_unregister layout to typed public fields. inflate
 * builds the tree and hands its root to bind, which looks up each id beneath it in field order and
 * wraps the included toolbarContainer in a LayoutClearToolbarBinding. bind calls the private
 * constructor only once all seventeen lookups succeed. Any id that is not found stops binding with
 * a NullPointerException carrying that resource's name, and the layout root has to be a
 * ConstraintLayout because bind casts it to that type.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

/**
 * Fragment页面的布局文件绑定类
 */
public final class FragmentApplyUnregisterBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the same object given to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  /**
   * A ConstraintLayout Group, which draws nothing itself; setting its visibility changes the
   * visibility of every view it references in the layout.
   */
  @NonNull
  public final Group gUnregister;

  @NonNull
  public final AppCompatImageView ivAutoRenewCondition;

  @NonNull
  public final AppCompatImageView ivFinishedOrderCondition;

  @NonNull
  public final AppCompatImageView ivUnbindCarCondition;

  @NonNull
  public final LinearLayout llAgreement;

  /**
   * Typed as ConstraintLayout despite the ll prefix, as are llFinishedOrder and llUnbindCar; only
   * llAgreement is a LinearLayout.
   */
  @NonNull
  public final ConstraintLayout llAutoRenew;

  @NonNull
  public final ConstraintLayout llFinishedOrder;

  @NonNull
  public final ConstraintLayout llUnbindCar;

  @NonNull
  public final RichTextView rtvAgreement;

  /**
   * Nested binding for the included toolbar layout, not a view; its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutClearToolbarBinding toolbarContainer;

  @NonNull
  public final TextView tvApplyUnregisterTip;

  @NonNull
  public final TextView tvApplyUnregisterTitle;

  @NonNull
  public final TextView tvAutoRenewCondition;

  @NonNull
  public final TextView tvFinishedOrderCondition;

  @NonNull
  public final TextView tvUnbindCarCondition;

  /**
   * Private; bind is the only caller and passes only references it has already checked for null.
   */
  private FragmentApplyUnregisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull AppCompatCheckBox cbAgreement,
      @NonNull Group gUnregister, @NonNull AppCompatImageView ivAutoRenewCondition,
      @NonNull AppCompatImageView ivFinishedOrderCondition,
      @NonNull AppCompatImageView ivUnbindCarCondition, @NonNull LinearLayout llAgreement,
      @NonNull ConstraintLayout llAutoRenew, @NonNull ConstraintLayout llFinishedOrder,
      @NonNull ConstraintLayout llUnbindCar, @NonNull RichTextView rtvAgreement,
      @NonNull LayoutClearToolbarBinding toolbarContainer,
      @NonNull TextView tvApplyUnregisterTip, @NonNull TextView tvApplyUnregisterTitle,
      @NonNull TextView tvAutoRenewCondition, @NonNull TextView tvFinishedOrderCondition,
      @NonNull TextView tvUnbindCarCondition) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAgreement = cbAgreement;
    this.gUnregister = gUnregister;
    this.ivAutoRenewCondition = ivAutoRenewCondition;
    this.ivFinishedOrderCondition = ivFinishedOrderCondition;
    this.ivUnbindCarCondition = ivUnbindCarCondition;
    this.llAgreement = llAgreement;
    this.llAutoRenew = llAutoRenew;
    this.llFinishedOrder = llFinishedOrder;
    this.llUnbindCar = llUnbindCar;
    this.rtvAgreement = rtvAgreement;
    this.toolbarContainer = toolbarContainer;
    this.tvApplyUnregisterTip = tvApplyUnregisterTip;
    this.tvApplyUnregisterTitle = tvApplyUnregisterTitle;
    this.tvAutoRenewCondition = tvAutoRenewCondition;
    this.tvFinishedOrderCondition = tvFinishedOrderCondition;
    this.tvUnbindCarCondition = tvUnbindCarCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyUnregisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the root's layout_ attributes; pass a parent to the
    // three-argument form to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyUnregisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by LayoutInflater, so the returned view is the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_apply_unregister, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyUnregisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so on a break the variable holds the resource that
    // failed; if both btnConfirm and cbAgreement were absent, only btnConfirm would be named.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbAgreement;
      AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.gUnregister;
      Group gUnregister = ViewBindings.findChildViewById(rootView, id);
      if (gUnregister == null) {
        break missingId;
      }

      id = R.id.ivAutoRenewCondition;
      AppCompatImageView ivAutoRenewCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivAutoRenewCondition == null) {
        break missingId;
      }

      id = R.id.ivFinishedOrderCondition;
      AppCompatImageView ivFinishedOrderCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivFinishedOrderCondition == null) {
        break missingId;
      }

      id = R.id.ivUnbindCarCondition;
      AppCompatImageView ivUnbindCarCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivUnbindCarCondition == null) {
        break missingId;
      }

      id = R.id.llAgreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.llAutoRenew;
      ConstraintLayout llAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (llAutoRenew == null) {
        break missingId;
      }

      id = R.id.llFinishedOrder;
      ConstraintLayout llFinishedOrder = ViewBindings.findChildViewById(rootView, id);
      if (llFinishedOrder == null) {
        break missingId;
      }

      id = R.id.llUnbindCar;
      ConstraintLayout llUnbindCar = ViewBindings.findChildViewById(rootView, id);
      if (llUnbindCar == null) {
        break missingId;
      }

      id = R.id.rtvAgreement;
      RichTextView rtvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rtvAgreement == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      // Fetched as a plain View because it is the root of an included layout; its children are
      // resolved by LayoutClearToolbarBinding.bind, not by this block.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      LayoutClearToolbarBinding binding_toolbarContainer = LayoutClearToolbarBinding.bind(toolbarContainer);

      id = R.id.tvApplyUnregisterTip;
      TextView tvApplyUnregisterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUnregisterTip == null) {
        break missingId;
      }

      id = R.id.tvApplyUnregisterTitle;
      TextView tvApplyUnregisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyUnregisterTitle == null) {
        break missingId;
      }

      id = R.id.tvAutoRenewCondition;
      TextView tvAutoRenewCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenewCondition == null) {
        break missingId;
      }

      id = R.id.tvFinishedOrderCondition;
      TextView tvFinishedOrderCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishedOrderCondition == null) {
        break missingId;
      }

      id = R.id.tvUnbindCarCondition;
      TextView tvUnbindCarCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCarCondition == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentApplyUnregisterBinding((ConstraintLayout) rootView, btnConfirm, cbAgreement,
          gUnregister, ivAutoRenewCondition, ivFinishedOrderCondition, ivUnbindCarCondition,
          llAgreement, llAutoRenew, llFinishedOrder, llUnbindCar, rtvAgreement,
          binding_toolbarContainer, tvApplyUnregisterTip, tvApplyUnregisterTitle, tvAutoRenewCondition,
          tvFinishedOrderCondition, tvUnbindCarCondition);
    }
    // getResourceName gives the package:type/entry name, so an absent gUnregister produces a
    // message ending in id/gUnregister.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
