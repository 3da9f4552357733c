/*
 * Holds typed references to the views of the cell_my_character_sound layout: a LinearLayout root
 * holding two image views and a name TextView. inflate creates the tree and passes it to bind.
 * bind requires all three children and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class CellMyCharacterSoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivDeleter;

  @NonNull
  public final AppCompatImageView ivPlayer;

  @NonNull
  public final TextView tvSoundsName;

  private CellMyCharacterSoundBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivDeleter, @NonNull AppCompatImageView ivPlayer,
      @NonNull TextView tvSoundsName) {
    this.rootView = rootView;
    this.ivDeleter = ivDeleter;
    this.ivPlayer = ivPlayer;
    this.tvSoundsName = tvSoundsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyCharacterSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyCharacterSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the cell's own root; addView attaches it only
    // when asked, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.cell_my_character_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyCharacterSoundBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.ivDeleter;
      AppCompatImageView ivDeleter = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleter == null) {
        break missingId;
      }

      id = R.id.ivPlayer;
      AppCompatImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.tvSoundsName;
      TextView tvSoundsName = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundsName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; a root of another type throws
      // ClassCastException.
      return new CellMyCharacterSoundBinding((LinearLayout) rootView, ivDeleter, ivPlayer,
          tvSoundsName);
    }
    // id keeps the last id tried when the block breaks, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
