/*
 * Shows one battery-swap order as a single, non-paged list of cells. The caller stores the order
 * id in the launching Intent with setOrderId, and the fragment reads the same key back from its
 * arguments through initialRequestId. The presenter passes that id to getApiObservable.
 * transformUIData then turns the one detail response into a header cell followed by key/value rows
 * for each set meal used. Because paging is off, the page and size values are ignored.
 */
package com.obrinor.eride.ui.battery

import android.content.Intent
import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.ReplaceBatteryOrderDetail
import com.obrinor.eride.ui.battery.cell.ReplaceBatteryOrderHeaderCell
import com.obrinor.eride.ui.common.cell.CommonDividerCell
import com.obrinor.eride.ui.common.cell.CommonSizedKVCell
import io.reactivex.Observable

class ReplaceBatteryOrderDetailFragment :
    ItemListFragmentPresenter<ReplaceBatteryOrderDetailDelegate, ReplaceBatteryOrderDetailDelegate.Callback, Long, Cell<out ViewBinding>, ReplaceBatteryOrderDetail>() {

    companion object {
        private const val KEY_REPLACE_BATTERY_ORDER_ID = "key_replace_battery_order_id"

        fun setOrderId(intent: Intent, orderId: Long) {
            intent.putExtra(KEY_REPLACE_BATTERY_ORDER_ID, orderId)
        }
    }

    override fun getApiObservable(id: Long, page: Int, size: Int): Observable<ReplaceBatteryOrderDetail> {
        return API.LOGIC.getReplaceBatteryOrderDetail(id)
    }

    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: ReplaceBatteryOrderDetail) {
        cells.add(ReplaceBatteryOrderHeaderCell(data))
        // With two meals the cells run: header, card 1 number, card 1 balance, after-swap balance,
        // divider, then the same three rows for card 2. The divider only goes between meals.
        data.usedSetMeals.forEachIndexed { index, meal ->
            if (index > 0) cells.add(CommonDividerCell())
            // Card labels are numbered only when more than one set meal was used.
            val left = "套餐卡${if (data.usedSetMeals.size == 1) "" else index + 1}"
            cells.add(CommonSizedKVCell("${left}编号", meal.id.toString()))
            cells.add(CommonSizedKVCell("${left}余额", "${meal.beforeBalance}${getString(R.string.percent)}"))
            cells.add(CommonSizedKVCell("换电后余额", "${meal.afterBalance}${getString(R.string.percent)}"))
        }
    }

    /**
     * Lazy because the arguments exist only once the fragment is attached. If the key is absent,
     * Bundle.getLong yields 0.
     */
    override val initialRequestId: Long by lazy {
        requireArguments().getLong(KEY_REPLACE_BATTERY_ORDER_ID)
    }

    /**
     * The detail is a single object, so paging is disabled and the request is made once.
     */
    override val isEnablePage: Boolean = false

    override val viewCallback: ReplaceBatteryOrderDetailDelegate.Callback by lazy {
        ReplaceBatteryOrderDetailDelegateCallback()
    }

    private inner class ReplaceBatteryOrderDetailDelegateCallback: ItemListDelegateCallbackImpl(), ReplaceBatteryOrderDetailDelegate.Callback
}
