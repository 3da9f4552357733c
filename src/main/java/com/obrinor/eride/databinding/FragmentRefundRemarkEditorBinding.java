/*
 * Binds the five required views of the refund remark editor layout to typed fields under a
 * ConstraintLayout root. inflate builds the tree with a LayoutInflater and passes it to bind. bind
 * checks each id in turn and either returns a filled instance or throws, naming the first missing
 * id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.attachment.AttachmentView;

/**
 * Created only through bind, so none of the public fields can be null.
 */
public final class FragmentRefundRemarkEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AttachmentView avAttachments;

  @NonNull
  public final Button btnSure;

  /**
   * The layout must declare this id on AppCompatEditText or a subclass. The generic lookup in bind
   * assigns it without a type check, so a mismatch surfaces as a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final AppCompatEditText etRefundRemark;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvRefundRemarkTitle;

  private FragmentRefundRemarkEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AttachmentView avAttachments, @NonNull Button btnSure,
      @NonNull AppCompatEditText etRefundRemark, @NonNull TextView tvCounter,
      @NonNull TextView tvRefundRemarkTitle) {
    this.rootView = rootView;
    this.avAttachments = avAttachments;
    this.btnSure = btnSure;
    this.etRefundRemark = etRefundRemark;
    this.tvCounter = tvCounter;
    this.tvRefundRemarkTitle = tvRefundRemarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRefundRemarkEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefundRemarkEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind then casts to
    // ConstraintLayout. Attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_refund_remark_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefundRemarkEditorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id first, so a jump out of this block leaves id naming the view that was
    // not found. avAttachments is checked first and tvRefundRemarkTitle last.
    missingId: {
      id = R.id.avAttachments;
      AttachmentView avAttachments = ViewBindings.findChildViewById(rootView, id);
      if (avAttachments == null) {
        break missingId;
      }

      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.etRefundRemark;
      AppCompatEditText etRefundRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRefundRemark == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvRefundRemarkTitle;
      TextView tvRefundRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundRemarkTitle == null) {
        break missingId;
      }

      return new FragmentRefundRemarkEditorBinding((ConstraintLayout) rootView, avAttachments,
          btnSure, etRefundRemark, tvCounter, tvRefundRemarkTitle);
    }
    // Turns the id into its resource name for the message. A layout lacking btnSure stops at the
    // second lookup and reports id/btnSure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
