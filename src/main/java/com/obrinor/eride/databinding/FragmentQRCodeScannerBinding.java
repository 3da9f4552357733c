/*
 * Binds a ConstraintLayout root that holds a DecoratedBarcodeView and two text views. inflate
 * passes the inflated root to bind, which finds the three children by ID in turn. The binding is
 * constructed only when all three are present. Otherwise bind throws a NullPointerException naming
 * the first one missing.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obrinor.eride.R;

public final class FragmentQRCodeScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView bvBarcode;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvScanTip;

  private FragmentQRCodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView bvBarcode, @NonNull TextView tvLight,
      @NonNull TextView tvScanTip) {
    this.rootView = rootView;
    this.bvBarcode = bvBarcode;
    this.tvLight = tvLight;
    this.tvScanTip = tvScanTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQRCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQRCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView on parent runs only when attachToParent is true, so a null parent works only with
    // false.
    View root = inflater.inflate(R.layout.fragment_q_r_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRCodeScannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // With three lookups, a missing tvLight leaves id at R.id.tvLight when the block breaks. The
    // bvBarcode already found is discarded, and tvScanTip is never searched.
    missingId: {
      id = R.id.bvBarcode;
      DecoratedBarcodeView bvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (bvBarcode == null) {
        break missingId;
      }

      id = R.id.tvLight;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tvScanTip;
      TextView tvScanTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when all
      // three children exist.
      return new FragmentQRCodeScannerBinding((ConstraintLayout) rootView, bvBarcode, tvLight,
          tvScanTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
