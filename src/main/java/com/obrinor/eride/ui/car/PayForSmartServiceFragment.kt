/*
 * Shows the smart-service purchase screen for one car. The car and its package list are read
 * lazily from the fragment arguments, using the same keys that setInitData writes into an Intent,
 * and are handed to the view delegate once it is bound. When the delegate's callback reports a
 * chosen package, an order request goes through one shared id proxy. Its success and failure
 * handlers are registered in onViewCreated. Success opens the cashier desk with the returned order
 * data, and one failure code lets the user confirm and reorder as a forced purchase. The options
 * menu opens the bought-records page for the same car.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.CreateSmartServiceOrderReq
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.PayForSmartServiceInfo
import com.obrinor.eride.domain.toArrayList
import com.obrinor.eride.domain.toNoNull
import com.obrinor.eride.domain.typemodel.PayForType
import com.obrinor.eride.util.StyleHelper

class PayForSmartServiceFragment : BaseFragmentPresenter<PayForSmartServiceDelegate, PayForSmartServiceDelegate.Callback>() {

    // 参数信息
    private val car: ICar by lazy {
        // If the arguments are missing, or nothing is stored under KEY_TARGET_CAR, the first
        // access to car throws.
        requireArguments().getSerializable(KEY_TARGET_CAR) as ICar
    }

    /**
     * The first order and the forced retry both go through this one proxy, so both reach the
     * handlers registered in onViewCreated. The Long it yields is the order data passed to the
     * cashier desk.
     */
    private val createOrderProxy by lazy {
        ProxyFactory.createIdProxy<CreateSmartServiceOrderReq, Long> {
            API.LOGIC.createSmartServiceOrder(it)
        }
    }

    override val viewCallback: PayForSmartServiceDelegate.Callback by lazy {
        PayForSmartServiceDelegateCallback()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_bought_record, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menu_bought_record) {
            Navigator.jumpToSmartServiceBoughtRecordsPage(requireActivity(), car.imei.toNoNull())
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The handlers are registered here, when the view is created, and bound to
        // viewLifecycleOwner. Responses are therefore tied to the view's lifetime, not the
        // fragment's.
        createOrderProxy.progress(context)
            .bind(viewLifecycleOwner)
            .onSuccess { id, data ->
                Navigator.jumpToCashierDeskPage(requireActivity(), PayForType.SMART_SERVICE, data, id.amount)
            }
            .onFailed { id, exception ->
                // 错误码为9999时弹出续费确认框，确认后以强制购买的方式重新下单。
                if (exception.errCode == 9999) {
                    // Only this error code is handled. The dialog reuses the failed request
                    // object, so the retry keeps the same imei, package id and amount.
                    StyleHelper.showConfirmDialogOnSure(
                        requireActivity(),
                        getString(R.string.renewal_remind),
                        exception.displayMessage,
                        btnPositiveText = getString(R.string.renewal_confirm)
                    ) {
                        createOrderProxy.request(id.apply { forceBuy = true })
                    }
                }
            }
    }

    /**
     * 当View初始化完毕之后，使用此方法去设置必要的数据。
     */
    override fun onViewDelegateBound(vd: PayForSmartServiceDelegate) {
        // setInitData stores the list under this key through toArrayList, and this cast reads it
        // back as a list.
        val packages = requireArguments().getSerializable(KEY_SMART_SERVICE_PACKAGES) as List<PayForSmartServiceInfo>
        vd.setInitData(car, packages)
    }

    private inner class PayForSmartServiceDelegateCallback : PayForSmartServiceDelegate.Callback {

        override fun onPayFor(selectedPackage: PayForSmartServiceInfo) {
            // The order carries the car's imei, the package id and its disAmount. On success, that
            // amount is read back from the request as id.amount.
            createOrderProxy.request(CreateSmartServiceOrderReq(car.imei.toNoNull(), selectedPackage.id, selectedPackage.disAmount))
        }

    }


    companion object {

        private const val KEY_TARGET_CAR = "key_target_car"

        private const val KEY_SMART_SERVICE_PACKAGES = "key_smart_service_packages"

        /**
         * Call this on the Intent that launches the page. The car and the packages are both read
         * later without any fallback.
         */
        fun setInitData(intent: Intent, car: ICar, packages: List<PayForSmartServiceInfo>) {
            intent.putExtra(KEY_TARGET_CAR, car)
            intent.putExtra(KEY_SMART_SERVICE_PACKAGES, packages.toArrayList())
        }
    }

}
