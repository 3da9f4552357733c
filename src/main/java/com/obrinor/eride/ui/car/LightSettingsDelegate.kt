/*
 * Shows five light-mode tiles and colour swatches for the two single-colour modes, and reports
 * clicks to a Callback. setInitialData fills both swatches: the active mode's swatch takes the
 * config colour, and the other swatch takes the colour the callback has saved for that mode, with
 * every colour converted from RGBW to RGB first. A tile click only notifies the callback. The
 * highlight moves only when setInitialData runs again with the applied mode.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.kelin.uikit.delegate.CommonViewDelegate
import com.kelin.uikit.presenter.ViewPresenter
import com.obrinor.eride.databinding.FragmentLightSettingsBinding
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.LightMode
import com.obrinor.eride.util.rgbw2Rgb

class LightSettingsDelegate : CommonViewDelegate<LightSettingsDelegate.Callback, FragmentLightSettingsBinding, CarLightConfig>() {

    /**
     * The order of this array follows clMode1 to clMode5. All five tiles are registered for
     * clicks, and each one is deselected unless it matches the current mode.
     */
    private val modesView: Array<ConstraintLayout> by lazy {
        arrayOf(vb.clMode1, vb.clMode2, vb.clMode3, vb.clMode4, vb.clMode5)
    }

    override fun bindView(viewPresenter: ViewPresenter<Callback>, savedInstanceState: Bundle?) {
        super.bindView(viewPresenter, savedInstanceState)
        // Only the two single-colour modes have editor buttons.
        bindClickEvent(*modesView, vb.tvEditor2, vb.tvEditor3)
    }

    override fun setInitialData(data: CarLightConfig) {
        // For example, in SingleAlways with a config colour C, the mode-2 swatch shows C and the
        // mode-3 swatch shows the saved SingleBreath colour. In any multi-colour or white mode,
        // both swatches show saved colours.
        when (data.mode) {
            LightMode.SingleAlways -> {
                vb.cvMode2Color.color = rgbw2Rgb(data.color)
                vb.cvMode3Color.color = rgbw2Rgb(viewCallback.getSavedColorByMode(LightMode.SingleBreath))
            }
            LightMode.SingleBreath -> {
                vb.cvMode2Color.color = rgbw2Rgb(viewCallback.getSavedColorByMode(LightMode.SingleAlways))
                vb.cvMode3Color.color = rgbw2Rgb(data.color)
            }
            else -> {
                vb.cvMode2Color.color = rgbw2Rgb(viewCallback.getSavedColorByMode(LightMode.SingleAlways))
                vb.cvMode3Color.color = rgbw2Rgb(viewCallback.getSavedColorByMode(LightMode.SingleBreath))
            }
        }
        onModeChanged(data.mode)
    }

    override fun onViewClick(v: View) {
        super.onViewClick(v)
        when(v) {
            vb.clMode1 -> onModeChanged(LightMode.White, true)
            vb.clMode2 -> onModeChanged(LightMode.SingleAlways, true)
            vb.clMode3 -> onModeChanged(LightMode.SingleBreath, true)
            vb.clMode4 -> onModeChanged(LightMode.ColoursBreath, true)
            vb.clMode5 -> onModeChanged(LightMode.Waterfall, true)
            vb.tvEditor2 -> viewCallback.onEditLightByMode(LightMode.SingleAlways)
            vb.tvEditor3 -> viewCallback.onEditLightByMode(LightMode.SingleBreath)
        }
    }

    // A user selection is only reported; the selection state is updated when the mode is applied
    private fun onModeChanged(mode: LightMode, byUser : Boolean = false) {
        // This `when` covers every LightMode, so every mode maps to exactly one tile.
        val clMode = when (mode) {
            LightMode.SingleAlways -> vb.clMode2
            LightMode.SingleBreath -> vb.clMode3
            LightMode.ColoursBreath -> vb.clMode4
            LightMode.Waterfall -> vb.clMode5
            LightMode.White -> vb.clMode1
        }
        // When the change is not from the user, exactly one tile ends up selected.
        if (byUser) viewCallback.onLightModeSelected(mode) else
            modesView.forEach { it.isSelected = it == clMode }
    }

    /**
     * getSavedColorByMode must return a colour in the same RGBW form as CarLightConfig.color,
     * because the delegate passes both through rgbw2Rgb.
     */
    interface Callback : CommonViewDelegateCallback {
        fun onEditLightByMode(mode: LightMode)
        fun onLightModeSelected(mode: LightMode)
        fun getSavedColorByMode(mode: LightMode): Int
    }
}
