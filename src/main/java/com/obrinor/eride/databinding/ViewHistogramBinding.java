/*
 * Binds the view_histogram layout to typed fields: a ConstraintLayout root with a Guideline, a
 * FixedRecyclerView, four TextViews and five plain Views named vXAxis1 to vXAxis5. inflate builds
 * the tree and passes it to bind. bind resolves all eleven children one by one and throws on the
 * first one absent; only a complete set reaches the private constructor. The binding holds nothing
 * but these references, so the list adapter and the contents of the value and day labels are left
 * to the code that uses it.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.statelayout.FixedRecyclerView;
import com.obrinor.eride.R;

public final class ViewHistogramBinding implements ViewBinding {
    /**
     * Private root, exposed via getRoot as ConstraintLayout, the type bind casts it to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Bound as Guideline, so the layout must declare this id on a Guideline or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final Guideline gGuideLine;

    /**
     * The list view is required like every other child, so the layout must contain it or bind
     * throws.
     */
    @NonNull
    public final FixedRecyclerView rvHistogram;

    @NonNull
    public final TextView tvCurrentDay;

    @NonNull
    public final TextView tvValueMax;

    @NonNull
    public final TextView tvValueMiddle;

    @NonNull
    public final TextView tvValueMin;

    /**
     * The five vXAxis fields are typed as plain View, so bind accepts any view class for these ids
     * and callers get only View methods without a cast.
     */
    @NonNull
    public final View vXAxis1;

    @NonNull
    public final View vXAxis2;

    @NonNull
    public final View vXAxis3;

    @NonNull
    public final View vXAxis4;

    @NonNull
    public final View vXAxis5;

    private ViewHistogramBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gGuideLine, @NonNull FixedRecyclerView rvHistogram, @NonNull TextView tvCurrentDay, @NonNull TextView tvValueMax, @NonNull TextView tvValueMiddle, @NonNull TextView tvValueMin, @NonNull View vXAxis1, @NonNull View vXAxis2, @NonNull View vXAxis3, @NonNull View vXAxis4, @NonNull View vXAxis5) {
        this.rootView = rootView;
        this.gGuideLine = gGuideLine;
        this.rvHistogram = rvHistogram;
        this.tvCurrentDay = tvCurrentDay;
        this.tvValueMax = tvValueMax;
        this.tvValueMiddle = tvValueMiddle;
        this.tvValueMin = tvValueMin;
        this.vXAxis1 = vXAxis1;
        this.vXAxis2 = vXAxis2;
        this.vXAxis3 = vXAxis3;
        this.vXAxis4 = vXAxis4;
        this.vXAxis5 = vXAxis5;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHistogramBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent; the root is detached and gets no parent-based layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewHistogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Always inflates unattached and then calls addView when asked, so the binding wraps the
        // layout root rather than the parent. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.view_histogram, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHistogramBinding bind(@NonNull View rootView) {
        int id;
        // The eleven lookups run in declaration order and each sets id first. A break thus reports
        // the earliest gap: with rvHistogram and vXAxis5 both absent, the message names
        // rvHistogram and the later lookups never run.
        missingId: {
            id = R.id.gGuideLine;
            Guideline gGuideLine = ViewBindings.findChildViewById(rootView, id);
            if (gGuideLine == null) {
                break missingId;
            }

            id = R.id.rvHistogram;
            FixedRecyclerView rvHistogram = ViewBindings.findChildViewById(rootView, id);
            if (rvHistogram == null) {
                break missingId;
            }

            id = R.id.tvCurrentDay;
            TextView tvCurrentDay = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDay == null) {
                break missingId;
            }

            id = R.id.tvValueMax;
            TextView tvValueMax = ViewBindings.findChildViewById(rootView, id);
            if (tvValueMax == null) {
                break missingId;
            }

            id = R.id.tvValueMiddle;
            TextView tvValueMiddle = ViewBindings.findChildViewById(rootView, id);
            if (tvValueMiddle == null) {
                break missingId;
            }

            id = R.id.tvValueMin;
            TextView tvValueMin = ViewBindings.findChildViewById(rootView, id);
            if (tvValueMin == null) {
                break missingId;
            }

            id = R.id.vXAxis1;
            // From here on the results need no class check, since any View is accepted; only
            // absence can stop bind.
            View vXAxis1 = ViewBindings.findChildViewById(rootView, id);
            if (vXAxis1 == null) {
                break missingId;
            }

            id = R.id.vXAxis2;
            View vXAxis2 = ViewBindings.findChildViewById(rootView, id);
            if (vXAxis2 == null) {
                break missingId;
            }

            id = R.id.vXAxis3;
            View vXAxis3 = ViewBindings.findChildViewById(rootView, id);
            if (vXAxis3 == null) {
                break missingId;
            }

            id = R.id.vXAxis4;
            View vXAxis4 = ViewBindings.findChildViewById(rootView, id);
            if (vXAxis4 == null) {
                break missingId;
            }

            id = R.id.vXAxis5;
            View vXAxis5 = ViewBindings.findChildViewById(rootView, id);
            if (vXAxis5 == null) {
                break missingId;
            }

            // Every child has been found when this runs; the root cast throws ClassCastException
            // if the layout root is not a ConstraintLayout.
            return new ViewHistogramBinding((ConstraintLayout) rootView, gGuideLine, rvHistogram, tvCurrentDay,
                    tvValueMax, tvValueMiddle, tvValueMin, vXAxis1, vXAxis2, vXAxis3, vXAxis4, vXAxis5);
        }
        // getResourceName yields the id's package:type/name form so the thrown message identifies
        // which of the eleven views is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
