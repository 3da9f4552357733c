/*
 * Binds the dialog_contact_custom_service layout's close image, its group-code image and two text
 * views, tvCallCustomerService and tvJoinWeiChatGroupTip, to final fields. inflate builds the tree
 * and calls bind. bind on an existing tree checks the four ids in field order and throws
 * NullPointerException with the resource name of the first one absent.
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

public final class DialogContactCustomServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCloser uses the same R.id.ivCloser as the close image of the car light color editor binding.
   * Each binding searches only under its own root, so the shared id does not mix the two dialogs.
   */
  @NonNull
  public final AppCompatImageView ivCloser;

  @NonNull
  public final AppCompatImageView ivPaiWeiChatGroupCode;

  @NonNull
  public final TextView tvCallCustomerService;

  @NonNull
  public final TextView tvJoinWeiChatGroupTip;

  private DialogContactCustomServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCloser, @NonNull AppCompatImageView ivPaiWeiChatGroupCode,
      @NonNull TextView tvCallCustomerService, @NonNull TextView tvJoinWeiChatGroupTip) {
    this.rootView = rootView;
    this.ivCloser = ivCloser;
    this.ivPaiWeiChatGroupCode = ivPaiWeiChatGroupCode;
    this.tvCallCustomerService = tvCallCustomerService;
    this.tvJoinWeiChatGroupTip = tvJoinWeiChatGroupTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactCustomServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactCustomServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind gets the root. The parent only lends
    // layout params here.
    View root = inflater.inflate(R.layout.dialog_contact_custom_service, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or the call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactCustomServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. A break leaves id on the first view not found, and that id is
    // reported even when later ids are missing too.
    missingId: {
      id = R.id.ivCloser;
      AppCompatImageView ivCloser = ViewBindings.findChildViewById(rootView, id);
      if (ivCloser == null) {
        break missingId;
      }

      id = R.id.ivPaiWeiChatGroupCode;
      AppCompatImageView ivPaiWeiChatGroupCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiWeiChatGroupCode == null) {
        break missingId;
      }

      id = R.id.tvCallCustomerService;
      TextView tvCallCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCallCustomerService == null) {
        break missingId;
      }

      id = R.id.tvJoinWeiChatGroupTip;
      TextView tvJoinWeiChatGroupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinWeiChatGroupTip == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another class.
      return new DialogContactCustomServiceBinding((ConstraintLayout) rootView, ivCloser,
          ivPaiWeiChatGroupCode, tvCallCustomerService, tvJoinWeiChatGroupTip);
    }
    // The id is resolved to its resource name before throwing, so the message names the layout
    // entry that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
