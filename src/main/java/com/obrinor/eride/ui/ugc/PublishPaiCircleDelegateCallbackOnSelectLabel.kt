package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.PostAttachable

class PublishPaiCircleDelegateCallbackOnSelectLabel(private val callback: PublishPaiCircleFragment.PublishPaiCircleDelegateCallback) : (Int, PostAttachable?) -> Unit {

    override fun invoke(position: Int, item: PostAttachable?) {
        // A null item is ignored; otherwise the view shows the label and stores it with the post's
        // labels, as the page's own label pick does.
        item?.let {
            callback.fragment.viewDelegate?.onLabelSelected(it)
        }
    }
}
