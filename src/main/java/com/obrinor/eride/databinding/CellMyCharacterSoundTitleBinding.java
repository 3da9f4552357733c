/*
 * Holds typed references to the views of the cell_my_character_sound_title layout: a LinearLayout
 * root with one image view and one TextView. inflate builds the tree and then bind. bind finds
 * both children and creates the binding, or throws NullPointerException naming the first missing
 * id.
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

public final class CellMyCharacterSoundTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlus;

  @NonNull
  public final TextView tvMySoundsNum;

  private CellMyCharacterSoundTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPlus, @NonNull TextView tvMySoundsNum) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.tvMySoundsNum = tvMySoundsNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMyCharacterSoundTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMyCharacterSoundTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached manually when requested, so the caller always
    // gets the cell's root and not the parent.
    View root = inflater.inflate(R.layout.cell_my_character_sound_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMyCharacterSoundTitleBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tvMySoundsNum;
      TextView tvMySoundsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMySoundsNum == null) {
        break missingId;
      }

      // Needs the passed view to be the LinearLayout root; any other view type fails on the cast.
      return new CellMyCharacterSoundTitleBinding((LinearLayout) rootView, ivPlus, tvMySoundsNum);
    }
    // getResourceName turns the failing numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
