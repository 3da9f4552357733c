/*
 * Holds direct references to every view of the light settings layout so callers need no repeated
 * id lookups. inflate builds R.layout.fragment_light_settings and hands the root to bind, which
 * finds each required child by id and either builds the binding or throws. The five modes each
 * have a container, a ColorView and a name TextView, matched by the digit in the field names. Two
 * editor labels and tvPositionLight complete the set. All fields are final, so a binding always
 * refers to the one view tree it was built from.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;
import com.obrinor.eride.widget.ColorView;

public final class FragmentLightSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; bind fills it by casting the very view it
     * was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clMode1 to clMode5 are the five mode containers; each pairs with the cvModeNColor and
     * tvModeNName of the same number.
     */
    @NonNull
    public final ConstraintLayout clMode1;

    @NonNull
    public final ConstraintLayout clMode2;

    @NonNull
    public final ConstraintLayout clMode3;

    @NonNull
    public final ConstraintLayout clMode4;

    @NonNull
    public final ConstraintLayout clMode5;

    @NonNull
    public final ColorView cvMode1Color;

    @NonNull
    public final ColorView cvMode2Color;

    @NonNull
    public final ColorView cvMode3Color;

    @NonNull
    public final ColorView cvMode4Color;

    @NonNull
    public final ColorView cvMode5Color;

    @NonNull
    public final TextView tvEditor2;

    @NonNull
    public final TextView tvEditor3;

    @NonNull
    public final TextView tvMode1Name;

    @NonNull
    public final TextView tvMode2Name;

    @NonNull
    public final TextView tvMode3Name;

    @NonNull
    public final TextView tvMode4Name;

    @NonNull
    public final TextView tvMode5Name;

    @NonNull
    public final TextView tvPositionLight;

    /**
     * Private, so instances come only from bind, which has already checked every argument for null
     * before calling this.
     */
    private FragmentLightSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMode1, @NonNull ConstraintLayout clMode2,
            @NonNull ConstraintLayout clMode3, @NonNull ConstraintLayout clMode4,
            @NonNull ConstraintLayout clMode5, @NonNull ColorView cvMode1Color,
            @NonNull ColorView cvMode2Color, @NonNull ColorView cvMode3Color,
            @NonNull ColorView cvMode4Color, @NonNull ColorView cvMode5Color,
            @NonNull TextView tvEditor2, @NonNull TextView tvEditor3,
            @NonNull TextView tvMode1Name, @NonNull TextView tvMode2Name,
            @NonNull TextView tvMode3Name, @NonNull TextView tvMode4Name,
            @NonNull TextView tvMode5Name, @NonNull TextView tvPositionLight) {
        this.rootView = rootView;
        this.clMode1 = clMode1;
        this.clMode2 = clMode2;
        this.clMode3 = clMode3;
        this.clMode4 = clMode4;
        this.clMode5 = clMode5;
        this.cvMode1Color = cvMode1Color;
        this.cvMode2Color = cvMode2Color;
        this.cvMode3Color = cvMode3Color;
        this.cvMode4Color = cvMode4Color;
        this.cvMode5Color = cvMode5Color;
        this.tvEditor2 = tvEditor2;
        this.tvEditor3 = tvEditor3;
        this.tvMode1Name = tvMode1Name;
        this.tvMode2Name = tvMode2Name;
        this.tvMode3Name = tvMode3Name;
        this.tvMode4Name = tvMode4Name;
        this.tvMode5Name = tvMode5Name;
        this.tvPositionLight = tvPositionLight;
    }

    /**
     * Returns the outermost view of the layout, the one a caller places into the view hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached; the caller must add it.
     */
    @NonNull
    public static FragmentLightSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLightSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that suit it. Attachment is
        // done by hand below, because inflating with attach set to true would return the parent
        // instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(R.layout.fragment_light_settings, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 18 required children in field order; the first one not found ends the search,
     * and its id goes into the exception.
     */
    @NonNull
    public static FragmentLightSettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup leaves its id in id and breaks out of this block, which skips the
        // constructor call. Reaching the end of the block means all 18 views were found.
        missingId: {
            id = R.id.clMode1;
            ConstraintLayout clMode1 = ViewBindings.findChildViewById(rootView, id);
            if (clMode1 == null) {
                break missingId;
            }

            id = R.id.clMode2;
            ConstraintLayout clMode2 = ViewBindings.findChildViewById(rootView, id);
            if (clMode2 == null) {
                break missingId;
            }

            id = R.id.clMode3;
            ConstraintLayout clMode3 = ViewBindings.findChildViewById(rootView, id);
            if (clMode3 == null) {
                break missingId;
            }

            id = R.id.clMode4;
            ConstraintLayout clMode4 = ViewBindings.findChildViewById(rootView, id);
            if (clMode4 == null) {
                break missingId;
            }

            id = R.id.clMode5;
            ConstraintLayout clMode5 = ViewBindings.findChildViewById(rootView, id);
            if (clMode5 == null) {
                break missingId;
            }

            id = R.id.cvMode1Color;
            ColorView cvMode1Color = ViewBindings.findChildViewById(rootView, id);
            if (cvMode1Color == null) {
                break missingId;
            }

            id = R.id.cvMode2Color;
            ColorView cvMode2Color = ViewBindings.findChildViewById(rootView, id);
            if (cvMode2Color == null) {
                break missingId;
            }

            id = R.id.cvMode3Color;
            ColorView cvMode3Color = ViewBindings.findChildViewById(rootView, id);
            if (cvMode3Color == null) {
                break missingId;
            }

            id = R.id.cvMode4Color;
            ColorView cvMode4Color = ViewBindings.findChildViewById(rootView, id);
            if (cvMode4Color == null) {
                break missingId;
            }

            id = R.id.cvMode5Color;
            ColorView cvMode5Color = ViewBindings.findChildViewById(rootView, id);
            if (cvMode5Color == null) {
                break missingId;
            }

            id = R.id.tvEditor2;
            TextView tvEditor2 = ViewBindings.findChildViewById(rootView, id);
            if (tvEditor2 == null) {
                break missingId;
            }

            id = R.id.tvEditor3;
            TextView tvEditor3 = ViewBindings.findChildViewById(rootView, id);
            if (tvEditor3 == null) {
                break missingId;
            }

            id = R.id.tvMode1Name;
            TextView tvMode1Name = ViewBindings.findChildViewById(rootView, id);
            if (tvMode1Name == null) {
                break missingId;
            }

            id = R.id.tvMode2Name;
            TextView tvMode2Name = ViewBindings.findChildViewById(rootView, id);
            if (tvMode2Name == null) {
                break missingId;
            }

            id = R.id.tvMode3Name;
            TextView tvMode3Name = ViewBindings.findChildViewById(rootView, id);
            if (tvMode3Name == null) {
                break missingId;
            }

            id = R.id.tvMode4Name;
            TextView tvMode4Name = ViewBindings.findChildViewById(rootView, id);
            if (tvMode4Name == null) {
                break missingId;
            }

            id = R.id.tvMode5Name;
            TextView tvMode5Name = ViewBindings.findChildViewById(rootView, id);
            if (tvMode5Name == null) {
                break missingId;
            }

            id = R.id.tvPositionLight;
            TextView tvPositionLight = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionLight == null) {
                break missingId;
            }

            // Assumes the layout's root element is a ConstraintLayout; any other root type makes
            // this cast throw ClassCastException.
            return new FragmentLightSettingsBinding((ConstraintLayout) rootView, clMode1, clMode2,
                    clMode3, clMode4, clMode5, cvMode1Color, cvMode2Color, cvMode3Color,
                    cvMode4Color, cvMode5Color, tvEditor2, tvEditor3, tvMode1Name, tvMode2Name,
                    tvMode3Name, tvMode4Name, tvMode5Name, tvPositionLight);
        }
        // id still holds the id whose lookup failed. For example, if clMode1 and clMode2 exist but
        // clMode3 does not, id is R.id.clMode3 here. getResourceName turns that number into a
        // readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
