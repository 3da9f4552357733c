/*
 * Binds the attachment holder layout, a ConstraintLayout that holds an image preview, a file icon,
 * a file name and a delete icon. It also holds a mask made of ivMp4Mask, vMp4MaskBg and the
 * gMp4Mask Group. inflate builds R.layout.view_attachment_holder and calls bind, which resolves
 * seven children by id in field order and reuses the root itself for rlAttachmentHolderRoot. The
 * holder is built only when every lookup succeeds; otherwise a NullPointerException names the
 * first missing id.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrinor.eride.R;

public final class ViewAttachmentHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group, found like the other children. It is checked first, so it is
     * reported first when absent.
     */
    @NonNull
    public final Group gMp4Mask;

    @NonNull
    public final AppCompatImageView ivAttachmentsDeleter;

    @NonNull
    public final AppCompatImageView ivAttachmentsFile;

    @NonNull
    public final AppCompatImageView ivAttachmentsImage;

    @NonNull
    public final AppCompatImageView ivMp4Mask;

    /**
     * Same object as rootView: bind assigns it from the root rather than looking it up. getRoot()
     * and this field therefore always refer to one view.
     */
    @NonNull
    public final ConstraintLayout rlAttachmentHolderRoot;

    @NonNull
    public final TextView tvFileName;

    /**
     * Typed as TextView, so the view under R.id.vMp4MaskBg must be a TextView or a subclass for
     * the lookup's cast to succeed.
     */
    @NonNull
    public final TextView vMp4MaskBg;

    private ViewAttachmentHolderBinding(@NonNull ConstraintLayout rootView, @NonNull Group gMp4Mask,
                                        @NonNull AppCompatImageView ivAttachmentsDeleter,
                                        @NonNull AppCompatImageView ivAttachmentsFile,
                                        @NonNull AppCompatImageView ivAttachmentsImage,
                                        @NonNull AppCompatImageView ivMp4Mask,
                                        @NonNull ConstraintLayout rlAttachmentHolderRoot,
                                        @NonNull TextView tvFileName, @NonNull TextView vMp4MaskBg) {
        this.rootView = rootView;
        this.gMp4Mask = gMp4Mask;
        this.ivAttachmentsDeleter = ivAttachmentsDeleter;
        this.ivAttachmentsFile = ivAttachmentsFile;
        this.ivAttachmentsImage = ivAttachmentsImage;
        this.ivMp4Mask = ivMp4Mask;
        this.rlAttachmentHolderRoot = rlAttachmentHolderRoot;
        this.tvFileName = tvFileName;
        this.vMp4MaskBg = vMp4MaskBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAttachmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewAttachmentHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // attach stays false so the inflater returns the inflated root rather than the parent.
        // addView then attaches it when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_attachment_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewAttachmentHolderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // Lookups run in this order: gMp4Mask, ivAttachmentsDeleter, ivAttachmentsFile,
            // ivAttachmentsImage, ivMp4Mask, tvFileName, vMp4MaskBg. For example, if
            // ivAttachmentsFile and tvFileName are both absent, the break happens at
            // ivAttachmentsFile and the later views are never searched.
            id = R.id.gMp4Mask;
            Group gMp4Mask = ViewBindings.findChildViewById(rootView, id);
            if (gMp4Mask == null) {
                break missingId;
            }

            id = R.id.ivAttachmentsDeleter;
            AppCompatImageView ivAttachmentsDeleter = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentsDeleter == null) {
                break missingId;
            }

            id = R.id.ivAttachmentsFile;
            AppCompatImageView ivAttachmentsFile = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentsFile == null) {
                break missingId;
            }

            id = R.id.ivAttachmentsImage;
            AppCompatImageView ivAttachmentsImage = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachmentsImage == null) {
                break missingId;
            }

            id = R.id.ivMp4Mask;
            AppCompatImageView ivMp4Mask = ViewBindings.findChildViewById(rootView, id);
            if (ivMp4Mask == null) {
                break missingId;
            }

            // This field gets no lookup and no null check: findChildViewById only searches below
            // the root, so the root is cast directly. It can never trigger the missing-id path.
            ConstraintLayout rlAttachmentHolderRoot = (ConstraintLayout) rootView;

            id = R.id.tvFileName;
            TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
            if (tvFileName == null) {
                break missingId;
            }

            id = R.id.vMp4MaskBg;
            TextView vMp4MaskBg = ViewBindings.findChildViewById(rootView, id);
            if (vMp4MaskBg == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as rlAttachmentHolderRoot, after
            // all seven lookups have passed.
            return new ViewAttachmentHolderBinding((ConstraintLayout) rootView, gMp4Mask,
                    ivAttachmentsDeleter, ivAttachmentsFile, ivAttachmentsImage, ivMp4Mask,
                    rlAttachmentHolderRoot, tvFileName, vMp4MaskBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
