/*
 * Binds the login layout. inflate builds R.layout.fragment_login and passes its root to bind,
 * which looks up 21 required children by id and keeps them in final fields for the screen code.
 * Besides plain widgets it holds three ConstraintLayout Group helpers, so one visibility change
 * can cover a set of views. Four parting lines are kept not as views but as
 * CommonHorizontalPartingLineBinding objects wrapped around the included layouts. If any child is
 * absent, bind stops at it and throws, so a binding that is returned always has every field set.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kelin.uikit.databinding.CommonHorizontalPartingLineBinding;
import com.kelin.uikit.widget.richtextview.RichTextView;
import com.obrinor.eride.R;

public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Root of the inflated tree, returned by getRoot; it is the same object bind was called with,
     * cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOperation;

    @NonNull
    public final AppCompatCheckBox cbAgreement;

    @NonNull
    public final AppCompatEditText etPhoneNumber;

    @NonNull
    public final AppCompatEditText etPsw;

    /**
     * gAgreement, gPsw and gThirdLogin are Group helpers. Setting a Group's visibility applies it
     * to every view the Group references in the layout.
     */
    @NonNull
    public final Group gAgreement;

    @NonNull
    public final Group gPsw;

    @NonNull
    public final Group gThirdLogin;

    @NonNull
    public final AppCompatImageView ivPhoneNumberClear;

    @NonNull
    public final AppCompatImageView ivPswEye;

    @NonNull
    public final AppCompatImageView ivQQ;

    @NonNull
    public final AppCompatImageView ivSina;

    @NonNull
    public final AppCompatImageView ivWeChat;

    @NonNull
    public final RichTextView rtvAgreement;

    @NonNull
    public final TextView tvAgreementTip;

    @NonNull
    public final TextView tvAuthTitle;

    @NonNull
    public final TextView tvLoginWithPsw;

    @NonNull
    public final TextView tvLoginWithThirdParty;

    /**
     * The four parting lines are held as bindings of an included layout. Their inner views are
     * reached through each binding, and the line's own view through that binding's getRoot.
     */
    @NonNull
    public final CommonHorizontalPartingLineBinding vPhoneNumberPartingLine;

    @NonNull
    public final CommonHorizontalPartingLineBinding vPswPartingLine;

    @NonNull
    public final CommonHorizontalPartingLineBinding vThirdLeftLine;

    @NonNull
    public final CommonHorizontalPartingLineBinding vThirdRightLine;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded and each
     * included line has been wrapped.
     */
    private FragmentLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOperation,
            @NonNull AppCompatCheckBox cbAgreement, @NonNull AppCompatEditText etPhoneNumber,
            @NonNull AppCompatEditText etPsw, @NonNull Group gAgreement, @NonNull Group gPsw,
            @NonNull Group gThirdLogin, @NonNull AppCompatImageView ivPhoneNumberClear,
            @NonNull AppCompatImageView ivPswEye, @NonNull AppCompatImageView ivQQ,
            @NonNull AppCompatImageView ivSina, @NonNull AppCompatImageView ivWeChat,
            @NonNull RichTextView rtvAgreement, @NonNull TextView tvAgreementTip,
            @NonNull TextView tvAuthTitle, @NonNull TextView tvLoginWithPsw,
            @NonNull TextView tvLoginWithThirdParty,
            @NonNull CommonHorizontalPartingLineBinding vPhoneNumberPartingLine,
            @NonNull CommonHorizontalPartingLineBinding vPswPartingLine,
            @NonNull CommonHorizontalPartingLineBinding vThirdLeftLine,
            @NonNull CommonHorizontalPartingLineBinding vThirdRightLine) {
        this.rootView = rootView;
        this.btnOperation = btnOperation;
        this.cbAgreement = cbAgreement;
        this.etPhoneNumber = etPhoneNumber;
        this.etPsw = etPsw;
        this.gAgreement = gAgreement;
        this.gPsw = gPsw;
        this.gThirdLogin = gThirdLogin;
        this.ivPhoneNumberClear = ivPhoneNumberClear;
        this.ivPswEye = ivPswEye;
        this.ivQQ = ivQQ;
        this.ivSina = ivSina;
        this.ivWeChat = ivWeChat;
        this.rtvAgreement = rtvAgreement;
        this.tvAgreementTip = tvAgreementTip;
        this.tvAuthTitle = tvAuthTitle;
        this.tvLoginWithPsw = tvLoginWithPsw;
        this.tvLoginWithThirdParty = tvLoginWithThirdParty;
        this.vPhoneNumberPartingLine = vPhoneNumberPartingLine;
        this.vPswPartingLine = vPswPartingLine;
        this.vThirdLeftLine = vThirdLeftLine;
        this.vThirdRightLine = vThirdRightLine;
    }

    /**
     * Returns the outermost view of the layout, for placing into the view hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root has no container layout params and stays detached until
     * the caller adds it.
     */
    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching by hand below keeps the return
        // value the inflated root, which is what bind needs; letting inflate attach would return
        // the parent instead.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        // If attachToParent is true, parent must be non-null, or addView is called on null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the 21 required children in field order. The first absent one ends the search and
     * is named in the exception.
     */
    @NonNull
    public static FragmentLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Every failed lookup stores its id in id and breaks to the code after this block. Only
        // when all lookups succeed does control reach the constructor call.
        missingId: {
            id = R.id.btnOperation;
            Button btnOperation = ViewBindings.findChildViewById(rootView, id);
            if (btnOperation == null) {
                break missingId;
            }

            id = R.id.cbAgreement;
            AppCompatCheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreement == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            AppCompatEditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etPsw;
            AppCompatEditText etPsw = ViewBindings.findChildViewById(rootView, id);
            if (etPsw == null) {
                break missingId;
            }

            id = R.id.gAgreement;
            Group gAgreement = ViewBindings.findChildViewById(rootView, id);
            if (gAgreement == null) {
                break missingId;
            }

            id = R.id.gPsw;
            Group gPsw = ViewBindings.findChildViewById(rootView, id);
            if (gPsw == null) {
                break missingId;
            }

            id = R.id.gThirdLogin;
            Group gThirdLogin = ViewBindings.findChildViewById(rootView, id);
            if (gThirdLogin == null) {
                break missingId;
            }

            id = R.id.ivPhoneNumberClear;
            AppCompatImageView ivPhoneNumberClear = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoneNumberClear == null) {
                break missingId;
            }

            id = R.id.ivPswEye;
            AppCompatImageView ivPswEye = ViewBindings.findChildViewById(rootView, id);
            if (ivPswEye == null) {
                break missingId;
            }

            id = R.id.ivQQ;
            AppCompatImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
            if (ivQQ == null) {
                break missingId;
            }

            id = R.id.ivSina;
            AppCompatImageView ivSina = ViewBindings.findChildViewById(rootView, id);
            if (ivSina == null) {
                break missingId;
            }

            id = R.id.ivWeChat;
            AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
            if (ivWeChat == null) {
                break missingId;
            }

            id = R.id.rtvAgreement;
            RichTextView rtvAgreement = ViewBindings.findChildViewById(rootView, id);
            if (rtvAgreement == null) {
                break missingId;
            }

            id = R.id.tvAgreementTip;
            TextView tvAgreementTip = ViewBindings.findChildViewById(rootView, id);
            if (tvAgreementTip == null) {
                break missingId;
            }

            id = R.id.tvAuthTitle;
            TextView tvAuthTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAuthTitle == null) {
                break missingId;
            }

            id = R.id.tvLoginWithPsw;
            TextView tvLoginWithPsw = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithPsw == null) {
                break missingId;
            }

            id = R.id.tvLoginWithThirdParty;
            TextView tvLoginWithThirdParty = ViewBindings.findChildViewById(rootView, id);
            if (tvLoginWithThirdParty == null) {
                break missingId;
            }

            // The view found under this id is the root of the included parting-line layout. It is
            // checked for null like any other child before it is wrapped.
            id = R.id.vPhoneNumberPartingLine;
            View vPhoneNumberPartingLine = ViewBindings.findChildViewById(rootView, id);
            if (vPhoneNumberPartingLine == null) {
                break missingId;
            }
            // Wrapped right after its null check, so only a view that was found reaches
            // CommonHorizontalPartingLineBinding.bind. The remaining lookups then go on in the
            // same order.
            CommonHorizontalPartingLineBinding binding_vPhoneNumberPartingLine = CommonHorizontalPartingLineBinding.bind(vPhoneNumberPartingLine);

            id = R.id.vPswPartingLine;
            View vPswPartingLine = ViewBindings.findChildViewById(rootView, id);
            if (vPswPartingLine == null) {
                break missingId;
            }
            CommonHorizontalPartingLineBinding binding_vPswPartingLine = CommonHorizontalPartingLineBinding.bind(vPswPartingLine);

            id = R.id.vThirdLeftLine;
            View vThirdLeftLine = ViewBindings.findChildViewById(rootView, id);
            if (vThirdLeftLine == null) {
                break missingId;
            }
            CommonHorizontalPartingLineBinding binding_vThirdLeftLine = CommonHorizontalPartingLineBinding.bind(vThirdLeftLine);

            id = R.id.vThirdRightLine;
            View vThirdRightLine = ViewBindings.findChildViewById(rootView, id);
            if (vThirdRightLine == null) {
                break missingId;
            }
            CommonHorizontalPartingLineBinding binding_vThirdRightLine = CommonHorizontalPartingLineBinding.bind(vThirdRightLine);

            // Assumes the layout's root element is a ConstraintLayout; any other root type makes
            // this cast throw ClassCastException.
            return new FragmentLoginBinding((ConstraintLayout) rootView, btnOperation, cbAgreement,
                    etPhoneNumber, etPsw, gAgreement, gPsw, gThirdLogin, ivPhoneNumberClear,
                    ivPswEye, ivQQ, ivSina, ivWeChat, rtvAgreement, tvAgreementTip, tvAuthTitle,
                    tvLoginWithPsw, tvLoginWithThirdParty, binding_vPhoneNumberPartingLine,
                    binding_vPswPartingLine, binding_vThirdLeftLine, binding_vThirdRightLine);
        }
        // id holds the id that failed. For example, with every view through ivSina present but
        // ivWeChat absent, id is R.id.ivWeChat when control arrives here. getResourceName gives
        // its readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
