/*
 * Shows a car's SOS settings as a list: a notification switch, the car-owner entry and one entry
 * per emergency contact. The list is built from one request for the current car, with no paging.
 * Turning the switch on while owner info or contacts are missing first asks the user whether to
 * fill them in. Switch changes go through a separate proxy whose success handler writes the new
 * state into the loaded data and rebuilds the list. Taps on owner or contact cells, and the
 * add-contact callback, open the matching editor page.
 */
package com.obrinor.eride.ui.car

import android.view.View
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.blankToNull
import com.obrinor.eride.domain.model.SosSettingsResp
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.ui.car.cell.SosContactCell
import com.obrinor.eride.ui.car.cell.SosSwitchCell
import com.obrinor.eride.util.StyleHelper
import io.reactivex.Observable

class SosSettingsFragment : ItemListFragmentPresenter<SosSettingsDelegate, SosSettingsDelegate.Callback, Long, Cell<out ViewBinding>, SosSettingsResp>() {

    /**
     * The current car's id is read once, on first access, and reused for every settings load and
     * every switch request.
     */
    override val initialRequestId: Long? by lazy { CarManager.instance.currentCar?.id.toNoNull() }

    override val isEnablePage: Boolean = false

    override val setupMode: Int = 18

    override val viewCallback: SosSettingsDelegate.Callback by lazy { SosSettingsDelegateCallback() }

    /**
     * Each request sends the wanted switch state together with initialRequestId; its result is
     * handled by the listeners attached in onBindInitProxy.
     */
    private val sosNotificationSwitchProxy: IdDataProxy<Boolean, Boolean> by lazy {
        ProxyFactory.createIdProxy { API.LOGIC.switchSosNotification(initialRequestId, it) }
    }

    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<SosSettingsResp?> {
        return API.LOGIC.getSOSSettingsData(id)
    }

    /**
     * Cell order is fixed: the switch at position 0, the owner entry at 1, and contacts from 2
     * onward, which onInterceptListItemClick relies on.
     */
    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: SosSettingsResp) {
        cells.add(SosSwitchCell(data.enabled, switchChecked@{
            // Without loaded data nothing happens, because the completeness check below needs the
            // owner and contact fields.
            val rData = initialData ?: return@switchChecked
            if (it) {
                // Only turning the switch on is checked; if either the owner name or the contact
                // list is missing, a confirm dialog is shown instead of sending at once.
                if (rData.ownerName.isNullOrBlank() || rData.emergencyContacts.isNullOrEmpty()) {
                    StyleHelper.showConfirmDialog(requireActivity(), null,
                            getString(R.string.open_sos_tips),
                            getString(R.string.turn_on),
                            getString(R.string.add),
                            true) { cancelClick ->
                        if (cancelClick) {
                            // When the dialog reports its cancel button, no switch request is
                            // sent; the user is sent to the owner editor if the owner name is
                            // blank, otherwise to add a new contact.
                            if (!rData.ownerName.isNullOrBlank()) {
                                //添加紧急联系人
                                val contactSize = rData.emergencyContacts?.size.toNoNull() + 1
                                Navigator.jumpToSosContactEditorPage(requireActivity(), getString(R.string.sos_contact_s, contactSize), null)
                            } else {
                                //添加车主信息
                                Navigator.jumpToSosCarOwnerEditorPage(requireActivity(), getString(R.string.car_owner_info), null)
                            }
                        } else {
                            // The dialog's other button sends the request anyway, so the switch
                            // can be turned on with incomplete info.
                            sosNotificationSwitchProxy.request(it)
                        }
                    }
                } else {
                    sosNotificationSwitchProxy.request(it)
                }
            } else {
                sosNotificationSwitchProxy.request(it)
            }
        }))
        cells.add(SosContactCell(getString(R.string.car_owner_info), data.ownerName?.blankToNull() ?: getString(R.string.add_car_owner_info)))
        // Titles are numbered from 1, so index 0 becomes contact 1.
        data.emergencyContacts?.forEachIndexed { index, contactsBean ->
            cells.add(SosContactCell(getString(R.string.sos_contact_s, index + 1),
                    "${contactsBean.name} ${contactsBean.mobile}",
                    contactsBean))
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // On success the first value is the state that was requested; it is stored in the loaded
        // data and the list is rebuilt, so the switch shows the server-accepted state. Failures
        // only show a toast.
        sosNotificationSwitchProxy.bind(viewLifecycleOwner)
                .progress(context)
                .onSuccess { id, _ ->
                    initialData?.run {
                        this.enabled = id
                        refreshData(this)
                    }

                }.onFailed { _, error ->
                    ToastUtil.showErrorToast(error.displayMessage)
                }
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<out ViewBinding>): Boolean {
        if (item is SosContactCell) {
            // Position 1 is always the owner cell, given the order in transformUIData; any other
            // contact cell opens the contact editor with its own title and contact.
            if (position == 1) {
                Navigator.jumpToSosCarOwnerEditorPage(requireActivity(), getString(R.string.car_owner_info), initialData?.ownerName)
            } else {
                Navigator.jumpToSosContactEditorPage(requireActivity(), item.title, item.contact)
            }
            // Returning true stops the default click handling for these cells.
            return true
        }
        return super.onInterceptListItemClick(itemView, position, item)
    }

    private inner class SosSettingsDelegateCallback : ItemListDelegateCallbackImpl(), SosSettingsDelegate.Callback {
        override fun onAddContact() {
            // Uses the same numbering as the switch dialog: the current contact count plus one.
            val contactSize = initialData?.emergencyContacts?.size.toNoNull() + 1
            Navigator.jumpToSosContactEditorPage(requireActivity(), getString(R.string.sos_contact_s, contactSize), null)
        }
    }
}
