/*
 * After a field edit page returns OK, forces the profile data to reload; other result codes and
 * the Boolean result are ignored.
 */
package com.obrinor.eride.ui.me

import android.app.Activity

/**
 * 字段编辑页返回成功后刷新数据。
 */
class TestFieldUpdateHandler(private val callback: ProfileEditorFragment.ProfileEditorDelegateCallback) : (Int, Boolean?) -> Unit {
    override fun invoke(resultCode: Int, result: Boolean?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.fragment.refreshData(true)
        }
    }
}
