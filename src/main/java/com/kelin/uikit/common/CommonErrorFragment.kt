/*
 * Shows the retry state layout as an error page titled with a SystemError's text, which travels in
 * the fragment arguments so it is still there when the fragment is recreated.
 */
package com.kelin.uikit.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kelin.uikit.BasicFragment
import com.kelin.uikit.core.SystemError
import com.kelin.uikit.databinding.StateLayoutRetryBinding

class CommonErrorFragment: BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return StateLayoutRetryBinding.inflate(inflater, container, false).apply {
            // Uses a fixed default title when there are no arguments or no message was stored.
            tvStatePageTitle.text = arguments?.getString(KEY_ERROR_MSG) ?: "系统错误"
        }.root
    }


    companion object {

        fun createInstance(error: SystemError) = CommonErrorFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_ERROR_MSG, error.text)
            }
        }

        private const val KEY_ERROR_MSG = "key_error_msg"
    }
}
