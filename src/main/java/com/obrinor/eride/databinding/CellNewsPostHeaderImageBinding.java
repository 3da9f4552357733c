/*
 * Holds typed references to the views of the cell_news_post_header_image layout: a LinearLayout
 * root holding a title TextView and a VideoImageView. inflate creates the tree and passes it to
 * bind. bind resolves both children by id and builds the binding only when both exist, otherwise
 * it throws NullPointerException naming the first missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.VideoImageView;

public final class CellNewsPostHeaderImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNewsPostTitle;

  /**
   * Typed as the app's VideoImageView, so the lookup casts to that class and fails with
   * ClassCastException if the layout uses another view type under this id.
   */
  @NonNull
  public final VideoImageView vivNewsPostImage;

  private CellNewsPostHeaderImageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNewsPostTitle, @NonNull VideoImageView vivNewsPostImage) {
    this.rootView = rootView;
    this.tvNewsPostTitle = tvNewsPostTitle;
    this.vivNewsPostImage = vivNewsPostImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsPostHeaderImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsPostHeaderImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the cell itself; addView attaches it only on
    // request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.cell_news_post_header_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsPostHeaderImageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.tvNewsPostTitle;
      TextView tvNewsPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsPostTitle == null) {
        break missingId;
      }

      id = R.id.vivNewsPostImage;
      VideoImageView vivNewsPostImage = ViewBindings.findChildViewById(rootView, id);
      if (vivNewsPostImage == null) {
        break missingId;
      }

      return new CellNewsPostHeaderImageBinding((LinearLayout) rootView, tvNewsPostTitle,
          vivNewsPostImage);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
