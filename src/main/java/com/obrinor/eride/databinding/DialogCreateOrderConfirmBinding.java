/*
 * Binds the dialog_create_order_confirm layout to an object with typed references to its two
 * buttons and five text views, all required. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each id in declaration order and either returns a fully populated
 * instance or throws on the first view it cannot find. Callers then read the public fields
 * directly.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class DialogCreateOrderConfirmBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  /**
   * Typed as TextView, so the layout view with this id must be a TextView, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView tvBtnSlicer;

  @NonNull
  public final TextView tvPartingLine;

  @NonNull
  public final TextView tvPickupTime;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreName;

  private DialogCreateOrderConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull TextView tvBtnSlicer,
      @NonNull TextView tvPartingLine, @NonNull TextView tvPickupTime,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvBtnSlicer = tvBtnSlicer;
    this.tvPartingLine = tvPartingLine;
    this.tvPickupTime = tvPickupTime;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreateOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, which leaves the root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value handed to bind is always the layout root
    // and never parent.
    View root = inflater.inflate(R.layout.dialog_create_order_confirm, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreateOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for every missing view: whichever lookup fails first
    // leaves its id in id. With btnNegative and btnPositive present but tvBtnSlicer absent, the
    // exception names tvBtnSlicer and the later ids are never checked.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.tvBtnSlicer;
      TextView tvBtnSlicer = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSlicer == null) {
        break missingId;
      }

      id = R.id.tvPartingLine;
      TextView tvPartingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvPartingLine == null) {
        break missingId;
      }

      id = R.id.tvPickupTime;
      TextView tvPickupTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPickupTime == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      return new DialogCreateOrderConfirmBinding((LinearLayout) rootView, btnNegative, btnPositive,
          tvBtnSlicer, tvPartingLine, tvPickupTime, tvStoreAddress, tvStoreName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
