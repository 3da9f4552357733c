/*
 * Loads the car's light configuration and shows it, letting the user switch light mode or edit the
 * colour of the active mode. Both the loaded config and the config returned by a successful set
 * request go to the activity-scoped LightColorViewModel through notifyConfigChanged. The observer
 * registered in onBindInitProxy then calls refreshData, so the screen is always refreshed along
 * that single path. Tapping a mode that is not active sends a new CarLightConfig with that mode's
 * saved colour. Tapping the active mode opens the colour editor dialog instead.
 */
package com.obrinor.eride.ui.car

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.kelin.proxyfactory.ActionParameter
import com.kelin.proxyfactory.IdDataProxy
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.dialog.StyleDialog
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.core.carmanager.CarManager
import com.obrinor.eride.domain.model.CarFunction
import com.obrinor.eride.domain.model.CarLightConfig
import com.obrinor.eride.domain.model.EBike
import com.obrinor.eride.domain.model.FunctionalCar
import com.obrinor.eride.domain.model.LightMode
import com.obrinor.eride.model.vm.LightColorViewModel
import com.obrinor.eride.ui.car.dialog.CarLightColorEditorDialog
import com.obrinor.eride.util.CarFunctionHelper
import io.reactivex.Observable

class LightSettingsFragment : CommonFragmentPresenter<LightSettingsDelegate, LightSettingsDelegate.Callback, Any, CarLightConfig, CarLightConfig>() {
    /**
     * Sends the chosen CarLightConfig to CarManager.setCarLight. Its success handler is attached
     * in onBindInitProxy, and its requests come from onLightModeSelected.
     */
    private val setCarLightProxy: IdDataProxy<CarLightConfig, String> by lazy { ProxyFactory.createIdProxy { CarManager.instance.setCarLight(it) } }
    /**
     * Obtained from the activity rather than the fragment, so saved colours and config
     * notifications are shared with anything else that gets this view model from the same
     * activity.
     */
    private val viewModel: LightColorViewModel by lazy { ViewModelProvider(requireActivity()).get(LightColorViewModel::class.java) }
    override val initialRequestId: Any = defaultAny
    override fun onBindInitProxy() {
        super.onBindInitProxy()
        // Every config pushed through the view model, whether from the initial load or from a set
        // request, ends up here.
        viewModel.observerConfigChanged(viewLifecycleOwner) { refreshData(it) }
        // On success the returned config is broadcast instead of being drawn directly, so the
        // observer above stays the only refresh point.
        setCarLightProxy.bind(viewLifecycleOwner).progress(context).onSuccess { config, message ->
            ToastUtil.showSuccessToast(message)
            viewModel.notifyConfigChanged(config)
        }
    }
    override fun getApiObservable(id: Any): Observable<CarLightConfig> = CarManager.instance.getCarLightConfig()
    /**
     * The loaded config is not handed on directly. It reaches the screen only through the observer
     * registered in onBindInitProxy.
     */
    override fun onInterceptLoadSuccess(id: Any, act: ActionParameter, d: CarLightConfig): Boolean {
        viewModel.notifyConfigChanged(d)
        return true
    }
    override val viewCallback: LightSettingsDelegate.Callback by lazy { LightSettingsDelegateCallback() }
    override fun getViewCallback(): LightSettingsDelegate.Callback = viewCallback
    private inner class LightSettingsDelegateCallback : CommonDelegateCallbackImpl(), LightSettingsDelegate.Callback {
        override fun getSavedColorByMode(mode: LightMode): Int = this@LightSettingsFragment.viewModel.getSavedColorByMode(mode)
        override fun onLightModeSelected(mode: LightMode) {
            // initialData holds the config currently shown. Selecting mode A while A is already
            // active opens the editor instead of sending an identical request.
            if (initialData?.mode == mode) {
                onEditLightByMode(mode)
                return
            }
            // If there is no current car, or it has no PositionLight config, nothing happens.
            val currentCar = CarManager.instance.currentCar as EBike?
            if (currentCar != null) {
                val functionConfig = currentCar.getFunctionConfig(CarFunction.PositionLight)
                if (functionConfig != null) {
                    // No usable channel left for this function: let the helper handle the expired categories.
                    if (functionConfig.availableChannels.isEmpty()) {
                        CarFunctionHelper.handleExpiresByCategory(functionConfig.unavailableChannels, currentCar)
                        return
                    }
                    // The colour is the one the view model has saved for the chosen mode, so
                    // switching modes keeps each mode's last colour.
                    this@LightSettingsFragment.setCarLightProxy.request(CarLightConfig(mode, getSavedColorByMode(mode)))
                }
            }
        }
        override fun onEditLightByMode(mode: LightMode) {
            // This check and the one in onLightModeSelected are opposite, so the two methods
            // cannot call each other in a loop. Editing an inactive mode selects it, and selecting
            // the active mode edits it.
            if (initialData?.mode == mode) {
                val bundle = Bundle()
                with(CarLightColorEditorDialog) {
                    setLightModeAndColor(bundle, mode, getSavedColorByMode(mode))
                }
                // The dialog is built with its no-argument constructor, so mode and colour travel
                // only in the arguments bundle filled above.
                val dialog: StyleDialog<*> = CarLightColorEditorDialog::class.java.getDeclaredConstructor().newInstance()
                dialog.arguments = bundle
                dialog.show(childFragmentManager)
            }
            else onLightModeSelected(mode)
        }
    }
}
