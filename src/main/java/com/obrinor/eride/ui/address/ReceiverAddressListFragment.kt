/*
 * Shows the user's receiver addresses as one unpaged list, either to manage them or to pick one as
 * an activity result. Extras written by setInitData choose the mode: isForDeliver picks the cell
 * type and button label, and isSelectorPage turns row taps into results. Creating or editing goes
 * through the editor page, whose callback reloads the list when it gets an address back. On back
 * press in selector mode with nothing tapped, the preselected address is returned.
 */
package com.obrinor.eride.ui.address

import android.app.Activity
import android.content.Intent
import android.view.View
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.ui.address.cell.ReceiverAddressListCell
import com.obrinor.eride.ui.address.cell.ReceiverNameCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class ReceiverAddressListFragment : ItemListFragmentPresenter<ReceiverAddressListDelegate, ReceiverAddressListDelegate.Callback, Any, ReceiverNameCell, List<ReceiverAddress>>() {

    /**
     * Falls back to true when there are no arguments or no entry.
     */
    private val isForDeliver: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_PAGE_TYPE_FOR_DELIVER, true) ?: true
    }

    private val isSelectorPage: Boolean by lazy { arguments?.getBoolean(KEY_IS_SELECTOR_PAGE) ?: false }

    private val selectedAddressId: Long? by lazy { arguments?.getLong(KEY_SELECTED_ADDRESS_ID) }

    /**
     * Set once a row tap returns a result, so a later back press does not replace it with the
     * preselected address.
     */
    private var hasSelectedResult = false

    override val initialRequestId: Any = CommonFragmentPresenter.getDefaultAny()

    override fun getInitialRequestId(): Any? = initialRequestId

    override fun getViewCallback(): ReceiverAddressListDelegate.Callback {
        return delegateCallback
    }

    override fun onViewDelegateBound(vd: ReceiverAddressListDelegate) {
        super.onViewDelegateBound(vd)
        // Must run after binding, because setIsForDeliver finds the button in the delegate's
        // container.
        vd.setIsForDeliver(isForDeliver)
    }

    private val delegateCallback: ReceiverAddressListDelegateCallback by lazy { ReceiverAddressListDelegateCallback() }

    /**
     * id, page and size are ignored and the whole list arrives in one call, which fits
     * isEnablePage returning false.
     */
    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<ReceiverAddress>> {
        return API.LOGIC.getReceiverAddresses()
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: ReceiverNameCell): Boolean {
        if (isSelectorPage) {
            // In deliver mode, an address with no provinces or a blank address cannot be chosen,
            // and the dialog's confirm opens the editor for it.
            if (isForDeliver && (item.item.provinces.isEmpty() || item.item.address.isBlank())) {
                StyleHelper.showConfirmDialogOnSure(requireActivity(), "", getString(R.string.please_fix_address_detail), null) { onEditAddress(item.item) }
            } else {
                hasSelectedResult = true
                OkActivityResult.setResultData(requireActivity(), item.item)
            }
        }
        // Every tap is consumed, so outside selector mode a row tap does nothing.
        return true
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: ReceiverNameCell): Boolean {
        // The edit icon opens the editor for that row, and other child views fall through to the
        // base handling.
        return if (v.id == R.id.ivEditor) {
            onEditAddress(item.item)
            true
        } else {
            super.onInterceptListItemChildClick(iv, position, v, item)
        }
    }

    private fun onEditAddress(source: ReceiverAddress?) {
        // The third argument is true when no loaded address is default or nothing has loaded yet;
        // for example, two addresses with neither default give true.
        Navigator.jumpToReceiverAddressEditorPage(context as Activity, isForDeliver, getInitialData()?.none { it.isDefault }
                ?: true, source) { _, address: ReceiverAddress? ->
            address?.apply {
                // In management mode, saving a default address sends its fullAddress back as the
                // result, and the list reloads only when the editor returned an address.
                if (!isSelectorPage && isDefault) OkActivityResult.setResultData(requireActivity(), fullAddress, false)
                refreshData(true)
            }
        }
    }

    override fun transformUIData(page: Int, itemList: MutableList<ReceiverNameCell>, data: List<ReceiverAddress>) {
        // Makes one cell per address in the order received; page is not used.
        val cellList = data.map { createCell(it) }
        itemList.addAll(cellList)
    }

    /**
     * Deliver mode uses the ReceiverAddressListCell subtype, and both cell types get the selector
     * flag.
     */
    private fun createCell(address: ReceiverAddress): ReceiverNameCell = if (isForDeliver) ReceiverAddressListCell(address, isSelectorPage) else ReceiverNameCell(address, isSelectorPage)

    private inner class ReceiverAddressListDelegateCallback : ItemListFragmentPresenter<ReceiverAddressListDelegate, ReceiverAddressListDelegate.Callback, Any, ReceiverNameCell, List<ReceiverAddress>>.ItemListDelegateCallbackImpl(), ReceiverAddressListDelegate.Callback {
        override fun onCreateNewAddress() {
            // A null source opens the editor to create a new address.
            onEditAddress(null)
        }
    }

    override fun isEnablePage(): Boolean = false

    override fun onInterceptBackPressed(): Boolean {
        // Looks up the preselected id in the loaded data and returns that address only if it is
        // still there; super still decides whether back goes ahead.
        if (isSelectorPage && !hasSelectedResult && selectedAddressId != null) {
            getInitialData()?.find { it.id == selectedAddressId }?.apply { OkActivityResult.setResultData(requireActivity(), this) }
        }
        return super.onInterceptBackPressed()
    }

    companion object {

        private const val KEY_IS_PAGE_TYPE_FOR_DELIVER = "key_is_page_type_for_deliver"
        private const val KEY_IS_SELECTOR_PAGE = "key_is_selector_page"
        private const val KEY_SELECTED_ADDRESS_ID = "key_selected_address_id"

        /**
         * Writes the three mode extras onto the intent that opens this page; the keys are private,
         * so callers set them through this method.
         */
        fun setInitData(intent: Intent, forDeliver: Boolean, isSelector: Boolean, selected: Long?) {
            intent.putExtra(KEY_IS_PAGE_TYPE_FOR_DELIVER, forDeliver)
            intent.putExtra(KEY_IS_SELECTOR_PAGE, isSelector)
            intent.putExtra(KEY_SELECTED_ADDRESS_ID, selected)
        }
    }
}
