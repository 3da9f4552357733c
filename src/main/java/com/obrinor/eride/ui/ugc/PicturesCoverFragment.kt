/*
 * Loads the cover data for one model and sends the user's taps and scrolls on to other pages.
 * createInstance puts the model id and name into the fragment arguments. The id becomes
 * initialRequestId, which getApiObservable uses for the request. The loaded response, initialData,
 * then supplies the images and videos that the callbacks open. Scroll offsets go to a view model
 * scoped to the activity, which shows or hides a footer ad.
 */
package com.obrinor.eride.ui.ugc

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.kelin.photoselector.PhotoSelector
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.PicturesCoverResp
import com.obrinor.eride.model.vm.HomeAdvViewModel
import io.reactivex.Observable

class PicturesCoverFragment : CommonFragmentPresenter<PicturesCoverDelegate, PicturesCoverDelegate.Callback, Long, PicturesCoverResp, PicturesCoverResp>() {

    companion object {
        private const val KEY_PICTURES_MODEL_ID = "key_pictures_model_id"
        private const val KEY_PICTURES_MODEL_NAME = "key_pictures_model_name"

        fun createInstance(modelId: Long, modelName: String): PicturesCoverFragment {
            val fragment = PicturesCoverFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_PICTURES_MODEL_ID, modelId)
            bundle.putString(KEY_PICTURES_MODEL_NAME, modelName)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A missing argument gives an empty name, but initialRequestId uses requireArguments and
     * throws when there are no arguments at all.
     */
    private val modelName: String by lazy { arguments?.getString(KEY_PICTURES_MODEL_NAME) ?: "" }

    /**
     * The view model is scoped to the activity, so this fragment shares the footer-ad state with
     * every other fragment in the same activity.
     */
    private val advViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(HomeAdvViewModel::class.java)
    }

    override fun getApiObservable(id: Long): Observable<PicturesCoverResp> =
            API.LOGIC.getPicturesCover(id)

    override val initialRequestId: Long by lazy { requireArguments().getLong(KEY_PICTURES_MODEL_ID) }

    override val viewCallback: PicturesCoverDelegate.Callback by lazy { PicturesCoverDelegateCallback() }

    override val saveDelegate: Boolean
        get() = true

    private inner class PicturesCoverDelegateCallback : CommonDelegateCallbackImpl(), PicturesCoverDelegate.Callback {

        override fun onSeeMore(isVideo: Boolean) {
            // Passes the same model id and name that this page was created with, plus the picture
            // or video choice.
            Navigator.jumpToPicturesVideosListPage(requireActivity(), initialRequestId, modelName, isVideo)
        }

        override fun onSeeMoreImages(index: Int) {
            // This relies on the cover response having loaded, because initialData is dereferenced
            // with !!.
            Navigator.jumpToPhotoOrFileViewPage(requireActivity(), initialData!!.images, index)
        }

        override fun onPlayVideo() {
            // Only the first video in the loaded response is played.
            PhotoSelector.playVideo(requireActivity(), initialData!!.videos.first())
        }

        override fun onPageScrolled(scrollY: Int, dy: Int) {
            // A scrollY below 500 shows the footer ad and 500 or more hides it, with dy passed
            // along either way; for example, 200 shows it and 600 hides it.
            if (scrollY < 500) {
                advViewModel.showFootAdv(true, dy)
            } else if (scrollY > 300) {
                advViewModel.showFootAdv(false, dy)
            }
        }

    }
}
