/*
 * Shares the current car light config with observers and stores colors per car and mode in shared
 * preferences. notifyConfigChanged always publishes the config but saves the color only for
 * single-color modes, and getSavedColorByMode reads it back.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.kelin.uikit.tools.sp.SpUtil
import com.obrinor.eride.core.AppModule
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.isIn
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.LightMode

class LightColorViewModel : ViewModel() {

    private var configModel = MutableLiveData<CarLightConfig>()
    fun observerConfigChanged(owner: LifecycleOwner, observer: Observer<CarLightConfig>) {
        configModel.observe(owner, observer)
    }

    fun notifyConfigChanged(config: CarLightConfig) {
        this.configModel.value = config
        // Other modes reach observers but never overwrite a stored color.
        if (!isIn(config.mode, arrayOf(LightMode.SingleAlways, LightMode.SingleBreath))) return
        saveColorByMode(config.mode, config.color)
    }

    private fun saveColorByMode(mode: LightMode, color: Int) {
        CarManager.getInstance().run {
            currentCar?.run {
                // With no current car nothing is saved. The key includes the car id and mode code,
                // so car 7 with mode code 2 has its own entry.
                SpUtil.putInt(AppModule.context, "car_position_light_settings_color_${id}_${mode.code}", color)
            }
        }
    }

    fun getSavedColorByMode(mode: LightMode): Int {
        return CarManager.getInstance().run {
            // Returns mode.defColor when no car is current and when nothing has been stored yet.
            currentCar?.run {
                SpUtil.getInt(AppModule.context, "car_position_light_settings_color_${id}_${mode.code}", mode.defColor)
            } ?: mode.defColor
        }
    }

}
