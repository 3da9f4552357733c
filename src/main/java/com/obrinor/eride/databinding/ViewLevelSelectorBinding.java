/*
 * Binds the view_level_selector layout to typed fields: a LinearLayout root with a
 * HorizontalScrollView, an indicator View, a tab LinearLayout, an UnInterceptAbleListView, a
 * ProgressBar and four TextViews named province, city, county and street. inflate builds the tree
 * and hands it to bind. bind resolves all nine children in sequence and throws on the first one
 * missing. The binding only holds references; switching tabs, moving the indicator and filling the
 * list happen in code that uses these fields.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.addressSelector.widget.UnInterceptAbleListView;

public final class ViewLevelSelectorBinding implements ViewBinding {
    /**
     * Private root returned by getRoot as LinearLayout, the type bind casts it to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HorizontalScrollView hslTabLayout;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View indicator;

    /**
     * Found under the resource id layout_tab rather than an id matching the field name, so
     * renaming either side breaks the link between them.
     */
    @NonNull
    public final LinearLayout layoutTab;

    /**
     * Bound as UnInterceptAbleListView; a standard ListView under this id would fail the class
     * check in bind.
     */
    @NonNull
    public final UnInterceptAbleListView listView;

    /**
     * Required like the other children; bind throws if the layout has no view with this id.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewCity;

    @NonNull
    public final TextView textViewCounty;

    @NonNull
    public final TextView textViewProvince;

    @NonNull
    public final TextView textViewStreet;

    private ViewLevelSelectorBinding(@NonNull LinearLayout rootView, @NonNull HorizontalScrollView hslTabLayout, @NonNull View indicator, @NonNull LinearLayout layoutTab, @NonNull UnInterceptAbleListView listView, @NonNull ProgressBar progressBar, @NonNull TextView textViewCity, @NonNull TextView textViewCounty, @NonNull TextView textViewProvince, @NonNull TextView textViewStreet) {
        this.rootView = rootView;
        this.hslTabLayout = hslTabLayout;
        this.indicator = indicator;
        this.layoutTab = layoutTab;
        this.listView = listView;
        this.progressBar = progressBar;
        this.textViewCity = textViewCity;
        this.textViewCounty = textViewCounty;
        this.textViewProvince = textViewProvince;
        this.textViewStreet = textViewStreet;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLevelSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewLevelSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Inflates with attachToParent false and attaches afterwards if asked, so the returned
        // root is always the layout root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_level_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLevelSelectorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first records its id, so a break reports the earliest missing child. With
        // hslTabLayout and textViewStreet both absent, only hslTabLayout is named.
        missingId: {
            id = R.id.hslTabLayout;
            HorizontalScrollView hslTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (hslTabLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            // The exception would name this view by its resource name, layout_tab, not by the
            // field name layoutTab.
            id = R.id.layout_tab;
            LinearLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
            if (layoutTab == null) {
                break missingId;
            }

            id = R.id.listView;
            UnInterceptAbleListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The four text lookups run in city, county, province, street order, so when several
            // are missing the first of these is the one reported.
            id = R.id.textViewCity;
            TextView textViewCity = ViewBindings.findChildViewById(rootView, id);
            if (textViewCity == null) {
                break missingId;
            }

            id = R.id.textViewCounty;
            TextView textViewCounty = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounty == null) {
                break missingId;
            }

            id = R.id.textViewProvince;
            TextView textViewProvince = ViewBindings.findChildViewById(rootView, id);
            if (textViewProvince == null) {
                break missingId;
            }

            id = R.id.textViewStreet;
            TextView textViewStreet = ViewBindings.findChildViewById(rootView, id);
            if (textViewStreet == null) {
                break missingId;
            }

            // Reached only when all nine children were found; the cast requires the layout root to
            // be a LinearLayout.
            return new ViewLevelSelectorBinding((LinearLayout) rootView, hslTabLayout, indicator, layoutTab, listView,
                    progressBar, textViewCity, textViewCounty, textViewProvince, textViewStreet);
        }
        // getResourceName gives the package:type/name form of the failing id; an id unknown to the
        // resources would throw from this call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
