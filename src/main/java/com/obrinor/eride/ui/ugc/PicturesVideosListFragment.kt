/*
 * Lists every picture or every video of one model without paging. setInitData writes the model id
 * and the video flag as intent extras. This fragment reads them from its arguments, fetches a list
 * of strings, and turns each string into a square cell. The delegate's six-column grid then uses
 * each cell's span.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.ui.common.cell.CommonSquareImageCell
import io.reactivex.Observable

class PicturesVideosListFragment : ItemListFragmentPresenter<PicturesVideosListDelegate, PicturesVideosListDelegate.Callback, Long, CommonSquareImageCell, List<String>>() {

    companion object {
        private const val KEY_IS_FOR_VIDEO = "key_is_for_video"
        private const val KEY_PICTURES_VIDEOS_MODEL_ID = "key_pictures_videos_model_id"

        fun setInitData(intent: Intent, modelId: Long, isVideo: Boolean) {
            intent.putExtra(KEY_PICTURES_VIDEOS_MODEL_ID, modelId)
            intent.putExtra(KEY_IS_FOR_VIDEO, isVideo)
        }
    }

    private val isForVideo: Boolean by lazy { requireArguments().getBoolean(KEY_IS_FOR_VIDEO) }

    /**
     * page and size are ignored, which matches isEnablePage being false, so the whole list arrives
     * in one request.
     */
    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<List<String>> =
            API.LOGIC.getAllPicturesOrVideos(id, isForVideo)

    override val initialRequestId: Long by lazy { requireArguments().getLong(KEY_PICTURES_VIDEOS_MODEL_ID) }

    override val isEnablePage: Boolean = false

    override fun transformUIData(page: Int, itemList: MutableList<CommonSquareImageCell>, data: List<String>) {
        // One item fills the row with span 6. Five or more items, or any odd count, use span 2,
        // which gives three per row. Two or four items use span 3, which gives two per row. For
        // example, 3 items get span 2 and 4 items get span 3.
        val spanSize = if (data.size == 1) 6 else if (data.size > 4 || data.size and 1 == 1) 2 else 3
        // Each cell gets the full list, its own index, the shared span and 6, the same number as
        // the delegate's grid width.
        data.mapIndexed { index, photo -> CommonSquareImageCell(data, index, spanSize, 6) }.forEach { itemList.add(it) }
    }

    override val viewCallback: PicturesVideosListDelegate.Callback by lazy { PicturesVideosListDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is called after super.onActivityCreated.
        hideToolbarLine()
    }

    private inner class PicturesVideosListDelegateCallback : ItemListDelegateCallbackImpl(), PicturesVideosListDelegate.Callback

}
