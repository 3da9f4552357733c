/*
 * Presents the unbind-car reminder. setCarId writes the car id into an intent extra, and carId
 * reads the same key lazily from the fragment arguments. Tapping next step requests an unbind SMS
 * code. When that succeeds, or fails with error code 1, the verification page opens for the car
 * and the activity finishes; any other failure shows an error toast.
 */
package com.obrinor.eride.ui.bindcar

import android.content.Intent
import android.os.Bundle
import com.kelin.proxyfactory.ProxyFactory
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.kelin.uikit.tools.ToastUtil
import com.obrinor.eride.Navigator
import com.obrinor.eride.core.proxy.API
import com.obrinor.eride.domain.typemodel.SmsCodeType
import com.obrinor.eride.model.SerializableLong
import com.obrinor.eride.modeltype.VerifyType

class UnbindCarRemindFragment : BaseFragmentPresenter<UnbindCarRemindDelegate, UnbindCarRemindDelegate.Callback>() {

    companion object {
        private const val KEY_CAR_ID = "key_car_id"

        fun setCarId(intent: Intent, carId: Long) {
            intent.putExtra(KEY_CAR_ID, carId)
        }
    }

    private val unbindCarProxy by lazy {
        ProxyFactory.createProxy {
            API.AUTH.getSmsCode(SmsCodeType.UNBIND_CAR)
        }
    }

    private val carId: Long by lazy {
        // getLong returns 0 when the key is absent, so a missing id is not detected here.
        requireArguments().getLong(KEY_CAR_ID)
    }


    override val viewCallback: UnbindCarRemindDelegate.Callback by lazy { UnbindCarRemindDelegateCallback() }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        hideToolbarLine()
        // The handlers are attached once here, bound to viewLifecycleOwner; onNextStep only calls
        // request on this same lazily built proxy.
        unbindCarProxy.bind(viewLifecycleOwner)
            .progress(requireActivity())
            .onSuccess {
                Navigator.jumpToSMSCodeVerifyPage(requireActivity(), null, VerifyType.UNBIND_CAR, SerializableLong(carId))
                finishActivity()
            }
            .onFailed {
                // Error code 1 follows the success path and still leads to verification.
                if (it.errCode == 1) {
                    Navigator.jumpToSMSCodeVerifyPage(requireActivity(), null, VerifyType.UNBIND_CAR, SerializableLong(carId))
                    finishActivity()
                } else ToastUtil.showErrorToast(it.displayMessage)
            }
    }

    private inner class UnbindCarRemindDelegateCallback : UnbindCarRemindDelegate.Callback {
        override fun onNextStep() {
            unbindCarProxy.request()
        }

    }

}
