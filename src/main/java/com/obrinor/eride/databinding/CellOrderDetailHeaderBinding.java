/*
 * Binds the views of the order-detail header layout to typed, final fields. The inflate methods
 * inflate R.layout.cell_order_detail_header and optionally attach it to a parent, then hand the
 * root to bind. bind looks up every required child by id and wraps the included parting-line
 * layout in its own CommonListPartingLineBinding. It then builds the instance through the private
 * constructor, so instances only come from inflate or bind. If any required view is absent,
 * binding stops with a NullPointerException that names the missing resource.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellOrderDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCheckVerifyCode;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references in the layout, so callers can show or hide one header variant as a unit.
   */
  @NonNull
  public final Group gHeaderNormal;

  @NonNull
  public final Group gHeaderReceiver;

  /**
   * Holds a nested binding rather than a View; the parting line's views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final CommonListPartingLineBinding partingLineNormal;

  @NonNull
  public final RichTextView rtvNewlyState;

  @NonNull
  public final RichTextView tvNewlyStateContent;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvPoint2;

  @NonNull
  public final TextView tvPointLine;

  @NonNull
  public final TextView tvQuery;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverAddress2;

  @NonNull
  public final TextView tvReceiverInfo;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvReceiverMobile2;

  @NonNull
  public final TextView tvReceiverName;

  /**
   * Private so that every instance has passed the non-null checks in bind; all arguments are
   * stored as given.
   */
  private CellOrderDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCheckVerifyCode, @NonNull Group gHeaderNormal,
      @NonNull Group gHeaderReceiver, @NonNull CommonListPartingLineBinding partingLineNormal,
      @NonNull RichTextView rtvNewlyState, @NonNull RichTextView tvNewlyStateContent,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvPickupTime, @NonNull TextView tvPoint,
      @NonNull TextView tvPoint2, @NonNull TextView tvPointLine, @NonNull TextView tvQuery,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverAddress2,
      @NonNull TextView tvReceiverInfo, @NonNull TextView tvReceiverMobile,
      @NonNull TextView tvReceiverMobile2, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.btnCheckVerifyCode = btnCheckVerifyCode;
    this.gHeaderNormal = gHeaderNormal;
    this.gHeaderReceiver = gHeaderReceiver;
    this.partingLineNormal = partingLineNormal;
    this.rtvNewlyState = rtvNewlyState;
    this.tvNewlyStateContent = tvNewlyStateContent;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPickupTime = tvPickupTime;
    this.tvPoint = tvPoint;
    this.tvPoint2 = tvPoint2;
    this.tvPointLine = tvPointLine;
    this.tvQuery = tvQuery;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverAddress2 = tvReceiverAddress2;
    this.tvReceiverInfo = tvReceiverInfo;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverMobile2 = tvReceiverMobile2;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no LayoutParams from a parent until
    // someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself rather
    // than the parent; the parent is used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.cell_order_detail_header, parent, false);
    // Passing true here requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderDetailHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block and leaves id holding the id that was
    // not found. The code after the block turns that id into the error message. When several views
    // are missing, only the first in this sequence is reported, e.g. missing tvQuery and
    // tvReceiverName reports tvQuery.
    missingId: {
      id = R.id.btnCheckVerifyCode;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches.
      Button btnCheckVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckVerifyCode == null) {
        break missingId;
      }

      id = R.id.gHeaderNormal;
      Group gHeaderNormal = ViewBindings.findChildViewById(rootView, id);
      if (gHeaderNormal == null) {
        break missingId;
      }

      id = R.id.gHeaderReceiver;
      Group gHeaderReceiver = ViewBindings.findChildViewById(rootView, id);
      if (gHeaderReceiver == null) {
        break missingId;
      }

      id = R.id.partingLineNormal;
      // Found by the id given to the include tag; the include's own root is what the nested
      // binding receives.
      View partingLineNormal = ViewBindings.findChildViewById(rootView, id);
      if (partingLineNormal == null) {
        break missingId;
      }
      // Delegates the included layout's lookups to its own bind, which runs only after the include
      // itself was found.
      CommonListPartingLineBinding binding_partingLineNormal = CommonListPartingLineBinding.bind(partingLineNormal);

      id = R.id.rtvNewlyState;
      RichTextView rtvNewlyState = ViewBindings.findChildViewById(rootView, id);
      if (rtvNewlyState == null) {
        break missingId;
      }

      id = R.id.tvNewlyStateContent;
      RichTextView tvNewlyStateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNewlyStateContent == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvPoint2;
      TextView tvPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint2 == null) {
        break missingId;
      }

      id = R.id.tvPointLine;
      TextView tvPointLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPointLine == null) {
        break missingId;
      }

      id = R.id.tvQuery;
      TextView tvQuery = ViewBindings.findChildViewById(rootView, id);
      if (tvQuery == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tvReceiverAddress2;
      TextView tvReceiverAddress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress2 == null) {
        break missingId;
      }

      id = R.id.tvReceiverInfo;
      TextView tvReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      id = R.id.tvReceiverMobile;
      TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tvReceiverMobile2;
      TextView tvReceiverMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile2 == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null here.
      return new CellOrderDetailHeaderBinding((ConstraintLayout) rootView, btnCheckVerifyCode,
          gHeaderNormal, gHeaderReceiver, binding_partingLineNormal, rtvNewlyState,
          tvNewlyStateContent, tvOrderStatus, tvPickupTime, tvPoint, tvPoint2, tvPointLine,
          tvQuery, tvReceiverAddress, tvReceiverAddress2, tvReceiverInfo, tvReceiverMobile,
          tvReceiverMobile2, tvReceiverName);
    }
    // Turns the numeric id into a readable name of the form package:id/entry, e.g. ending in
    // id/tvQuery. This only runs after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
