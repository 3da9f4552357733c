/*
 * Binds the view_car_guard_item layout to typed fields: a LinearLayout root holding two
 * AppCompatImageView children and two TextView children. Either inflate overload builds the view
 * tree and passes it to bind. bind looks up every required child by id and calls the private
 * constructor only when all four are found. The binding stores view references and nothing else,
 * so it can be rebuilt from the same root at any time.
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

public final class ViewCarGuardItemBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, which returns it as LinearLayout because bind
     * casts the root to that class.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCarGuardIcon;

    @NonNull
    public final AppCompatImageView ivCarGuardStatus;

    @NonNull
    public final TextView tvCarGuardDetail;

    @NonNull
    public final TextView tvCarGuardName;

    private ViewCarGuardItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivCarGuardIcon, @NonNull AppCompatImageView ivCarGuardStatus, @NonNull TextView tvCarGuardDetail, @NonNull TextView tvCarGuardName) {
        this.rootView = rootView;
        this.ivCarGuardIcon = ivCarGuardIcon;
        this.ivCarGuardStatus = ivCarGuardStatus;
        this.tvCarGuardDetail = tvCarGuardDetail;
        this.tvCarGuardName = tvCarGuardName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCarGuardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no parent-generated layout params until it is added to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCarGuardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Always inflates with attachToParent false, so the view returned is the layout's own root
        // rather than the parent. parent is still passed so that layout params suited to that
        // parent's type are generated. Passing attachToParent as true needs a non-null parent,
        // since addView is then called on it.
        View root = inflater.inflate(R.layout.view_car_guard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCarGuardItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so on break id names the first child not
        // found. If ivCarGuardStatus and tvCarGuardName are both absent, the message names
        // ivCarGuardStatus.
        missingId: {
            id = R.id.ivCarGuardIcon;
            AppCompatImageView ivCarGuardIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivCarGuardIcon == null) {
                break missingId;
            }

            id = R.id.ivCarGuardStatus;
            AppCompatImageView ivCarGuardStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCarGuardStatus == null) {
                break missingId;
            }

            id = R.id.tvCarGuardDetail;
            TextView tvCarGuardDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvCarGuardDetail == null) {
                break missingId;
            }

            id = R.id.tvCarGuardName;
            TextView tvCarGuardName = ViewBindings.findChildViewById(rootView, id);
            if (tvCarGuardName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new ViewCarGuardItemBinding((LinearLayout) rootView, ivCarGuardIcon, ivCarGuardStatus,
                    tvCarGuardDetail, tvCarGuardName);
        }
        // getResourceName turns the numeric id into its package:type/name form so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
