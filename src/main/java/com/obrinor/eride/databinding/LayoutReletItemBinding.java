/*
 * Binds the layout_relet_item view tree, which holds one RichTextView and two TextViews under a
 * LinearLayout root. Both inflate overloads inflate the layout and hand the root to bind. bind
 * finds tvReletAmount, tvReletStatus and tvReletTime in order and throws on the first one absent,
 * so a binding is only ever built with all three present.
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

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class LayoutReletItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichTextView tvReletAmount;

  @NonNull
  public final TextView tvReletStatus;

  @NonNull
  public final TextView tvReletTime;

  private LayoutReletItemBinding(@NonNull LinearLayout rootView,
      @NonNull RichTextView tvReletAmount, @NonNull TextView tvReletStatus,
      @NonNull TextView tvReletTime) {
    this.rootView = rootView;
    this.tvReletAmount = tvReletAmount;
    this.tvReletStatus = tvReletStatus;
    this.tvReletTime = tvReletTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReletItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReletItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is inflated without attaching; if attachToParent is true, the root is added to
    // the end of parent afterwards.
    View root = inflater.inflate(R.layout.layout_relet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReletItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvReletAmount;
      // findChildViewById returns the type of the assignment target, so a view with this id that
      // is not a RichTextView throws ClassCastException here instead of yielding null.
      RichTextView tvReletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvReletAmount == null) {
        break missingId;
      }

      id = R.id.tvReletStatus;
      TextView tvReletStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvReletStatus == null) {
        break missingId;
      }

      id = R.id.tvReletTime;
      TextView tvReletTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReletTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutReletItemBinding((LinearLayout) rootView, tvReletAmount, tvReletStatus,
          tvReletTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
