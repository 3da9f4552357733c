/*
 * Binds one member row of a time list: an avatar image, an inner LinearLayout and three text views
 * under a RelativeLayout root. inflate creates the tree from R.layout.cell_time_member_list and
 * passes it to bind, which looks up each child by ID and throws on the first one missing. The root
 * also serves as rlCellContainer, so that field and getRoot return the same view.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellTimeMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llMemberRoot;

  /**
   * Same object as rootView; it is the row root, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout rlCellContainer;

  @NonNull
  public final TextView tvAvailableDuration;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvMemberStatus;

  private CellTimeMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout llMemberRoot,
      @NonNull RelativeLayout rlCellContainer, @NonNull TextView tvAvailableDuration,
      @NonNull TextView tvMemberName, @NonNull TextView tvMemberStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMemberRoot = llMemberRoot;
    this.rlCellContainer = rlCellContainer;
    this.tvAvailableDuration = tvAvailableDuration;
    this.tvMemberName = tvMemberName;
    this.tvMemberStatus = tvMemberStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not turned into LayoutParams.
   */
  @NonNull
  public static CellTimeMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTimeMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row root, which bind casts; attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.cell_time_member_list, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTimeMemberListBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llMemberRoot;
      LinearLayout llMemberRoot = ViewBindings.findChildViewById(rootView, id);
      if (llMemberRoot == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by ViewBindings.findChildViewById, which searches
      // only the root's descendants and would not return the root itself; no null check is needed
      // because rootView is non-null.
      RelativeLayout rlCellContainer = (RelativeLayout) rootView;

      id = R.id.tvAvailableDuration;
      TextView tvAvailableDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableDuration == null) {
        break missingId;
      }

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tvMemberStatus;
      TextView tvMemberStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberStatus == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as rlCellContainer, so both refer to one
      // RelativeLayout.
      return new CellTimeMemberListBinding((RelativeLayout) rootView, ivAvatar, llMemberRoot,
          rlCellContainer, tvAvailableDuration, tvMemberName, tvMemberStatus);
    }
    // id holds the failed lookup; for example, if ivAvatar and llMemberRoot are found but
    // tvMemberName is not, it equals R.id.tvMemberName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
