/*
 * Shows a normal post's detail by turning the loaded NormalPostDetailData into list cells. The
 * base fragment handles loading and supplies the callback base, so this class only sets the cell
 * order and always allows the no-more-data style.
 */
package com.obrinor.eride.ui.ugc

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.obrinor.eride.domain.model.NormalPostDetailData
import com.obrinor.eride.domain.typemodel.PostType
import com.obrinor.eride.ui.ugc.cell.PostContentCell
import com.obrinor.eride.ui.ugc.cell.PostDetailImageCell
import com.obrinor.eride.ui.ugc.cell.PublishLocationCell

class NormalPostDetailFragment : BasePostDetailFragment<NormalPostDetailDelegate, NormalPostDetailDelegate.Callback>() {
    companion object {
        fun setInitData(intent: Intent, postId: Long, forComment: Boolean) =
            BasePostDetailFragment.setInitData(intent, postId, PostType.NORMAL, forComment)
    }

    private inner class NormalPostDetailDelegateCallback : BasePostDetailDelegateCallbackImpl(), NormalPostDetailDelegate.Callback {
        override fun onFinish() {
            finishActivity()
        }
    }

    override val viewCallback: NormalPostDetailDelegate.Callback by lazy {
        NormalPostDetailDelegateCallback()
    }


    override fun canShowNoMoreDataStyle(): Boolean {
        return true
    }

    /**
     * The order is content, then one image cell per index, then location, so 3 images give 5
     * cells; each image cell gets the whole image list plus its index.
     */
    override fun transformPostDetail(itemList: MutableList<Cell<out ViewBinding>>, detail: NormalPostDetailData) {
        itemList.add(PostContentCell(detail, true))
        itemList.addAll((0 until detail.images.size).map { PostDetailImageCell(detail.images, it) })
        itemList.add(PublishLocationCell(detail))
    }

}
