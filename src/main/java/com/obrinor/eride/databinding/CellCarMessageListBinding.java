/*
 * Binds the cell_car_message_list layout: a ConstraintLayout with six TextViews, including
 * tvUpLine, tvDownLine and vPoint. The inflate overloads create the view tree and call bind. bind
 * resolves all six ids in sequence and either constructs the holder or throws for the first gap.
 * Because the constructor is private, every binding in use refers to a tree where all six views
 * were found.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellCarMessageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvDownLine;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvUpLine;

  /**
   * Declared and looked up as a TextView, so the layout must define vPoint as a TextView or
   * subclass.
   */
  @NonNull
  public final TextView vPoint;

  /**
   * Six references are taken in the same order bind resolves them.
   */
  private CellCarMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCarName, @NonNull TextView tvDownLine,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTime,
      @NonNull TextView tvUpLine, @NonNull TextView vPoint) {
    this.rootView = rootView;
    this.tvCarName = tvCarName;
    this.tvDownLine = tvDownLine;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTime = tvMessageTime;
    this.tvUpLine = tvUpLine;
    this.vPoint = vPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCarMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true. With false, the parent only supplies
   * layout params and the caller must add getRoot() itself.
   */
  @NonNull
  public static CellCarMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_car_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCarMessageListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Worst case costs six searches under rootView. A failure stops early. For example, a missing
    // tvMessageContent ends the block after three lookups, and tvMessageTime, tvUpLine and vPoint
    // are never searched.
    missingId: {
      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvDownLine;
      TextView tvDownLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDownLine == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      TextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      id = R.id.tvUpLine;
      TextView tvUpLine = ViewBindings.findChildViewById(rootView, id);
      if (tvUpLine == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all six ids resolved.
      id = R.id.vPoint;
      TextView vPoint = ViewBindings.findChildViewById(rootView, id);
      if (vPoint == null) {
        break missingId;
      }

      return new CellCarMessageListBinding((ConstraintLayout) rootView, tvCarName, tvDownLine,
          tvMessageContent, tvMessageTime, tvUpLine, vPoint);
    }
    // id still holds the value from the failing step, so the resource name matches the view that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
