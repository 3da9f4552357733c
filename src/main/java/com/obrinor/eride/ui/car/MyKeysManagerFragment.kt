/*
 * Lists the current car's keys and lets the user add, delete or clear them. Loading runs
 * getApiObservable into transformUIData, which turns each MyKeyItem into a MyKeysItemCell. A row's
 * clear listener checks the car's function config, then opens a confirm dialog that calls
 * deleteKeyProxy or clearKeyProxy. The success handlers set up in onBindInitProxy update
 * initialData and the view delegate together, so the list matches its backing data. Adding starts
 * from the delegate callback's onAddKeys and ends in a full refresh, a local insert through
 * onGotNewKeys, or only a matching dialog.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.setArgString
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarKeys
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionConfig
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.MyKeyItem
import com.obrinor.eride.domain.toRichText
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.ui.car.cell.MyKeysItemCell
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.DocHelper
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.util.getKeyName
import io.reactivex.Observable

class MyKeysManagerFragment : ItemListFragmentPresenter<MyKeysManagerDelegate, MyKeysManagerDelegate.Callback, Any, Cell<*>, MutableList<MyKeyItem>>() {

    /**
     * Requests take the MyKeyItem itself, and the same item comes back as the success id, which is
     * then matched against cells.
     */
    internal val deleteKeyProxy by lazy {
        ProxyFactory.createIdProxy { item: MyKeyItem ->
            CarManager.getInstance().deleteKeys(item)
        }
    }
    /**
     * Requests take a key type, so one success clears every key of that type at once.
     */
    private val clearKeyProxy by lazy {
        ProxyFactory.createIdProxy { keysType: CarKeys ->
            CarManager.getInstance().clearKeys(keysType)
        }
    }
    /**
     * Lazy, so requireActivity and viewLifecycleOwner are read at first use; viewLifecycleOwner is
     * not available before the fragment's view exists.
     */
    private val docHelper by lazy { DocHelper(requireActivity(), viewLifecycleOwner) }
    override val initialRequestId = CommonFragmentPresenter.getDefaultAny()
    private val viewCallbackImpl by lazy { MyKeysManagerDelegateCallback() }

    private fun getDefCar(): EBike? = CarManager.getInstance().currentCar

    override var isEnablePage: Boolean = false
    override fun isEnablePage(): Boolean = isEnablePage
    override fun getInitialRequestId(): Any = initialRequestId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbarLine()

    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        getInitialDataProxy().offLineEnable()
        deleteKeyProxy.bind(viewLifecycleOwner).offLineEnable().progress(getContext()).onSuccess { id, data ->
            ToastUtil.showSuccessToast(data)
            // The item is removed from initialData before the empty check below, so deleting the
            // last key switches the page to the empty view.
            initialData?.remove(id)
            viewDelegate?.removeItem {
                (it as? MyKeysItemCell)?.item == id
            }
            if (initialData.isNullOrEmpty()) {
                viewDelegate?.showEmptyView()
            }
        }
        clearKeyProxy.bind(viewLifecycleOwner).offLineEnable().progress(getContext()).onSuccess { id, data ->
            ToastUtil.showSuccessToast(data)
            // The list is rebuilt by filtering out the cleared type instead of removing cells one
            // by one; for example, two NFC keys and one Password key leave only the Password row.
            // If initialData is null, nothing is refreshed.
            initialData?.filter {
                it.keyType != id
            }?.toMutableList()?.let {
                refreshData(it)
            }
        }
    }

    /**
     * Handles a key returned by addKeys; a null key is ignored, and the key is added to
     * initialData before any cell is built.
     */
    fun onGotNewKeys(key: MyKeyItem?) {
        if (key != null) {
            val isLast = initialData.isNullOrEmpty()
            // A car has one password key, so a new one takes the old one's place in the data too.
            if (key.keyType == CarKeys.PASSWORD) initialData?.removeAll { it.keyType == CarKeys.PASSWORD }
            initialData?.add(key)
            viewDelegate?.let {
                // Password keys are handed to the delegate's onSetUnlockPswSuccess and the method
                // returns early, so they are not inserted at the top of the list here.
                if (key.keyType == CarKeys.PASSWORD) {
                    it.onSetUnlockPswSuccess(createMyKeysItemCell(key, isLast))
                    return
                }
                //显示数据页面状态
                it.showDataView()
                it.addItem(0, createMyKeysItemCell(key, isLast))
            }
        }
    }

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<MutableList<MyKeyItem>> {
        // id, page and size are ignored, and the whole key list arrives in one request.
        return CarManager.getInstance().getMyKeys().map { it.toMutableList() }
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<*>>, data: MutableList<MyKeyItem>) {
        // Only the final item is marked last; with three items, indices 0 and 1 get false and
        // index 2 gets true.
        data.mapIndexed { index, item ->
            createMyKeysItemCell(item, index == data.lastIndex)
        }.let {
            cells.addAll(it)
        }
    }


    private fun createMyKeysItemCell(item: MyKeyItem, isLast: Boolean): MyKeysItemCell {
        // The current car is cast to FunctionalCar and the key type to CarFunctions; with no car,
        // or no config for that function, a tap does nothing.
        return MyKeysItemCell(item, isLast, onDelete = { key ->
            val defCar = getDefCar() as EBike?
            val functionConfig: FunctionConfig? = defCar?.getFunctionConfig(key.keyType as CarFunctions)
            if (defCar != null && functionConfig != null) {
                if (functionConfig.availableChannels.isEmpty()) {
                    // No channel is available for this function, handle the expiry instead
                    CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, defCar as ICar)
                } else {
                    // NFC clears all NFC keys by type, while Bluetooth, BLE and any other type
                    // delete only the tapped item. The dialog title uses keyName for Bluetooth
                    // keys and value for the rest.
                    when (key.keyType) {
                        CarKeys.NFC -> {
                            StyleHelper.showOperationDialog(requireActivity(), title = getString(R.string.nfc_key), operations = arrayOf(getString(R.string.clear).toRichText("#DA0F25"))) {
                                clearKeyProxy.request(CarKeys.NFC)
                            }
                        }
                        CarKeys.BLE, CarKeys.BLUETOOTH -> {
                            StyleHelper.showOperationDialog(requireActivity(), title = getString(R.string.bluetooth_key_s, key.keyName), operations = arrayOf(getString(R.string.delete).toRichText("#DA0F25"))) {
                                deleteKeyProxy.request(key)
                            }
                        }
                        else -> {
                            StyleHelper.showOperationDialog(requireActivity(), title = getString(R.string.psw_key_s, key.password), operations = arrayOf(getString(R.string.delete).toRichText("#DA0F25"))) {
                                deleteKeyProxy.request(key)
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<*>): Boolean {
        // A tap on the key description opens the item's doc and consumes the click by returning
        // true; other child clicks return false and fall through.
        if (v.id == R.id.tvKeyDesc) {
            (item as? MyKeysItemCell)?.item?.let {
                docHelper.showDoc(AgreementType.values().firstOrNull { type -> type.code.toString() == it.docType })
            }
            return true
        }
        return false
    }


    private fun onAddKeys(keys: Array<CarKeys>) {
        // The dialog returns the chosen label, and the label is matched by comparing getKeyName
        // results, so each key type needs a distinct name; a label that matches none of the
        // branches does nothing.
        StyleHelper.showOperationDialog(requireActivity(), title = null, operations = keys.map { getKeyName(it) }.toTypedArray()) {
            when (this) {
                getKeyName(CarKeys.BLUETOOTH) -> {
                    // Bluetooth and NFC reload the whole list, BLE and Password insert locally
                    // through onGotNewKeys, and RemoteControl only shows a matching dialog without
                    // updating the list.
                    CarManager.getInstance().addKeys(this@MyKeysManagerFragment, CarKeys.BLUETOOTH, onSuccess = { data ->
                        refreshData(true)
                    })
                }
                getKeyName(CarKeys.BLE) -> {
                    CarManager.getInstance().addKeys(this@MyKeysManagerFragment, CarKeys.BLE, onSuccess = ::onGotNewKeys)
                }
                getKeyName(CarKeys.NFC) -> {
                    CarManager.getInstance().addKeys(this@MyKeysManagerFragment, CarKeys.NFC, onSuccess = { data ->
                        StyleHelper.showKeysMatchingDialog(requireActivity(), getString(R.string.matching_nfc_title), msg = "", duration = 15, onDismiss = {
                            postDelayed(500) {
                                refreshData()
                            }
                        })
                    })
                }
                getKeyName(CarKeys.PASSWORD) -> {
                    CarManager.getInstance().addKeys(this@MyKeysManagerFragment, CarKeys.PASSWORD, onSuccess = ::onGotNewKeys)
                }
                getKeyName(CarKeys.REMOTE_CONTROL) -> {
                    CarManager.getInstance().addKeys(this@MyKeysManagerFragment, CarKeys.REMOTE_CONTROL, onSuccess = { data ->
                        StyleHelper.showKeysMatchingDialog(requireActivity(), getString(R.string.matching_remote_title), msg = getString(R.string.remote_matching_tip_d, 15), duration = 15)
                    })
                }
            }
        }
    }

    /**
     * 绑定UI的内部回调实现
     */
    inner class MyKeysManagerDelegateCallback : ItemListDelegateCallbackImpl(), MyKeysManagerDelegate.Callback {

        override fun onAddKeys() {
            // With no current car or no key list, the method returns before any dialog opens; the
            // key types are sorted by display name, so the dialog shows them in label order.
            this@MyKeysManagerFragment.onAddKeys(getDefCar()?.keyList?.sortedBy { getKeyName(it) }?.toTypedArray() ?: return)
        }
    }

    /**
     * 绑定UI的回调对象
     */
    override fun getViewCallback(): MyKeysManagerDelegate.Callback = viewCallbackImpl

    companion object {
        /**
         * The page serves the current car; the imei goes with the page's arguments.
         */
        fun setInitData(intent: Intent, imei: String) {
            intent.setArgString(imei)
        }
    }
}
