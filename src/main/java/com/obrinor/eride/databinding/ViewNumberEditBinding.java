/*
 * Binds the view_number_edit layout to typed fields: a LinearLayout root holding minus and plus
 * AppCompatImageViews and a number TextView. The root is exposed a second time as
 * llNumberEditRoot. inflate creates the tree and passes it to bind. bind looks up the three
 * children, reuses the root for llNumberEditRoot and constructs the binding. It throws naming the
 * first child id that is absent.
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

public final class ViewNumberEditBinding implements ViewBinding {
    /**
     * Private root; the same object is also exposed publicly as llNumberEditRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivMinus;

    @NonNull
    public final AppCompatImageView ivPlus;

    /**
     * Always the same object as rootView, since bind fills it with the root itself instead of
     * looking it up.
     */
    @NonNull
    public final LinearLayout llNumberEditRoot;

    @NonNull
    public final TextView tvNumber;

    private ViewNumberEditBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus, @NonNull LinearLayout llNumberEditRoot, @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivMinus = ivMinus;
        this.ivPlus = ivPlus;
        this.llNumberEditRoot = llNumberEditRoot;
        this.tvNumber = tvNumber;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNumberEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached and without parent-generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNumberEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Inflation never attaches; addView runs afterwards when requested, which needs a non-null
        // parent. The returned binding therefore always wraps the layout root.
        View root = inflater.inflate(R.layout.view_number_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNumberEditBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the id it seeks, so a break names the first absent
        // child. With both ivPlus and tvNumber missing, ivPlus is reported.
        missingId: {
            id = R.id.ivMinus;
            AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
            if (ivMinus == null) {
                break missingId;
            }

            id = R.id.ivPlus;
            AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
            if (ivPlus == null) {
                break missingId;
            }

            // The root layout itself is bound as llNumberEditRoot.
            LinearLayout llNumberEditRoot = (LinearLayout) rootView;

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // rootView and llNumberEditRoot are the same instance here. The cast above has already
            // thrown if the root is not a LinearLayout, before the tvNumber check could run.
            return new ViewNumberEditBinding((LinearLayout) rootView, ivMinus, ivPlus, llNumberEditRoot, tvNumber);
        }
        // Turns the failing id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
