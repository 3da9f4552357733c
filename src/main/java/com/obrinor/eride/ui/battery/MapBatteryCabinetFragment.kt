/*
 * Runs the map page that finds nearby battery-swap cabinets and opens cabinet doors. onViewCreated
 * binds the result handlers of two proxies to the view lifecycle before tryLocation starts, so the
 * first cabinet-list request always has handlers. After the location permission is granted and a
 * position arrives, the page asks for Replace-mode cabinets at that point. Each successful list
 * stores the request and the result. getMapDataOfMode compares against the stored request to
 * decide whether to reload, and onJumpToList reuses the stored result. A scanned QR code goes to
 * replaceBatteryProxy to open a door, and the code is kept for fault reports.
 */
package com.obrinor.eride.ui.battery

import android.os.Bundle
import android.view.View

import com.amap.api.maps.AMapUtils
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.common.StatusBarMode
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.kelin.uikit.tools.statusbar.StatusBarHelper
import com.obrinor.eride.Navigator
import com.obrinor.eride.jumpToBatteryCabinetInfoListPage
import com.obrinor.eride.jumpToBuyBatterySetMealPage
import com.obrinor.eride.jumpToCabinetDetailPage
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.MapBatteryDataReq
import com.obrinor.eride.domain.model.BatteryCabinetMarked
import com.obrinor.eride.domain.model.CabinetIntent
import com.obrinor.eride.domain.model.CabinetType
import com.obrinor.eride.domain.model.MapPoint
import com.obrinor.eride.domain.model.NaviDestination
import com.obrinor.eride.domain.typemodel.AgreementType
import com.obrinor.eride.modeltype.FeedbackMold
import com.obrinor.eride.ui.common.dialog.CustomServiceDialog
import com.obrinor.eride.util.toLatLng
import com.obrinor.eride.util.DocHelper
import com.obrinor.eride.util.map.Locator

import io.reactivex.Observable

class MapBatteryCabinetFragment : BaseFragmentPresenter<MapBatteryCabinetDelegate, MapBatteryCabinetDelegate.Callback>() {

    override val viewCallback: MapBatteryCabinetDelegate.Callback by lazy { MapBatteryCabinetDelegateCallback() }
    private val docHelper by lazy { DocHelper(requireActivity(), viewLifecycleOwner) }

    private val replaceBatteryProxy by lazy {
        ProxyFactory.createIdProxy<String, Boolean> { API.LOGIC.applyOpenCabinetDoor(it, CabinetIntent.Replace) }
    }
    /**
     * When Locator has no last location, this emits an empty list and completes instead of calling
     * the API. The success handler then passes an empty list to setCabinetList.
     */
    private val queryBatteryCabinetProxy by lazy {
        ProxyFactory.createIdProxy<MapBatteryDataReq, List<BatteryCabinetMarked>> { req ->
            Locator.lastLocation?.let { API.LOGIC.getBatteryCabinetList(req, it) } ?: Observable.create {
                it.onNext(emptyList())
                it.onComplete()
            }
        }
    }

