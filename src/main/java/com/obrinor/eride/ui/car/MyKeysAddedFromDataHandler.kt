package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.MyKeysData

internal class MyKeysAddedFromDataHandler(
    private val keysData: MyKeysData,
    private val fragment: MyKeysManagerFragment
) : (Int, MyKeysData?) -> Unit {

    /**
     * Hands the last key in data to onGotNewKeys, or null when there is none. The index is ignored.
     */
    override fun invoke(index: Int, data: MyKeysData?) {
        fragment.onGotNewKeys(data?.myKeys?.lastOrNull())
    }
}
