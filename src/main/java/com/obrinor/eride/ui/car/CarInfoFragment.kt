/*
 * Hosts the car detail screen. The fragment reads a car id from its arguments, loads a CarInfo for
 * it through API.LOGIC.getDefCarInfo and hands the result to CarInfoDelegate. In addition to that
 * request, onViewDelegateBound fills the view from the car cached in UserManager, so the screen
 * has content whenever the car is known locally. The inner callback answers the delegate's taps by
 * navigating, copying IoT values or opening the alias editor. Three of its actions read
 * initialData and do nothing while it is null. Alias edits go through CarAliasEditDeCoupler, and
 * its true result makes the fragment refresh.
 */
package com.obrinor.eride.ui.car

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.kelin.okpermission.OkActivityResult
import com.kelin.uikit.presenter.CommonFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.R
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.decoupler.CommonTextEditorDeCoupler
import com.obrinor.eride.domain.croe.AppFlavors
import com.obrinor.eride.domain.model.CarInfo
import com.obrinor.eride.domainimpl.mapToCarInfo
import com.obrinor.eride.user.UserManager
import com.obrinor.eride.util.copy
import com.obrinor.eride.util.isChinaFlavor
import io.reactivex.Observable

class CarInfoFragment : CommonFragmentPresenter<CarInfoDelegate, CarInfoDelegate.Callback, Long, CarInfo, CarInfo>() {

    companion object {

        private const val KEY_CAR_ID = "key_car_id"

        /**
         * Stores the id under KEY_CAR_ID. initialRequestId reads that key back with getLong, which
         * yields 0 when the key is absent.
         */
        fun setCarId(intent: Intent, carId: Long) {
            intent.putExtra(KEY_CAR_ID, carId)
        }
    }

    override val windowSoftInputModeFlags: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN

    /**
     * Lazy, so the arguments are read on first use. requireArguments throws if the fragment has
     * none.
     */
    override val initialRequestId: Long by lazy {
        requireArguments().getLong(KEY_CAR_ID)
    }

    override val viewCallback: CarInfoDelegate.Callback by lazy { CarInfoDelegateCallback () }

    override val setupMode: Int
        get() = 18

    override fun getApiObservable(id: Long): Observable<CarInfo> = API.LOGIC.getDefCarInfo(id)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()

        // 设置共享元素效果
        requireActivity().postponeEnterTransition()
        // Resumes the postponed shared-element transition after a fixed delay of 150, whether or
        // not data has arrived.
        postDelayed(150) {
            requireActivity().startPostponedEnterTransition()
        }
    }

    override fun onViewDelegateBound(vd: CarInfoDelegate) {
        super.onViewDelegateBound(vd)
        UserManager.instance.findCarById(initialRequestId)?.let {
            vd.setInitialData(it.mapToCarInfo())
        }
    }

    private inner class CarInfoDelegateCallback : CommonDelegateCallbackImpl(), CarInfoDelegate.Callback {
        override fun onModifyCarAlias() {
            // Uses loaded data first, then the cached car. With neither, the editor does not open.
            val car = initialData ?: UserManager.instance.findCarById(initialRequestId)?.mapToCarInfo() ?: return
            Navigator.jumpToCommonTextEditorPage(
                requireActivity(), R.string.device_name,
                CarAliasEditDeCoupler (car.id,
                    car.alias, getString(R.string.please_input_device_name))) { _, data ->
                if (data == true) {
                    refreshData(true)
                }
            }
        }

        override fun unbindCar() {
            // Passes only the id, so this works before any data loads.
            Navigator.jumpToUnbidCarRemindPage(requireActivity(), initialRequestId)
        }

        override fun onCopyIotId() {
            initialData?.iotId?.let {
                // The toast appears only when copy reports success.
                if (it.copy(requireContext())) {
                    ToastUtil.showShortToast(R.string.copy_success)
                }
            }
        }

        override fun onCopyIotCardNo() {
            initialData?.iotCardNo?.let {
                if (it.copy(requireContext())) {
                    ToastUtil.showShortToast(R.string.copy_success)
                }
            }
        }

        override fun onGoToSmartServicePage() {
            initialData?.run {
                Navigator.jumpToSmartServiceCenterPage(requireActivity(), this)
            }
        }

    }

    private class CarAliasEditDeCoupler (
        private val carId: Long, fieldValue: String?, inputHint: String): CommonTextEditorDeCoupler<Boolean> (fieldValue, inputHint) {
        override fun onCommitSuccess(activity: Activity, data: Boolean) {
             OkActivityResult.setResultData(activity, data)
        }

        /**
         * The id parameter carries the entered text, which is sent as the new alias for the carId
         * fixed at construction.
         */
        override fun getApiObservable(id: String): Observable<Boolean> =
            API.LOGIC.modifyCarAlias(carId, id)

        /**
         * Alias length limits are 8 in the China flavor and 20 otherwise, with a minimum of 1.
         */
        override val maxInputLength: Int get() = if (AppFlavors.isChinaFlavor()) 8 else 20

        override val minInputLength: Int get() = 1
    }

}
