package com.obrinor.eride.ui.car

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.viewbinding.ViewBinding
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.listcell.Cell
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.presenter.ItemListFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.argument.ModifyCarSettingsReq
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.ChannelType
import com.obrinor.eride.domain.model.CharacterSound
import com.obrinor.eride.domain.model.CharacterSoundSettings
import com.obrinor.eride.domain.model.DeviceSounds
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionConfig
import com.obrinor.eride.domain.model.ICar
import com.obrinor.eride.domain.model.SettingsItem
import com.obrinor.eride.domain.typemodel.FunType
import com.obrinor.eride.tools.ResultContract.GetAudioVideoContract
import com.obrinor.eride.ui.car.cell.CarSettingsButtonCell
import com.obrinor.eride.ui.car.cell.CarSettingsGradesCell
import com.obrinor.eride.ui.car.cell.CarSettingsSoundsCell
import com.obrinor.eride.ui.car.cell.CarSettingsSwitcherCell
import com.obrinor.eride.ui.car.cell.MyCharacterSoundCell
import com.obrinor.eride.ui.car.cell.MyCharacterSoundTitleCell
import com.obrinor.eride.ui.car.cell.SupportedSoundsCell
import com.obrinor.eride.util.CarFunctionHelper
import com.obrinor.eride.util.Spacer
import com.obrinor.eride.util.StyleHelper
import com.obrinor.eride.widget.audioclipper.AudioPlayer
import com.obrinor.eride.widget.audioclipper.clipper.AudioClipper
import io.reactivex.Observable

/**
 * 炫酷定制功能界面
 *
 */
class CharacterSoundSettingsFragment : ItemListFragmentPresenter<CharacterSoundSettingsDelegate, CharacterSoundSettingsDelegate.Callback, Any, Cell<out ViewBinding>, CharacterSoundSettings>() {

    /**
     * The current car is read once, on first access, and that value is then used for the rest of
     * the fragment's life. Every use below checks it for null and does nothing when no car is
     * present.
     */
    private val car by lazy {
        CarManager.getInstance().currentCar
    }
    /**
     * This is registered in onCreate, so it exists before any list item can be clicked. The
     * title-cell click then launches it to pick an audio file.
     */
    private lateinit var audioGetterLauncher: ActivityResultLauncher<Unit>
    /**
     * Only the connection listener in onViewCreated changes this flag. For a car without the
     * CharacterSound function it stays false, so tapping a supported-sound cell always shows the
     * offline toast.
     */
    private var isSoundSettingAvailable = false
    /**
     * This is filled only inside the zip in getApiObservable. A failed config request is turned
     * into an empty list, not null, so null here means that zip has not run.
     */
    private var deviceSounds: List<DeviceSounds>? = null
    /**
     * The player is created on the first play or stop request.
     */
    private val audioPlayer by lazy { AudioPlayer.create() }

    /**
     * On success, the result is merged into the loaded settings by onBindInitProxy. settingCar
     * refuses to send a new request while one is still running.
     */
    private val settingProxy by lazy {
        ProxyFactory.createIdProxy<ModifyCarSettingsReq, List<SettingsItem>> { CarManager.getInstance().setting(it) }
    }
    /**
     * The request is keyed by the sound id. onSuccess gets that id back and uses it to remove the
     * deleted entry.
     */
    private val deleteMySoundProxy by lazy {
        ProxyFactory.createIdProxy<Long, Boolean> { API.LOGIC.deleteMyCharacterSound(it) }
    }

    override val viewCallback: CharacterSoundSettingsDelegate.Callback by lazy { CharacterSoundSettingsDelegateCallback() }
    /**
     * The id is fetched once, so getInitialRequestId always returns the same object.
     */
    override val initialRequestId: Any = CommonFragmentPresenter.getDefaultAny()

    override fun getInitialRequestId(): Any = initialRequestId

    /**
     * Paging is off, and getApiObservable ignores its page and size arguments.
     */
    override fun isEnablePage(): Boolean = false

