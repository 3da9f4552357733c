/*
 * Only when the address manager returns OK, stores its default receiver address in the cached
 * profile data and shows it.
 */
package com.obrinor.eride.ui.me

import android.app.Activity

/**
 * 收货地址管理页返回结果处理。
 */
class ManageReceiverAddressResult(private val callback: ProfileEditorFragment.ProfileEditorDelegateCallback) :
    (Int, String?) -> Unit {
    override fun invoke(resultCode: Int, result: String?) {
        if (resultCode == Activity.RESULT_OK) {
            val fragment = callback.fragment
            val initialData = fragment.initialData
            // A null result is still written and shown, which clears the stored default address.
            initialData?.defReceiverAddress = result
            fragment.viewDelegate?.updateDefReceiverAddress(result)
        }
    }
}
