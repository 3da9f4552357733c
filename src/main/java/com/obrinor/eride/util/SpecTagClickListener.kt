/*
 * Toggles a specification in the view model when one of its tags is clicked in a FlowLayout.
 * Afterwards every tag layout is refreshed, so the tags in all groups are redrawn from the view
 * model's new state.
 */
package com.obrinor.eride.util

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.obrinor.eride.domain.model.PickWay
import com.obrinor.eride.domain.model.SkuBaseInfo
import com.obrinor.eride.domain.model.Specification
import com.obrinor.eride.model.SpecificationAction
import com.obrinor.eride.model.SpecificationStyle
import com.obrinor.eride.model.vm.CommoditySpecViewModel
import com.obrinor.eride.widget.FlowLayout

internal class SpecTagClickListener<T>(
    private val specGroup: CommoditySpecViewModel.SpecificationGroup,
    private val tagContainer: ViewGroup,
    private val allSpecGroup: List<CommoditySpecViewModel.SpecificationGroup>,
    private val tagLayouts: ArrayList<FlowLayout>,
    private val viewModel: CommoditySpecViewModel,
    private val activity: FragmentActivity,
    private val skuInfo: SkuBaseInfo,
    private val onNextStep: (SpecificationAction?, Boolean, T?) -> Unit,
    private val tagData: T?,
    private val style: SpecificationStyle,
    private val pickWay: PickWay
) : FlowLayout.OnTagClickListener<Specification> {
    override fun onTagClick(
        parent: FlowLayout,
        tagView: View,
        specification: Specification,
        position: Int
    ) {
        // The tag view's current selected state decides the direction: a selected tag is removed
        // and an unselected one is added.
        if (tagView.isSelected) {
            viewModel.removeSpec(specification)
        } else {
            viewModel.addSpec(specification)
        }
        // Every layout in tagLayouts is refreshed, not only parent, so the other groups are
        // redrawn as well after the change.
        tagLayouts.forEach { it.refresh() }
    }
}
