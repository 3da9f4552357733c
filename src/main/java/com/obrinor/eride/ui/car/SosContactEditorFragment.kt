/*
 * Edits one emergency contact for the current car, or the car owner's name when the boolean
 * argument turns on owner mode. Contact data comes from a serialized EmergencyContacts argument,
 * and the name can be overridden by a string argument. The view delegate reports saves through
 * SosContactEditorDelegateCallback. That callback picks one of the add, update or owner-name
 * requests. The options menu can also trigger a delete. Every request is bound in onViewCreated so
 * that a successful response closes the activity.
 */
package com.obrinor.eride.ui.car

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.requireArgBoolean
import com.kelin.uikit.common.requireArgString
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.EmergencyContacts
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.util.StyleHelper

class SosContactEditorFragment :
    BaseFragmentPresenter<SosContactEditorDelegate, SosContactEditorDelegate.Callback>() {

    /**
     * Uses the class-typed getSerializable from API 33 and the older cast form below that; yields
     * null when there are no arguments or the stored value is not an EmergencyContacts.
     */
    @Suppress("DEPRECATION")
    private val contact by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("key_navigation_argument_data", EmergencyContacts::class.java)
            } else {
                it.getSerializable("key_navigation_argument_data") as? EmergencyContacts
            }
        }
    }

    /**
     * -1 when no car is currently selected; it is sent unchanged to the add and owner-name
     * requests.
     */
    private val carId by lazy { CarManager.instance.currentCar?.id ?: -1L }

    private val isOwnerMode by lazy { requireArgBoolean() }

    /**
     * -1 marks a new contact, and the menu and onSaveContact branch on contactId >= 0.
     */
    private val contactId by lazy { contact?.id ?: -1L }

    /**
     * A blank or missing string argument falls back to the passed contact's name.
     */
    private val contactName by lazy { requireArgString()?.takeIf { it.isNotBlank() } ?: contact?.name }

    private val contactMobile by lazy { contact?.mobile }

    private val addSosContactProxy by lazy {
        ProxyFactory.createIdProxy<EmergencyContacts, Boolean> {
            API.LOGIC.addSosContact(carId, it.name, it.mobile)
        }
    }

    private val updateSosContactProxy by lazy {
        ProxyFactory.createIdProxy<EmergencyContacts, Boolean> {
            API.LOGIC.updateSosContact(it)
        }
    }

    private val deleteSosContactProxy by lazy {
        ProxyFactory.createIdProxy<Long, Boolean> {
            API.LOGIC.deleteSosContact(it)
        }
    }

    private val updateCarOwnerNameProxy by lazy {
        ProxyFactory.createIdProxy<String, Boolean> {
            API.LOGIC.modifyCarOwnerName(carId, it)
        }
    }

    override fun getViewCallback(): SosContactEditorDelegate.Callback = callback

    private val callback by lazy { SosContactEditorDelegateCallback(isOwnerMode) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The success handlers are attached once per view, so a request made after the view exists
        // ends by closing the activity.
        deleteSosContactProxy.bind(viewLifecycleOwner).progress(context)
            .onSuccess { _, _ -> finishActivity() }
        addSosContactProxy.bind(viewLifecycleOwner).progress(context)
            .onSuccess { _, _ -> finishActivity() }
        updateSosContactProxy.bind(viewLifecycleOwner).progress(context)
            .onSuccess { _, _ -> finishActivity() }
        updateCarOwnerNameProxy.bind(viewLifecycleOwner).progress(context)
            .onSuccess { _, _ -> finishActivity() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_delete, menu)
        // Delete is shown only when editing an existing contact, and never in owner mode.
        menu.findItem(R.id.menu_delete).isVisible = !isOwnerMode && contactId >= 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            StyleHelper.showConfirmDialogOnSure(
                requireActivity(), null, "您确定删除紧急联系人:${contactName}吗？"
            ) {
                // Runs only after the user confirms the dialog.
                deleteSosContactProxy.request(contactId)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewDelegateBound(vd: SosContactEditorDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        // Prefills the form only when a name is known; the mobile may still be null.
        contactName?.let {
            vd.setInitData(it, contactMobile)
        }
    }

    private inner class SosContactEditorDelegateCallback(private val ownerMode: Boolean) :
        BaseDelegateCallbackImpl(), SosContactEditorDelegate.Callback {

        override fun isCarOwnerMode(): Boolean = ownerMode

        override fun onSaveContact(name: String, mobile: String?) {
            // Owner mode sends only the name; the mobile is ignored.
            if (isOwnerMode) {
                updateCarOwnerNameProxy.request(name)
            } else if (contactId >= 0) {
                updateSosContactProxy.request(EmergencyContacts(contactId, name, mobile.toNoNull()))
            } else {
                // The id 0 is placed in the request object for a new contact; addSosContact itself
                // receives only carId, name and mobile.
                addSosContactProxy.request(EmergencyContacts(0, name, mobile.toNoNull()))
            }
        }

        override fun isChanged(name: String?, mobile: String?): Boolean {
            // Compares against the values loaded at start, so restoring the original name and
            // mobile reports no change.
            return contactName != name || contactMobile != mobile
        }
    }
}