    override fun getSetupMode(): Int = 18

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null uri does nothing. A picked uri opens the clip page.
        audioGetterLauncher = registerForActivityResult(GetAudioVideoContract()) { uri ->
            if (uri != null) {
                Navigator.jumpAudioClipPage(requireActivity(), uri)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is only added for cars with the CharacterSound function and is tied to the
        // view lifecycle. Sound setting counts as available only while the reported channel types
        // include Ble. Null types count as unavailable.
        if (car?.hasFunction(CarFunction.CharacterSound) == true) {
            CarManager.getInstance().addConnectStateChangedListener(viewLifecycleOwner) { types ->
                isSoundSettingAvailable = types?.contains(ChannelType.Ble) == true
            }
        }
    }

    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // The returned items are matched to the loaded settings by funCode, and their values are
        // matched by describe. Each loaded value becomes selected only if its matching returned
        // value is selected. For example, loaded A(selected), B and returned A(unselected),
        // B(selected) gives A false and B true. Loaded values with no match become unselected.
        // Returned items with an unknown funCode are ignored.
        settingProxy.bind(viewLifecycleOwner)
            .offLineEnable()
            .progress(context)
            .onSuccess { _, data ->
                initialData?.settings?.let { settings ->
                    data.forEach { updateItem ->
                        settings.firstOrNull { it.funCode == updateItem.funCode }?.values?.forEach { value ->
                            value.isSelected = updateItem.values.firstOrNull { it.describe == value.describe }?.isSelected == true
                        }
                    }
                    // Only the existing cells are redrawn. They hold the same item objects that
                    // were just changed, so no rebuild is needed.
                    viewDelegate?.notifyDataSetChanged()
                }
            }
        deleteMySoundProxy.bind(viewLifecycleOwner)
            .progress(context)
            .onSuccess { id, _ ->
                initialData?.let { settings ->
                    settings.mySounds?.removeAll { it.id == id }
                    // Rebuilds the cells through transformUIData from the list with the deleted
                    // sound removed.
                    refreshData(settings)
                }
            }
    }

    /**
     * For cars with CharacterSound, the settings and the device sound config are combined into one
     * emission. A config error becomes an empty list, so the settings still load. Other cars get
     * the settings observable unchanged.
     */
    override fun getApiObservable(id: Any, page: Int, size: Int): Observable<CharacterSoundSettings> {
        return CarManager.getInstance().getCarSoundSettings().let { observable ->
            if (car?.hasFunction(CarFunction.CharacterSound) == true) {
                observable.zipWith(
                    CarManager.getInstance().getCarSoundConfig().onErrorReturn { emptyList() }
                ) { soundsSettings, deviceSounds ->
                    this.deviceSounds = deviceSounds
                    // Each device sound is attached as current to the first supported sound of the
                    // same type. For example, device types 1 and 3 with supported types 1 and 2:
                    // type 1 gets its current, type 2 keeps its old one, and type 3 is dropped.
                    for (sounds in deviceSounds) {
                        soundsSettings.supportedSounds?.firstOrNull { it.type == sounds.type }?.current = sounds
                    }
                    soundsSettings
                }
            } else observable
        }
    }

