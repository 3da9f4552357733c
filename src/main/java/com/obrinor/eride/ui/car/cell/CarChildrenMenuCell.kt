/*
 * One clickable card in a vehicle's child menu, driven by a single CarFunctions value. Binding
 * looks up an icon and a name for that value, and several CarMenu, CarFunction and CarOperation
 * values share one entry. A click uses the current car from CarManager. Alarm settings always
 * open, while other entries are blocked in experience mode. Entries tied to a function config open
 * their page only when that config has available channels; otherwise the unavailable channels go
 * to CarFunctionHelper.
 */
package com.obrinor.eride.ui.car.cell

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.databinding.CellCarChildrenMenuBinding
import com.obrinor.eride.domain.croe.ExperienceManager
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarFunctions
import com.obrinor.eride.domain.model.CarMenu
import com.obrinor.eride.domain.model.CarOperation
import com.obrinor.eride.domain.typemodel.FunGroupType
import com.obrinor.eride.ui.common.cell.CardCell
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.Spacer

/**
 * isLast and isFirst are passed to CardCell, and the margin overrides below set this card's
 * spacing.
 */
class CarChildrenMenuCell(
    val item: CarFunctions,
    isLast: Boolean,
    isFirst: Boolean
) : CardCell<CellCarChildrenMenuBinding>(isLast, isFirst) {

    override val udPadding: Int = Spacer.dp20
    override val upMargin: Int = Spacer.dp20
    override val downMargin: Int = Spacer.dp10

    /**
     * Freeze and Unfreeze share the lock icon. Any value not listed yields 0, so the ImageView
     * gets resource id 0.
     */
    @DrawableRes
    private fun getFunIconRes() = when (item) {
        CarMenu.BATTERY_INFO,
        CarFunction.BATTERY_INFO -> R.drawable.ic_menu_battery_info

        CarMenu.SMART_SERVICE -> R.drawable.ic_menu_smart_service

        CarMenu.OTA,
        CarFunction.OTA -> R.drawable.ic_menu_ota

        CarMenu.ALARM_SETTINGS -> R.drawable.ic_menu_alarm_settings

        CarMenu.SOS,
        CarFunction.SOS -> R.drawable.ic_menu_sos

        CarOperation.Freeze,
        CarOperation.Unfreeze -> R.drawable.ic_menu_freeze

        CarMenu.SoundSettings,
        CarFunction.CharacterSound -> R.drawable.ic_menu_character_sound

        CarMenu.LightSettings -> R.drawable.ic_menu_light_settings

        else -> 0
    }

    /**
     * Mirrors getFunIconRes case for case. Unlisted items yield 0 and reach setText unchanged.
     */
    @StringRes
    private fun getFunNameRes() = when (item) {
        CarMenu.BATTERY_INFO,
        CarFunction.BATTERY_INFO -> R.string.battery_info

        CarMenu.SMART_SERVICE -> R.string.smart_service2

        CarMenu.OTA,
        CarFunction.OTA -> R.string.ota_update

        CarMenu.ALARM_SETTINGS -> R.string.alarm_settings

        CarMenu.SOS,
        CarFunction.SOS -> R.string.sos_settings

        CarOperation.Freeze,
        CarOperation.Unfreeze -> R.string.car_lock

        CarMenu.SoundSettings,
        CarFunction.CharacterSound -> R.string.car_sound_setting

        CarMenu.LightSettings -> R.string.car_light_setting

        else -> 0
    }

    override fun onBindData(vb: CellCarChildrenMenuBinding) {
        super.onBindData(vb)
        vb.ivFunIcon.setImageResource(getFunIconRes())
        vb.tvFunName.setText(getFunNameRes())
    }

    /**
     * With no current car, a click does nothing at all, not even alarm settings.
     */
    override fun onItemClick(vb: CellCarChildrenMenuBinding, context: Context, position: Int) {
        val car = CarManager.instance.currentCar ?: return
        // Alarm settings are checked before experience mode, so they stay reachable while
        // experiencing; every other item stops at the error toast.
        if (item == CarMenu.ALARM_SETTINGS) {
            Navigator.jumpToCarSettingsPage(context as Activity, car.imeiOrEmpty, FunGroupType.ALARM_SETTINGS)
            return
        } else if (ExperienceManager.isExperiencing) {
            ToastUtil.showErrorToast("当前为体验模式，无法操作~")
            return
        }
        when (item) {
            // The menu and function variants both look up the CarFunction config. If the car has
            // no config for it, run is skipped and nothing happens.
            CarMenu.BATTERY_INFO, CarFunction.BATTERY_INFO -> car.getFunctionConfig(CarFunction.BATTERY_INFO)?.run {
                // An empty availableChannels list means the function can't be used now, so the
                // unavailable channels are passed to CarFunctionHelper with the car instead of
                // navigating.
                if (availableChannels.isEmpty()) {
                    CarFunctionHelper.handleExpiresByCategory(unavailableChannels, car)
                } else {
                    Navigator.jumpToBatteryInfoHistoryPage(context)
                }
            }

            CarMenu.SMART_SERVICE -> {
                Navigator.jumpToSmartServiceCenterPage(context, car)
            }

            CarMenu.OTA, CarFunction.OTA -> car.getFunctionConfig(CarFunction.OTA)?.run {
                if (availableChannels.isEmpty()) {
                    CarFunctionHelper.handleExpiresByCategory(unavailableChannels, car)
                } else {
                    Navigator.jumpToOTAPage(context, car.imeiOrEmpty)
                }
            }

            CarMenu.SOS, CarFunction.SOS -> car.getFunctionConfig(CarFunction.SOS)?.run {
                if (availableChannels.isEmpty()) {
                    CarFunctionHelper.handleExpiresByCategory(unavailableChannels, car)
                } else {
                    Navigator.jumpToSosSettingsPage(context)
                }
            }

            // Lock, sound and light pages open without any config or channel check.
            CarOperation.Freeze, CarOperation.Unfreeze -> {
                Navigator.jumpToCarLockSettingPage(context)
            }

            CarMenu.SoundSettings, CarFunction.CharacterSound -> {
                Navigator.jumpToCharacterSoundSettingsPage(context)
            }

            CarMenu.LightSettings -> {
                Navigator.jumpToLightSettingsPage(context)
            }

            else -> {}
        }
    }

    /**
     * Always true, so every cell of this type takes clicks, including items that match no branch
     * and do nothing.
     */
    override val itemClickable: Boolean
        get() = true
}
