/*
 * Shows a post's cover page: up to six image thumbnails and an optional video preview inside a
 * scroll view. bindView registers clicks on the video, the two see-more labels and the six cover
 * slots, and on API 23 and later reports each scroll to the Callback. setInitialData fills the
 * slots from data.images in order and stores each slot's index as a view tag. onViewClick reads
 * that tag back to open the matching image, so slots left without an image carry no tag and ignore
 * taps. The video group is shown only when data.videos is non-empty, previewing its first entry.
 */
package com.obrinor.eride.ui.ugc

import android.os.Build
import android.view.View
import android.widget.ScrollView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.R
import com.obrinor.eride.domain.model.PicturesCoverResp
import com.obrinor.eride.util.netWork
import com.obrinor.eride.widget.VideoImageView
import androidx.viewbinding.ViewBinding

class PicturesCoverDelegate : CommonViewDelegate<PicturesCoverDelegate.Callback, ViewBinding, PicturesCoverResp>() {

    interface Callback : CommonViewDelegateCallback {
        fun onSeeMore(isVideo: Boolean)

        fun onSeeMoreImages(index: Int)

        fun onPlayVideo()

        fun onPageScrolled(scrollY: Int, dy: Int)
    }

    override val rootLayoutId: Int
        get() = R.layout.fragment_pictures_cover

    override fun bindView(viewPresenter: ViewPresenter<Callback>) {
        super.bindView(viewPresenter)
        val listener = arrayOf<View>(
            containerView.findViewById(R.id.vivVideo),
            containerView.findViewById(R.id.tvImageSeeMore),
            containerView.findViewById(R.id.tvVideoSeeMore),
            containerView.findViewById(R.id.ivImageCover1),
            containerView.findViewById(R.id.ivImageCover2),
            containerView.findViewById(R.id.ivImageCover3),
            containerView.findViewById(R.id.ivImageCover4),
            containerView.findViewById(R.id.ivImageCover5),
            containerView.findViewById(R.id.ivImageCover6)
        )
        bindClickEvent(*listener)
        // View.setOnScrollChangeListener exists only from API 23 (M), so older devices get no
        // onPageScrolled calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (containerView.findViewById(R.id.svScroller) as ScrollView).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                viewCallback.onPageScrolled(scrollY, (scrollY - oldScrollY))
            }
        }
    }

    override fun onViewClick(v: View) {
        // The base handler runs first, then this delegate adds its own dispatch by view id.
        super.onViewClick(v)
        when (v.id) {
            R.id.vivVideo -> viewCallback.onPlayVideo()
            R.id.tvImageSeeMore -> viewCallback.onSeeMore(false)
            R.id.tvVideoSeeMore -> viewCallback.onSeeMore(true)
            R.id.ivImageCover1, R.id.ivImageCover2, R.id.ivImageCover3, R.id.ivImageCover4, R.id.ivImageCover5, R.id.ivImageCover6 -> {
                (v.getTag(KEY_IMAGES_INDEX) as? Int)?.let { viewCallback.onSeeMoreImages(it) }
            }
        }
    }

    override fun setInitialData(data: PicturesCoverResp) {
        val imageArray = arrayOf(
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover1),
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover2),
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover3),
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover4),
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover5),
            containerView.findViewById<AppCompatImageView>(R.id.ivImageCover6)
        )
        imageArray.forEachIndexed { index, cover ->
            if (index < data.images.size) {
                cover.setTag(KEY_IMAGES_INDEX, index)
                cover.netWork(data.images[index], 0)
            }
        }


        with(containerView.findViewById<Group>(R.id.gVideo)) {
            // With no videos the whole group is hidden; otherwise only the first video is loaded
            // as the preview.
            if (data.videos.isEmpty()) visibility = View.GONE
            else {
                containerView.findViewById<VideoImageView>(R.id.vivVideo).loadImage(data.videos.first())
                visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * Tag key under which each cover slot stores its index in data.images, written in
         * setInitialData and read in onViewClick.
         */
        private const val KEY_IMAGES_INDEX = 0x02000001
    }

}
