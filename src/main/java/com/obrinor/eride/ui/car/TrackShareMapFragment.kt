/*
 * Shows a shared ride track on a map in a fragment that gets its TrackShareInfo from its
 * arguments. createInstance stores the info as a Serializable under a private key, so fragments
 * must be built through it. Once the view delegate is bound, the info is read back and passed to
 * the delegate. The fragment then watches the activity-scoped view model for map snapshot signals,
 * and on each one asks the delegate to capture the map into that view model.
 */
package com.obrinor.eride.ui.car

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.kelin.uikit.presenter.BaseFragmentPresenter
import com.obrinor.eride.domain.model.TrackShareInfo
import com.obrinor.eride.model.vm.TrackShareViewModel

class TrackShareMapFragment : BaseFragmentPresenter<TrackShareMapDelegate, TrackShareMapDelegate.Callback>() {

    companion object {

        private const val KEY_TRACK_SHARE_INFO = "key_track_share_info"

        fun createInstance(trackShareInfo: TrackShareInfo): TrackShareMapFragment {
            val fragment = TrackShareMapFragment()
            val bundle = Bundle()
            bundle.putSerializable(KEY_TRACK_SHARE_INFO, trackShareInfo)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Scoped to the activity rather than the fragment, so sibling fragments share this instance
     * and its snapshot signals.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(TrackShareViewModel::class.java)
    }

    override val viewCallback: TrackShareMapDelegate.Callback by lazy { TrackShareMapDelegateCallback() }

    override fun onViewDelegateBound(vd: TrackShareMapDelegate, savedInstanceState: Bundle?) {
        super.onViewDelegateBound(vd, savedInstanceState)
        val bundle = requireArguments()
        // From API 33 the typed getSerializable is used; below it the value is cast, and a missing
        // or wrong-typed entry becomes null and throws.
        val trackShareInfo = (if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(KEY_TRACK_SHARE_INFO, TrackShareInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getSerializable(KEY_TRACK_SHARE_INFO) as? TrackShareInfo
        }) ?: throw NullPointerException("The name of ${KEY_TRACK_SHARE_INFO} must not be null!")
        vd.setInitialData(trackShareInfo)
        viewModel.observerMapShot(viewLifecycleOwner) {
            vd.getMapShot(viewModel)
        }
    }

    private inner class TrackShareMapDelegateCallback : BaseDelegateCallbackImpl(), TrackShareMapDelegate.Callback {

    }

}
