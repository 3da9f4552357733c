/*
 * Handles a gambit pick by wrapping the picked item's id and name in an AtGambit and passing it to
 * the fragment's viewDelegate. A null item is ignored, and a null viewDelegate means nothing is
 * passed on.
 */
package com.obrinor.eride.ui.ugc

import com.obrinor.eride.domain.model.PostAttachable
import com.obrinor.eride.model.AtGambit

class PublishPaiCircleDelegateCallbackOnSelectGambit(private val callback: PublishPaiCircleFragment.PublishPaiCircleDelegateCallback) : (Int, PostAttachable?) -> Unit {

    override fun invoke(position: Int, item: PostAttachable?) {
        item?.apply {
            callback.fragment.viewDelegate?.onGambitSelected(AtGambit(id, name))
        }
    }
}
