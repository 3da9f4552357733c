/*
 * Binds the fragment_points_center layout, whose root is a MotionLayout, to typed fields for a
 * header image, five text views and three included layouts. For each include, bind finds the
 * include's root by id and passes it to that layout's own binding class. Those fields therefore
 * hold nested bindings rather than views. The instance is constructed only after every lookup
 * succeeds; the first missing id ends binding with a NullPointerException.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.databinding.CommonListNoRefreshBinding;
import com.obrinor.eride.R;

public final class FragmentPointsCenterBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeaderBg;

  /**
   * A nested binding: the included view itself is listView.getRoot(), and its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final CommonListNoRefreshBinding listView;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarContainer;

  @NonNull
  public final TextView tvPageTitle;

  @NonNull
  public final TextView tvPointNumber;

  @NonNull
  public final TextView tvPointsDetail;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvSignInDays;

  @NonNull
  public final CommonHorizontalPartingLineBinding vPartingLine;

  private FragmentPointsCenterBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView ivHeaderBg, @NonNull CommonListNoRefreshBinding listView,
      @NonNull LayoutCommonToolbarBinding toolbarContainer, @NonNull TextView tvPageTitle,
      @NonNull TextView tvPointNumber, @NonNull TextView tvPointsDetail, @NonNull TextView tvShop,
      @NonNull TextView tvSignInDays, @NonNull CommonHorizontalPartingLineBinding vPartingLine) {
    this.rootView = rootView;
    this.ivHeaderBg = ivHeaderBg;
    this.listView = listView;
    this.toolbarContainer = toolbarContainer;
    this.tvPageTitle = tvPageTitle;
    this.tvPointNumber = tvPointNumber;
    this.tvPointsDetail = tvPointsDetail;
    this.tvShop = tvShop;
    this.tvSignInDays = tvSignInDays;
    this.vPartingLine = vPartingLine;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so the MotionLayout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_points_center, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the order below, and a break leaves id set to the first one missing. For
    // example, if tvShop is absent, tvSignInDays and vPartingLine are never searched and the
    // message names tvShop.
    missingId: {
      id = R.id.ivHeaderBg;
      AppCompatImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.listView;
      // The include's root is fetched as a plain View, because its concrete type belongs to the
      // included layout. Typed access comes from the nested bind on the next line.
      View listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }
      // The nested bind runs at once, before the later lookups. Any exception it throws surfaces
      // before ids such as tvPageTitle are checked.
      CommonListNoRefreshBinding binding_listView = CommonListNoRefreshBinding.bind(listView);

      id = R.id.toolbarContainer;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // LayoutCommonToolbarBinding is resolved from this package, unlike the other two nested
      // bindings, which are imported from com.kelin.uikit.databinding.
      LayoutCommonToolbarBinding binding_toolbarContainer = LayoutCommonToolbarBinding.bind(toolbarContainer);

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      id = R.id.tvPointNumber;
      TextView tvPointNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPointNumber == null) {
        break missingId;
      }

      id = R.id.tvPointsDetail;
      TextView tvPointsDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsDetail == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvSignInDays;
      TextView tvSignInDays = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInDays == null) {
        break missingId;
      }

      id = R.id.vPartingLine;
      View vPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (vPartingLine == null) {
        break missingId;
      }
      CommonHorizontalPartingLineBinding binding_vPartingLine = CommonHorizontalPartingLineBinding.bind(vPartingLine);

      // The root must be a MotionLayout for this cast to succeed. The nested bindings are passed
      // in place of the raw include views found above.
      return new FragmentPointsCenterBinding((MotionLayout) rootView, ivHeaderBg,
          binding_listView, binding_toolbarContainer, tvPageTitle, tvPointNumber, tvPointsDetail,
          tvShop, tvSignInDays, binding_vPartingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
