/*
 * Gives typed access to the views of the logistics node cell: an icon, rich-text content, several
 * text views and a dashed line. The inflate overloads load the layout and pass its root to bind.
 * bind resolves the seven children in a fixed order and stops at the first one that is missing. It
 * returns a binding only when all seven are found; otherwise it throws a NullPointerException that
 * names the missing id.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.DashedLineView;

public final class CellLogisticsNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLogisticsNodeIcon;

  @NonNull
  public final RichTextView rtvNodeContent;

  @NonNull
  public final TextView tvLogisticsNodePoint;

  @NonNull
  public final TextView tvNodeStatus;

  @NonNull
  public final TextView tvNodeTime;

  @NonNull
  public final TextView tvTopSpace;

  /**
   * Found directly by id as the app's own DashedLineView type, with no nested binding around it.
   */
  @NonNull
  public final DashedLineView vDashedLine;

  private CellLogisticsNodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLogisticsNodeIcon, @NonNull RichTextView rtvNodeContent,
      @NonNull TextView tvLogisticsNodePoint, @NonNull TextView tvNodeStatus,
      @NonNull TextView tvNodeTime, @NonNull TextView tvTopSpace,
      @NonNull DashedLineView vDashedLine) {
    this.rootView = rootView;
    this.ivLogisticsNodeIcon = ivLogisticsNodeIcon;
    this.rtvNodeContent = rtvNodeContent;
    this.tvLogisticsNodePoint = tvLogisticsNodePoint;
    this.tvNodeStatus = tvNodeStatus;
    this.tvNodeTime = tvNodeTime;
    this.tvTopSpace = tvTopSpace;
    this.vDashedLine = vDashedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellLogisticsNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that no parent has measured; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellLogisticsNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only, because attach is always false here;
    // the manual addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_logistics_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellLogisticsNodeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivLogisticsNodeIcon;
      // The generic lookup takes its type from the assignment, so a view with this id but of
      // another class fails with a ClassCastException, not with a null.
      AppCompatImageView ivLogisticsNodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsNodeIcon == null) {
        break missingId;
      }

      id = R.id.rtvNodeContent;
      RichTextView rtvNodeContent = ViewBindings.findChildViewById(rootView, id);
      if (rtvNodeContent == null) {
        break missingId;
      }

      id = R.id.tvLogisticsNodePoint;
      TextView tvLogisticsNodePoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsNodePoint == null) {
        break missingId;
      }

      id = R.id.tvNodeStatus;
      TextView tvNodeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeStatus == null) {
        break missingId;
      }

      id = R.id.tvNodeTime;
      TextView tvNodeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNodeTime == null) {
        break missingId;
      }

      id = R.id.tvTopSpace;
      TextView tvTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSpace == null) {
        break missingId;
      }

      id = R.id.vDashedLine;
      // Checked last, so a layout missing both this view and an earlier one reports only the
      // earlier id.
      DashedLineView vDashedLine = ViewBindings.findChildViewById(rootView, id);
      if (vDashedLine == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point, which backs the NonNull
      // annotations on the fields; the root is cast to ConstraintLayout.
      return new CellLogisticsNodeBinding((ConstraintLayout) rootView, ivLogisticsNodeIcon,
          rtvNodeContent, tvLogisticsNodePoint, tvNodeStatus, tvNodeTime, tvTopSpace, vDashedLine);
    }
    // Turns the failing numeric id into its resource name, so the exception message reads as a
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