    /**
     * Set only by a non-blank scan result and never cleared. It stays null until the first scan,
     * and that null is what the feedback page receives.
     */
    private var lastCabinetCode: String? = null
    /**
     * Updated only on success, so a failed request leaves the previous value in place. The reload
     * check in getMapDataOfMode then keeps comparing against the last good request.
     */
    private var lastCabinetListReq: MapBatteryDataReq? = null
    /**
     * Null until the first successful load. While it is null, onJumpToList does nothing at all.
     */
    private var currentCabinetInfoList: List<BatteryCabinetMarked>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarHelper.setStatusBarLightMode(requireActivity())
        queryBatteryCabinetProxy.bind(viewLifecycleOwner).onSuccess { _, req, value ->
                    lastCabinetListReq = req
                    currentCabinetInfoList = value
                    viewDelegate?.setCabinetList(req.type, value)
                }.onFailed { _, _, e ->
                    viewDelegate?.showNormalFunction()
                    ToastUtil.showErrorToast(e.displayMessage)
                }
        replaceBatteryProxy.bind(viewLifecycleOwner).progress(context).onSuccess { _, _, _ ->
                    ToastUtil.showSuccessToast("柜门已打开")
                }
        tryLocation()
    }

    private fun tryLocation() {
        Locator.instance.checkPermission(this, "查看附近换电场地", true) { result ->
            if (result) {
                Locator.instance.startLocation(this, "查看附近换电场地", false, this) {
                    // A null location is ignored, so no cabinet list is requested.
                    if (it != null) {
                        viewDelegate?.onGotLocation(it)
                        queryBatteryCabinetProxy.request(MapBatteryDataReq(it, CabinetType.Replace))
                        queryBatteryCabinetProxy.progress(context)
                    }
                }
            } else {
                // Permission denial only shows a toast, and the page does not ask again by itself.
                ToastUtil.showErrorToast("未获取到定位权限，当前页面无法正常使用。")
            }
        }
    }

    override fun getViewCallback(): MapBatteryCabinetDelegate.Callback = viewCallback


    private inner class MapBatteryCabinetDelegateCallback : MapBatteryCabinetDelegate.Callback {

        override fun onScanCabinet() {
            Navigator.jumpToScanQRCodePage(requireActivity()) {
                if (!it.isNullOrBlank()) {
                    lastCabinetCode = it
                    replaceBatteryProxy.request(it)
                }
            }
        }

        /**
         * For example, after a Replace-mode request centred at point A, moving the map 1500 m in
         * the same mode keeps the current list. Moving it 2500 m, or switching mode at any
         * distance, sends a new request.
         */
        override fun getMapDataOfMode(mapPosition: MapPoint, mode: CabinetType) {
            val listReq = lastCabinetListReq
            // Reload only when the mode changed or the map center moved more than 2000 meters.
            if (listReq == null || listReq.type != mode || AMapUtils.calculateLineDistance(
                            mapPosition.toLatLng(), listReq.mapCenter.toLatLng()
                    ) > 2000f
            ) {
                queryBatteryCabinetProxy.request(MapBatteryDataReq(mapPosition, mode))
            }
        }

        override fun onNavigation(destination: NaviDestination) {
            Navigator.jumpToMapNavigationPage(requireActivity(), destination)
        }

        override fun onJumpToList(mode: CabinetType) {
            // A null list is ignored silently, while an empty list gets a toast.
            currentCabinetInfoList?.let {
                if (it.isNotEmpty()) {
                    Navigator.jumpToBatteryCabinetInfoListPage(requireActivity(), mode, it)
                } else {
                    ToastUtil.showShortToast("没有可查看的数据")
                }
            }
        }

        override fun jumpToCabinetDetailPage(cabinet: BatteryCabinetMarked) {
            Navigator.jumpToCabinetDetailPage(requireContext(), cabinet)
        }

        override fun onReportFaultOfCabinet() {
            Navigator.jumpToFeedbackPage(requireActivity(), FeedbackMold.FaultOfCabinet, lastCabinetCode)
        }

        override fun onBuySetMeal() {
            Navigator.jumpToBuyBatterySetMealPage(requireActivity())
        }

        override fun onContactCustomerService() {
            // Each tap builds and sends a new proxy request.
            val proxy = ProxyFactory.createProxy { API.LOGIC.getCustomerService() }
                    .progress(context)
            proxy.onSuccess { _, customerService ->
                if (customerService.enabledSmartChat) {
                    Navigator.jumpToCommonWeb(requireActivity(), url = customerService.chatPageUrl)
                } else {
                    val bundle = Bundle()
                    CustomServiceDialog.setServiceConfig(bundle, customerService.qrCode, customerService.tel)
                    // The dialog is built with its no-argument constructor, and its arguments are
                    // set before show so it can read its config.
                    val dialog = CustomServiceDialog::class.java.getDeclaredConstructor().newInstance()
                    dialog.arguments = bundle
                    dialog.show(childFragmentManager)
                }
            }.request()
        }

        override fun onCheckScanHelp() {
            docHelper.showDoc(AgreementType.CABINET_SCAN_HELP)
        }
    }

    /**
     * Reapplies the light status bar every time the page resumes, not only when the view is
     * created.
     */
    override fun onRealResume() {
        super.onRealResume()
        StatusBarHelper.setStatusBarLightMode(requireActivity())
    }
}
