/*
 * Binds the cell_receiver_name layout: an edit icon plus default-flag, mobile and name text views
 * under a ConstraintLayout. inflate produces the tree and bind resolves all four children by id,
 * failing fast on the first that is absent. A binding only ever exists with all its views present.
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

import com.obrinor.eride.R;

public final class CellReceiverNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditor;

  @NonNull
  public final TextView tvDefaultFlag;

  @NonNull
  public final TextView tvReceiverMobile;

  @NonNull
  public final TextView tvReceiverName;

  private CellReceiverNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditor, @NonNull TextView tvDefaultFlag,
      @NonNull TextView tvReceiverMobile, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.ivEditor = ivEditor;
    this.tvDefaultFlag = tvDefaultFlag;
    this.tvReceiverMobile = tvReceiverMobile;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellReceiverNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone; nothing is attached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellReceiverNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The final false keeps the returned view the cell root; attaching, when asked, happens
    // separately on the next lines.
    View root = inflater.inflate(R.layout.cell_receiver_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellReceiverNameBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    // Order is ivEditor, tvDefaultFlag, tvReceiverMobile, tvReceiverName; if two are missing, the
    // earlier one is reported.
    missingId: {
      id = R.id.ivEditor;
      AppCompatImageView ivEditor = ViewBindings.findChildViewById(rootView, id);
      if (ivEditor == null) {
        break missingId;
      }

      id = R.id.tvDefaultFlag;
      TextView tvDefaultFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultFlag == null) {
        break missingId;
      }

      id = R.id.tvReceiverMobile;
      TextView tvReceiverMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverMobile == null) {
        break missingId;
      }

      id = R.id.tvReceiverName;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so the constructor never receives null.
      return new CellReceiverNameBinding((ConstraintLayout) rootView, ivEditor, tvDefaultFlag,
          tvReceiverMobile, tvReceiverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
