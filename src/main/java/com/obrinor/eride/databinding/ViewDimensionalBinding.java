/*
 * Binds the view_dimensional layout to typed fields: a ConstraintLayout root with one
 * AppCompatImageView and three TextViews named label, unit and value. inflate creates the tree and
 * hands it to bind. bind resolves the four children in a fixed order and either builds the binding
 * or throws naming the first id not found. Callers then write to the fields directly; the class
 * keeps no state beyond these references.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewDimensionalBinding implements ViewBinding {
    /**
     * Private root, returned by getRoot as ConstraintLayout, the type bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivDimensionalIcon;

    @NonNull
    public final TextView tvDimensionalLabel;

    @NonNull
    public final TextView tvDimensionalUnit;

    @NonNull
    public final TextView tvDimensionalValue;

    private ViewDimensionalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivDimensionalIcon, @NonNull TextView tvDimensionalLabel, @NonNull TextView tvDimensionalUnit, @NonNull TextView tvDimensionalValue) {
        this.rootView = rootView;
        this.ivDimensionalIcon = ivDimensionalIcon;
        this.tvDimensionalLabel = tvDimensionalLabel;
        this.tvDimensionalUnit = tvDimensionalUnit;
        this.tvDimensionalValue = tvDimensionalValue;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDimensionalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is created detached and without parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewDimensionalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToParent is passed as false here and applied afterwards with addView, which keeps
        // the returned root as the layout root. Asking to attach with a null parent fails at that
        // addView call.
        View root = inflater.inflate(R.layout.view_dimensional, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewDimensionalBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out lets the code after
        // the block name it. For example, a layout lacking tvDimensionalUnit reports
        // tvDimensionalUnit even if tvDimensionalValue is also absent.
        missingId: {
            id = R.id.ivDimensionalIcon;
            AppCompatImageView ivDimensionalIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivDimensionalIcon == null) {
                break missingId;
            }

            id = R.id.tvDimensionalLabel;
            TextView tvDimensionalLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvDimensionalLabel == null) {
                break missingId;
            }

            id = R.id.tvDimensionalUnit;
            TextView tvDimensionalUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDimensionalUnit == null) {
                break missingId;
            }

            id = R.id.tvDimensionalValue;
            TextView tvDimensionalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDimensionalValue == null) {
                break missingId;
            }

            // All four lookups have returned non-null here; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ViewDimensionalBinding((ConstraintLayout) rootView, ivDimensionalIcon, tvDimensionalLabel,
                    tvDimensionalUnit, tvDimensionalValue);
        }
        // Converts the id to its resource name for a readable error; an id unknown to the
        // resources would make getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
