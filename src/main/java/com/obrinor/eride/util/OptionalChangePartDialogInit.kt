/*
 * Fills and shows the dialog for swapping the part in one part group, with the activity-scoped
 * CarOptionalViewModel as the shared state. It titles the dialog with the matching group's name
 * and seeds every part's draft flag from its committed flag. It then shows the selected SKU's
 * image and price for the group and hands the group's parts to the selector, whose picks go
 * through PartSelectedHandler. Sure commits the drafted part through onPartsSelected and calls
 * onDone, and any dismissal afterwards clears all the draft flags.
 */
package com.obrinor.eride.util

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obrinor.eride.R
import com.obrinor.eride.databinding.DialogOptionalChangePartBinding
import com.obrinor.eride.model.vm.CarOptionalViewModel

internal class OptionalChangePartDialogInit(
    private val activity: FragmentActivity,
    private val partGroupId: Long,
    private val onDone: () -> Unit
) : (DialogOptionalChangePartBinding, Dialog) -> Unit {

    override fun invoke(createDialog: DialogOptionalChangePartBinding, dialog: Dialog) {

        val viewModel = ViewModelProvider(activity)[CarOptionalViewModel::class.java]
        // Drafts are seeded in every group, not only this one, so the selector starts from the
        // committed state.
        viewModel.optionalData?.optionalGroups?.run {
            forEach {
                if (it.id == partGroupId) {
                    createDialog.tvOptionalChangeTitle.text = it.name
                }
                it.partsList.forEach { pt ->
                    pt.isSelectedTemp = pt.isSelected
                }
            }
        }
        val sku = viewModel.requireSelectedSku
        val groupId = partGroupId
        //查询出零件图片
        if (createDialog.ivSkuImage.drawable == null) {
            createDialog.ivSkuImage.netWork(
                sku.getImageByPartsGroupId(groupId),
                R.drawable.img_car_default
            )
        } else {
            createDialog.ivSkuImage.netWork(
                sku.getImageByPartsGroupId(groupId),
                createDialog.ivSkuImage.drawable
            )
        }
        val price = sku.getPartPriceFormattedByGroupId(
            groupId,
            createDialog.getString(R.string.price_included),
            createDialog.getString(R.string.price_plus),
            createDialog.getString(R.string.yuan)
        )
        createDialog.tvSkuPrice.text = price
        val parts = viewModel.getPartsListByGroupId(partGroupId)
         createDialog.cpsSkuSelector.run {
            this.parts = parts
            doOnPartSelected(
                PartSelectedHandler(this, createDialog,viewModel,groupId)
            )
        }
        // The initial name is taken from the first part whose draft flag was seeded true; if there
        // is none, the name is set to null.
        createDialog.tvSkuName.text = createDialog.cpsSkuSelector.parts.firstOrNull { it.isSelectedTemp }?.name
        createDialog.ivCloseSelector.setOnClickListener {
            dialog.dismiss()
        }
        createDialog.btnSure.setOnClickListener {
            // If no part is drafted, the commit is skipped, but onDone and the dismissal still
            // run.
            parts.find {
                it.isSelectedTemp
            }?.let {
                viewModel.onPartsSelected(it)
            }
            onDone.invoke()
            dialog.dismiss()
        }
        // This listener also fires after sure, so the drafts are cleared only after
        // onPartsSelected has read them.
        dialog.setOnDismissListener {
            viewModel.optionalData?.optionalGroups?.run {
                forEach {
                    if (it.id == groupId) {
                        createDialog.tvOptionalChangeTitle.text = it.name
                    }
                    it.partsList.forEach { parts ->
                        parts.isSelectedTemp = false
                    }
                }
            }
        }
        dialog.show()
    }
}
