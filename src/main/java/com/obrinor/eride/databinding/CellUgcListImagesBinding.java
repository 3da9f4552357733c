/*
 * Binds a list cell whose only child is a MultiImagesView under a RelativeLayout root. inflate
 * creates the tree from R.layout.cell_ugc_list_images and passes it to bind, which finds the child
 * and throws a NullPointerException naming its ID if it is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.MultiImagesView;

public final class CellUgcListImagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view at R.id.uivImages must be a MultiImagesView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MultiImagesView uivImages;

  private CellUgcListImagesBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiImagesView uivImages) {
    this.rootView = rootView;
    this.uivImages = uivImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellUgcListImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellUgcListImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the cell root; attaching, when asked, is done below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.cell_ugc_list_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellUgcListImagesBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing one is reported by name.
    int id;
    missingId: {
      id = R.id.uivImages;
      MultiImagesView uivImages = ViewBindings.findChildViewById(rootView, id);
      if (uivImages == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new CellUgcListImagesBinding((RelativeLayout) rootView, uivImages);
    }
    // With only one lookup, id here is always R.id.uivImages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
