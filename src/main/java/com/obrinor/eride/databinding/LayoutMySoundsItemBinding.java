/*
 * Holds the RadioButton and TextView of the layout_my_sounds_item layout so callers need no
 * findViewById. Both inflate overloads end in bind, which is the only path to the private
 * constructor. bind resolves the children in order and either returns a complete binding or
 * throws.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LayoutMySoundsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbChecker;

  @NonNull
  public final TextView tvSoundsName;

  private LayoutMySoundsItemBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbChecker, @NonNull TextView tvSoundsName) {
    this.rootView = rootView;
    this.rbChecker = rbChecker;
    this.tvSoundsName = tvSoundsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMySoundsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMySoundsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_sounds_item, parent, false);
    if (attachToParent) {
      // Runs after inflation so that bind always receives the root, whether or not it was
      // attached. A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMySoundsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rbChecker;
      RadioButton rbChecker = ViewBindings.findChildViewById(rootView, id);
      if (rbChecker == null) {
        // If rbChecker is missing, id still holds R.id.rbChecker, so the error names that id and
        // tvSoundsName is never searched.
        break missingId;
      }

      id = R.id.tvSoundsName;
      TextView tvSoundsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundsName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. A root of another class makes bind throw
      // ClassCastException after both lookups succeed.
      return new LayoutMySoundsItemBinding((LinearLayout) rootView, rbChecker, tvSoundsName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
