/*
 * Binds the view_commodity_video_image layout to final typed fields: a RelativeLayout root with
 * three AppCompatImageView children and an ExoPlayer StyledPlayerView. Control runs inflate, then
 * bind, then the private constructor. Inflation creates the views, bind resolves each id below the
 * root and throws if one is absent, and the constructor only stores the references. The binding
 * itself never configures or starts the player.
 */
package com.obrinor.eride.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.obrinor.eride.R;

public final class ViewCommodityVideoImageBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as RelativeLayout, matching the cast done in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView ivCommodityImage;

    @NonNull
    public final AppCompatImageView ivPlayerStartController;

    @NonNull
    public final AppCompatImageView ivSoundSwitcher;

    /**
     * The type is checked when bind assigns the lookup result, so a view with this id of another
     * class raises ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final StyledPlayerView pvVideoPlayer;

    private ViewCommodityVideoImageBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView ivCommodityImage, @NonNull AppCompatImageView ivPlayerStartController, @NonNull AppCompatImageView ivSoundSwitcher, @NonNull StyledPlayerView pvVideoPlayer) {
        this.rootView = rootView;
        this.ivCommodityImage = ivCommodityImage;
        this.ivPlayerStartController = ivPlayerStartController;
        this.ivSoundSwitcher = ivSoundSwitcher;
        this.pvVideoPlayer = pvVideoPlayer;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCommodityVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent layout params, to be added to a container later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCommodityVideoImageBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached, then adds the root by hand when asked, so the returned binding
        // always wraps the layout root. A true attachToParent requires a non-null parent, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.view_commodity_video_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCommodityVideoImageBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and id is updated before each one. A break therefore reports
        // the first missing view; if ivSoundSwitcher is the only absent one, the exception names
        // ivSoundSwitcher.
        missingId: {
            id = R.id.ivCommodityImage;
            AppCompatImageView ivCommodityImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCommodityImage == null) {
                break missingId;
            }

            id = R.id.ivPlayerStartController;
            AppCompatImageView ivPlayerStartController = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayerStartController == null) {
                break missingId;
            }

            id = R.id.ivSoundSwitcher;
            AppCompatImageView ivSoundSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (ivSoundSwitcher == null) {
                break missingId;
            }

            id = R.id.pvVideoPlayer;
            StyledPlayerView pvVideoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (pvVideoPlayer == null) {
                break missingId;
            }

            // Reached only after all four children are non-null; a root that is not a
            // RelativeLayout makes this cast fail.
            return new ViewCommodityVideoImageBinding((RelativeLayout) rootView, ivCommodityImage,
                    ivPlayerStartController, ivSoundSwitcher, pvVideoPlayer);
        }
        // The resource name makes the NullPointerException message point at the exact id missing
        // from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
