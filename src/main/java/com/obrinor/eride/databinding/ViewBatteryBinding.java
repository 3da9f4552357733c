/*
 * Binds the battery view layout, a ConstraintLayout root with one ProgressBar. inflate builds
 * R.layout.view_battery, adds the root to the parent if asked, and hands it to bind. bind finds
 * pbBattery below the root and returns a holder, or throws a NullPointerException naming
 * R.id.pbBattery when it is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewBatteryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbBattery;

    private ViewBatteryBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbBattery) {
        this.rootView = rootView;
        this.pbBattery = pbBattery;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // The parent supplies layout params only; passing attach as false keeps the returned view
        // equal to the new root that bind receives.
        View root = inflater.inflate(R.layout.view_battery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBatteryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // With a single child the labeled block has one exit, so id is always R.id.pbBattery if
        // the error path runs.
        missingId: {
            id = R.id.pbBattery;
            ProgressBar pbBattery = ViewBindings.findChildViewById(rootView, id);
            if (pbBattery == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout.
            return new ViewBatteryBinding((ConstraintLayout) rootView, pbBattery);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
