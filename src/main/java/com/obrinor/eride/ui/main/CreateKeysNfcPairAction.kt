/*
 * When invoked, asks the fragment's matchKeysProxy to request CarOperationAction.NFC_PAIR; it
 * takes no argument and returns nothing.
 */
package com.obrinor.eride.ui.main

import com.obrinor.eride.domain.typemodel.CarOperationAction

// 我的车与车配对
internal class CreateKeysNfcPairAction(val callback: MyCarOptionalFragment.MyCarOptionalDelegateCallback) : () -> Unit {

    override fun invoke() {
        callback.fragment.run { matchKeysProxy.request(CarOperationAction.NFC_PAIR) }
    }
}
