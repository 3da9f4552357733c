/*
 * Binds the view_icon_text layout to typed fields: a LinearLayout root containing a RelativeLayout
 * container, two AppCompatImageViews, a badge TextView, a RichTextView subtitle and an
 * AppCompatTextView title. Either inflate overload builds the views and passes the root to bind.
 * bind finds each child by id anywhere beneath the root, in a fixed order. It constructs the
 * binding only if all six exist and otherwise throws, naming the first missing id.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class ViewIconTextBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as LinearLayout, the class bind casts the root to.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RelativeLayout, so bind needs the view with this id to be a RelativeLayout or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout iconViewContainer;

    @NonNull
    public final AppCompatImageView ivArrow;

    @NonNull
    public final AppCompatImageView ivIcon;

    @NonNull
    public final TextView tvBadge;

    /**
     * Declared as RichTextView, so the layout must use that class under this id for bind to
     * succeed.
     */
    @NonNull
    public final RichTextView tvSubTitle;

    /**
     * Typed as AppCompatTextView; a plain TextView under this id would fail the class check when
     * bind assigns it.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    private ViewIconTextBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout iconViewContainer, @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivIcon, @NonNull TextView tvBadge, @NonNull RichTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.iconViewContainer = iconViewContainer;
        this.ivArrow = ivArrow;
        this.ivIcon = ivIcon;
        this.tvBadge = tvBadge;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewIconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root stays detached and has no parent-generated layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewIconTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflation never attaches; attachment happens afterwards through addView so the returned
        // root is the layout's own root. attachToParent true requires parent to be non-null.
        View root = inflater.inflate(R.layout.view_icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewIconTextBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it pointing at the first absent child.
        // A layout missing both tvBadge and tvTitle reports tvBadge, because the later lookups
        // never run.
        missingId: {
            id = R.id.iconViewContainer;
            // The search covers the root's whole subtree but not the root itself, so views nested
            // inside iconViewContainer are still found.
            RelativeLayout iconViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconViewContainer == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            RichTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all six children are non-null; the cast requires a LinearLayout
            // root.
            return new ViewIconTextBinding((LinearLayout) rootView, iconViewContainer, ivArrow, ivIcon, tvBadge,
                    tvSubTitle, tvTitle);
        }
        // The resource name, not the raw int, goes into the NullPointerException message so the
        // missing view can be traced to the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
