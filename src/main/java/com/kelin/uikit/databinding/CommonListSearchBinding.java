/*
 * Binds the common_list_search layout: a LinearLayout root holding a search field, its clear icon,
 * a FixedRecyclerView list and a Toolbar. inflate builds the tree and defers to bind, which looks
 * up each child by id in a fixed order and only constructs the binding once all four are found. If
 * any lookup fails, bind reports the resource name of the first missing id instead of returning a
 * partial binding.
 */
package com.kelin.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.R;
import com.kelin.uikit.widget.statelayout.FixedRecyclerView;

public final class CommonListSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etSearchKey;

  @NonNull
  public final AppCompatImageView ivSearchKeyClear;

  @NonNull
  public final FixedRecyclerView listView;

  @NonNull
  public final Toolbar tbToolbar;

  private CommonListSearchBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etSearchKey, @NonNull AppCompatImageView ivSearchKeyClear,
      @NonNull FixedRecyclerView listView, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.etSearchKey = etSearchKey;
    this.ivSearchKeyClear = ivSearchKeyClear;
    this.listView = listView;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done separately so root is the
    // inflated LinearLayout, not the parent.
    View root = inflater.inflate(R.layout.common_list_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    // Check order decides the report: with both etSearchKey and tbToolbar absent, the message
    // names etSearchKey's id because the first break wins.
    missingId: {
      id = R.id.etSearchKey;
      AppCompatEditText etSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (etSearchKey == null) {
        break missingId;
      }

      id = R.id.ivSearchKeyClear;
      AppCompatImageView ivSearchKeyClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchKeyClear == null) {
        break missingId;
      }

      id = R.id.listView;
      FixedRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new CommonListSearchBinding((LinearLayout) rootView, etSearchKey, ivSearchKeyClear,
          listView, tbToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
