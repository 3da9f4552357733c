package com.obrinor.eride.ui.car

import com.obrinor.eride.domain.model.MyKeysData

internal class MyKeysAddedFromDataHandler(
    private val keysData: MyKeysData,
    private val fragment: MyKeysManagerFragment
) : (Int, MyKeysData?) -> Unit {

    /**
     * Passes data on unchanged, including null. The index is ignored.
     */
    override fun invoke(index: Int, data: MyKeysData?) {
        fragment.addKeys(data)
    }
}
