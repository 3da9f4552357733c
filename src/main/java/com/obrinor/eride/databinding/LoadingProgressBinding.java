/*
 * Binds the loading progress layout, a ConstraintLayout with a ProgressBar and a TextView. Either
 * inflate overload builds R.layout.loading_progress and delegates to bind. bind resolves the views
 * by the ids pb_load and tv_load_dialog and returns a holder exposing them as pbLoad and
 * tvLoadDialog.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class LoadingProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbLoad;

    @NonNull
    public final TextView tvLoadDialog;

    private LoadingProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbLoad,
                                   @NonNull TextView tvLoadDialog) {
        this.rootView = rootView;
        this.pbLoad = pbLoad;
        this.tvLoadDialog = tvLoadDialog;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so layout attributes on the root have no parent to build
        // params from. The caller supplies placement when adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.loading_progress, parent, false);
        if (attachToParent) {
            // Only a non-null parent can be attached; passing null with true throws a
            // NullPointerException from addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingProgressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // If pb_load is missing, the break skips the tv_load_dialog lookup, so only the first
            // absent id is ever reported.
            id = R.id.pb_load;
            ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
            if (pbLoad == null) {
                break missingId;
            }

            id = R.id.tv_load_dialog;
            TextView tvLoadDialog = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadDialog == null) {
                break missingId;
            }

            return new LoadingProgressBinding((ConstraintLayout) rootView, pbLoad, tvLoadDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
