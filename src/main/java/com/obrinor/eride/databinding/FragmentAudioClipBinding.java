/*
 * Connects the views of the fragment_audio_clip layout to typed fields: inflate builds the tree,
 * and bind checks the five ids in field order before calling the private constructor. The first id
 * it cannot find ends binding with a NullPointerException naming that resource, and the root must
 * be a LinearLayout because bind casts it.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.audioclipper.view.AudioClippingView;

/**
 * Fragment页面的布局文件绑定类
 */
public final class FragmentAudioClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final AudioClippingView clippingView;

  @NonNull
  public final AppCompatEditText etSoundName;

  @NonNull
  public final TextView tvCustomSoundClipTip;

  @NonNull
  public final TextView tvPlayBar;

  private FragmentAudioClipBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull AudioClippingView clippingView, @NonNull AppCompatEditText etSoundName,
      @NonNull TextView tvCustomSoundClipTip, @NonNull TextView tvPlayBar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.clippingView = clippingView;
    this.etSoundName = etSoundName;
    this.tvCustomSoundClipTip = tvCustomSoundClipTip;
    this.tvPlayBar = tvPlayBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout root; attaching, when
    // asked for, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_audio_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioClipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Since id is set before each lookup, a break leaves it on the failing one: with etSoundName
    // absent the message names etSoundName, even if tvPlayBar is absent too.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.clippingView;
      // The lookup casts to AudioClippingView, so a view with this id of any other class fails
      // bind with ClassCastException rather than the missing-view message.
      AudioClippingView clippingView = ViewBindings.findChildViewById(rootView, id);
      if (clippingView == null) {
        break missingId;
      }

      id = R.id.etSoundName;
      AppCompatEditText etSoundName = ViewBindings.findChildViewById(rootView, id);
      if (etSoundName == null) {
        break missingId;
      }

      id = R.id.tvCustomSoundClipTip;
      TextView tvCustomSoundClipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomSoundClipTip == null) {
        break missingId;
      }

      id = R.id.tvPlayBar;
      TextView tvPlayBar = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayBar == null) {
        break missingId;
      }

      // Reached only when all five views were found; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new FragmentAudioClipBinding((LinearLayout) rootView, btnSave, clippingView,
          etSoundName, tvCustomSoundClipTip, tvPlayBar);
    }
    // Only reached by a break; getResourceName renders the id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
