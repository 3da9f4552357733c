/*
 * Shows the logistics of one order as a single, unpaged list. The order id stored with setOrderId
 * becomes initialRequestId and is passed to getApiObservable. transformUIData then flattens each
 * returned LogisticsInfo into cells: an order header, its sku rows, its tracking nodes, an
 * optional "show more" cell, and a parting line between packages. When there are several packages,
 * all nodes after the first are held inside ShowMoreLogisticsNodeCell, whose toggle callback
 * inserts or removes them through the view delegate and restyles the node just above.
 */
package com.obrinor.eride.ui.order

import android.content.Intent

import androidx.viewbinding.ViewBinding

import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.model.LogisticsInfo
import com.obrinor.eride.ui.common.cell.PartingLineCell
import com.obrinor.eride.ui.order.cell.LogisticsNodeCell
import com.obrinor.eride.ui.order.cell.LogisticsOrderCell
import com.obrinor.eride.ui.order.cell.ShowMoreLogisticsNodeCell
import com.obrinor.eride.ui.order.cell.SkuPieceInfoCell

import io.reactivex.Observable

class LogisticsInfoFragment : ItemListFragmentPresenter<LogisticsInfoDelegate, LogisticsInfoDelegate.Callback, Long, Cell<out ViewBinding>, List<LogisticsInfo>>() {

    companion object {
        fun setOrderId(intent: Intent, orderId: Long) {
            intent.putExtra(KEY_ORDER_ID, orderId)
        }

        private const val KEY_ORDER_ID = "key_order_id"
    }

    override val initialRequestId: Long by lazy {
        requireArguments().getLong(KEY_ORDER_ID)
    }

    /**
     * Paging is off, so the whole result comes from one request and start and count go unused.
     */
    override val isEnablePage: Boolean = false

    override fun getApiObservable(
        requestId: Long,
        start: Int,
        count: Int
    ): Observable<List<LogisticsInfo>> {
        // The order id arrives here as requestId.
        return API.LOGIC.getLogisticsInfoByLogisticsNo(requestId)
    }

    override fun transformUIData(
        start: Int,
        uiData: MutableList<Cell<out ViewBinding>>,
        originalData: List<LogisticsInfo>
    ) {
        originalData.forEachIndexed { index, logisticsInfo ->
            uiData.add(LogisticsOrderCell(logisticsInfo))
            // Only the last sku is flagged, and only the first gets 30f. For three skus the values
            // are 30f, 15f, 15f, with just the third marked as last.
            logisticsInfo.skuList.forEachIndexed { indexSku, skuInfo ->
                uiData.add(
                    SkuPieceInfoCell(
                        skuInfo,
                        indexSku == logisticsInfo.skuList.size - 1,
                        if (indexSku == 0) 30f else 15f
                    )
                )
            }
            // With several packages, only the first node stays visible; the rest fold behind "show more".
            val cellLogisticsNode = arrayListOf<LogisticsNodeCell>()
            logisticsInfo.logisticsNodes.forEachIndexed { indexNode, logisticsNode ->
                when {
                    // A single package puts every node straight into the list; with several
                    // packages only node 0 is placed directly.
                    originalData.size == 1 || indexNode == 0 -> {
                        // The second flag marks the first node. The third is true only for a
                        // single package and a node that is not the last. The fourth is true for
                        // the first node or when statusCode differs from the previous node's.
                        uiData.add(
                            LogisticsNodeCell(
                                logisticsNode, indexNode == 0,
                                originalData.size == 1 && indexNode < logisticsInfo.logisticsNodes.size - 1,
                                if (indexNode != 0)
                                    logisticsNode.statusCode != logisticsInfo.logisticsNodes[indexNode - 1].statusCode
                                else true
                            )
                        )
                    }

                    else -> {
                        // indexNode is at least 1 in this branch, so reading the previous node is
                        // in range.
                        cellLogisticsNode.add(
                            LogisticsNodeCell(
                                logisticsNode, false,
                                indexNode < logisticsInfo.logisticsNodes.size - 1,
                                logisticsNode.statusCode != logisticsInfo.logisticsNodes[indexNode - 1].statusCode
                            )
                        )
                    }
                }
            }
            // With a single package nothing is folded, so no "show more" cell is added.
            if (cellLogisticsNode.isNotEmpty()) {
                uiData.add(
                    ShowMoreLogisticsNodeCell(cellLogisticsNode) { isAdd, positionStart, cellData ->
                        if (isAdd) {
                            // positionStart - 1 is the node directly above the inserted block, so
                            // it is restyled before the block appears.
                            viewDelegate?.refreshNodeStyle(positionStart - 1, true)
                            viewDelegate?.run {
                                addItem(positionStart, cellData)
                            }
                        } else {
                            // On collapse positionStart lies just past the block. For example,
                            // positionStart 10 with 3 cells restyles position 6 and removes
                            // positions 7 to 9.
                            viewDelegate?.refreshNodeStyle(
                                positionStart - cellData.size - 1,
                                false
                            )
                            viewDelegate?.run {
                                removeItem(positionStart - cellData.size, cellData.size)
                            }
                        }
                    }
                )
            }
            // Separators go only between packages, never after the last one.
            if (index < originalData.lastIndex) {
                uiData.add(PartingLineCell(0, 25))
            }
        }
    }

    override val viewCallback: LogisticsInfoDelegate.Callback by lazy {
        LogisticsInfoDelegateCallback()
    }

    private inner class LogisticsInfoDelegateCallback:
        ItemListFragmentPresenter<LogisticsInfoDelegate, LogisticsInfoDelegate.Callback, Long, Cell<out ViewBinding>, List<LogisticsInfo>>.ItemListDelegateCallbackImpl(),
        LogisticsInfoDelegate.Callback {

    }
}
