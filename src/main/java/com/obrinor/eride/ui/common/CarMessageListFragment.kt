/*
 * Paged list of device messages grouped by date, loaded from API.LOGIC.getCarMessagesList. Each
 * page's groups are appended to the existing data and turned into cells: a centered date header,
 * then one cell per message. lastDate and lastCount carry state across pages, so a group split
 * over a page boundary gets no second header and its flags stay consistent.
 */
package com.obrinor.eride.ui.common

import androidx.viewbinding.ViewBinding
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.DeviceMessageGroup
import com.obrinor.eride.ui.common.cell.CarMessageListCell
import com.obrinor.eride.ui.common.cell.CommonCenterTextCell
import io.reactivex.Observable

class CarMessageListFragment: ItemListFragmentPresenter<CarMessageListDelegate, CarMessageListDelegate.Callback, Any, Cell<out ViewBinding>, List<DeviceMessageGroup>>() {
    private var lastDate: String? = null
    private var lastCount = 0
    override val initialRequestId: Any = CommonFragmentPresenter.defaultAny

    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<List<DeviceMessageGroup>> =
            API.LOGIC.getCarMessagesList(page, size)

    /**
     * 是否已经获取到了所有数据
     */
    override fun checkIfGotAllData(data: List<DeviceMessageGroup>): Boolean =
            if (data.isNotEmpty()) {
                // This is the last page when fewer messages arrive than the page size (20 if
                // unset). For example, groups of 5, 6 and 4 give 15 < 20, so loading ends. An
                // empty page always ends it.
                data.map { it.messages.size }.sum() < (actionParameter.pages?.size ?: 20)
            } else true

    override fun addMoreData(initialData: List<DeviceMessageGroup>, data: List<DeviceMessageGroup>): List<DeviceMessageGroup> {
        (initialData as MutableList<DeviceMessageGroup>).addAll(data)
        return initialData
    }

    override fun transformUIData(
        page: Int,
        cells: MutableList<Cell<out ViewBinding>>,
        data: List<DeviceMessageGroup>
    ) {
        data.forEachIndexed { index, group ->
            val sameHeader = lastDate == group.date && page != 1
            if (!sameHeader) {
                lastDate = group.date
                cells.add(CommonCenterTextCell(group.date))
            }
            val isLastGroup = index == data.lastIndex
            val lastUnreadCount = if (sameHeader) lastCount else 0
            // The second flag is false only for the first message under a new header. The third
            // flag is false for the group's last message, counting the messages already shown:
            // with groupCount 5 and lastCount 3, ml 0 gives 3 < 4 (true) and ml 1 gives 4 < 4
            // (false).
            cells.addAll(group.messages.mapIndexed { ml, message ->
                CarMessageListCell(
                    message,
                    ml > 0 || sameHeader,
                    ml + lastUnreadCount < group.groupCount - 1
                )
            })
            // The count carries over only when this page's last group is still incomplete, and it
            // keeps adding up across several pages.
            lastCount = if (isLastGroup && group.messages.size < group.groupCount) {
                lastCount + group.messages.size
            } else 0
        }
    }

    override val viewCallback: CarMessageListDelegate.Callback by lazy {
        CarMessageListDelegateCallback()
    }

    private inner class CarMessageListDelegateCallback: ItemListDelegateCallbackImpl(), CarMessageListDelegate.Callback {

    }

}
