/*
 * Collects the four TextViews of the layout_post_operation_bar layout behind one LinearLayout
 * root. inflate always routes through bind, which checks tvCollect, tvComment, tvSaySomething and
 * tvStar in that order. When several ids are absent, only the first of them is reported. Instances
 * come only from bind via the private constructor, and the fields never change afterwards.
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

import com.obrinor.eride.R;

public final class LayoutPostOperationBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSaySomething;

  @NonNull
  public final TextView tvStar;

  private LayoutPostOperationBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCollect, @NonNull TextView tvComment,
      @NonNull TextView tvSaySomething, @NonNull TextView tvStar) {
    this.rootView = rootView;
    this.tvCollect = tvCollect;
    this.tvComment = tvComment;
    this.tvSaySomething = tvSaySomething;
    this.tvStar = tvStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostOperationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostOperationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_post_operation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostOperationBarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The block label lets any failed lookup jump past the return to the shared error path below,
    // with id still naming the lookup that failed.
    missingId: {
      id = R.id.tvCollect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvSaySomething;
      TextView tvSaySomething = ViewBindings.findChildViewById(rootView, id);
      if (tvSaySomething == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      return new LayoutPostOperationBarBinding((LinearLayout) rootView, tvCollect, tvComment,
          tvSaySomething, tvStar);
    }
    // Example: a root lacking only tvStar passes three checks, id ends as R.id.tvStar, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
