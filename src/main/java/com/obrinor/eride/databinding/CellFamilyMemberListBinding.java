/*
 * Wraps the cell_family_member_list layout, whose root is a RelativeLayout, in typed fields for
 * the avatar, the member-name text and an inner LinearLayout. inflate builds the tree and hands it
 * to bind, which resolves the three child ids and throws with the first missing one's resource
 * name. The root itself is exposed twice, once through getRoot and once as rlCellContainer.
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

public final class CellFamilyMemberListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llMemberRoot;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout rlCellContainer;

  @NonNull
  public final TextView tvMemberName;

  private CellFamilyMemberListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout llMemberRoot,
      @NonNull RelativeLayout rlCellContainer, @NonNull TextView tvMemberName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llMemberRoot = llMemberRoot;
    this.rlCellContainer = rlCellContainer;
    this.tvMemberName = tvMemberName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_family_member_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true; the root is added
    // here, not by the inflater, so the value returned from inflate stays the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellFamilyMemberListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found,
      // and that name goes into the exception.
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

      // Takes the root itself instead of looking up an id, so this step can never break out of the
      // block; it requires the layout's root element to be a RelativeLayout, otherwise the cast
      // throws ClassCastException.
      RelativeLayout rlCellContainer = (RelativeLayout) rootView;

      id = R.id.tvMemberName;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      return new CellFamilyMemberListBinding((RelativeLayout) rootView, ivAvatar, llMemberRoot,
          rlCellContainer, tvMemberName);
    }
    // Converts the stored id into a resource name of the form package:id/entry, so the message
    // names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
