/*
 * Fills and shows the dialog for choosing optional commodities, with an activity-scoped
 * CarOptionalViewModel as the shared state. Each commodity's draft flag is first seeded from its
 * committed flag, and the list lets the user toggle those drafts. Only the sure button copies the
 * drafts back into the committed flags and then calls onDone, so closing the dialog any other way
 * leaves the committed selection unchanged.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogOptionalChangeOptionalCommodityBinding
import com.obrinor.eride.domain.model.SelectableSkuInfo
import com.obrinor.eride.model.vm.CarOptionalViewModel
import com.obrinor.eride.ui.base.FriendlyAdapter

internal class OptionalCommodityDialogInit(
    private val activity: FragmentActivity,
    private val onDone: () -> Unit
) : (DialogOptionalChangeOptionalCommodityBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogOptionalChangeOptionalCommodityBinding, dialog: Dialog) {

        // Scoping the provider to the activity returns the same view model the screen uses, so the
        // commodities edited here are the ones the caller reads in onDone.
        val viewModel = ViewModelProvider(activity)[CarOptionalViewModel::class.java]
        createDialog.rcCommodityList.run {
            layoutManager = LinearLayoutManager(context)
            val commodityAdapter =
                FriendlyAdapter<SelectableSkuInfo>(
                    R.layout.cell_car_parts_folding,
                    CommodityItemBinder
                )
            commodityAdapter.setOnItemClickListener { _, position, last, data -> CommodityItemClickHandler(position, -1, last ?: data, data) }
            commodityAdapter.setDataList(viewModel.optionalCommodities.onEach {
                it.isSelectedTemp = it.isSelected
            })
            adapter = commodityAdapter
        }
        createDialog.ivCloseSelector.setOnClickListener {
            dialog.dismiss()
        }
        createDialog.btnSure.setOnClickListener {
            viewModel.optionalCommodities.forEach { info ->
                info.isSelected = info.isSelectedTemp
            }
            // onDone runs after the copy, so the caller already sees the new selection.
            onDone.invoke()
            dialog.dismiss()
        }
        dialog.setOnDismissListener {
            viewModel.optionalCommodities.forEach {
                it.isSelectedTemp = false
            }
        }
        dialog.show()
    }
}
