/*
 * Edits a receiver address and saves it. The initial address and two flags come from the fragment
 * arguments and go to the view delegate once it is bound. The save menu item is enabled only when
 * the edited address differs from the initial one and passes `meetCommit`. A successful save
 * returns the saved data as the activity result. Area selection uses a four-level provider whose
 * requests all go through one shared proxy, and each response goes to whichever receiver the
 * latest level request stored.
 */
package com.obrinor.eride.ui.address

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import com.kelin.okpermission.OkActivityResult
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.IdArea
import com.obrinor.eride.domain.model.ReceiverAddress
import com.obrinor.eride.showAreaSelectorDialog
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.addressSelector.LevelProvider

class ReceiverAddressEditorFragment :
    BaseFragmentPresenter<ReceiverAddressEditorDelegate, ReceiverAddressEditorDelegate.Callback>() {

    companion object {
        private const val KEY_INIT_ADDRESS_SOURCE = "key_init_address_source"
        private const val KEY_IS_PAGE_TYPE_FOR_DELIVER = "key_is_page_type_for_deliver"
        private const val KEY_IS_WANT_CREATE_DEFAULT = "key_is_want_create_default"

        /**
         * Puts the flags, and the address if it is not null, into the intent extras under the keys
         * the fragment later reads from its arguments. A null address adds no extra, so
         * `initAddress` then resolves to null.
         */
        fun setSource(
            intent: Intent,
            isForDeliver: Boolean,
            wantDef: Boolean,
            address: ReceiverAddress?
        ) {
            intent.putExtra(KEY_IS_PAGE_TYPE_FOR_DELIVER, isForDeliver)
            intent.putExtra(KEY_IS_WANT_CREATE_DEFAULT, wantDef)
            address?.let { intent.putExtra(KEY_INIT_ADDRESS_SOURCE, it) }
        }
    }

    private val isForDeliver: Boolean by lazy {
        // Defaults to true when there are no arguments or the key is absent, while `wantDef`
        // defaults to false.
        arguments?.getBoolean(KEY_IS_PAGE_TYPE_FOR_DELIVER, true) ?: true
    }

    private val wantDef: Boolean by lazy {
        arguments?.getBoolean(KEY_IS_WANT_CREATE_DEFAULT) ?: false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_save, menu)
        // Keeps the first inflated item so `setMenuTextColor` can toggle it later. It starts
        // disabled and grey until `checkCanCommit` enables it.
        commitMenu = menu.getItem(0)
        setMenuTextColor(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_save -> {
                // When the delegate or its `editData` is null, `onCommit` does nothing, and the
                // item still counts as handled.
                onCommit(viewDelegate?.getEditData())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun onCommit(editData: ReceiverAddress?) {
        editData?.let {
            ProxyFactory.createIdProxy { address: ReceiverAddress ->
                API.LOGIC.saveReceiverAddress(address)
            }.progress(requireActivity()).onSuccess { _, _, data ->
                ToastUtil.showSuccessToast(R.string.saved)
                // Passes the saved address back to the calling activity as its result data.
                OkActivityResult.setResultData(requireActivity(), data)
            }.onFailed { _, _, e ->
                ToastUtil.showErrorToast(e.displayMessage)
            }.request(it)
        }
    }

    override fun onViewDelegateBound(vd: ReceiverAddressEditorDelegate, savedInstanceState: Bundle?) {
        // This is the first read of `initAddress`, so the lazy argument lookup runs here.
        vd.setInitialData(initAddress, isForDeliver, wantDef)
    }

    private val initAddress: ReceiverAddress? by lazy {
        arguments?.run {
            // On API 33 and above the typed overload checks the class. Below that, `as?` yields
            // null for a missing value or one of another type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(KEY_INIT_ADDRESS_SOURCE, ReceiverAddress::class.java)
            } else {
                getSerializable(KEY_INIT_ADDRESS_SOURCE) as? ReceiverAddress
            }
        }
    }

    /**
     * The proxy is bound to the view lifecycle. A success goes to `areaReceiver` when it is set,
     * otherwise to `nullableAreaReceiver`.
     */
    internal val areaProxy by lazy {
        ProxyFactory.createIdProxy { id: String? ->
            API.LOGIC.getAreaByParentId(id)
        }.bind(viewLifecycleOwner).onSuccess { _, _, data ->
            areaReceiver?.run {
                receive(data)
            } ?: nullableAreaReceiver?.run {
                receive(data)
            }
        }
    }

    /**
     * Each provide call leaves at most one of these two fields set. That decides which level
     * receives the next proxy response.
     */
    internal var areaReceiver: LevelProvider.LevelReceiver<IdArea>? = null
    internal var nullableAreaReceiver: LevelProvider.LevelReceiver<IdArea>? = null

    private val areaProvider by lazy {
        object : LevelProvider<IdArea, IdArea, IdArea, IdArea> {
            override fun provideL1(receiver: LevelProvider.LevelReceiver<IdArea>) {
                nullableAreaReceiver = null
                areaReceiver = receiver
                // Level one asks for areas with a null parent id.
                areaProxy.request(null)
            }

            override fun provideL2(l1: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                nullableAreaReceiver = receiver
                areaReceiver = null
                areaProxy.request(l1.id)
            }

            /**
             * When no level-two area was chosen, level three gets null straight away and no
             * request is made. For example, selecting a province that has no cities yields null
             * here.
             */
            override fun provideL3(l2: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                areaReceiver = null
                l2?.run {
                    nullableAreaReceiver = receiver
                    areaProxy.request(id)
                } ?: run {
                    nullableAreaReceiver = null
                    receiver.receive(null)
                }
            }

            /**
             * Behaves like `provideL3`: a null `l3` answers null directly instead of requesting
             * children.
             */
            override fun provideL4(l3: IdArea, receiver: LevelProvider.LevelReceiver<IdArea>) {
                areaReceiver = null
                nullableAreaReceiver = receiver
                l3?.run {
                    nullableAreaReceiver = receiver
                    areaProxy.request(id)
                } ?: run {
                    nullableAreaReceiver = null
                    receiver.receive(null)
                }
            }
        }
    }

    private fun setMenuTextColor(enable: Boolean) {
        commitMenu?.let {
            it.isEnabled = enable
            val title = getString(R.string.save)
            val spannableString = SpannableString(title)
            // Black marks the enabled item and grey the disabled one. The span covers the whole
            // save title.
            val color = ForegroundColorSpan(Color.parseColor(if (enable) "#000000" else "#AAAAAA"))
            spannableString.setSpan(color, 0, title.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.title = spannableString
        }
    }

    override val viewCallback: ReceiverAddressEditorDelegate.Callback by lazy {
        ReceiverAddressEditorDelegateCallback()
    }

    internal inner class ReceiverAddressEditorDelegateCallback :
        ReceiverAddressEditorDelegate.Callback {
        val fragment get() = this@ReceiverAddressEditorFragment

        override fun checkCanCommit(newData: ReceiverAddress) {
            // An unchanged address keeps save disabled even when it would satisfy `meetCommit`.
            val same = newData.same(initAddress)
            val result = !same && newData.meetCommit(isForDeliver)
            setMenuTextColor(result)
        }

        override fun onSelectArea() {
            // The dialog pulls each level from `areaProvider` and hands the four chosen levels,
            // possibly with null lower levels, to the delegate.
            StyleHelper.showAreaSelectorDialog(
                requireActivity(),
                getString(R.string.receiver_address),
                areaProvider
            ) { l1, l2, l3, l4 ->
                viewDelegate?.onAreaSelected(l1, l2, l3, l4)
            }
        }
    }

    /**
     * Assigned in `onCreateOptionsMenu`. Until then, `setMenuTextColor` has no effect.
     */
    private var commitMenu: MenuItem? = null
}
