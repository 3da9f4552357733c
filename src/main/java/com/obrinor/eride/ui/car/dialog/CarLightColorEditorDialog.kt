/*
 * Bottom-anchored dialog for choosing the color of one car light mode and sending it to the
 * current car. The mode and the stored RGBW color come from the arguments that
 * setLightModeAndColor writes, and the stored color seeds the picker after conversion to RGB.
 * Dragging the picker only updates the preview swatch and hex text. Selecting a color, or tapping
 * a recommended swatch, first checks the EBike's PositionLight channels and then asks
 * setLightProxy to send the RGBW color. On success a toast shows the returned text and the
 * activity-scoped view model is told which config changed.
 */
package com.obrinor.eride.ui.car.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.dialog.StyleDialog
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.databinding.DialogCarLightColorEditorBinding
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.LightMode
import com.obrinor.eride.domain.toHex
import com.obrinor.eride.model.vm.LightColorViewModel
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.rgb2Rgbw
import com.obrinor.eride.util.rgbw2Rgb

class CarLightColorEditorDialog:
    StyleDialog<DialogCarLightColorEditorBinding>() {
    /**
     * Scoped to the activity rather than the dialog, so screens sharing this activity get the
     * notifyConfigChanged call after the dialog closes.
     */
    private val viewModel: LightColorViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LightColorViewModel::class.java)
    }
    private val setLightProxy: IdDataProxy<CarLightConfig, String> by lazy {
        ProxyFactory.createIdProxy { CarManager.instance.setCarLight(it) }
    }
    /**
     * Read lazily from the arguments: the cast fails if the mode key was never written, while
     * lightColor falls back to 0.
     */
    private val lightMode: LightMode by lazy { requireArguments().getSerializable(KEY_CAR_LIGHT_MODE) as LightMode }
    private val lightColor: Int by lazy { requireArguments().getInt(KEY_CAR_LIGHT_COLOR) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The success handler is registered here, before any click can call request, and is bound
        // to the view lifecycle.
        setLightProxy.bind(viewLifecycleOwner).progress(requireContext()).onSuccess { id, data ->
            ToastUtil.showSuccessToast(data)
            viewModel.notifyConfigChanged(id)
        }

        vb.ivCloser.onClick { dismiss() }
        vb.cpColorSelector.apply {
            setOnColorChangedListener { onColorChanged(it) }
            setOnColorSelectedListener { onColorSelected(it) }
            // The stored color is RGBW but the picker works in RGB, so it is converted back before
            // being shown.
            setColor(rgbw2Rgb(lightColor))
        }
        // Each recommended swatch moves the picker to its color and sends that color at once, as
        // if the user had selected it.
        vb.cvRecommend1.onClick {
            vb.cpColorSelector.setColor(it.color)
            onColorSelected(it.color)
        }
        vb.cvRecommend2.onClick {
            vb.cpColorSelector.setColor(it.color)
            onColorSelected(it.color)
        }
        vb.cvRecommend3.onClick {
            vb.cpColorSelector.setColor(it.color)
            onColorSelected(it.color)
        }
        vb.cvRecommend4.onClick {
            vb.cpColorSelector.setColor(it.color)
            onColorSelected(it.color)
        }
    }
    private fun onColorChanged(color: Int) {
        vb.cvCurrentColor.setCardBackgroundColor(color)
        // The mask drops the alpha byte, so 0xFFFF8800 is formatted from 0xFF8800.
        vb.tvCurrentColor.text = "#${(color and 0x00FFFFFF).toHex(length = 3)}"
    }
    private fun onColorSelected(color: Int) {
        // Without a current car nothing is sent.
        val functionalCar = CarManager.instance.currentCar as EBike? ?: return

        // Without a PositionLight config nothing is sent; if the config has no available channels,
        // its unavailable channels go to handleExpiresByCategory instead of sending.
        functionalCar.getFunctionConfig(CarFunction.PositionLight)?.also {
            if(it.availableChannels.isEmpty()) return CarFunctionHelper.handleExpiresByCategory(it.unavailableChannels, functionalCar)
        } ?: return

        // 获取到白色
        setLightProxy.request(CarLightConfig(lightMode, rgb2Rgbw(color)))
    }
    override fun getTheme(): Int = R.style.CommonWidgetDialog_BottomAnim

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Gravity BOTTOM with MATCH_PARENT width shows the dialog as a full-width bottom
            // sheet; this runs after super.onStart, once the dialog window exists.
            attributes = attributes?.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    companion object {
        private const val KEY_CAR_LIGHT_MODE = "key_car_light_mode"
        private const val KEY_CAR_LIGHT_COLOR = "key_car_light_color"
        /**
         * Callers fill the dialog's argument bundle with this; both keys must be present before
         * lightMode and lightColor are first read.
         */
        fun setLightModeAndColor(bundle: Bundle, mode: LightMode, color: Int) {
            bundle.putSerializable(KEY_CAR_LIGHT_MODE, mode)
            bundle.putInt(KEY_CAR_LIGHT_COLOR, color)
        }
    }
}
