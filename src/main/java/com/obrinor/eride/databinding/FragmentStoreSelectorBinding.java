/*
 * Binds the store selector fragment layout: a LinearLayout root with a confirm button, a search
 * bar RelativeLayout, two LinearLayout sections, an indicator LinearLayout and four TextViews.
 * Both inflate overloads funnel into bind, which resolves all nine ids in field order and builds
 * the instance only when none is missing. Three fields share the root's LinearLayout type but are
 * separate views found by id under it, not the root itself.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentStoreSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llStoreArea;

  /**
   * Declared as LinearLayout, so the view with id miIndicator must be one or a subclass, or the
   * typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout miIndicator;

  @NonNull
  public final RelativeLayout rlSearchBar;

  @NonNull
  public final TextView tvAreaIndicator;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvRecommendationIndicator;

  @NonNull
  public final TextView tvStoreArea;

  private FragmentStoreSelectorBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llRecommend, @NonNull LinearLayout llStoreArea,
      @NonNull LinearLayout miIndicator, @NonNull RelativeLayout rlSearchBar,
      @NonNull TextView tvAreaIndicator, @NonNull TextView tvRecommend,
      @NonNull TextView tvRecommendationIndicator, @NonNull TextView tvStoreArea) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llRecommend = llRecommend;
    this.llStoreArea = llStoreArea;
    this.miIndicator = miIndicator;
    this.rlSearchBar = rlSearchBar;
    this.tvAreaIndicator = tvAreaIndicator;
    this.tvRecommend = tvRecommend;
    this.tvRecommendationIndicator = tvRecommendationIndicator;
    this.tvStoreArea = tvStoreArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the returned view is this layout's root even when a parent is given, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_store_selector, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before every lookup, so after any break it names the first view that was not
    // found.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.llRecommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.llStoreArea;
      LinearLayout llStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (llStoreArea == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      // The generic lookup casts on assignment; a view with this id of another type fails here
      // with ClassCastException rather than through the missing-view path.
      LinearLayout miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.rlSearchBar;
      RelativeLayout rlSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchBar == null) {
        break missingId;
      }

      id = R.id.tvAreaIndicator;
      TextView tvAreaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaIndicator == null) {
        break missingId;
      }

      id = R.id.tvRecommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tvRecommendationIndicator;
      TextView tvRecommendationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendationIndicator == null) {
        break missingId;
      }

      id = R.id.tvStoreArea;
      TextView tvStoreArea = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreArea == null) {
        break missingId;
      }

      // The argument order must match the constructor; llRecommend, llStoreArea and miIndicator
      // share a type, as do the four TextViews, so a swap would still compile. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new FragmentStoreSelectorBinding((LinearLayout) rootView, btnSure, llRecommend,
          llStoreArea, miIndicator, rlSearchBar, tvAreaIndicator, tvRecommend,
          tvRecommendationIndicator, tvStoreArea);
    }
    // For example, with the first eight views found and tvStoreArea absent, the ninth check breaks
    // and the message ends with tvStoreArea's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
