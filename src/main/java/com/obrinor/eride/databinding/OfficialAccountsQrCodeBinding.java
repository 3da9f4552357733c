/*
 * Binds the official accounts QR code layout, a ConstraintLayout root holding the QR image and a
 * scan prompt TextView. inflate builds R.layout.official_accounts_qr_code with attach disabled,
 * adds the root to the parent when asked, and passes it to bind. bind finds both children by id
 * and constructs the holder, or throws naming the first missing id.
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

public final class OfficialAccountsQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as AppCompatImageView, so the view with this id must be an AppCompatImageView or a
     * subclass. Otherwise the generic lookup in bind fails with ClassCastException.
     */
    @NonNull
    public final AppCompatImageView ivOfficialAccountsQrCode;

    @NonNull
    public final TextView tvScanQrCode;

    private OfficialAccountsQrCodeBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull AppCompatImageView ivOfficialAccountsQrCode, @NonNull TextView tvScanQrCode) {
        this.rootView = rootView;
        this.ivOfficialAccountsQrCode = ivOfficialAccountsQrCode;
        this.tvScanQrCode = tvScanQrCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OfficialAccountsQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, and the root is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OfficialAccountsQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.official_accounts_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OfficialAccountsQrCodeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.ivOfficialAccountsQrCode;
            // findChildViewById searches below rootView and returns null when nothing matches. The
            // next check turns that null into a break with id set to
            // R.id.ivOfficialAccountsQrCode.
            AppCompatImageView ivOfficialAccountsQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivOfficialAccountsQrCode == null) {
                break missingId;
            }

            id = R.id.tvScanQrCode;
            TextView tvScanQrCode = ViewBindings.findChildViewById(rootView, id);
            if (tvScanQrCode == null) {
                break missingId;
            }

            return new OfficialAccountsQrCodeBinding((ConstraintLayout) rootView,
                    ivOfficialAccountsQrCode, tvScanQrCode);
        }
        // Only reached via break; the thrown message carries the full resource name of the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
