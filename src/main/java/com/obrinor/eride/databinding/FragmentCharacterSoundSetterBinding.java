/*
 * Binds the character sound setter layout, rooted in a LinearLayout, to a button, a LinearLayout
 * container and a text view. Both inflate overloads call bind, which checks the three ids in
 * order. It either returns the binding or throws a NullPointerException naming the first missing
 * id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class FragmentCharacterSoundSetterBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSetter;

  @NonNull
  public final LinearLayout llMySoundsContainer;

  @NonNull
  public final TextView tvCurrentCarSound;

  private FragmentCharacterSoundSetterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSetter, @NonNull LinearLayout llMySoundsContainer,
      @NonNull TextView tvCurrentCarSound) {
    this.rootView = rootView;
    this.btnSetter = btnSetter;
    this.llMySoundsContainer = llMySoundsContainer;
    this.tvCurrentCarSound = tvCurrentCarSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCharacterSoundSetterBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCharacterSoundSetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater never attaches; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_character_sound_setter, parent, false);
    // parent must be non-null on this path, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCharacterSoundSetterBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a failed lookup can report which view is missing.
    int id;
    // With three lookups, a failure at llMySoundsContainer leaves id equal to
    // R.id.llMySoundsContainer. tvCurrentCarSound is then never searched.
    missingId: {
      id = R.id.btnSetter;
      Button btnSetter = ViewBindings.findChildViewById(rootView, id);
      if (btnSetter == null) {
        break missingId;
      }

      id = R.id.llMySoundsContainer;
      LinearLayout llMySoundsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMySoundsContainer == null) {
        break missingId;
      }

      id = R.id.tvCurrentCarSound;
      TextView tvCurrentCarSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentCarSound == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other type throws
      // ClassCastException after the lookups succeed.
      return new FragmentCharacterSoundSetterBinding((LinearLayout) rootView, btnSetter,
          llMySoundsContainer, tvCurrentCarSound);
    }
    // The message carries the resource name of id, not its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
