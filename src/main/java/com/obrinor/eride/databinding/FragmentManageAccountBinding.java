/*
 * Binds the manage-account layout. inflate builds R.layout.fragment_manage_account and passes its
 * root to bind, which requires the two FormView rows and tvUnregister and stores them with the
 * LinearLayout root. A binding that is returned always has all three fields set, because bind
 * throws on the first one that is absent.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.widget.formview.FormView;
import com.obrinor.eride.R;

public final class FragmentManageAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FormView fvBindWeiChat;

    @NonNull
    public final FormView fvModifyPsw;

    @NonNull
    public final TextView tvUnregister;

    /**
     * Private, so instances come only from bind, which has already checked all three views for
     * null.
     */
    private FragmentManageAccountBinding(@NonNull LinearLayout rootView,
            @NonNull FormView fvBindWeiChat, @NonNull FormView fvModifyPsw,
            @NonNull TextView tvUnregister) {
        this.rootView = rootView;
        this.fvBindWeiChat = fvBindWeiChat;
        this.fvModifyPsw = fvModifyPsw;
        this.tvUnregister = tvUnregister;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params. Attaching by hand below means bind still receives
        // the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_manage_account, parent, false);
        // If attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentManageAccountBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Lookups run in the order fvBindWeiChat, fvModifyPsw, tvUnregister. If both FormViews
        // exist but tvUnregister does not, id is left at R.id.tvUnregister and the exception below
        // names it.
        missingId: {
            id = R.id.fvBindWeiChat;
            FormView fvBindWeiChat = ViewBindings.findChildViewById(rootView, id);
            if (fvBindWeiChat == null) {
                break missingId;
            }

            id = R.id.fvModifyPsw;
            FormView fvModifyPsw = ViewBindings.findChildViewById(rootView, id);
            if (fvModifyPsw == null) {
                break missingId;
            }

            id = R.id.tvUnregister;
            TextView tvUnregister = ViewBindings.findChildViewById(rootView, id);
            if (tvUnregister == null) {
                break missingId;
            }

            // Assumes the layout's root element is a LinearLayout; any other root type makes this
            // cast throw ClassCastException.
            return new FragmentManageAccountBinding((LinearLayout) rootView, fvBindWeiChat,
                    fvModifyPsw, tvUnregister);
        }
        // id still holds the id that was not found; getResourceName converts it into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