    /**
     * Cells are built in a fixed order: supported sounds, then settings items, then the my-sounds
     * section. cells.isEmpty() marks the first cell of the whole list, whatever section it falls
     * in.
     */
    override fun transformUIData(page: Int, cells: MutableList<Cell<out ViewBinding>>, data: CharacterSoundSettings) {
        // A supported-sound cell is flagged as last only when it is the final supported sound and
        // no settings items follow it.
        data.supportedSounds?.let { sounds ->
            sounds.forEachIndexed { index, soundsItem ->
                cells.add(SupportedSoundsCell(soundsItem, cells.isEmpty(), index == sounds.lastIndex && data.settings.isNullOrEmpty()))
            }
        }
        // Every settings handler follows the same rule. If a config has no available channels,
        // handleExpiresByCategory gets its unavailable channels. Otherwise the change goes ahead.
        data.settings?.let { settingsItems ->
            settingsItems.forEachIndexed { index, item ->
                cells.add(when (item.funType) {
                    FunType.BUTTON -> {
                        CarSettingsButtonCell(item, Spacer.dp20, index == settingsItems.lastIndex, cells.isEmpty()) { settingsItem, position ->
                            car?.let { car ->
                                settingsItem as FunctionConfig
                                if (settingsItem.availableChannels.isEmpty()) {
                                    CarFunctionHelper.handleExpiresByCategory(settingsItem.unavailableChannels, car as ICar)
                                } else {
                                    // single() throws unless the button item has exactly one
                                    // value. A selected value asks for confirmation before
                                    // sending, and an unselected value sends at once.
                                    val value = settingsItem.values.single()
                                    if (value.isSelected) {
                                        StyleHelper.showConfirmDialogOnSure(requireActivity(), settingsItem.funName, value.describe) {
                                            settingCar(ModifyCarSettingsReq(settingsItem, position, value.request, value.describe))
                                        }
                                    } else {
                                        settingCar(ModifyCarSettingsReq(settingsItem, position, value.request, value.describe))
                                    }
                                }
                            }
                        }
                    }
                    FunType.SWITCHER -> {
                        CarSettingsSwitcherCell(item, Spacer.dp20, index == settingsItems.lastIndex, cells.isEmpty()) { settingsItem, position ->
                            car?.let { car ->
                                settingsItem as FunctionConfig
                                if (settingsItem.availableChannels.isEmpty()) {
                                    CarFunctionHelper.handleExpiresByCategory(settingsItem.unavailableChannels, car as ICar)
                                } else {
                                    // A switcher sends the request and describe of its
                                    // modifyTarget.
                                    val modifyTarget = settingsItem.modifyTarget
                                    settingCar(ModifyCarSettingsReq(settingsItem, position, modifyTarget.request, modifyTarget.describe))
                                }
                            }
                        }
                    }
                    FunType.GRADES -> {
                        CarSettingsGradesCell(item, Spacer.dp20, index == settingsItems.lastIndex, cells.isEmpty()) { itemIndex, settingsItem, value ->
                            car?.let { car ->
                                settingsItem as FunctionConfig
                                if (settingsItem.availableChannels.isEmpty()) {
                                    CarFunctionHelper.handleExpiresByCategory(settingsItem.unavailableChannels, car as ICar)
                                } else {
                                    // The grades cell supplies its own index and the chosen value,
                                    // including that value's param.
                                    settingCar(ModifyCarSettingsReq(settingsItem, itemIndex, value.request, value.describe, value.param))
                                }
                            }
                        }
                    }
                    FunType.SOUNDS -> {
                        CarSettingsSoundsCell(item, Spacer.dp20, index == settingsItems.lastIndex, cells.isEmpty()) { settingsItem, position ->
                            car?.let { car ->
                                settingsItem as FunctionConfig
                                if (settingsItem.availableChannels.isEmpty()) {
                                    CarFunctionHelper.handleExpiresByCategory(settingsItem.unavailableChannels, car as ICar)
                                } else {
                                    // No request is sent from here. The page result only moves the
                                    // selection to the value whose describe matches, and then that
                                    // one row is redrawn. A null result leaves everything as it
                                    // was.
                                    Navigator.jumpToMoreSelectorCarSettingsPage(requireActivity(), settingsItem) { selected ->
                                        selected?.let {
                                            settingsItem.values.forEach { sound ->
                                                sound.isSelected = sound.describe == it.describe
                                            }
                                            viewDelegate?.notifyItemChanged(position)
                                        }
                                    }
                                }
                            }
                        }
                    }
                })
            }
        }
        // The title cell is added for cars with CharacterSound even when mySounds is null or
        // empty. The last sound gets the end flag.
        car?.let { car ->
            if (car.hasFunction(CarFunction.CharacterSound)) {
                cells.add(MyCharacterSoundTitleCell(data))
                data.mySounds?.forEachIndexed { index, sound ->
                    cells.add(MyCharacterSoundCell(sound, index == data.mySounds?.lastIndex))
                }
            }
        }
    }

