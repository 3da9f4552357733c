/*
 * Builds an area picker inside the dialog. It adds a LevelSelector view, ties the sure button's
 * enabled state to the selector, and sets the level provider. Confirming passes the four selected
 * levels to onSelected.
 */
package com.obrinor.eride.util

import android.app.Activity
import android.app.Dialog
import com.obrinor.eride.databinding.DialogSelectAddressBinding
import com.obrinor.eride.domain.model.Area
import com.obrinor.eride.widget.addressSelector.LevelProvider
import com.obrinor.eride.widget.addressSelector.LevelSelector

internal class AreaSelectorDialogContent(
    private val title: String,
    private val context: Activity,
    private val levelProvider: LevelProvider<Area, Area, Area, Area>,
    private val onSelected: (Area, area2: Area?, area3: Area?, area4: Area?) -> Unit
) : (DialogSelectAddressBinding, Dialog) -> Unit {
    override fun invoke(binding: DialogSelectAddressBinding, dialog: Dialog) {
        binding.tvLevelDialogTitle.text = title
        val selector = LevelSelector<Area, Area, Area, Area>(context)
        binding.flContent.addView(selector.view)

        binding.tvCancel.setOnClickListener { dialog.dismiss() }
        // The sure button follows the selector's reported completeness flag.
        selector.doOnSelectedChanged { sure: Boolean -> binding.tvSure.isEnabled = sure }
        binding.tvSure.setOnClickListener {
            // With nothing selected, the click does nothing and the dialog stays open.
            selector.selected?.apply {
                // The first level is required; the deeper three may be null.
                onSelected(l1, l2, l3, l4)
                dialog.dismiss()
            }
        }
        selector.setLevelProvider(levelProvider)

        // A destroyed activity gets no dialog, though the view is already built.
        if (!context.isDestroyed) dialog.show()
    }
}
