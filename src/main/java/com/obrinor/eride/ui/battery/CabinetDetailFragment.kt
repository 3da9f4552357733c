/*
 * Shows the details of one battery cabinet handed to the page. The companion's setInitData writes
 * the cabinet into an Intent under a private key, and the lazy cabinetInfo reads it back from the
 * fragment arguments under that same key. The delegate gets the cabinet once it is bound, and its
 * navigation callback opens the map navigation page for the same cabinet.
 */
package com.obrinor.eride.ui.battery

import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.Navigator
import com.obrinor.eride.domain.model.BatteryCabinetMarked

class CabinetDetailFragment : BaseFragmentPresenter<CabinetDetailDelegate, CabinetDetailDelegate.Callback>() {

    /**
     * On API 33 and above this uses the typed getSerializable; below that it casts, so a value of
     * the wrong type becomes null. A missing or mismatched value throws NullPointerException on
     * first access, which comes from onViewDelegateBound.
     */
    private val cabinetInfo: BatteryCabinetMarked by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= 33) {
                getSerializable(KEY_CABINET_INFO, BatteryCabinetMarked::class.java)
            } else {
                getSerializable(KEY_CABINET_INFO) as? BatteryCabinetMarked
            }
        } ?: throw NullPointerException("The name of $KEY_CABINET_INFO must not be null!")
    }

    override val viewCallback: CabinetDetailDelegate.Callback by lazy { CabinetDetailDelegateCallback() }

    override fun onViewDelegateBound(vd: CabinetDetailDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        vd.setInitialData(cabinetInfo)
    }

    override fun getViewCallback(): CabinetDetailDelegate.Callback = viewCallback


    private inner class CabinetDetailDelegateCallback : BaseDelegateCallbackImpl(), CabinetDetailDelegate.Callback {

        override fun onNavigation() {
            Navigator.jumpToMapNavigationPage(requireActivity(), cabinetInfo)
        }
    }

    companion object {

        private const val KEY_CABINET_INFO = "key_cabinet_info"

        /**
         * Must use the same key that cabinetInfo reads, and the value is read back with
         * getSerializable.
         */
        fun setInitData(intent: Intent, cabinet: BatteryCabinetMarked) {
            intent.putExtra(KEY_CABINET_INFO, cabinet)
        }
    }
}
