/*
 * Holds typed references to the views of the fragment_personal_labels layout: two buttons, a
 * FlowLayout and two text views under a ConstraintLayout root. There are two ways to get an
 * instance. inflate creates the layout and hands its root to bind, or bind can be called directly
 * on a view that is already inflated. bind looks each child up once and stops with a
 * NullPointerException at the first id it cannot find, so every public field is non-null once an
 * instance exists.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.FlowLayout;

public final class FragmentPersonalLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final FlowLayout flMyLabels;

  @NonNull
  public final TextView tvMyLabelsSubtitle;

  @NonNull
  public final TextView tvMyLabelsTitle;

  private FragmentPersonalLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSkip, @NonNull FlowLayout flMyLabels,
      @NonNull TextView tvMyLabelsSubtitle, @NonNull TextView tvMyLabelsTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSkip = btnSkip;
    this.flMyLabels = flMyLabels;
    this.tvMyLabelsSubtitle = tvMyLabelsSubtitle;
    this.tvMyLabelsTitle = tvMyLabelsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // The returned view is then the layout's own root; with attach on, the inflater would return
    // the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_personal_labels, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalLabelsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was absent. For example, if btnConfirm is found but btnSkip is not, the message is built
    // from R.id.btnSkip and the later ids are never checked.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.flMyLabels;
      FlowLayout flMyLabels = ViewBindings.findChildViewById(rootView, id);
      if (flMyLabels == null) {
        break missingId;
      }

      id = R.id.tvMyLabelsSubtitle;
      TextView tvMyLabelsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabelsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvMyLabelsTitle;
      TextView tvMyLabelsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLabelsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new FragmentPersonalLabelsBinding((ConstraintLayout) rootView, btnConfirm, btnSkip,
          flMyLabels, tvMyLabelsSubtitle, tvMyLabelsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
