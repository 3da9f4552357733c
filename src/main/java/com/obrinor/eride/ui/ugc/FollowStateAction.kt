/*
 * Passes a non-null follow state to the fragment's handler with false as its second argument; a
 * null state is ignored.
 */
package com.obrinor.eride.ui.ugc

class FollowStateAction(
    private val callback: NormalPostDetailFragment.NormalPostDetailDelegateCallback
) : (Int, Boolean?) -> Unit {

    override fun invoke(index: Int, isFollowed: Boolean? ) {
        isFollowed?.let {
            callback.fragment.onFollowStateChanged(it, false)
        }
    }
}
