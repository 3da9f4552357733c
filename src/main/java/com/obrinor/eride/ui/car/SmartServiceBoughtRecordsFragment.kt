/*
 * Loads and lists one car's smart-service purchase records. The IMEI passed in through setImei
 * becomes the initial request id, and getApiObservable fetches the records for that id.
 * transformUIData then wraps each returned item in a cell and appends it to the list. Paging is
 * switched off, and the API call ignores page and size.
 */
package com.obrinor.eride.ui.car

import android.content.Intent
import android.os.Bundle
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.SmartServiceBoughtRecordsItem
import com.obrinor.eride.ui.car.cell.SmartServiceBoughtRecordsCell
import io.reactivex.Observable

class SmartServiceBoughtRecordsFragment : ItemListFragmentPresenter<SmartServiceBoughtRecordsDelegate, SmartServiceBoughtRecordsDelegate.Callback, String, SmartServiceBoughtRecordsCell, List<SmartServiceBoughtRecordsItem>>() {

    override val initialRequestId: String by lazy {
        // If no IMEI was stored, this throws on first access instead of loading with an empty id.
        requireArguments().getString(KEY_CAR_IMEI) ?: throw NullPointerException("The imei must not be null!")
    }

    override val isEnablePage: Boolean = false

    override val viewCallback: SmartServiceBoughtRecordsDelegate.Callback by lazy {
        SmartServiceBoughtRecordsDelegateCallback()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
    }

    override fun getApiObservable(id: String, page: Int, size: Int): Observable<List<SmartServiceBoughtRecordsItem>> {
        return API.LOGIC.getSmartServiceBoughtRecords(id)
    }

    /**
     * Adds one cell per record, in the order the server returned them. An empty response adds no
     * cells.
     */
    override fun transformUIData(page: Int, itemList: MutableList<SmartServiceBoughtRecordsCell>, data: List<SmartServiceBoughtRecordsItem>) {
        itemList.addAll(data.map { SmartServiceBoughtRecordsCell(it) })
    }

    private inner class SmartServiceBoughtRecordsDelegateCallback : ItemListDelegateCallbackImpl(), SmartServiceBoughtRecordsDelegate.Callback

    companion object {

        private const val KEY_CAR_IMEI = "key_car_imei"

        /**
         * Call this on the launching Intent, because initialRequestId has no fallback value.
         */
        fun setImei(intent: Intent, imei: String) {
            intent.putExtra(KEY_CAR_IMEI, imei)
        }
    }

}
