/*
 * Binds the upgrade tip fragment layout, a LinearLayout root holding an operation button and a
 * WebView. inflate builds the tree and passes its root to bind, which checks the button first and
 * the WebView second. bind constructs the binding only once both are found, and otherwise throws
 * naming the missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentSmartUpgradeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOperation;

  @NonNull
  public final WebView wbCommonWebView;

  private FragmentSmartUpgradeTipBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOperation, @NonNull WebView wbCommonWebView) {
    this.rootView = rootView;
    this.btnOperation = btnOperation;
    this.wbCommonWebView = wbCommonWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartUpgradeTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartUpgradeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout root, which bind expects to be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.fragment_smart_upgrade_tip, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartUpgradeTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOperation;
      Button btnOperation = ViewBindings.findChildViewById(rootView, id);
      if (btnOperation == null) {
        break missingId;
      }

      id = R.id.wbCommonWebView;
      // A missing WebView can be reported only after btnOperation was found, because the first
      // failed lookup ends the block.
      WebView wbCommonWebView = ViewBindings.findChildViewById(rootView, id);
      if (wbCommonWebView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentSmartUpgradeTipBinding((LinearLayout) rootView, btnOperation,
          wbCommonWebView);
    }
    // If the WebView is absent, id is R.id.wbCommonWebView at this point, and its
    // package:type/entry name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
