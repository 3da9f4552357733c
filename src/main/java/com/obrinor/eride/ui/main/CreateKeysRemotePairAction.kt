/*
 * Works like the NFC pairing action, but passes CarOperationAction.REMOTE_PAIR to the fragment's
 * matchKeysProxy request.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.domain.typemodel.CarOperationAction

// 我的车与车配对
internal class CreateKeysRemotePairAction(val callback: MyCarOptionalFragment.MyCarOptionalDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.run { matchKeysProxy.request(CarOperationAction.REMOTE_PAIR) }
    }
}