    override fun onInterceptListItemClick(itemView: View, position: Int, item: Cell<out ViewBinding>): Boolean {
        when (item) {
            is MyCharacterSoundTitleCell -> {
                // If the car has no CharacterSound config, nothing happens, but the click is still
                // consumed.
                car?.let { car ->
                    car.getFunctionConfig(CarFunction.CharacterSound)?.let { functionConfig ->
                        if (functionConfig.availableChannels.isEmpty()) {
                            CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, car)
                        } else {
                            audioGetterLauncher.launch(Unit)
                        }
                    }
                }
                return true
            }
            is SupportedSoundsCell -> {
                // Checks run in order: the Ble connection first, then whether the device config
                // has loaded. The setter page opens only when mySounds is not null.
                if (isSoundSettingAvailable) {
                    if (deviceSounds == null) {
                        ToastUtil.showErrorToast(R.string.car_deadline)
                    } else {
                        initialData?.let { settings ->
                            settings.mySounds?.let { sounds ->
                                val supportedSounds = item.item
                                Navigator.jumpToCharacterSoundSetterPage(requireActivity(), sounds, supportedSounds)
                            }
                        }
                    }
                } else ToastUtil.showErrorToast(R.string.car_has_offline_with_gatt_again_later)
                return true
            }
        }
        // Any other cell type falls back to the parent's click handling.
        return super.onInterceptListItemClick(itemView, position, item)
    }

    override fun onInterceptListItemChildClick(iv: View, position: Int, v: View, item: Cell<out ViewBinding>): Boolean {
        when (item) {
            is MyCharacterSoundCell -> {
                // Child clicks inside a my-sound row either delete it or switch its playback. The
                // click is consumed either way.
                when (v.id) {
                    R.id.ivDeleter-> {
                        onDeleteMyCharacterSound(item.item)
                    }
                    R.id.ivPlayer-> {
                        // Tapping a playing sound stops everything. Tapping any other sound first
                        // clears all playing states, so only one row plays at a time.
                        if (item.item.playing) {
                            viewDelegate?.stopAllSoundsPlaying()
                            audioPlayer.stop()
                        } else {
                            viewDelegate?.stopAllSoundsPlaying()
                            StyleHelper.showProgress(requireActivity())
                            // The callback hides the progress, stores the reported playing state
                            // on the sound, and redraws that row.
                            audioPlayer.play(viewLifecycleOwner, item.item.url) { playing ->
                                StyleHelper.hideProgress(requireActivity())
                                item.item.playing = playing
                                viewDelegate?.notifyItemChanged(position)
                            }
                        }
                    }
                }
                return true
            }
        }
        return super.onInterceptListItemChildClick(iv, position, v, item)
    }

    private fun onDeleteMyCharacterSound(mySound: CharacterSound) {
        // Playback stops before the confirm dialog appears.
        audioPlayer.stop()
        StyleHelper.showConfirmDialogOnSure(requireActivity(), null, getString(R.string.delete_my_sounds_tip), btnPositiveText = getString(R.string.delete)) {
            try {
                // On confirm, cached files whose names start with the sound's name are deleted.
                // Errors are only printed, and the server delete request is sent whatever happens
                // here.
                AudioClipper.soundCatchDir.listFiles()?.forEach {
                    if (it.name.startsWith(mySound.name) && it.isFile) {
                        it.delete()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            deleteMySoundProxy.request(mySound.id)
        }
    }

    private fun settingCar(settings: ModifyCarSettingsReq) {
        // While a settings request is still running, further changes are rejected with a toast
        // instead of being queued.
        if (settingProxy.isWorking) {
            ToastUtil.showAlertToast(R.string.operation_too_fast_tip)
        } else {
            settingProxy.request(settings)
        }
    }

    /**
     * The data counts as empty only when supported sounds, settings and my sounds are all null or
     * empty.
     */
    override fun checkDataIsEmpty(data: CharacterSoundSettings): Boolean {
        return data.supportedSounds.isNullOrEmpty() && data.settings.isNullOrEmpty() && data.mySounds.isNullOrEmpty()
    }

    /**
     * Adds no members of its own. It gives the delegate the parent's default callback behaviour
     * under the CharacterSoundSettingsDelegate.Callback type.
     */
    private inner class CharacterSoundSettingsDelegateCallback : ItemListFragmentPresenter<CharacterSoundSettingsDelegate, CharacterSoundSettingsDelegate.Callback, Any, Cell<out ViewBinding>, CharacterSoundSettings>.ItemListDelegateCallbackImpl(), CharacterSoundSettingsDelegate.Callback
}
