/*
 * Reports the current post by sending the fragment's initialRequestId to its report proxy.
 */
package com.obrinor.eride.ui.ugc

internal class OnReportAction(private val fragment: BasePostDetailFragment<*, *>) : () -> Unit {

    override fun invoke() {
        fragment.reportProxy.request(fragment.initialRequestId)
    }
}
