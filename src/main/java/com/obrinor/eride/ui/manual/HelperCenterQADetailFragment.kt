/*
 * Hosts the question detail page. The item stored in the arguments is read lazily and handed to
 * the delegate once it is bound, and the delegate's contact-service click opens the shared contact
 * dialog.
 */
package com.obrinor.eride.ui.manual

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.domain.model.HelperCenterQAItem
import com.obrinor.eride.util.StyleHelper
import java.io.Serializable

class HelperCenterQADetailFragment : BaseFragmentPresenter<HelperCenterQADetailDelegate, HelperCenterQADetailDelegate.Callback>() {

    /**
     * The arguments must hold a HelperCenterQAItem under KEY_QA_ITEM. Otherwise the first read
     * throws, either from requireArguments or from the cast.
     */
    private val qaItem by lazy { requireArguments().getSerializable(KEY_QA_ITEM) as HelperCenterQAItem }
    override val viewCallback: HelperCenterQADetailDelegate.Callback by lazy { HelperCenterQADetailDelegateCallback() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun onViewDelegateBound(vd: HelperCenterQADetailDelegate) {
        vd.setManualItem(qaItem)
    }

    /**
     * Keeps the soft keyboard hidden whenever this page is shown.
     */
    override fun getWindowSoftInputModeFlags(): Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

    private inner class HelperCenterQADetailDelegateCallback : HelperCenterQADetailDelegate.Callback {

        override fun onContactService() {
            StyleHelper.showContactCustomServiceDialog(requireActivity())
        }
    }

    companion object {

        /**
         * Writes the item under the same key that qaItem reads. The cast to Serializable selects
         * the Serializable overload of putExtra.
         */
        fun setData(intent: Intent, manualItem: HelperCenterQAItem) {
            intent.putExtra(KEY_QA_ITEM, manualItem as Serializable)
        }

        private const val KEY_QA_ITEM = "key_qa_item"
    }
}
