/*
 * Wraps one inflated store-selector row and keeps direct references to its call image, radio
 * button and text views, so callers can fill the row without searching by ID each time. Either
 * inflate builds the tree from R.layout.cell_store_selector and hands it to bind, or a caller
 * passes an existing tree straight to bind. bind checks every child once and throws if any is
 * absent, so a returned binding never holds a null view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class CellStoreSelectorBinding implements ViewBinding {
  /**
   * Root of the row; every public field below is a descendant of it, set once in the constructor
   * and never reassigned.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivCallBar;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final TextView tvBusinessHours;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreAddress;

  /**
   * Declared as RichTextView, so the view at R.id.tvStoreName must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RichTextView tvStoreName;

  private CellStoreSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivCallBar, @NonNull RadioButton rbCheck,
      @NonNull TextView tvBusinessHours, @NonNull TextView tvDistance,
      @NonNull TextView tvStoreAddress, @NonNull RichTextView tvStoreName) {
    this.rootView = rootView;
    this.ivCallBar = ivCallBar;
    this.rbCheck = rbCheck;
    this.tvBusinessHours = tvBusinessHours;
    this.tvDistance = tvDistance;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent LayoutParams; use the
   * three-argument form when the target container is known.
   */
  @NonNull
  public static CellStoreSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellStoreSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the row root rather than the parent; the parent only
    // supplies LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.cell_store_selector, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellStoreSelectorBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.ivCallBar;
      AppCompatImageView ivCallBar = ViewBindings.findChildViewById(rootView, id);
      if (ivCallBar == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvBusinessHours;
      TextView tvBusinessHours = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessHours == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvStoreAddress;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      RichTextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the passed root to be a
      // LinearLayout.
      return new CellStoreSelectorBinding((LinearLayout) rootView, ivCallBar, rbCheck,
          tvBusinessHours, tvDistance, tvStoreAddress, tvStoreName);
    }
    // id still holds the last ID tried, the one whose lookup returned null; for example, if
    // ivCallBar is found but rbCheck is not, id equals R.id.rbCheck here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
