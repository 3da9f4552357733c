/*
 * Shows the battery info of the current car, its live charging state and a paged history of daily
 * electric quantity. The base presenter loads BatteryInfo using the car's imei as the request id.
 * The history proxy is bound in onBindInitProxy and loads pages of 20. electricQuantityData holds
 * the page number: load-more advances it, and retry and refresh reset it.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ElectricQuantityHistoryReq
import com.obrinor.eride.domain.model.BatteryInfo
import com.obrinor.eride.domain.model.DayElectricQuantity
import com.obrinor.eride.domain.toNoNull
import io.reactivex.Observable
import com.obrinor.eride.ui.car.BatteryInfoHistoryDelegate

class BatteryInfoHistoryFragment: CommonFragmentPresenter<BatteryInfoHistoryDelegate,
    BatteryInfoHistoryDelegate.Callback, String, BatteryInfo, BatteryInfo>() {
  /**
   * 1-based page number for the history request.
   */
  private var electricQuantityData = 1

  /**
   * The current car's imei, passed through toNoNull.
   */
  override val initialRequestId: String by lazy {
    CarManager.getInstance().currentCar?.imei.toNoNull()
  }

  private val electricQuantityDataProxy: IdDataProxy<ElectricQuantityHistoryReq,
      List<DayElectricQuantity>> by lazy {
    ProxyFactory.createIdProxy<ElectricQuantityHistoryReq, List<DayElectricQuantity>> {
      API.LOGIC.getElectricQuantityHistory(it)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    electricQuantityData = 1
  }

  override fun onViewDelegateBound(vd: BatteryInfoHistoryDelegate, savedInstanceState: Bundle?) {
    super.onViewDelegateBound(vd, savedInstanceState)
    // Updates the power display from the car's live status for as long as the view exists.
    CarManager.getInstance().observeStatus(viewLifecycleOwner) {
      viewDelegate?.updatePower(it.isCharging, it.power)
    }
  }

  override fun onBindInitProxy() {
    super.onBindInitProxy()
    electricQuantityDataProxy.bind(viewLifecycleOwner)
      .onSuccess { id, data ->
        viewDelegate?.setElectricQuantityHistory(data, id.page == 1)
      }
      .onFailed { id, e ->
        ToastUtil.showErrorToast(e.displayMessage)
        // A failure on page 1 only shows the toast; from page 2 on, the delegate is also told the
        // load-more failed.
        if (id.page > 1) {
          viewDelegate?.setLoadMoreFiled()
        }
      }
    loadElectricQuantityData()
  }

  override fun getApiObservable(id: String): Observable<BatteryInfo> =
    API.LOGIC.getBatteryInfo(id)

  override val viewCallback: BatteryInfoHistoryDelegate.Callback by lazy {
    object : CommonFragmentPresenter<BatteryInfoHistoryDelegate, BatteryInfoHistoryDelegate.Callback,
        String, BatteryInfo, BatteryInfo>.CommonDelegateCallbackImpl(),
        BatteryInfoHistoryDelegate.Callback {
      override fun onLoadMore() {
        // Page 1 becomes 2, and the next 20 entries are requested.
        electricQuantityData++
        loadElectricQuantityData()
      }

      override fun onRetry() {
        super.onRetry()
        // Retry starts over from page 1.
        electricQuantityData = 1
        loadElectricQuantityData()
      }

      /**
       * Reloads the history from page 1.
       */
      override fun onRefresh(showProgress: Boolean) {
        super.onRefresh(showProgress)
        electricQuantityData = 1
        loadElectricQuantityData()
      }
    }
  }

  /**
   * Each request sends the car id, the current page and a page size of 20.
   */
  private fun loadElectricQuantityData() {
    electricQuantityDataProxy.request(
      ElectricQuantityHistoryReq(
        initialRequestId,
        electricQuantityData,
        20
      )
    )
  }
}
