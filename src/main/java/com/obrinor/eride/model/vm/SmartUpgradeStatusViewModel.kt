/*
 * Passes a nullable upgrade status code from whatever sets it to lifecycle-bound observers, and
 * maps status codes to display text. updateStatus uses the value setter, so it must run on the
 * main thread. removeObservers detaches every observer registered for the given owner.
 */
package com.obrinor.eride.model.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.obrinor.eride.R
import com.obrinor.eride.util.getString

class SmartUpgradeStatusViewModel : ViewModel() {

    /**
     * Has no initial value; null can also be set and is delivered to observers like any code.
     */
    private val upgradeStatus = MutableLiveData<Int?>()

    fun updateStatus(status: Int?) {
        upgradeStatus.value = status
    }

    fun doOnUpgradeStatusChanged(owner: LifecycleOwner, observer: (status: Int?) -> Unit) {
        upgradeStatus.observe(owner, Observer {
            observer.invoke(it)
        })
    }

    fun removeObservers(owner: LifecycleOwner) {
        upgradeStatus.removeObservers(owner)
    }

    companion object {
        // 1: verifying, 2: downloading, 3: download success, 4: upgrading
        fun getUpgradeStatusText(status: Int): CharSequence {
            // Codes 1 to 4 fill the same status template with a different word, e.g. 2 gives the
            // template filled with the downloading text; any other code gives an empty string.
            return when (status) {
                1 -> getString(
                    R.string.smart_upgrading_status_tip,
                    getString(R.string.verifying)
                )
                2 -> getString(
                    R.string.smart_upgrading_status_tip,
                    getString(R.string.downloading)
                )
                3 -> getString(
                    R.string.smart_upgrading_status_tip,
                    getString(R.string.download_success)
                )
                4 -> getString(
                    R.string.smart_upgrading_status_tip,
                    getString(R.string.upgrading)
                )
                else -> ""
            }
        }
    }
}
