/*
 * Binds the search-result item of the post list: a RelativeLayout root whose child container is
 * the root of a nested group layout. bind finds container, hands it to
 * CellPostListSearchResultGroupBinding.bind and stores the resulting holder. Callers reach the
 * title, content, image and parting line through container.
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

/**
 * 用于帖子列表-搜索结果项的布局控件汇总类
 *
 */
public final class CellPostListSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested holder whose views are resolved by CellPostListSearchResultGroupBinding.bind, not by
   * this class.
   */
  @NonNull
  public final CellPostListSearchResultGroupBinding container;

  private CellPostListSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull CellPostListSearchResultGroupBinding container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPostListSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPostListSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching is done afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.cell_post_list_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPostListSearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.container;
      // Fetched as a View. The nested bind then casts it to ConstraintLayout and looks up four
      // children, throwing with its own missing id if any is absent, so an error may name a
      // group-level id rather than container.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      CellPostListSearchResultGroupBinding binding_container = CellPostListSearchResultGroupBinding.bind(container);

      // The outer root must be a RelativeLayout; this is checked only after the nested holder was
      // built.
      return new CellPostListSearchResultBinding((RelativeLayout) rootView, binding_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
