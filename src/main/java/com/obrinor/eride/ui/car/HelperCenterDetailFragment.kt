/*
 * Shows one Q&A item in the detail delegate. setData puts the item into an Intent extra under
 * KEY_QA_ITEM, and qaItem reads the same key from the fragment arguments. Once the delegate is
 * bound, onViewDelegateBound passes the item to setManualItem to render it.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.kelin.uikit.presenter.BaseFragmentPresenter
import java.io.Serializable

class HelperCenterDetailFragment : BaseFragmentPresenter<HelperCenterDetailDelegate, HelperCenterDetailDelegate.Callback>() {
    /**
     * requireArguments throws if there are no arguments, and the cast fails if the key holds no
     * HelperCenterQAItem.
     */
    private val qaItem: HelperCenterQAItem by lazy { requireArguments().getSerializable(KEY_QA_ITEM) as HelperCenterQAItem }
    override val viewCallback: HelperCenterDetailDelegate.Callback by lazy { HelperCenterDetailDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: HelperCenterDetailDelegate) {
        vd.setManualItem(qaItem)
    }

    private inner class HelperCenterDetailDelegateCallback : HelperCenterDetailDelegate.Callback

    companion object {
        private const val KEY_QA_ITEM = "key_qa_item"

        fun setData(intent: Intent, manualItem: HelperCenterQAItem) {
            intent.putExtra(KEY_QA_ITEM, manualItem as Serializable)
        }
    }
}
