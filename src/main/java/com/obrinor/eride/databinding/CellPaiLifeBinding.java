/*
 * Binds the cell_pai_life layout, exposing its image, title and content views under a LinearLayout
 * root. inflate builds the row and hands it to bind. bind looks up each required child in order,
 * returning a binding only when all three exist and otherwise throwing with the first missing
 * view's name.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.ScaleImageView;

public final class CellPaiLifeBinding implements ViewBinding {
  /**
   * The view that this binding corresponds to.<br/>
   * This is always identical to the {@link #getRoot()} view.
   */
  private final LinearLayout rootView;

  public final ScaleImageView ivPaiLifeImage;

  public final TextView tvPaiLifeContent;

  public final TextView tvPaiLifeTitle;

  private CellPaiLifeBinding(LinearLayout rootView, ScaleImageView ivPaiLifeImage,
      TextView tvPaiLifeContent, TextView tvPaiLifeTitle) {
    this.rootView = rootView;
    this.ivPaiLifeImage = ivPaiLifeImage;
    this.tvPaiLifeContent = tvPaiLifeContent;
    this.tvPaiLifeTitle = tvPaiLifeTitle;
  }

  public static CellPaiLifeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellPaiLifeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned root is the inflated row; addView below does the
    // attaching. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_pai_life, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellPaiLifeBinding bind(View rootView) {
    int id;
    // Order is image, content, title; id keeps the last attempted id, so if the image and title
    // are both missing the message names the image.
    missingId: {
      id = R.id.ivPaiLifeImage;
      ScaleImageView ivPaiLifeImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPaiLifeImage == null) {
        break missingId;
      }

      id = R.id.tvPaiLifeContent;
      TextView tvPaiLifeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiLifeContent == null) {
        break missingId;
      }

      id = R.id.tvPaiLifeTitle;
      TextView tvPaiLifeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaiLifeTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new CellPaiLifeBinding((LinearLayout) rootView, ivPaiLifeImage, tvPaiLifeContent,
          tvPaiLifeTitle);
    }
    // Runs only after a break, turning the stored id into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
