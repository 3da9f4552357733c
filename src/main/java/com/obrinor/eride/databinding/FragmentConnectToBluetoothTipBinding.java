/*
 * Binds the fragment_connect_to_bluetooth_tip layout under a LinearLayout root. It gives typed
 * access to a start button, a ConstraintLayout Group, an image, a progress bar and a set of text
 * views. inflate turns the layout resource into views and passes the root to bind, which checks
 * sixteen ids in a fixed order and builds the binding only when all of them are present. The
 * resulting object only holds view references and never changes the views. All text, visibility
 * and progress updates happen in the code that uses the fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentConnectToBluetoothTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartConnecting;

  /**
   * Group is a View subclass, so it is found by id like the others. Setting its visibility applies
   * to the views it references inside their ConstraintLayout.
   */
  @NonNull
  public final Group gFunDesc;

  @NonNull
  public final AppCompatImageView ivConnectToBluetoothImage;

  /**
   * Exposed as a raw ProgressBar; its range and current progress are left entirely to the caller.
   */
  @NonNull
  public final ProgressBar pbOvertime;

  @NonNull
  public final TextView tv0;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tvConnectToBluetoothStep1Tip;

  @NonNull
  public final TextView tvConnectToBluetoothStep2Tip;

  @NonNull
  public final TextView tvFunDesc;

  @NonNull
  public final TextView tvFunDescLabel;

  @NonNull
  public final TextView tvSerialNumber1;

  @NonNull
  public final TextView tvSerialNumber2;

  /**
   * The parameter order matches the field order and the lookup order in bind. Adding a view means
   * changing all three together with the layout.
   */
  private FragmentConnectToBluetoothTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartConnecting, @NonNull Group gFunDesc,
      @NonNull AppCompatImageView ivConnectToBluetoothImage, @NonNull ProgressBar pbOvertime,
      @NonNull TextView tv0, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tvConnectToBluetoothStep1Tip,
      @NonNull TextView tvConnectToBluetoothStep2Tip, @NonNull TextView tvFunDesc,
      @NonNull TextView tvFunDescLabel, @NonNull TextView tvSerialNumber1,
      @NonNull TextView tvSerialNumber2) {
    this.rootView = rootView;
    this.btnStartConnecting = btnStartConnecting;
    this.gFunDesc = gFunDesc;
    this.ivConnectToBluetoothImage = ivConnectToBluetoothImage;
    this.pbOvertime = pbOvertime;
    this.tv0 = tv0;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tvConnectToBluetoothStep1Tip = tvConnectToBluetoothStep1Tip;
    this.tvConnectToBluetoothStep2Tip = tvConnectToBluetoothStep2Tip;
    this.tvFunDesc = tvFunDesc;
    this.tvFunDescLabel = tvFunDescLabel;
    this.tvSerialNumber1 = tvSerialNumber1;
    this.tvSerialNumber2 = tvSerialNumber2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectToBluetoothTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The result is detached and must be added to a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectToBluetoothTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflate, so the returned View is always the layout root passed to
    // bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_connect_to_bluetooth_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectToBluetoothTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first null lookup ends the block, so when several ids are missing only the earliest in
      // this order is reported. For example, btnStartConnecting is reported before
      // tvSerialNumber2.
      id = R.id.btnStartConnecting;
      Button btnStartConnecting = ViewBindings.findChildViewById(rootView, id);
      if (btnStartConnecting == null) {
        break missingId;
      }

      id = R.id.gFunDesc;
      Group gFunDesc = ViewBindings.findChildViewById(rootView, id);
      if (gFunDesc == null) {
        break missingId;
      }

      id = R.id.ivConnectToBluetoothImage;
      AppCompatImageView ivConnectToBluetoothImage = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectToBluetoothImage == null) {
        break missingId;
      }

      id = R.id.pbOvertime;
      ProgressBar pbOvertime = ViewBindings.findChildViewById(rootView, id);
      if (pbOvertime == null) {
        break missingId;
      }

      // tv0 through tv5 are required like every other field. Removing one from the layout makes
      // bind throw rather than leave the field null.
      id = R.id.tv0;
      TextView tv0 = ViewBindings.findChildViewById(rootView, id);
      if (tv0 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      // The two step tips are looked up separately, so each must keep its own id in the layout.
      id = R.id.tvConnectToBluetoothStep1Tip;
      TextView tvConnectToBluetoothStep1Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToBluetoothStep1Tip == null) {
        break missingId;
      }

      id = R.id.tvConnectToBluetoothStep2Tip;
      TextView tvConnectToBluetoothStep2Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectToBluetoothStep2Tip == null) {
        break missingId;
      }

      id = R.id.tvFunDesc;
      TextView tvFunDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDesc == null) {
        break missingId;
      }

      id = R.id.tvFunDescLabel;
      TextView tvFunDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFunDescLabel == null) {
        break missingId;
      }

      // Both serial-number views are required; a layout that drops either one fails here and never
      // reaches the constructor.
      id = R.id.tvSerialNumber1;
      TextView tvSerialNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber1 == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber2;
      TextView tvSerialNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber2 == null) {
        break missingId;
      }

      // All sixteen references are non-null at this point. The cast requires the layout root to be
      // a LinearLayout.
      return new FragmentConnectToBluetoothTipBinding((LinearLayout) rootView, btnStartConnecting,
          gFunDesc, ivConnectToBluetoothImage, pbOvertime, tv0, tv1, tv2, tv3, tv4, tv5,
          tvConnectToBluetoothStep1Tip, tvConnectToBluetoothStep2Tip, tvFunDesc, tvFunDescLabel,
          tvSerialNumber1, tvSerialNumber2);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/tvFunDesc when that lookup returned null. getResourceName itself throws if the id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
