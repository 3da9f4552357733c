/*
 * Handles a label pick in two steps: the item is appended to the fragment's
 * editingDetail.labelList, then reported through onLabelSelected. A null item is ignored, and a
 * null viewDelegate still leaves the label in the list.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.PostAttachable

class PublishPaiCircleDelegateCallbackOnSelectLabel(private val callback: PublishPaiCircleFragment.PublishPaiCircleDelegateCallback) : (Int, PostAttachable?) -> Unit {

    override fun invoke(position: Int, item: PostAttachable?) {
        item?.let {
            callback.fragment.editingDetail.labelList.add(it)
            callback.fragment.viewDelegate?.onLabelSelected(it)
        }
    }
}
