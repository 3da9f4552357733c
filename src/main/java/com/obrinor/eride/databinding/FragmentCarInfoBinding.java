/*
 * Binds the car information layout, rooted in a ScrollView, to fourteen typed views: a
 * ScaleImageView, three LinearLayout containers, eight plain TextViews and two RichTextViews.
 * inflate creates the tree from R.layout.fragment_car_info and passes its root to bind. bind
 * resolves every child in a fixed order and builds the object only when none is missing. All
 * references are final and non-null once construction returns, so callers can use any field
 * without null checks.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;
import com.obrinor.eride.widget.ScaleImageView;

public final class FragmentCarInfoBinding implements ViewBinding {
  /**
   * This is held privately and returned by getRoot as a ScrollView, the type bind casts the
   * inflated root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScaleImageView ivCarImage;

  @NonNull
  public final LinearLayout llBleSnContainer;

  @NonNull
  public final LinearLayout llControlCodeContainer;

  @NonNull
  public final LinearLayout llIotInfo;

  @NonNull
  public final TextView tvBatteryCode;

  @NonNull
  public final TextView tvBleSN;

  @NonNull
  public final RichTextView tvCarAlias;

  @NonNull
  public final TextView tvCarVin;

  @NonNull
  public final TextView tvControlCode;

  @NonNull
  public final RichTextView tvDueDate;

  @NonNull
  public final TextView tvIotCardNo;

  @NonNull
  public final TextView tvIotId;

  @NonNull
  public final TextView tvMotorCode;

  @NonNull
  public final TextView tvUnbindCar;

  /**
   * Reachable only from bind, after all fourteen lookups have returned non-null views.
   */
  private FragmentCarInfoBinding(@NonNull ScrollView rootView, @NonNull ScaleImageView ivCarImage,
      @NonNull LinearLayout llBleSnContainer, @NonNull LinearLayout llControlCodeContainer,
      @NonNull LinearLayout llIotInfo, @NonNull TextView tvBatteryCode, @NonNull TextView tvBleSN,
      @NonNull RichTextView tvCarAlias, @NonNull TextView tvCarVin, @NonNull TextView tvControlCode,
      @NonNull RichTextView tvDueDate, @NonNull TextView tvIotCardNo, @NonNull TextView tvIotId,
      @NonNull TextView tvMotorCode, @NonNull TextView tvUnbindCar) {
    this.rootView = rootView;
    this.ivCarImage = ivCarImage;
    this.llBleSnContainer = llBleSnContainer;
    this.llControlCodeContainer = llControlCodeContainer;
    this.llIotInfo = llIotInfo;
    this.tvBatteryCode = tvBatteryCode;
    this.tvBleSN = tvBleSN;
    this.tvCarAlias = tvCarAlias;
    this.tvCarVin = tvCarVin;
    this.tvControlCode = tvControlCode;
    this.tvDueDate = tvDueDate;
    this.tvIotCardNo = tvIotCardNo;
    this.tvIotId = tvIotId;
    this.tvMotorCode = tvMotorCode;
    this.tvUnbindCar = tvUnbindCar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's root, not
    // parent; attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_car_info, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its ID.
    int id;
    missingId: {
      // The lookup order below sets which ID is reported when several children are missing: the
      // first absent one in this sequence wins.
      id = R.id.ivCarImage;
      ScaleImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.llBleSnContainer;
      LinearLayout llBleSnContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBleSnContainer == null) {
        break missingId;
      }

      id = R.id.llControlCodeContainer;
      LinearLayout llControlCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llControlCodeContainer == null) {
        break missingId;
      }

      id = R.id.llIotInfo;
      LinearLayout llIotInfo = ViewBindings.findChildViewById(rootView, id);
      if (llIotInfo == null) {
        break missingId;
      }

      id = R.id.tvBatteryCode;
      TextView tvBatteryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryCode == null) {
        break missingId;
      }

      id = R.id.tvBleSN;
      TextView tvBleSN = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSN == null) {
        break missingId;
      }

      id = R.id.tvCarAlias;
      // tvCarAlias and tvDueDate are declared as RichTextView, so the views under these IDs must
      // be that class or a subclass. Otherwise the assignment throws ClassCastException.
      RichTextView tvCarAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCarAlias == null) {
        break missingId;
      }

      id = R.id.tvCarVin;
      TextView tvCarVin = ViewBindings.findChildViewById(rootView, id);
      if (tvCarVin == null) {
        break missingId;
      }

      id = R.id.tvControlCode;
      TextView tvControlCode = ViewBindings.findChildViewById(rootView, id);
      if (tvControlCode == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      RichTextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvIotCardNo;
      TextView tvIotCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvIotCardNo == null) {
        break missingId;
      }

      id = R.id.tvIotId;
      TextView tvIotId = ViewBindings.findChildViewById(rootView, id);
      if (tvIotId == null) {
        break missingId;
      }

      id = R.id.tvMotorCode;
      TextView tvMotorCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorCode == null) {
        break missingId;
      }

      id = R.id.tvUnbindCar;
      TextView tvUnbindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindCar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; a different root type throws
      // ClassCastException at this point.
      return new FragmentCarInfoBinding((ScrollView) rootView, ivCarImage, llBleSnContainer,
          llControlCodeContainer, llIotInfo, tvBatteryCode, tvBleSN, tvCarAlias, tvCarVin,
          tvControlCode, tvDueDate, tvIotCardNo, tvIotId, tvMotorCode, tvUnbindCar);
    }
    // For example, if llIotInfo is missing, the lookups for ivCarImage, llBleSnContainer and
    // llControlCodeContainer succeed, id is left at R.id.llIotInfo, and the ten later lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
