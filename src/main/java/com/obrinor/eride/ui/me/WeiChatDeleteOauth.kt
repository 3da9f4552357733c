/*
 * Shows the progress dialog, then asks Umeng to delete the WeChat authorization using the
 * fragment's listener; that listener hides the progress on cancel or error.
 */
package com.obrinor.eride.ui.me

import com.obrinor.eride.util.StyleHelper
import com.umeng.socialize.bean.SHARE_MEDIA

internal class WeiChatDeleteOauth(private val callback: ManageAccountFragment.ManageAccountDelegateCallback) : () -> Unit {
    override fun invoke() {
        StyleHelper.showProgress(callback.fragment.context)
        callback.fragment.umShareAPI.deleteOauth(callback.fragment.requireActivity(), SHARE_MEDIA.WEIXIN, callback.fragment.umAuthListener)
    }
}
